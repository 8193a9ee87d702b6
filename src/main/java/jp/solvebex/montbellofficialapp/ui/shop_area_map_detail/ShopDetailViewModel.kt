/*
 * Backs the regular shop detail screen and reports to ShopDetailFragment.OnClickListener. It
 * builds address, holiday and parking text from shopDetail, emits on LiveData for phone and web
 * taps, and calls the listener for the rest. The binding adapters below load the shop image with
 * Glide and turn tagList into colored chips in a FlexboxLayout.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map_detail

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.io.Serializable

import jp.solvebex.montbellofficialapp.model.response.GetShopDetail
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.flexbox.FlexboxLayout

/**
 * shopDetail and listener are lateinit. Each method that reads them requires that they were
 * assigned first, or it throws.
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
     * Each tap sets an empty string. The emission itself is the signal, and every call notifies
     * active observers.
     */
    val onClickTelLiveData: LiveData<String> = _onClickTelLiveData

    // Webサイトタップ
    private val _onClickWebSiteLiveData = MutableLiveData<String>()
    val onClickWebSiteLiveData: LiveData<String> = _onClickWebSiteLiveData

    // 公式サイトタップ
    private val _onClickShopLinkLiveData = MutableLiveData<String>()
    val onClickShopLinkLiveData: LiveData<String> = _onClickShopLinkLiveData


    /**
     * Flags 0, 1 and 2 map to fixed text, and 99 returns shop_holiday as given. Any other value
     * yields null.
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
     * For example, flag 2 with cost null and capacity "5" gives "あり 有料 （5台）". An unknown flag
     * returns "" before parking_service is considered.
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

    /**
     * When logged in, the listener gets 1 to add or -1 to remove, and the local flag flips at
     * once. Otherwise only the login dialog is shown and the state stays as it was.
     */
    fun onClickFavorite() {
        val isF = isFavorite.value ?: false
        val addFlg = if (isF) -1 else 1
        if (loginToken?.isNotEmpty() == true) {
            // ログイン済
            listener.onFavorite(addFlg)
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

    /**
     * For example, zip "1" and parts "X", "Y" and "Z" give "〒1 XYZ". An empty or null zip drops
     * both the mark and the space.
     */
    fun setAddress(): String {
        return if (shopDetail.shop_zip.isNullOrEmpty())
            shopDetail.prefecture_name + shopDetail.shop_address1 + shopDetail.shop_address2
        else
            "〒" + shopDetail.shop_zip + " " + shopDetail.prefecture_name + shopDetail.shop_address1 + shopDetail.shop_address2
    }

    /**
     * A shopTypeId of 10 prepends "特典" and 11 prepends "予約可". For example, 11 with ["A"] gives
     * ["予約可", "A"].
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

// ショップ詳細画面で使うBindingAdapter

@BindingAdapter("android:shopimg")
fun setImage(imageView: ImageView, resource: String) {
    // Wraps the string in a GlideUrl with an empty header set, then loads it into the view with a
    // crossfade.
    val glideUrl = GlideUrl(resource, LazyHeaders.Builder().build())
    Glide.with(imageView.context)
        .load(glideUrl)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(imageView)
}

/**
 * Same chip layout as tagListFriend, but ordinary tags get the "#004C6F" background instead.
 */
@BindingAdapter(value = ["tagList"], requireAll = true)
fun setTagViews(flexbox: FlexboxLayout, tagList: List<String>?) {
    // Existing chips are removed first. A null list leaves the container empty.
    flexbox.removeAllViews()

    tagList?.forEach { tagText ->
        val context = flexbox.context

        // The density is read again for each tag. At density 3.0, for example, the horizontal
        // padding is 18px and the radius is 12f.
        val paddingHorizontal = (6 * context.resources.displayMetrics.density).toInt() // 水平方向のパディングを 6 * 密度に設定。Int型に変換

        val paddingVertical = (0 * context.resources.displayMetrics.density).toInt() // 垂直方向のパディングを 0 * 密度に設定。Int型に変換

        val cornerRadius = (4 * context.resources.displayMetrics.density) // 角の半径を 4 * 密度に設定。Int型に変換しない

        // 「特典」「予約可」タグだけ色分け
        val (bgColor, textColor) = when (tagText) {
            "特典", "予約可" -> Pair(Color.parseColor("#FFB100"), Color.BLACK)
            else -> Pair(Color.parseColor("#004C6F"), Color.WHITE)
        }

        val textView = TextView(context).apply { // タグビューを生成し、このTextViewをtextViewに
            text = tagText // テキストにタグ名を表示する

            // The textSize property sets the size in sp units.
            textSize = 12f // テキストサイズを12に

            setTextColor(textColor) // テキストカラーを色分けで決めた値に設定

            setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical) // パディングはさっき設定した値に

            setTypeface(typeface, Typeface.BOLD) // テキストの種類を太字に

            includeFontPadding = false

            setLineSpacing(0f, 1.0f)

            gravity = Gravity.CENTER // テキストの整列方向をセンタリングに

            this.textAlignment = TextView.TEXT_ALIGNMENT_CENTER

            includeFontPadding = false

            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(bgColor)
                this.cornerRadius = cornerRadius // Float型を設定
            }
        }

        val params = FlexboxLayout.LayoutParams( // textView の LayoutParams を生成
            FlexboxLayout.LayoutParams.WRAP_CONTENT, // 状況におうじて幅を変えてね
            FlexboxLayout.LayoutParams.WRAP_CONTENT // 状況におうじて高さを変えてね
        ).apply {
            // The margins are raw pixels: 12 on the right and 8 below, the same at every density.
            setMargins(0, 0, 12, 8) // テキストの周囲に余白を設けるよ。8は縦のやつね
        }

        textView.layoutParams = params // 作ったtextViewのプロパティでLayoutparamsを設定してね。おけ

        flexbox.addView(textView) // 作ったのを親ビューに貼り付けるね
    }
}
