/*
 * Runs the "other" menu tab. onCreateView builds one OnItemSelectListener implementation, and
 * onViewCreated hands it to OtherViewModel. Its handlers open in-app screens three ways: with
 * replace or add into R.id.other_top through the parent manager, with add over the activity's
 * R.id.container using vertical animations, or as the barcode scanner in the child manager.
 * Whether the "LOGIN_TOKEN" preference is empty decides the login/logout button and which rows are
 * shown. Fragment results, onResume and connectLogout keep that state and the two badges in step.
 */
package jp.solvebex.montbellofficialapp.ui.other

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.MyApplication
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.api.ApiClientManager
import jp.solvebex.montbellofficialapp.databinding.FragmentOtherBinding
import jp.solvebex.montbellofficialapp.dialog.DialogUtil
import jp.solvebex.montbellofficialapp.dialog.DialogViewModel
import jp.solvebex.montbellofficialapp.dialog.MainDialogResult
import jp.solvebex.montbellofficialapp.ui.activity.ActivityWebViewFragment
import jp.solvebex.montbellofficialapp.ui.activity.BarcodeScanFragment
import jp.solvebex.montbellofficialapp.ui.member.NotLoginFragment
import jp.solvebex.montbellofficialapp.ui.news.NewsFragment
import jp.solvebex.montbellofficialapp.ui.notice.NoticeFragment
import jp.solvebex.montbellofficialapp.ui.tutorial.TutorialFragment
import jp.solvebex.montbellofficialapp.util.API
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.Pref
import jp.solvebex.montbellofficialapp.util.Utility
import jp.solvebex.montbellofficialapp.util.analyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// その他(other)Fragment
// ========================================================
class OtherFragment : CoroutineScopedFragment() {

    /**
     * Scoped to this fragment; the binding observes its LiveData, and its listener is set in
     * onViewCreated.
     */
    private val otherViewModel: OtherViewModel by viewModels()

    /**
     * A getter, so every read begins a fresh transaction on the parent manager with the horizontal
     * push animations; each handler reads it once and commits that transaction.
     */
    val fragmentTransaction: FragmentTransaction
        get() = parentFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.push_in,
            R.anim.push_out,
            R.anim.pop_in,
            R.anim.pop_out
        )

    /**
     * Reads the activity field, so it works only after onCreateView has assigned it. It targets
     * the activity's own manager, with the vertical (_ud) animations, which the web pages use.
     */
    val fragmentTransactionUD: FragmentTransaction
        get() = activity.supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.push_in_ud,
            R.anim.push_out_ud,
            R.anim.pop_in_ud,
            R.anim.pop_out_ud
        )

    /**
     * Implemented once in onCreateView and assigned to otherViewModel.listener in onViewCreated.
     * onResume also calls onclickNotice on it directly.
     */
    interface OnItemSelectListener {
        fun onclickNews()
        fun onclickNotice()
        fun onclickMyPage()
        fun onclickBarcode()
        fun onClickOutward()
        fun onclickManual()
        fun onclickSetting()
        fun onclickFaq()
        fun onclickTerm()
        fun onclickPrivacy()
        fun onclickSolvebexClubTerm()
        fun onclickVersion()
        fun onclickWithdrawal()
        fun onclickLogin()
    }

    /**
     * Any use before onCreateView has run throws UninitializedPropertyAccessException, so
     * onViewCreated and onResume rely on that order.
     */
    private lateinit var listener: OnItemSelectListener

    /**
     * Passed to activity.getUnreadCount when a "back" result asks for a reload, so the count can
     * set otherNotificationBadge.
     */
    private lateinit var listenerUnRead: OnUnReadConnectListener
    // 未読件数取得リスナー
    interface OnUnReadConnectListener {
        // 未読取得通信正常
        fun onConnectOK(unread: Int)
    }

    /**
     * Handed to DialogUtil in errorDialog, so presses on the dialog's buttons come back through
     * dialogOk and dialogCancel.
     */
    private val viewModelDialog: DialogViewModel<MainDialogResult> by viewModels()

    /**
     * The host cast to MainActivity; it is needed for its binding, logout and unread-count calls.
     */
    private lateinit var activity: MainActivity

    lateinit var binding: FragmentOtherBinding

    //============================================================================================
    //画面作成
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // Must come first: fragmentTransactionUD, the listeners and every Pref call below read
        // this field.
        activity = getActivity() as MainActivity

        // With a lifecycle owner set, the layout's bindings to otherViewModel LiveData refresh on
        // their own.
        binding = FragmentOtherBinding.inflate(inflater, container, false).apply{
            lifecycleOwner = this@OtherFragment
            viewModel = otherViewModel
        }

        // ------------------------------------------
        // UnReadListener
        // ------------------------------------------
        listenerUnRead = object : OnUnReadConnectListener {
            // Hides the badge first, then shows it only for a positive count: 0 leaves it hidden,
            // 3 shows it.
            override fun onConnectOK(unread: Int) {
                binding.otherNotificationBadge.visibility = View.GONE
                if (unread > 0) {
                    binding.otherNotificationBadge.visibility = View.VISIBLE
                }
            }
        }


        //アウトドアウェアエコプロジェクト表示
        parentFragmentManager.setFragmentResultListener("mbcUpdateFlg_key", viewLifecycleOwner) {_, bundleResult ->
            val mbcUpdateFlg = bundleResult.getInt("mbcUpdateFlg_value")
            // Bundle.getInt returns 0 when the key is absent, so a result without the value also
            // shows the row; a value such as 2 hides it.
            if ( (mbcUpdateFlg == 0) || (mbcUpdateFlg == 1) ) {
                binding.otherOutward.visibility = View.VISIBLE
            }else{
                binding.otherOutward.visibility = View.GONE
            }
        }



        // ------------------------------------------
        // 項目選択リスナー設定
        // ------------------------------------------
        listener = object : OtherFragment.OnItemSelectListener {
            // Replace plus addToBackStack, so pressing back brings this menu back. Opening news
            // also hides the badge, which onResume later recomputes from
            // MyApplication.unreadNoticeCount.
            override fun onclickNews() {
                // ニュース
                val tran = fragmentTransaction
                val fg: NewsFragment = NewsFragment()
                tran.replace(R.id.other_top, fg).addToBackStack(null).commit()
                binding.badge.visibility =   View.GONE
            }

            override fun onclickNotice() {
                // お知らせ
                val tran = fragmentTransaction
                val fg: NoticeFragment = NoticeFragment()
                tran.replace(R.id.other_top, fg).addToBackStack(null).commit()

            }


            // Each web page is an ActivityWebViewFragment that gets its address under the "url"
            // argument. It is added, not replaced, on top of the activity container, so the tab
            // stays beneath and back removes the page.
            override fun onclickMyPage() {
                // マイページ
                analyticsEvent("マイページメニュー")
                val bundle = Bundle().apply { putString("url", "https://www.outdoor-shop.example/mypage/") }
                val fragmentMyPage = ActivityWebViewFragment()
                fragmentMyPage.arguments = bundle
                val tran = fragmentTransactionUD
                tran.add(R.id.container, fragmentMyPage).addToBackStack(null).commit()
            }

            // Runs in the child manager rather than the parent. The scanner gets R.id.other_top as
            // "fromContainerId", and the back stack entry is named "BarcodeScanFragment" so it can
            // be popped by that name.
            override fun onclickBarcode() {
                // JAN
                analyticsEvent("JAN")
                val bundle = Bundle().apply { putInt("fromContainerId", R.id.other_top) }
                val fragmentInput = BarcodeScanFragment()
                fragmentInput.arguments = bundle
                val tran = childFragmentManager.beginTransaction()
                tran.setCustomAnimations(
                    R.anim.push_in,
                    R.anim.push_out,
                    R.anim.pop_in,
                    R.anim.pop_out
                )
                tran.add(R.id.other_top, fragmentInput).addToBackStack("BarcodeScanFragment")
                    .commit()
            }

            // Only reachable while otherOutward is visible, which depends on the mbcUpdateFlg
            // result and on login state.
            override fun onClickOutward() {
                //会員特典情報
                val bundle = Bundle().apply { putString("url", "https://club.outdoor-shop.example/sp/privilege/outward/") }
                val fragMentSolvebexClub = ActivityWebViewFragment()
                fragMentSolvebexClub.arguments = bundle
                val tran = fragmentTransactionUD
                tran.add(R.id.container, fragMentSolvebexClub).addToBackStack(null).commit()
            }
            // Replaces the menu inside other_top, as news and notices do.
            override fun onclickManual() {
                // チュートリアル
                analyticsEvent("tutorial")
                val tran = fragmentTransaction
                val fg: TutorialFragment = TutorialFragment()
                tran.replace(R.id.other_top, fg).addToBackStack(null).commit()
            }

            override fun onclickSetting() {
                // 設定
                analyticsEvent("setting")
                // Leaves the app: opens the system settings page for this package, built from a
                // package: URI.
                val uri = Uri.parse("package:${activity.packageName}")
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                startActivity(intent)
            }

            override fun onclickFaq() {
                // お問い合わせ
                analyticsEvent("contact")
                val bundle = Bundle().apply { putString("url", "https://www.outdoor-shop.example/contact/") }
                val fragMentFaq = ActivityWebViewFragment()
                fragMentFaq.arguments = bundle
                val tran = fragmentTransactionUD
                tran.add(R.id.container, fragMentFaq).addToBackStack(null).commit()
            }

            override fun onclickTerm() {
                // 利用規約
                analyticsEvent("app_terms")
                val bundle = Bundle().apply { putString("url", "https://www.outdoor-shop.example/app_terms/") }
                val fragMentTerm = ActivityWebViewFragment()
                fragMentTerm.arguments = bundle
                val tran = fragmentTransactionUD
                tran.add(R.id.container, fragMentTerm).addToBackStack(null).commit()
            }

            override fun onclickPrivacy() {
                // プライバシーポリシー
                analyticsEvent("privacy")
                val bundle = Bundle().apply { putString("url", "https://www.outdoor-shop.example/app_privacy/") }
                val fragMentPrivacy = ActivityWebViewFragment()
                fragMentPrivacy.arguments = bundle
                val tran = fragmentTransactionUD
                tran.add(R.id.container, fragMentPrivacy).addToBackStack(null).commit()
            }

            override fun onclickSolvebexClubTerm() {
                // 会員規約
                analyticsEvent("solvebex_club_terms")
                val bundle = Bundle().apply { putString("url", "https://www.outdoor-shop.example/app_mbc_terms/") }
                val fragMentSolvebexClub = ActivityWebViewFragment()
                fragMentSolvebexClub.arguments = bundle
                val tran = fragmentTransactionUD
                tran.add(R.id.container, fragMentSolvebexClub).addToBackStack(null).commit()
            }

            // Uses add rather than replace, so the menu's view stays in other_top under the
            // version screen until back pops it.
            override fun onclickVersion() {
                // バージョン情報
                analyticsEvent("version_info")
                val tran = fragmentTransaction
                val fg: VersionInfoFragment = VersionInfoFragment()
                tran.add(R.id.other_top, fg).addToBackStack(null).commit()
            }

            // Same web-page path as the terms pages, pointing at the withdrawal page.
            override fun onclickWithdrawal() {
                analyticsEvent("withdrawal")
                // 退会
                val bundle =
                    Bundle().apply { putString("url", "https://www.outdoor-shop.example/mypage/withdrawal/") }
                val fragMentSolvebexClub = ActivityWebViewFragment()
                fragMentSolvebexClub.arguments = bundle
                val tran = fragmentTransactionUD
                tran.add(R.id.container, fragMentSolvebexClub).addToBackStack(null).commit()
            }

            // The one button acts for both states: connectLogout logs out when a token is stored
            // and otherwise only records "login" and moves to the member tab.
            override fun onclickLogin() {
                connectLogout()
            }
        }


        // ------------------------------------------
        // ログアウト時のListener
        // ------------------------------------------
        setFragmentResultListener("push_back") {_, bundleResult ->
            val favFlg = bundleResult.getBoolean("logout", true)
            // The default is true, so a "push_back" result without a "logout" entry is also
            // treated as a logout. The token is cleared before setLoginOutView, which then sees
            // the empty token.
            if (favFlg) {
                //ログアウトのため、ログイントークンを消す
                Pref.putString(activity, "LOGIN_TOKEN", "").commit()
                setLoginOutView(activity)
            }
        }


        // ------------------------------------------
        // バックフラグメントリスナー
        // ------------------------------------------
        setFragmentResultListener("back") { _, bundleResult ->
            val reload = bundleResult.getBoolean("reload", true)
            // The default is true, so any "back" result without "reload" set to false refetches
            // the unread count through listenerUnRead.
            if (reload) {
                Log.d("FCM-TEST", "リストリロード")
                activity.getUnreadCount(listenerUnRead)
            }
        }


        return binding.root
    }

    //============================================================================================
    //画面初期化
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Each emission puts NotLoginFragment into member_top through the child manager. A
        // coroutine switches the bottom navigation to the member tab 300 ms later, after this
        // commit has been queued.
        otherViewModel.onClickLiveData.observe(
            viewLifecycleOwner,
            Observer {
                //メンバータブへ遷移


                val tran = childFragmentManager.beginTransaction()
                val fragInfo = NotLoginFragment()
                tran.replace(R.id.member_top, fragInfo)
                tran.commit()
                //遷移
                launch {
                    delay(300)
                    activity.binding.bottomNavigation.selectedItemId =
                        R.id.navigation_member
                }

            }
        )

        // Must follow onCreateView, where listener is assigned; before that this read would throw.
        otherViewModel.listener = listener

        // ------------------------------------------
        // ダイアログ検知
        // ログアウト通信
        // ------------------------------------------
        // OK
        viewModelDialog.dialogOk.observe(
            viewLifecycleOwner,
            Observer { s ->
                when (s) {
                    "DIALOG_CONNECT_ERROR" -> {
                    }
                }
            }
        )
        // NG
        viewModelDialog.dialogCancel.observe(
            viewLifecycleOwner,
            Observer { s ->

            }
        )

        // ------------------------------------------
        //初期表示
        // ------------------------------------------

        //お知らせのNEWバッヂ初期表示
        if (MyApplication.unreadNoticeCount > 0) {
            // Only ever shows the badge here; onResume resets it to hidden before deciding again.
            binding.badge.visibility = View.VISIBLE
        }

        //ログイン状況によって画面を更新
        setLoginOutView(activity)
    }
    //============================================================================================
    //画面再描画
    override fun onResume() {
        super.onResume()

        // ------------------------------------------
        // プッシュから開いた場合
        // ------------------------------------------
        //プッシュ履歴から開いたとき0以外が格納
        val token = Pref.getString(activity, "LOGIN_TOKEN", "")!!
        // A value above 0 marks a launch from push history. Even then, notices open only while a
        // login token is stored.
        val id = Pref.getInt(activity, "PUSH_HISTORY_OPEN",  0)
        Log.d("FCM-TEST", "onResumeプッシュ履歴ID:" + id)
        //開いた場合idが必ず１以上
        if (id > 0) {
            //プッシュから開いた場合はログインしているときのみ遷移する
            if (token.length > 0) {
                //今開いているフラグメントを閉じる。
                if (parentFragmentManager.backStackEntryCount > 0) {
                    // The count is read once and each popBackStack is asynchronous, so the loop
                    // pops that many entries 200 ms apart before opening notices. For example, 3
                    // entries take about 600 ms.
                    launch(Dispatchers.Main) {
                        val count = parentFragmentManager.backStackEntryCount
                        for (i in 0 until count) {
                            parentFragmentManager.popBackStack()
                            delay(200)

                        }
                        //お知らせへ遷移
                        listener.onclickNotice()
                    }

                } else {
                    // Nothing on the stack, so notices open at once with no delay.
                    listener.onclickNotice()
                }
            }
        }

        //認証チェック
        activity.checkLoginAuthCheck()

        // 未読件数取得
        activity.getUnreadCount()


        //お知らせのNEWバッヂ
        binding.badge.visibility = View.GONE
        // Reset to hidden and then shown for a positive count, so a stale badge disappears on
        // every resume.
        if (MyApplication.unreadNoticeCount > 0) {
            binding.badge.visibility = View.VISIBLE
        }

        //プッシュ通知の受信数を表示
        binding.otherNotificationBadge.visibility = View.GONE
        // Driven by the push unread count in MyApplication, separate from the notice count behind
        // binding.badge.
        if (MyApplication.push_unreadNoticeCount > 0) {
            binding.otherNotificationBadge.visibility = View.VISIBLE
        }
    }

    //============================================================================================
    //ログアウト通信
    fun connectLogout() {
        //ログアウト実行
        launch(Dispatchers.Main) {
            // Runs on the main dispatcher, so the Pref reads, view updates and dialogs below need
            // no thread switch.
            val token = Pref.getString(activity, "LOGIN_TOKEN", "")!!
            if (token.length > 0) {
                analyticsEvent("logout")
                // ------------------------------------------
                // ログアウトAPI
                // ------------------------------------------
                //通信
                val api =
                    ApiClientManager.getInstance().logoutASync(
                        ApiClientManager.getInstance().getAccessToken().access_token!!,
                        token
                    )

                // Starts as the generic connection-error text; errorPut appends the API, HTTP and
                // result codes only when result_code is not 1.
                var msg:String = getString(R.string.dialog_connect_error_message)
                try {
                    // A null response or body throws here and is caught. The token is then kept,
                    // the error dialog appears, and the flow still continues to logOut.
                    val body = api!!.body()!!
                    // The two checks are independent. With result_code 2 and logout_flg "1", the
                    // error dialog is shown and the token is still cleared. With result_code 1 and
                    // any other flag, the dialog shows the plain message.
                    if (body.result_code != 1) {
                        //エラーコードセット
                        msg += Utility.errorPut(API.Logout.ordinal, api.code(), body.result_code)
                        errorDialog(activity.supportFragmentManager, msg)
                    }
                    //ログアウト済み
                    if (body.logout_flg == "1") {
                        //ログアウトのため、ログイントークンを消す
                        Pref.putString(activity, "LOGIN_TOKEN", "").commit()
                        //ログインビューに
                        otherViewModel.btnText.postValue( activity.getString(R.string.other_login) )
                        // The button text and login flag go back to the logged-out state at the
                        // same time the token is cleared.
                        otherViewModel.loginLV.postValue(false)

                        //Cookie破棄
                        CookieManager.getInstance().removeAllCookies(null)
                        // flush writes the cookie removal to storage, so web pages opened later
                        // start without the old session.
                        CookieManager.getInstance().flush()
                        //ダイアログ表示判定変数クリア
                        activity.isDialogDisplayed = false
                    } else if (body.result_code == 1) { //ログアウト未
                        // ------------------------------------------
                        // ダイアログ（接続エラー）
                        // ------------------------------------------
                        errorDialog(activity.supportFragmentManager, msg)
                    }
                } catch (e: Exception) {
                    // After this catch, or either branch above, activity.logOut and the member-tab
                    // switch below always run.
                    errorDialog(activity.supportFragmentManager, msg)
                }
            } else {
                //ログインタブへ遷移
                analyticsEvent("login")
            }

            //呼ばれているページを閉じる
            activity.logOut()

            //呼ばれているページを閉じるタイミングでログインタブが選択されていないと
            //会員トップ画面が返ってきてしまうのでここで選択
            activity.binding.bottomNavigation.selectedItemId =
                R.id.navigation_member
        }
    }
    //============================================================================================
    // エラーダイアログ表示
    private fun errorDialog(manager: FragmentManager, msg: String) {
        //ダイアログ表示
        val dialog =
            DialogUtil.Builder()
                .message(msg)
                .okButton(getString(R.string.dialog_retry))
                .sendmsg("DIALOG_CONNECT_ERROR")
                .cancelable(false)
                .create(viewModelDialog)

        // Shown on the activity's manager with tag "versionError"; it cannot be cancelled, so the
        // user has to press retry.
        dialog.show(manager, "versionError")
    }

    //============================================================================================
    //ログイン状況に応じて画面を変える
    fun setLoginOutView(activity: Activity) {
        // Pref.getString is expected to fall back to the empty string, and the !! depends on that.
        val token = Pref.getString(activity, "LOGIN_TOKEN", "")!!
        try {
            // Empty token means logged out: login text and flag, and the outward and club-terms
            // rows are hidden.
            if (token.length == 0) {
                otherViewModel.loginLV.postValue(false)
                otherViewModel.btnText.postValue( activity.getString(R.string.other_login) )
                binding.otherOutward.visibility = View.GONE
                binding.otherSolvebexClubTerms.visibility = View.GONE
            } else {
                // Logged in, only the flag and text change. The rows keep whatever visibility the
                // mbcUpdateFlg result and visibleSolvebexClubTerms last set.
                otherViewModel.loginLV.postValue(true)
                otherViewModel.btnText.postValue( activity.getString(R.string.other_logout) )
            }
        } catch (e: Exception) {

        }
    }

    //バックスタックの削除
    fun resetToDefault() {
        // popBackStackImmediate is synchronous, so the count drops on each pass and the loop ends
        // once the parent stack is empty.
        val fm: FragmentManager = parentFragmentManager
        while (fm.backStackEntryCount > 0) {
            fm.popBackStackImmediate()
        }
    }

    //会員規約表示、非表示
    fun visibleSolvebexClubTerms() {
        // setLoginOutView only ever hides this row, so within this file it becomes visible only
        // through this method.
        binding.otherSolvebexClubTerms.visibility = View.VISIBLE
    }

    /**
     * Hides the club-terms row, as a logout does.
     */
    fun goneSolvebexClubTerms() {
        binding.otherSolvebexClubTerms.visibility = View.GONE
    }
}
