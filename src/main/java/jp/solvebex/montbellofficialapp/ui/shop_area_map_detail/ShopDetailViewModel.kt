package jp.solvebex.montbellofficialapp.ui.shop_area_map_detail

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.io.Serializable

import jp.solvebex.montbellofficialapp.model.response.GetShopDetail

/**
 * shopDetail and listener must be assigned before any put, set or click method runs.
 */
class ShopDetailViewModel() : ViewModel(), Serializable {

    private val _tagList = MutableLiveData<List<String>>()
    val tagList: LiveData<List<String>> = _tagList
    lateinit var shopDetail: GetShopDetail
    val isFavorite = MutableLiveData<Boolean>(false)
    lateinit var listener: ShopDetailFragment.OnClickListener
    var loginToken: String? = null

    // 電話タップ
    private val _onClickTelLiveData = MutableLiveData<String>()
    /**
     * The value carries no data; each tap re-notifies active observers.
     */
    val onClickTelLiveData: LiveData<String> = _onClickTelLiveData

    // Webサイトタップ
    private val _onClickWebSiteLiveData = MutableLiveData<String>()
    val onClickWebSiteLiveData: LiveData<String> = _onClickWebSiteLiveData

    // 公式サイトタップ
    private val _onClickShopLinkLiveData = MutableLiveData<String>()
    val onClickShopLinkLiveData: LiveData<String> = _onClickShopLinkLiveData


    /**
     * Flags 0, 1 and 2 give fixed labels, 99 gives the free text, any other flag null.
     */
    fun putShopHoliday(): String? {
        return when (shopDetail.shop_holiday_flg) {
            1 -> {
                "不定休"
            }
            2 -> {
                "1月1日のみ"
            }
            0 -> {
                "年中無休"
            }
            99 -> {
                shopDetail.shop_holiday
            }
            else -> {
                null
            }
        }
    }

    /**
     * An unknown flag returns "" early; otherwise parking_service is appended, preceded by a
     * newline only when non-empty.
     */
    fun putParking(): String {
        var ret = ""
        when (shopDetail.parking_flg) {
            0 -> {
                ret = "無し"
            }
            1 -> {
                ret = if (shopDetail.parking_capacity?.isNotEmpty() == true) {
                    "あり 無料 （" + shopDetail.parking_capacity + "台）"
                } else {
                    "あり 無料 "
                }
            }
            2 -> {
                ret = if (shopDetail.parking_cost == null) {
                    "あり 有料 "
                } else {
                    "あり "
                }
                if (shopDetail.parking_capacity?.isNotEmpty() == true) {
                    ret += "（" + shopDetail.parking_capacity + "台）"
                }
                // The newline goes in only for a non-empty cost.
                if (shopDetail.parking_cost != null) {
                    if (shopDetail.parking_cost?.isNotEmpty() == true) {
                        ret += "\n"
                    }
                    ret += shopDetail.parking_cost
                }
            }
            else -> return ""
        }
        if (shopDetail.parking_service != null) {
            if (shopDetail.parking_service?.isNotEmpty() == true) {
                ret += "\n"
            }
            ret += shopDetail.parking_service
        }
        return ret
    }

    fun putAttribute() = shopDetail.attributeStr

    fun onClickNavi(){
        listener.onClickNavi()
    }

    fun onClickAddress(view: View){
        listener.onClickAddress()
    }

    fun onClickTelLink() {
        _onClickTelLiveData.value = ""
    }

    fun onClickWebSite() {
        _onClickWebSiteLiveData.value = ""
    }

    fun onClickShopLink() {
        _onClickShopLinkLiveData.value = ""
    }

    fun onClickClose() {
        listener.onClose()
    }

    fun onClickFavorite() {
        val isF = isFavorite.value ?: false
        // A missing value counts as not favorite; -1 removes, 1 adds.
        val addFlg = if (isF) -1 else 1
        if (loginToken?.isNotEmpty() == true) {
            // ログイン済
            listener.onFavorite(addFlg)
            // Flipped locally right after the listener call; logged-out taps leave it unchanged.
            isFavorite.value = !isF
        } else {
            // 未ログイン
            val message = if (addFlg == 1) {
                // 追加
                "お気に入りを登録するには\nログインが必要です"
            } else {
                // 削除
                "お気に入りを解除するには\nログインが必要です"
            }
            listener.showRequireLoginDialog("", message)
        }
    }

    fun onClickFriendTown1() {
        listener.onFriendTown1()
    }

    fun onClickFriendTown2() {
        listener.onFriendTown2()
    }

    fun onClickFriendTown3() {
        listener.onFriendTown3()
    }

    fun setAddress(): String {
        // An empty zip omits the 〒 prefix and its space.
        return if (shopDetail.shop_zip?.isEmpty() == true)
            shopDetail.prefecture_name + shopDetail.shop_address1 + shopDetail.shop_address2
        else
            "〒" + shopDetail.shop_zip + " " + shopDetail.prefecture_name + shopDetail.shop_address1 + shopDetail.shop_address2
    }

    /**
     * A type 10 or 11 tag precedes the attribute names; its string must match the binding
     * adapter's cases.
     */
    fun setTags(attrNames: List<String>, shopTypeId: Int) {

        val out = mutableListOf<String>()

        if (shopTypeId == 10) {
            out.add("特典")
        }

        if (shopTypeId == 11) {
            out.add("予約可")
        }

        // 特性タグ
        out.addAll(attrNames)

        _tagList.value = out
    }
}
