/*
 * Holds the shop shown in a carousel page, its tag names as LiveData and a favourite flag;
 * setIndex must run before shopInfo or shopTypeId is read.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.solvebex.montbellofficialapp.model.response.ShopListInfo

class CarouselViewModel : ViewModel() {

    lateinit var shopInfo: ShopListInfo
    private val _shopTags = MutableLiveData<List<String>>()
    val shopTags : LiveData<List<String>>
        get() = _shopTags


    /*お気に入りリストに登録済み or 未登録*/
    val isFavorited = MutableLiveData(false)

    /*現在選択されている店情報のセット*/
    fun setIndex(
        shop: ShopListInfo,
        attrNames: List<String>,
        isFavorite: Boolean,
    ) {
        shopInfo = shop    //店情報
        // Both values are set through value, so setIndex must be called on the main thread.
        this.isFavorited.value = isFavorite    //お気に入り情報
        _shopTags.value = attrNames
    }

    val shopTypeId: Int    //店舖種別
        get() = shopInfo.shop_type_id.toInt()



}
