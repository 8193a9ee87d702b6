/*
 * Backs the friend-shop detail screen. shopDetail and listener are assigned from outside, and data
 * binding then reads the display strings built from shopDetail. Taps take one of two routes:
 * navigation, favorite, close and help taps call the listener directly, while phone, website and
 * official-site taps emit on their own LiveData for an observer to act on. setTags builds the tag
 * list that the tagListFriend binding adapter turns into colored chips in a FlexboxLayout.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map_detail

import android.app.Application
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.flexbox.FlexboxLayout

import java.io.Serializable

import jp.solvebex.montbellofficialapp.model.response.GetShopDetail
import jp.solvebex.montbellofficialapp.util.analyticsEvent

/**
 * shopDetail and listener are lateinit, so any method here that reads either one throws
 * UninitializedPropertyAccessException if it is called before they are assigned.
 */
class ShopDetailFriendViewModel(application: Application)
    : AndroidViewModel(application), Serializable {

    private val _tagList = MutableLiveData<List<String>>()
    val tagList: LiveData<List<String>> = _tagList

    lateinit var shopDetail: GetShopDetail
    /**
     * Starts as false. In this class, only onClickFavorite changes it, and only when loginToken
     * counts as logged in.
     */
    val isFavorite = MutableLiveData<Boolean>(false)
    lateinit var listener: ShopDetailFriendFragment.OnClickListener
    /**
     * onClickFavorite treats the user as logged in only when this is non-null and non-empty.
     */
    var loginToken: String? = null
    private val _actStr = MutableLiveData<String>()
    val actStr: LiveData<String> = _actStr
    fun setActStr(str: String) {
        _actStr.value = str
    }

    // 電話タップ
    private val _onClickTelLiveData = MutableLiveData<String>()
    /**
     * The value is always an empty string and carries no data. Because setValue dispatches on
     * every call, each tap notifies active observers even though the value repeats.
     */
    val onClickTelLiveData: LiveData<String> = _onClickTelLiveData

    // Webサイトタップ
    private val _onClickWebSiteLiveData = MutableLiveData<String>()
    val onClickWebSiteLiveData: LiveData<String> = _onClickWebSiteLiveData

    // 公式サイトタップ
    private val _onClickShopLinkLiveData = MutableLiveData<String>()
    val onClickShopLinkLiveData: LiveData<String> = _onClickShopLinkLiveData

    /**
     * The postal mark and zip are added only when shop_zip is non-empty. For example, zip
     * "100-0001" with parts "A", "B" and "C" gives "〒100-0001 ABC", and with no zip it gives
     * "ABC".
     */
    fun setAddress(): String {
        return if (shopDetail.shop_zip.isNullOrEmpty())
            shopDetail.prefecture_name + shopDetail.shop_address1 + shopDetail.shop_address2
        else
            "〒" + shopDetail.shop_zip + " " + shopDetail.prefecture_name + shopDetail.shop_address1 + shopDetail.shop_address2
    }


    /**
     * Flags 0, 1 and 2 give fixed labels, and 99 uses the shop's own shop_holiday text. Any other
     * flag returns null, so the binding has to accept a missing label.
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
     * Builds the parking text by flag. For example, flag 1 with capacity "20" gives "あり 無料 （20台）",
     * and flag 1 with no capacity gives "あり 無料 ".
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
            // With cost null the text is "あり 有料 ". With a cost, it is "あり " plus capacity and
            // cost. For example, capacity "10" and cost "500円" give "あり （10台）\n500円", and an empty
            // cost adds no line break.
            2 -> {
                ret = if (shopDetail.parking_cost == null) {
                    "あり 有料 "
                } else {
                    "あり "
                }
                if (shopDetail.parking_capacity?.isNotEmpty() == true) {
                    ret += "（" + shopDetail.parking_capacity + "台）"
                }
                if (shopDetail.parking_cost != null) {
                    if (shopDetail.parking_cost?.isNotEmpty() == true) {
                        ret += "\n"
                    }
                    ret += shopDetail.parking_cost
                }
            }
            else -> return ""
        }
        // A non-null service text is appended, with a line break only when it is non-empty. For
        // example, "無し" plus "xyz" gives "無し\nxyz".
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

    // Webサイト
    fun onClickWebSite() {
        _onClickWebSiteLiveData.value = ""
    }

    // 公式サイト
    fun onClickShopLink() {
        _onClickShopLinkLiveData.value = ""
    }

    // 閉じる
    fun onClickClose() {
        listener.onClose()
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

    // ジェット説明（フレンド店舗用）
    fun onClickJet() {
        listener.onJet()
    }

    // フレンド店舗説明
    fun onClockClubHelpLink() {
        // The analytics event is logged before the listener runs, and it carries shop_no as a
        // string.
        analyticsEvent(
            "about_friendshop",
            "shop_no",
            shopDetail.shop_no.toString(),
        )
        listener.onClockClubHelpLink()
    }

    // お気に入りタップ
    fun onClickFavorite() {
        // A null value counts as not favorite. Not favorite gives addFlg 1 (add), and favorite
        // gives -1 (remove).
        val isF = isFavorite.value ?: false
        val addFlg = if (isF) -1 else 1
        if (loginToken?.isNotEmpty() == true) {
            // ログイン済
            listener.onFavorite(addFlg)
            // The local state flips right after the listener call, without waiting for any result
            // from it.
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
            // Not logged in: the dialog gets an empty title, the message matches the intended add
            // or remove, and isFavorite is left unchanged.
            listener.showRequireLoginDialog("", message)
        }
    }

    /**
     * Extra tags go first, and attribute names follow in order with duplicates kept. For example,
     * shopTypeId 10 with ["A", "B"] gives ["特典", "A", "B"]. Any id other than 10 or 11 gives only
     * the attributes.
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

/**
 * Rebuilds the chips from tagList each time the bound value changes.
 */
@BindingAdapter(value = ["tagListFriend"], requireAll = true)
fun setTagViewsFriend(container: FlexboxLayout, tagList: List<String>?) {

    // Clearing first means a rebind never adds to old chips. A null or empty list leaves the
    // container empty.
    container.removeAllViews()
    if (tagList.isNullOrEmpty()) return

    val context = container.context
    // Converts dp to px for the current density. For example, 6dp at density 2.0 gives 12px. The
    // vertical padding is always 0.
    val horizontalPadding = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        6f,
        context.resources.displayMetrics
    ).toInt()

    val verticalPadding = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        0f,
        context.resources.displayMetrics
    ).toInt()

    val radius = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        4f,
        context.resources.displayMetrics
    )

    // "特典" and "予約可" share one color pair, and every other tag gets the second pair.
    tagList.forEach { tagData ->
        val (bgColor, textColor) = when (tagData) {
            "特典",
            "予約可",
            -> Pair(
                Color.parseColor("#FFB100"),
                Color.BLACK
            )

            else -> Pair(
                Color.parseColor("#BF561D"),
                Color.WHITE
            )
        }

        val tagView = TextView(context).apply {
            text = tagData
            // 文字サイズをSPでセット
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(textColor)
            // パディング
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

            setTypeface(typeface, Typeface.BOLD)

            includeFontPadding = false

            // 行間を指定（multiplier=1.0）
            setLineSpacing(0f, 1.0f)

            // テキストを中央に配置
            gravity = Gravity.CENTER

            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setIncludeFontPadding(false)

            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(bgColor)
                cornerRadius = radius
            }

            // These margins are raw pixels and are not scaled by density, unlike the padding and
            // radius.
            layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // 左, 上, 右, 下 の順にマージン(px)を設定
                setMargins(0, 0, 12, 8)
            }
        }

        container.addView(tagView)
    }
}
/**
 * Only ever adds the underline flag. With false, the paint flags are left as they are.
 */
@BindingAdapter("underlineText")
fun setUnderline(tv: TextView, underline: Boolean) {

    if (underline) {
        tv.paintFlags =
            tv.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
    }
}
