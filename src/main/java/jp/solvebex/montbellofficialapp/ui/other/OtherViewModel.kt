package jp.solvebex.montbellofficialapp.ui.other

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * その他画面のViewModelクラス.
 * 各行のタップをOtherFragmentのリスナーへ渡す
 */
class OtherViewModel : ViewModel() {

    // ログイン・ログアウトボタンの文言
    val btnText = MutableLiveData<String>()

    // ログイン中か(ログイン中のみ表示する行がある)
    val loginLV = MutableLiveData<Boolean>()

    // OtherFragmentが監視する通知
    val onClickLiveData = MutableLiveData<Boolean>()

    // リスナー
    lateinit var listener: OtherFragment.OnItemSelectListener

    fun onClickNews(view: View) {
        listener.onclickNews()
    }

    fun onClickNotice(view: View) {
        listener.onclickNotice()
    }

    fun onClickMyPage(view: View) {
        listener.onclickMyPage()
    }

    fun onClickBarcode(view: View) {
        listener.onclickBarcode()
    }

    fun onClickOutward(view: View) {
        listener.onClickOutward()
    }

    fun onClickManual(view: View) {
        listener.onclickManual()
    }

    fun onClickSetting(view: View) {
        listener.onclickSetting()
    }

    fun onClickFaq(view: View) {
        listener.onclickFaq()
    }

    fun onClickTerm(view: View) {
        listener.onclickTerm()
    }

    fun onClickPrivacy(view: View) {
        listener.onclickPrivacy()
    }

    fun onClickSolvebexClubTerm(view: View) {
        listener.onclickSolvebexClubTerm()
    }

    fun onClickVersion(view: View) {
        listener.onclickVersion()
    }

    fun onClickWithdrawal(view: View) {
        listener.onclickWithdrawal()
    }

    /**
     * ログイン・ログアウト
     */
    fun onClickLoginout() {
        listener.onclickLogin()
    }
}
