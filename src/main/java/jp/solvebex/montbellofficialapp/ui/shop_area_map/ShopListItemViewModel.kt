package jp.solvebex.montbellofficialapp.ui.shop_area_map

import androidx.lifecycle.ViewModel
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo

/*
 * ShopListItem用のViewModel
 */
class ShopListItemViewModel(
    val shopInfo: ShopListInfo,
    val isFavorited: Boolean,
    val shopTags: List<String>,
) : ViewModel() {
    // Shopタイプ取得
    val shopTypeId: Int
        get() = shopInfo.shop_type_id.toInt()
}
