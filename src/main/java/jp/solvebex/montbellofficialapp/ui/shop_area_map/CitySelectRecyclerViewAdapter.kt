/*
 * Reuses the base list adapter unchanged, passing on the row-tap listener.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

class CitySelectRecyclerViewAdapter (mListenerAreaShop: SolvebexStoreFragment.OnAreaIShopItemSelectListener) : BaseListRecyclerViewAdapter (mListenerAreaShop) {

}
