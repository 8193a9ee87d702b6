/*
 * Saves the given search word to the database through db, suspending until it is done.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

/**
 * 検索ワードをDBに保存する。
 */
suspend fun SolvebexStoreFragment.putShopFilterWord(w: String) {
    db.putShopFilterWord(w)
}
