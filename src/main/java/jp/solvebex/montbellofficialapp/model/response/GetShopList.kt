/*
 * Holds a shop list response: status, last-update time, and an optional shop count and list.
 */
package jp.solvebex.montbellofficialapp.model.response

data class GetShopList (
    val result_code: Int, // エラーコード
    val result_message: String, // エラーメッセージ
    val last_update_datetime: Long, // 最終更新日時
    val total_num: Int?, // 店舗数
    val shop_list: List<ShopListInfo>? // 店舗リスト
)
