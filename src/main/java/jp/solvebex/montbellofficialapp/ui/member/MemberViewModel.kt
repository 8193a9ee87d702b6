/*
 * Backs a membership card screen: one binding adapter draws a member ID as a CODE_128 barcode or
 * an expired placeholder, another fades views in and out, and a view model holds the loaded user
 * record plus card visibility flags. setUserData stores the record, notifies the listener, fills
 * the barcode text and point-button label, and then sets loadingState to LOADED, which fires the
 * view model's own property callbacks. The show* methods turn mbc_update_flg or the gakujin flags
 * into View visibility constants or strings; some read the user record and others a stored
 * preference. The view model's click handlers forward to mListener, so it must be assigned before
 * any of them or setUserData runs.
 */
package jp.solvebex.montbellofficialapp.ui.member

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.util.AndroidRuntimeException
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.model.response.GetUserInfomation
import jp.solvebex.montbellofficialapp.state.LoadingState
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.Pref
import jp.solvebex.montbellofficialapp.util.analyticsEvent
import jp.solvebex.montbellofficialapp.util.notPressTwice

// 接続中の場合のみバーコードを生成する
var isConnect: Boolean = true

@BindingAdapter(value = ["barcode"])
fun createBarCode(imageview: ImageView, data: String?) {
    // A null or empty value, or the top-level isConnect being false, shows the expired image;
    // isConnect is shared across the process, so it must be set before bindings re-run.
    if (!data.isNullOrEmpty() && isConnect) {
        try {
            val barcodeEncoder: BarcodeEncoder = BarcodeEncoder()
            // A zero margin drops the quiet zone, so the bars fill the whole bitmap width.
            val hints: Map<EncodeHintType, Any?> = mapOf(
                EncodeHintType.MARGIN to 0,
            )
            // The bitmap is 512 px wide and 30 px high; an encoding failure is rethrown as a
            // runtime exception rather than falling back to the placeholder.
            val bitmap: Bitmap =
                barcodeEncoder.encodeBitmap(data, BarcodeFormat.CODE_128, 512, 30, hints)
            imageview.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            throw AndroidRuntimeException("Barcode Error.", e)
        }
    } else {
        imageview.setImageResource(R.drawable.expired_barcode)
    }
}

@BindingAdapter("memberVisible")
fun setMemberVisibility(view: View, visible: Boolean) {
    // 以下は、フェード イン/アウト アニメーションを表示します

    if (visible) {
        // Check. If it's already visible, only stop any fade-out and bring it back to full opacity
        if (view.visibility == VISIBLE) {
            // Clearing the listener first means a fade-out interrupted here does not run its
            // GONE-setting end callback, so the view stays shown.
            view.animate().setListener(null).alpha(1f).setDuration(200L)
            return
        }
        // The view starts transparent and must be VISIBLE before the alpha animation can be seen.
        view.alpha = 0f
        view.visibility = VISIBLE

        view.animate().alpha(1f).setDuration(200L).setListener(null)
    } else {
        // Check. If it's already gone, no need to animate.
        if (view.visibility != VISIBLE) {
            return
        }

        view.visibility = VISIBLE
        view.alpha = 1f

        // GONE is applied only when the 200 ms fade ends, so the layout space collapses after the
        // view has faded.
        view.animate().alpha(0f).setDuration(200L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = GONE
                }
            })
    }
}

/**
 * Implements Observable by hand with a registry; notifyChanges reports field id 0, which data
 * binding treats as every property changed, so all expressions reading this view model are
 * re-evaluated.
 */
class MemberViewModel(application: Application) : AndroidViewModel(application), Observable {

    /**
     * Assigned from outside; while null, changeCardView and onClickChangeButton do nothing.
     */
    var cardPageAdapter: CardPagerAdapter? = null

    /**
     * Must be set before setUserData or any click handler, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mListener: MemberFragment.OnReactiveListener

    private val callbacks: PropertyChangeRegistry = PropertyChangeRegistry()

    val user = MutableLiveData<GetUserInfomation?>()

    // 会員ID
    val barcodeString = MutableLiveData<String>()

    // 会員表示／非表示フラグ
    val isMemberView = ObservableField<Boolean>(false)

    // 学人表示／非表示フラグ
    val isGakujinView = ObservableField<Boolean>(false)

    // ユース表示／非表示フラグ
    val isYouthView = ObservableField<Boolean>(false)

    // 保険表示／非表示フラグ
    val isInsuranceView = ObservableField<Boolean>(false)

    //  ポイント表示・非表示ボタン
    val pointViewText = MutableLiveData<String>()

    // API実行中状態
    var loadingState: LoadingState = LoadingState.LOADED
        set(value) {
            field = value
            notifyChanges()
        }

    /**
     * Assigning through the setter overrides the LOADED initializer; no callbacks can be
     * registered yet, so only the value changes.
     */
    init {
        loadingState = LoadingState.LOADING
    }

    private fun notifyChanges() {
        callbacks.notifyCallbacks(this, 0, null)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    fun onClickMemberView() {
        // A null value counts as false, so the first toggle from null shows the member view.
        isMemberView.set(!(isMemberView.get() ?: false))
    }

    fun setUserData(activity: Activity, userData: GetUserInfomation) {
        user.value = userData
        // The listener receives the record before the barcode text is set.
        mListener.onReadUserData(userData)
        // バーコード作る前のnullCheck
        barcodeString.value = userData.barcode_string!!

        // ポイント表示・非表示ボタンのテキストセット
        if (!Pref.getBoolean(activity, "POINT_SHOW", true)) {
            // POINT_SHOW defaults to true; when it is false the button offers to show points,
            // otherwise to hide them.
            pointViewText.value = activity.getString(R.string.member_login_card_point_hint_show)
        } else {
            pointViewText.value = activity.getString(R.string.member_login_card_point_hint_hide)
        }

        // Flag 2 overwrites the label chosen above; flag 9 hands off to the listener's web login
        // switch, and LOADED is still set afterwards.
        when (userData.mbc_update_flg) {
            2 -> {
                pointViewText.value = activity.getString(R.string.member_in1year_text1)
            }
            9 -> {
                // Webログイン会員へ強制切替を行う
                loginWebUser()
            }
            else -> {}
        }
        // The setter fires notifyChanges, re-evaluating the bindings that read user.
        loadingState = LoadingState.LOADED
    }

    /**
     * カードビューを変更する
     */
    fun changeCardView(pos: Int, youthViewFlg: Boolean) {
        CLog.d("pos:$pos")

        // A null adapter leaves all four flags unchanged.
        val cardNum = cardPageAdapter?.getCardNum(pos, youthViewFlg) ?: return

        // 表示中のカード種別に応じて表示フラグを切り替える
        var memberView = false
        var gakujinView = false
        var youthView = false
        var insuranceView = false
        // Each matched case sets exactly one flag; for example, cardNum 1 sets only gakujinView
        // and logs card_gakujin, while unmatched values clear all four.
        when (cardNum) {
            0 -> {
                memberView = true
                analyticsEvent("card_member")
            }

            1 -> {
                gakujinView = true
                analyticsEvent("card_gakujin")
            }

            2 -> {
                insuranceView = true
                analyticsEvent("card_insurance")
            }

            -1 -> {
                // A youth card with no youth number returns early, keeping the previously shown
                // flags.
                if (user.value?.youth_number == null ||
                    user.value?.youth_number?.length!! <= 0
                ) {
                    return
                }
                youthView = true
            }

            else -> {}
        }
        isMemberView.set(memberView)
        isGakujinView.set(gakujinView)
        isYouthView.set(youthView)
        isInsuranceView.set(insuranceView)
    }

    // バーコード拡大
    fun onClickBarcode() {
        mListener.onClickBarcode()
    }

    // 表示切替
    fun onClickChangeButton() {
        CLog.d("onClickChangeButton")
        // A null adapter or null card type skips the listener.
        val type = cardPageAdapter?.changeCard() ?: return
        mListener.onCardChange(type)
    }

    fun onClickConsumeEvent() {
        // 処理なし
    }

    //---------------------------------------------
    // スイッチコントロール
    //---------------------------------------------
    fun onClickKoudoku(view: View) {
        // Each switch handler runs notPressTwice on the tapped view before forwarding to the
        // listener.
        view.notPressTwice()
        mListener.onClickGakujinNenkanKoudoku()
    }

    fun onClickNewGakujin(view: View) {
        view.notPressTwice()
        mListener.onClickNewGakujin()
    }

    fun onClickSearch(view: View) {
        view.notPressTwice()
        mListener.onClickSearch()
    }

    fun onClickRenewal(view: View) {
        view.notPressTwice()
        mListener.onClickRenewal()
    }

    fun onClickProfquery(view: View) {
        view.notPressTwice()
        mListener.onClickProfquery()
    }

    fun onClickReSignUp(view: View) {
        view.notPressTwice()
        mListener.onClickReSignUp()
    }

    fun onClickMyPage(view: View) {
        view.notPressTwice()
        mListener.onClickMyPage()
    }

    // ポイント表示・非表示ボタン押下時処理
    fun onClickChangePointView() {
        // With flag 2 the button label shows the in1year text instead, so the point toggle is
        // ignored.
        if (user.value != null) {
            if (user.value!!.mbc_update_flg == 2) {
                return
            }
        }
        mListener.pointViewChange()
    }

    /**
     * Webログインユーザーへ切替
     */
    private fun loginWebUser() {
        mListener.loginWebUser()
    }

    //---------------------------------------------
    // 継続ボタン
    //---------------------------------------------
    fun onShowBtnKeizoku(): Int {
        // No user loaded yet hides the renewal button.
        if (user.value == null) {
            return View.GONE
        }

        // Visible only when card_type_renewal_flg is non-zero and mbc_update_flg is not 2; for
        // example, renewal 1 with flag 0 gives VISIBLE.
        return if (user.value?.card_type_renewal_flg == 0) {
            View.GONE
        } else {
            if (user.value?.mbc_update_flg == 2) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    fun onShowMypageBtn(): Int {
        // A null user also gives VISIBLE, since null is not 2; onShowBtnMyPage returns the
        // opposite.
        return if (user.value?.mbc_update_flg == 2) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    // 保有ポイント
    fun onShowPoint(): String {
        return if (user.value?.mbc_update_flg == 0 ||
            user.value?.mbc_update_flg == 1
        ) {
            // Only flags 0 and 1 show a number, grouped with separators, so 12345 becomes "12,345"
            // in the default locale; every other flag, or no user, gives "-".
            String.format("%,d", user.value?.member_points)
        } else {
            "-"
        }
    }

    //---------------------------------------------
    // 退会ボタン
    //---------------------------------------------
    fun onShowBtnResigns(): Int {
        return if (user.value?.mbc_update_flg == 2) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    //---------------------------------------------------
    // 自動更新
    //---------------------------------------------------
    fun onShowStoreHintKeizoku(): Int {
        // The store hint follows the renewal button's visibility.
        return onShowBtnKeizoku()
    }

    fun onShowStoreHintResign(): Int {
        // The resign hint follows the resign button's visibility.
        return onShowBtnResigns()
    }

    /**
     * The inverse of onShowMypageBtn: shown only for flag 2.
     */
    fun onShowBtnMyPage(): Int {
        return if (user.value?.mbc_update_flg == 2) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    // 学人がらみ

    // カウントダウンタイマーのリミット
    fun showGakujinLimit(): String {
        // Empty when no user or no value is present.
        return user.value?.gakujin_yukokigen_year_month ?: ""
    }

    // 更新状態に応じて期限文言を切り替え
    fun showYuukoukigen(): String {
        var ret = ""
        // Reads the stored MBC_UPDATE_FLG preference, not user.value; a missing preference (-1) or
        // flag 0 gives an empty string.
        when (Pref.getInt(getApplication<Application>(), "MBC_UPDATE_FLG", -1)) {
            0 -> {
            }
            // 期限間近
            1 -> {
                ret = getApplication<Application>().resources.getString(R.string.member_login_card_deadline_hint)
            }
            // 期限切れ
            2 -> {
                ret = getApplication<Application>().resources.getString(R.string.member_login_card_dead_over_hint)
            }
            else -> {}
        }
        return ret
    }

    // 更新状態フラグに応じ期限更新テキスト表示を切り替え
    fun showYuukoukigenView(): Int {
        // 表示する状態のFlag
        return when (Pref.getInt(getApplication<Application>(), "MBC_UPDATE_FLG", -1)) {
            // INVISIBLE rather than GONE keeps the text's space reserved in other states.
            1,
            2,
            -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }

    // 更新状態フラグが2の場合はポイントレイアウトを非表示にする
    fun showPointLayoutUpView(): Int {
        // A missing preference (-1) keeps the point layout visible.
        return if (Pref.getInt(getApplication<Application>(), "MBC_UPDATE_FLG", -1) != 2) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    // 学人更新後の期限切れ文言を更新状態によって切り替える
    fun showGakujinYuukoukigen(): String {
        var ret = ""
        // Flag 3 selects a separate expired message from flag 2.
        when (user.value?.gakujin_update_flg) {
            0 -> {
            }
            // 期限切れ間近
            1 -> {
                ret = getApplication<Application>().resources.getString(R.string.member_login_gakujin_deadline_hint)
            }
            // 期限切れ
            2 -> {
                ret = getApplication<Application>().resources.getString(R.string.member_login_gakujin_dead_over_hint)
            }
            3 -> {
                ret = getApplication<Application>().resources.getString(R.string.member_login_gakujin_dead_over_hint2)
            }
            else -> {}
        }
        return ret
    }

    // 学人更新フラグが3の場合のみ表示
    // それ以外の場合、表示させない
    fun showSinkiMousikomiView(): Int {
        // Shown only for flag 3; flags 0 to 2 and null hide it.
        return when (user.value?.gakujin_update_flg) {
            3 -> {
                View.VISIBLE
            }
            else -> View.GONE
        }
    }

    fun showGakujinKeizokuView(): Int {
        var visibility = View.GONE
        // Flags 0 to 2 show the renewal view, while 3, null or other values leave it GONE, the
        // inverse of showSinkiMousikomiView for 0 to 3.
        when (user.value?.gakujin_update_flg) {
            0 -> {
                visibility = View.VISIBLE
            }

            1 -> {
                visibility = View.VISIBLE
            }

            2 -> {
                visibility = View.VISIBLE
            }
        }
        return visibility
    }

    fun showGakujinKeizokuHintView(): Int {
        // Only an auto-update flag of 0 shows the hint; null or any other value hides it.
        when (user.value?.gakujin_auto_update_flg) {
            // インフォメーションあり
            0 -> {
                return View.VISIBLE
            }
        }
        return View.GONE
    }
}
