package jp.solvebex.montbellofficialapp.ui.shop_area_map

/**
 * エリア内都道府県一覧用Adapter。
 * @param mListenerAreaShop エリアショップ項目を選択したときのリスナー。
 */
class SolvebexStorePrefectureListRecyclerViewAdapter(
    mListenerAreaShop: SolvebexStoreFragment.OnAreaIShopItemSelectListener
) : BaseListRecyclerViewAdapter(mListenerAreaShop)
