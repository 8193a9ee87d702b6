/*
 * Holds the fixed shop-area menu and exposes it as LiveData for the fragment's layout. The four
 * entries are published once in init. Each entry is keyed by a ShopAreaFragment row code, and the
 * fragment's click handler dispatches on that code.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.model.ShopArea

class ShopAreaViewModel : ViewModel() {
    // ショップエリアのメニュー項目
    private val itemList = listOf(
        ShopArea(ShopAreaFragment.SOLVEBEX_STORE, "モンベルストア", "全国のモンベルストアを地図で検索", R.drawable.solvebex_store_icon, R.drawable.loupe),
        ShopArea(ShopAreaFragment.SOLVEBEX_HOTEL, "キャンプ場＆宿泊施設", "モンベルが手がける宿泊施設の予約", R.drawable.solvebex_hotel, R.drawable.link_icon_black),
        ShopArea(ShopAreaFragment.SOLVEBEX_CAFE, "フードサービス", "モンベルがプロデュースする飲食店", R.drawable.solvebex_cafe_icon, R.drawable.link_icon_black),
        ShopArea(ShopAreaFragment.FRIEND_SHOP, "フレンドショップ", "全国に1,800以上！　優待施設を地図で検索", R.drawable.friendshop_icon, R.drawable.loupe),
    )

    // RecyclerViewへセットするデータモデルリスト
    val recordModels = MutableLiveData<List<ShopArea>>()

    /**
     * Runs once per ViewModel instance, so the rows are already set when the layout first reads
     * recordModels.
     */
    init {
        setRecords(itemList)
    }

    private fun setRecords(records: List<ShopArea>) {
        recordModels.value = records
    }
}
