/*
 * Fetches the member's user information on each start, queues any revised-terms dialogs that the
 * response asks for, and shows them one at a time before offering a dialog to confirm the member's
 * mail address and phone number. startConnect must fill updatedTermsList before
 * showTermsDialog(false) takes its first entry, and each "terms" fragment result or closed
 * withdrawal web view moves on to the next entry. The queue, mbcUpdateFlg, userInfo and the
 * activity-wide isDialogDisplayed flag are the state these methods share. The login button opens a
 * confirm dialog whose OK runs logout, and sign-up opens a web view on the activity's container.
 */
package jp.solvebex.montbellofficialapp.ui.member

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.api.ApiClientManager
import jp.solvebex.montbellofficialapp.databinding.FragmentAfter1yearBinding
import jp.solvebex.montbellofficialapp.dialog.DialogUtil
import jp.solvebex.montbellofficialapp.dialog.DialogViewModel
import jp.solvebex.montbellofficialapp.dialog.MainDialogResult
import jp.solvebex.montbellofficialapp.model.response.GetUserInfomation
import jp.solvebex.montbellofficialapp.reoisitory.ProjectRepository
import jp.solvebex.montbellofficialapp.ui.activity.ActivityWebViewFragment
import jp.solvebex.montbellofficialapp.util.API
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.Pref
import jp.solvebex.montbellofficialapp.util.Utility
import jp.solvebex.montbellofficialapp.util.analyticsEvent
import jp.solvebex.montbellofficialapp.util.clearWebViewCache

import kotlinx.coroutines.launch

class After1YearFragment : CoroutineScopedFragment() {
    private lateinit var activity: MainActivity
    private val viewModel: After1YearViewModel by viewModels()
    private val viewModelDialog: DialogViewModel<MainDialogResult> by viewModels()
    private var dialogUpdateTerms: DialogUpdateTerms? = null
    private val pRepository = ProjectRepository.getInstance()
    /**
     * Stays true until the first onResume, so only later resumes pop the back stack.
     */
    private var isCreate = true
    private var userInfo: GetUserInfomation? = null
    /**
     * Starts at -1, which matches none of the skip values 2, 3 or 9, so type 2 terms are never
     * skipped before a response stores a flag here.
     */
    private var mbcUpdateFlg: Int = -1
    /**
     * Set in onSubscribe and disposed in onStop, so a response that arrives after the fragment
     * stops is dropped.
     */
    private var userInfoDisposable: Disposable? = null

    /**
     * Queue of (type, revision date) pairs in the order 1, 2, 3, built from the privacy, mbc_terms
     * and appli_terms fields and always consumed from index 0.
     */
    private val updatedTermsList = mutableListOf<Pair<Int, String>>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a true "closed" value advances the terms queue; false is ignored.
        setFragmentResultListener("terms") { _, bundle ->
            val isClosed = bundle.getBoolean("closed")

            onTermsDialogResult(isClosed)
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if the fragment is hosted by any other activity, and the later methods
        // use this field without null checks.
        activity = getActivity() as MainActivity
        val binding = FragmentAfter1yearBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.btnLogin.text = activity.getString(R.string.member_after1year_text2_2)

        // init runs after the binding is created, so the listener it sets on viewModel is in place
        // before any click.
        init()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Requests fresh user information on every start, not only on first creation, so the terms
        // queue is rebuilt after returning from the background.
        startConnect()
    }

    override fun onStop() {
        super.onStop()
        userInfoDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()

        // 初回以外の再表示時はバックスタックを戻す
        if(!isCreate){
            // Any resume after the first removes the top back stack entry of the parent manager.
            parentFragmentManager.popBackStack()
        }
        isCreate = false
    }

    fun init() {
        // Both observers are bound to the view lifecycle. init runs from every onCreateView.
        viewModelDialog.dialogOk.observe(viewLifecycleOwner) {
            launch {
                // An empty stored token is treated as logged out, so the logout request is skipped
                // and only the "login" event is logged.
                val token = Pref.getString(activity, "LOGIN_TOKEN", "")!!
                if (0 < token.length) { // ログイン済み
                    analyticsEvent("logout")
                    // The access token from getAccessToken() is force-unwrapped, so a null value
                    // throws before the try block below.
                    val response = ApiClientManager.getInstance().logoutASync(
                        ApiClientManager.getInstance().getAccessToken().access_token!!,
                        token
                    )
                    var errorMsg = getString(R.string.dialog_connect_error_message)
                    try {
                        // A null response or body throws here and is caught with an error dialog,
                        // so logOut below still runs.
                        val result = response!!.body()!!
                        // A result_code other than 1 appends the code detail from Utility.errorPut
                        // to the base connection error message.
                        if(result.result_code != 1){
                            errorMsg +=
                                Utility.errorPut(
                                    API.Logout.ordinal,
                                    response.code(),
                                    result.result_code
                                )
                            errorDialog(activity.supportFragmentManager, errorMsg)
                        }

                        // The local token and cookies are cleared only when the server reports
                        // logout_flg "1". A result_code other than 1 together with a different
                        // logout_flg shows a single error dialog.
                        if ("1" == result.logout_flg) {
                            Pref.putString(activity, "LOGIN_TOKEN", "").commit()
                            CookieManager.getInstance().removeAllCookies(null)
                            CookieManager.getInstance().flush()
                        } else if (result.result_code == 1) {
                            errorDialog(activity.supportFragmentManager, errorMsg)
                        }
                    } catch (e: Exception){
                        errorDialog(activity.supportFragmentManager, errorMsg)
                    }
                } else {
                    analyticsEvent("login")
                }
                // Runs on every path, including a failed request, after any error dialog has been
                // shown.
                activity.logOut()
                activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_member)
            }
        }
        viewModelDialog.dialogCancel.observe(viewLifecycleOwner) {

        }

        // The view model calls these hooks; onLogin asks for confirmation, and its OK button
        // reaches the dialogOk observer above.
        viewModel.listener = (object : OnSelectListener {
            override fun onLogin() {
                val dialog = DialogUtil.Builder()
                    .message(activity.getString(R.string.member_after1year_text4))
                    .okButton(activity.getString(R.string.dialog_ok))
                    .cancelButton(activity.getString(R.string.cancel))
                    .sendmsg("DIALOG_CONNECT_ERROR")
                    .cancelable(false)
                    .create(viewModelDialog)
                // Shown on the activity's manager under tag "net_error", not on this fragment's
                // child manager.
                dialog.show(activity.supportFragmentManager, "net_error")
            }

            override fun onSignUp() {
                val fragment = ActivityWebViewFragment()
                val bundle = Bundle()
                bundle.putString("url", "https://members.example/sp/reg/")
                fragment.arguments = bundle
                val transaction: FragmentTransaction =
                    activity.supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.push_in_ud,
                    R.anim.push_out_ud,
                    R.anim.pop_in_ud,
                    R.anim.pop_out_ud,
                )
                // While this web view fragment is the one in R.id.container, the terms and
                // confirmation dialog methods return early without showing anything.
                transaction.add(R.id.container, fragment)
                transaction.addToBackStack("ActivityWebViewFragment")
                transaction.commit()
            }
        })
    }

    private fun startConnect() {
        try {
            // Exceptions thrown while building or subscribing are caught below; errors emitted by
            // the stream go to onError instead.
            ApiClientManager.getApiClient()
                .userInfo(
                    access_token = Pref.getString(requireContext(), "ACCESS_TOKEN", "")!!,
                    login_token = pRepository.getLoginToken()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<GetUserInfomation> {
                    override fun onSubscribe(d: Disposable) {
                        userInfoDisposable = d
                    }

                    // The body is empty, so a failed request shows no dialog and leaves the terms
                    // queue unchanged.
                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }

                    override fun onNext(result: GetUserInfomation) {
                        // Result codes other than 1, 300, 301 and 302 are ignored.
                        when (result.result_code) {
                            1 -> {
                                userInfo = result // 記録しておく
                                // The response is asynchronous, so the fragment may be detached by
                                // now; requireContext would throw in that case.
                                if (isAdded) {
                                    result.mbc_update_flg?.let {
                                        Pref.putInt(requireContext(), "MBC_UPDATE_FLG", it)
                                            .commit()
                                        activity.hundleSolvebexClubTermsOtherFragment(false)

                                        mbcUpdateFlg = it
                                    }

                                    result.mbc_expire_date?.let {
                                        Pref.putString(requireContext(), "MBC_EXPIRE_DATE", it).commit()
                                    }
                                    // 改定規約ダイアログを表示しているか
                                    val updateTermsDialogState = childFragmentManager.findFragmentByTag("update_terms") as? DialogFragment
                                    if (updateTermsDialogState == null) {
                                        // The queue is rebuilt only while no "update_terms" dialog
                                        // is attached, so an open dialog keeps its remaining
                                        // entries. Example: privacy flag 1 with a null date and
                                        // appli flag 1 with a date gives [(1, ""), (3, date)].
                                        updatedTermsList.clear()
                                        if (result.privacy_agree_display_flg != null && result.privacy_agree_display_flg== 1) {
                                            if (result.privacy_revision_date != null) {
                                                updatedTermsList.add(
                                                    Pair(
                                                        1,
                                                        result.privacy_revision_date!!
                                                    )
                                                )

                                            } else {
                                                updatedTermsList.add(
                                                    Pair(
                                                        1,
                                                        ""
                                                    )
                                                )
                                            }
                                        }
                                        if (result.mbc_terms_agree_display_flg != null && result.mbc_terms_agree_display_flg == 1) {
                                            if (result.mbc_terms_revision_date != null) {
                                                updatedTermsList.add(
                                                    Pair(
                                                        2,
                                                        result.mbc_terms_revision_date!!
                                                    )
                                                )
                                            } else {
                                                updatedTermsList.add(
                                                    Pair(
                                                        2,
                                                        ""
                                                    )
                                                )
                                            }
                                        }

                                        if (result.appli_terms_agree_display_flg != null && result.appli_terms_agree_display_flg == 1) {
                                            if (result.appli_terms_revision_date != null) {
                                                updatedTermsList.add(
                                                    Pair(
                                                        3,
                                                        result.appli_terms_revision_date!!
                                                    )
                                                )
                                            } else {
                                                updatedTermsList.add(
                                                    Pair(
                                                        3,
                                                        ""
                                                    )
                                                )
                                            }
                                        }

                                    }
                                        // With an empty queue the contact confirmation is offered
                                        // at once; showTermsDialog(false) then has nothing to
                                        // take.
                                        if (updatedTermsList.isEmpty()) {
                                            showConfirmMailTelChangeDialog()
                                        }

                                        // Takes the first queued entry and shows it; later entries
                                        // are shown only as each "terms" result arrives.
                                        showTermsDialog(false)

                                }
                            }
                            // These codes show a login error, clear the web view cache, replace
                            // member_top with NotLoginFragment and select the member tab.
                            300,301,302 -> {
                                if (isAdded) {
                                    DialogUtil().errorDialog(activity, API.Login.ordinal, 0, result.result_code, result.result_message)
                                    clearWebViewCache()
                                    parentFragmentManager.beginTransaction()
                                        .replace(R.id.member_top, NotLoginFragment()) // 現在のFragmentを別の新しいFragmentに置き換える
                                        .commit()
                                    activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_member)
                                }
                            }
                        }
                    }
                })
        }catch (e:Exception){
            e.printStackTrace()
            // Reports the failure as a login error with result code 0 and an empty message.
            DialogUtil().errorDialog(activity, API.Login.ordinal, 0, 0, "")
        }
    }

    /**
     * Shows the contact confirmation only if no dialog is flagged, the last terms dialog is not
     * visible, the first pager page is current, no web view is on top and no "confirm_mail_tel"
     * dialog exists.
     */
    fun showConfirmMailTelChangeDialog() {

        // This activity-wide flag is set only after the remaining guards pass, and
        // showTermsDialog returns early while it is true.
        if (activity.isDialogDisplayed) {
            return
        }
        //　改定規約ダイアログが既に表示されているかを確認
        val updateDialog = dialogUpdateTerms
        if (updateDialog != null && updateDialog.isVisible) {
            return
        }

        if (!isAdded) {
            return
        }
        val binding = activity.binding
        if (binding != null) {
            val viewPager = binding.viewPager
            if (viewPager != null && viewPager.currentItem == 0) {

                val currentFragment = activity.supportFragmentManager.findFragmentById(R.id.container)
                if(currentFragment is ActivityWebViewFragment){
                    return
                }

                val confirmMailTelChangeDialogState = childFragmentManager.findFragmentByTag("confirm_mail_tel") as? DialogConfirmMailTelChange
                if (confirmMailTelChangeDialogState != null){
                    return
                }

                // The flag is set before the post, whether or not the posted block ends up showing
                // the dialog; from then on, this method and showTermsDialog return early.
                activity.isDialogDisplayed = true
                // Posting defers the show to a later main-thread turn, so the state is checked
                // again there before the transaction.
                Handler(Looper.getMainLooper()).post {
                    if (isAdded && !isStateSaved) { // 状態保存後のトランザクションを避ける
                        userInfo?.contact_information?.let { contactInformation ->
                            val twoFactorAuthenticationFlg = userInfo?.two_factor_authentication_flg ?: 0
                            // Shown only when contact_information is present; a missing
                            // two_factor_authentication_flg is passed as 0.
                            DialogConfirmMailTelChange.newInstance(contactInformation, twoFactorAuthenticationFlg)
                                .show(childFragmentManager, "confirm_mail_tel")
                        }
                    }
                }
            }
        }
    }

    // 改定規約の表示
    fun showTermsDialog(isNext: Boolean) {
        // Once isDialogDisplayed is set by the contact dialog or onOutsideTapResult, no further
        // terms dialogs are shown.
        if (activity.isDialogDisplayed) {
            return
        }
        // isNext true means a dialog was just agreed to: the next entry is shown, or the contact
        // confirmation once the queue is empty. False is the first show, which does nothing on an
        // empty queue.
        if (isNext) { // 「次へ」ボタンから判断

                //次の規約があればセットする
                if (updatedTermsList.isNotEmpty()) {
                        // From the beginning of the List
                        val pair = updatedTermsList.removeAt(0)
                        showNextUpdateTermsDialog(pair.first, pair.second)

                } else {
                    // 取得されたメアドアドレス、電話番号を表示、変更可能のダイアログ表示
                        showConfirmMailTelChangeDialog()
                }
        } else { // 最初のダイアログを出すとき
            // Keeps a second dialog from opening over a terms dialog that is still visible.
            val updateDialog = dialogUpdateTerms
            if (updateDialog != null && updateDialog.isVisible) {
                return
            }

            if (updatedTermsList.isNotEmpty()) {

                    // From the beginning of the List
                    val pair = updatedTermsList.removeAt(0)
                    showUpdateTermsDialog(pair.first, pair.second)


            }
        }
    }

    /**
     * Called both by the "terms" result listener and by onWithdrawalWebViewClosed.
     */
    fun onTermsDialogResult(agreeTapped: Boolean) {
        if (agreeTapped) {
            showTermsDialog(true) //次の規約覧を表示させる
        }
    }

    /**
     * Setting the flag blocks every later terms dialog and the contact confirmation until other
     * code clears it.
     */
    fun onOutsideTapResult() {
        activity.isDialogDisplayed = true
    }

    /**
     * Used for entries after the first, with fewer guards than showUpdateTermsDialog: only the
     * pager page and the web view on top are checked.
     */
    private fun showNextUpdateTermsDialog(type: Int, strDate: String) {

        if (type == 2) {
            // With mbcUpdateFlg 2, 3 or 9, type 2 is skipped and the next entry is taken. Example:
            // flag 3 with queue [(3, d)] skips type 2 and shows type 3; with an empty queue it
            // goes to the contact confirmation.
            if ((mbcUpdateFlg == 2) ||
                (mbcUpdateFlg == 3) ||
                (mbcUpdateFlg == 9)
            ) {
                if (updatedTermsList.size != 0) {
                    // 次を表示する
                    val pair = updatedTermsList.removeAt(0)
                    showNextUpdateTermsDialog(pair.first, pair.second)
                } else {
                    showConfirmMailTelChangeDialog()
                }
                return
            }
        }

        // Nothing is shown unless the first pager page is current, and the entry already removed
        // from the queue is not put back.
        if (activity.binding.viewPager.currentItem == 0) {
            // 現在のFragmentを取得
            val currentFragment = activity.supportFragmentManager.findFragmentById(R.id.container)
            Log.d("CurrentFragment", currentFragment?.javaClass?.simpleName ?: "null")
            if(currentFragment is ActivityWebViewFragment){
                return
            }

            // Replaces dialogUpdateTerms with the new dialog, so the isVisible checks always look
            // at the most recently shown one.
            Handler(Looper.getMainLooper()).post {
                if (isAdded && !isStateSaved) { // 状態保存後のトランザクションを避ける

                    dialogUpdateTerms = DialogUpdateTerms(type, strDate)
                    dialogUpdateTerms!!.show(childFragmentManager, "update_terms")
                }
            }
        }
    }

    /**
     * Used for the first entry only; it applies the same type 2 skip as showNextUpdateTermsDialog
     * and hands any later entries to that method.
     */
    private fun showUpdateTermsDialog(type: Int, strDate: String) {

        if (type == 2) {
            if ((mbcUpdateFlg == 2) ||
                (mbcUpdateFlg == 3) ||
                (mbcUpdateFlg == 9)
            ) {
                if (updatedTermsList.size != 0) {
                    // 次を表示する
                    val pair = updatedTermsList.removeAt(0)
                    showNextUpdateTermsDialog(pair.first, pair.second)
                } else {
                    // 取得されたメアドアドレス、電話番号を表示、変更可能のダイアログ表示
                    showConfirmMailTelChangeDialog()
                }
                return
            }
        }

        if (activity.binding.viewPager.currentItem == 0) {
            val currentFragment = activity.supportFragmentManager.findFragmentById(R.id.container)
            Log.d("CurrentFragment", currentFragment?.javaClass?.simpleName ?: "null")
            if(currentFragment is ActivityWebViewFragment){
                return
            }

            // An open contact dialog, a ModifiedTermsFragment on top, or an existing
            // "update_terms" dialog also stops the first show, and the entry stays removed from
            // the queue.
            val confirmMailTelChangeDialogState = childFragmentManager.findFragmentByTag("confirm_mail_tel") as? DialogConfirmMailTelChange
            if (confirmMailTelChangeDialogState != null){
                return
            }


            if(currentFragment is ModifiedTermsFragment){
                return
            }

            val updateTermsDialogState = childFragmentManager.findFragmentByTag("update_terms") as? DialogFragment
            if (updateTermsDialogState != null){
                return
            }

            Handler(Looper.getMainLooper()).post {
                if (isAdded && !isStateSaved) { // 状態保存後のトランザクションを避ける

                    dialogUpdateTerms = DialogUpdateTerms(type, strDate)
                    dialogUpdateTerms!!.show(childFragmentManager, "update_terms")
                }
            }
        }

    }

    /**
     * Treats a closed withdrawal web view the same as agreeing, so the next queued terms dialog or
     * the contact confirmation follows.
     */
    fun onWithdrawalWebViewClosed(){
        onTermsDialogResult(true)
    }

    interface OnSelectListener {
        fun onLogin()
        fun onSignUp()
    }

    /**
     * Builds a non-cancelable dialog with a retry button against the same viewModelDialog whose
     * results init observes, and shows it under tag "versionError".
     */
    fun errorDialog(manager: FragmentManager, msg: String){
        DialogUtil.Builder()
            .message(msg)
            .okButton(getString(R.string.dialog_retry))
            .sendmsg("DIALOG_CONNECT_ERROR")
            .cancelable(false)
            .create(viewModelDialog)
            .show(manager, "versionError")
    }


}
