package jp.solvebex.montbellofficialapp.util

/** スポットマスタテーブル名 */
const val TABLE_MASTER_SPOT = "master_spot"

/** 属性マスタテーブル名*/
const val TABLE_MASTER_ATTRIBUTE = "master_attribute"

/** エリアマスタテーブル名 */
const val TABLE_MASTER_AREA = "master_area"

/** 都道府県マスタテーブル名*/
const val TABLE_MASTER_PREFECTURE = "master_prefecture"

/** ショップマスタテーブル名*/
const val TABLE_MASTER_SHOP = "master_shop"

/** スポット属性マスタテーブル名*/
const val TABLE_MASTER_SPOT_ATTRIBUTE = "master_spot_attribute"

/** フレンドエリア紐付けマスタテーブル名*/
const val TABLE_MASTER_FRIEND_AREA ="master_friend_area"

/** マスタデータDB名 */
const val MASTER_DATA_DB = "solvebex.sqlite"
/**
 * These names must match tables in MASTER_DATA_DB; changing a constant here does not rename the
 * table on disk.
 */
const val TABLE_MASTER_FAVORITE = "master_favorite"
const val TABLE_SEARCH_HISTORY = "search_history"

/** スポット検索での使用テーブル*/
const val RELATION_FOR_SPOT_SEAECH = "relation_for_spot_search"
