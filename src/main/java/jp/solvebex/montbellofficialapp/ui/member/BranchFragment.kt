/*
 * Decides which member screen fills the member_top container each time the fragment starts.
 * onStart runs chkLogin, which reads the saved login token and, if one exists, checks it with
 * getUserAuthCheck on a background coroutine. The result leads to NotLoginFragment through
 * moveNotLoginPage, to a retry with a new access token, or to startConnect. startConnect fetches
 * user info through an Rx observable and stores the membership flag and expiry date in Pref.
 * moveMemberPage then reads those stored values to choose between After1YearFragment and
 * MemberFragment; every path relies on the activity field that onCreateView sets.
 */
package jp.solvebex.montbellofficialapp.ui.member

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.api.ApiClient
import jp.solvebex.montbellofficialapp.api.ApiClientManager
import jp.solvebex.montbellofficialapp.databinding.FragmentMemberBranchBinding
import jp.solvebex.montbellofficialapp.dialog.DialogUtil
import jp.solvebex.montbellofficialapp.model.response.GetUserInfomation
import jp.solvebex.montbellofficialapp.reoisitory.ProjectRepository
import jp.solvebex.montbellofficialapp.util.API
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.Pref
import jp.solvebex.montbellofficialapp.util.Utility
import jp.solvebex.montbellofficialapp.util.clearWebViewCache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BranchFragment: CoroutineScopedFragment() {

    /**
     * Both tokens are filled in by chkLogin on every start; being lateinit, reading them before
     * chkLogin has run throws.
     */
    private lateinit var loginToken: String
    private lateinit var accessToken: String

    private val pRepository = ProjectRepository.Factory.getInstance()

    /**
     * Every navigation method uses this to reach the fragment manager and the activity's binding,
     * so none of them may run before onCreateView.
     */
    lateinit var activity: MainActivity

    //リポジトリ
    private val repository: ApiClientManager = ApiClientManager.getInstance()

    // 会員フラグ変数を定義
    private val mbcUpdateFlg = MutableLiveData<Int>()

    /**
     * Holds the user-info subscription made in startConnect, so onStop can drop it.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        Log.d("debug", "BranchFragment onCreateView")
        // The cast throws if the host is not MainActivity, so this fragment only works inside it.
        activity = getActivity() as MainActivity
        // The binding is kept only as a local, so this fragment never touches its own views;
        // screen changes happen by replacing the member_top container.
        val binding = FragmentMemberBranchBinding.inflate(inflater, container, false) // バインディング初期化
        val view = binding.root

        return view
    }

    /**
     * 初期処理
     */
    override fun onStart() {
        super.onStart()

        Log.d("debug", "BranchFragment onStart")

        //ログイントークンチェック
        chkLogin()
    }

    override fun onStop() {
        // Clearing before super.onStop disposes a pending user-info request, so its callbacks
        // cannot navigate while stopped; the next onStart starts the whole check again.
        disposables.clear()
        super.onStop()
    }

    /*
     * ログイントークンチェック
     * 1回目のトークンでチェック
     * エラーで戻ってきたらトークンを取り直して再度チェックする
     */
    private fun chkLogin() {

        //ログイントークン取得
        loginToken = Pref.getString(activity, "LOGIN_TOKEN", "")!!

        //アクセストークン取得
        accessToken = pRepository.getAccessToken()

        // An empty token, which is also the default when none was stored, means no login, so no
        // network call is made.
        if (loginToken.isEmpty()) {

            Log.d("BranchFragment", "ログイントークン未取得")

            //非ログイン画面へ
            moveNotLoginPage()

        } else {

            Log.d("BranchFragment", "ログイントークン取得済み")

            // This is a fresh scope, not tied to the fragment's lifecycle, so it can finish after
            // the fragment is gone; that is why the navigation below checks isAdded and
            // isStateSaved on the main thread.
            CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {

                //例外処理の利用
                try {

                    // ログイントークンチェック
                    var response = repository.getUserAuthCheck(accessToken, loginToken)

                    // A null raw response is treated as a connection failure: the member page is
                    // shown only if a previous user JSON was saved, otherwise the screen stays as
                    // it is.
                    val rawResponse = response?.raw()

                    if (rawResponse == null) {//nullは通信エラー

                        //前回のユーザー情報が保存されている場合は会員ページを表示する
                        if((Pref.getString(activity, "LAST_USER_JSON", "")!!).isNotEmpty()) {

                            // Without the isAdded and isStateSaved guard, moveMemberPage could
                            // call requireContext on a detached fragment or commit after state was
                            // saved.
                            withContext(Dispatchers.Main) { if (isAdded && !isStateSaved) moveMemberPage() }
                        }

                    } else {

                        // An HTTP error status still shows the member page built from the saved
                        // prefs, keeping the user in the member area while the server cannot
                        // answer.
                        if(!rawResponse.isSuccessful) {

                            Log.d("debug", "アクセス＆ログイントークンが保存されているけど通信エラー時")

                            //アクセス＆ログイントークンが保存されているけど通信エラーの場合は会員ページを表示する
                            withContext(Dispatchers.Main) { if (isAdded && !isStateSaved) moveMemberPage() }
                            return@launch //この処理でlaunchを抜ける
                        }

                        if (rawResponse.code < 400) {//400未満のHTTPステータスCD

                            // result_code drives the branch: 1 keeps the session, 300 to 302 log
                            // the user out, 200 and 201 fetch a new access token and run chkLogin
                            // again, and anything else, including a missing body, goes to the
                            // non-member screen.
                            val resultCode = response?.body()?.result_code
                            if(resultCode == 1) {

                                // 正常系処理

                                //ログイントークンチェック
                                if (response?.body()?.result_code == 1) {

                                    //ログイントークン保存
                                    val loginToken = response?.body()?.login_token
                                    // Only whether a token came back is logged, never the token
                                    // itself.
                                    Log.d("BranchFragment", "ログイントークン保存:${if (loginToken != null) "****" else "null"}")
                                    if (loginToken != null) {
                                        // Stored before startConnect, which reads it back through
                                        // pRepository.getLoginToken for the user-info request.
                                        pRepository.putLoginToken(loginToken)
                                    }

                                    // Called from the background dispatcher; the subscription runs
                                    // on the io scheduler and delivers results on the main thread,
                                    // so its callbacks may touch the UI.
                                    startConnect()

                                } else {
                                    //非会員ページへ
                                    moveNotLoginPage()
                                }

                            } else {

                                // H200 result_code: 300/301/302 エラー時

                                if (resultCode == 300 || resultCode == 301 || resultCode == 302) {

                                    //適切なダイアログを表示
                                    //ログイントークンを空にする
                                    Pref.putString(activity, "LOGIN_TOKEN", "").commit()

                                    // The token was emptied first with commit, so the next start
                                    // sees no login; the dialog and cache clearing need the main
                                    // thread.
                                    withContext(Dispatchers.Main) {
                                        DialogUtil().errorDialog(activity, API.Login.ordinal, 0, response?.body()?.result_code ?: 0, response?.body()?.result_message ?: "")

                                        //アカウントが使用不可能なのでログアウトさせる

                                        // WebViewキャッシュ削除
                                        clearWebViewCache()
                                    }

                                    // 非ログインページへ遷移(リロード処理)
                                    moveNotLoginPage()

                                } else if (resultCode == 200 || resultCode == 201) {

                                    //アクセストークンを再取得
                                    accessToken = repository.getAccessToken().access_token!!

                                    //再度ログイントークンチェック
                                    chkLogin()

                                } else {
                                    //非会員ページへ
                                    moveNotLoginPage()
                                }
                            }

                        }
                    }

                } catch (e: Exception) {

                    // Any exception in the check, including a null access_token on the retry path,
                    // sends the user to the non-member screen.
                    CLog.d("Exception")
                    e.printStackTrace()

                    //非ログインページへ
                    moveNotLoginPage()
                }
            }
        }
    }

    /**
     * Makes the activity's hideScreen overlay visible and swaps NotLoginFragment into member_top,
     * switching to the main thread because the background check coroutine calls it too.
     */
    private fun moveNotLoginPage(){

        // The try only covers starting the coroutine; errors inside the transaction are not caught
        // here.
        try {

            launch {

                withContext(Dispatchers.Main) {
                    //会員情報非表示
                    activity.binding.hideScreen.visibility = View.VISIBLE

                    //トランザクションを開始
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    //fragmentを切り替え
                    transaction.replace(R.id.member_top, NotLoginFragment()).commit()

                }
            }

        } catch(e: Exception) {

            e.printStackTrace()

        }
    }

    /**
     * Works only from values saved in Pref, so it serves both after a failed token check and after
     * startConnect. Example: flag 9 gives After1YearFragment whatever the date; flag 1 with expiry
     * "0000-00-00" also gives After1YearFragment; flag 2 with a valid expiry for which
     * Utility.dateDiff returns false gives MemberFragment.
     */
    private fun moveMemberPage() {
        // MBC_EXPIRE_DATE を取得（初回起動時は空の可能性あり）
        val mbcUpdateFlg = Pref.getInt(requireContext(), "MBC_UPDATE_FLG", -1)
        // The default -1 stands for no stored flag; it matches neither 9 nor 2, so the choice then
        // rests on the dates alone.
        val mbcExpireDate = Pref.getString(requireContext(), "MBC_EXPIRE_DATE", "")
        val nowDate = Utility.getNowDate()

        // MBC_EXPIRE_DATEが空の場合の扱い
        // 無効（空または"0000-00-00"）→ 1年後会員ページへ遷移
        val isExpireDateInvalid = mbcExpireDate.isNullOrEmpty() || mbcExpireDate == "0000-00-00"
        // Both date checks stay false when the expiry is invalid or the current date is empty.
        val isExpired = !isExpireDateInvalid && !nowDate.isNullOrEmpty() && Utility.isDateExpired(mbcExpireDate, nowDate)//期限切れ判定

        // 1年以上経過判定（有効な期限の場合のみ）
        val isOverOneYear = !isExpireDateInvalid && !nowDate.isNullOrEmpty() && Utility.dateDiff(mbcExpireDate, nowDate)

        // トランザクションを開始
        val transaction = activity.supportFragmentManager.beginTransaction()

        // 恒久非会員（mbc_update_flg=9）、期限無、期限有1年以上後の場合、1年後会員ページへ遷移
        if (mbcUpdateFlg == 9 || isExpireDateInvalid || isOverOneYear) {

            CLog.d("非会員ページ表示: mbc_update_flg=$mbcUpdateFlg, isExpireDateInvalid=$isExpireDateInvalid, isOverOneYear=$isOverOneYear")

            // Posting defers the replace to a later main-thread message, and isStateSaved is
            // checked at that moment so the commit does not happen after state is saved.
            Handler(Looper.getMainLooper()).post {
                if (!isStateSaved) {
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.member_top, After1YearFragment()).commit()
                }
            }

        } else if (mbcUpdateFlg == 2 || isExpired) {
            // 期限切れ1年以内（会員ページへ）

            CLog.d("期限切れ1年以内ページ表示: mbc_update_flg=$mbcUpdateFlg, isExpired=$isExpired")

            //すでに表示されているフラグメントを確認
            val findFragment = activity.supportFragmentManager.findFragmentById(R.id.member_top)

            // If MemberFragment already fills member_top, returning keeps that instance instead of
            // replacing it with a new one on a repeated check.
            if (findFragment != null && findFragment is MemberFragment) {
                // 既に表示されている場合は何もしない
                return
            } else {
                //フラグメントを切り替え
                transaction.replace(R.id.member_top, MemberFragment()).commit()
            }

        } else {
            // 会員ページへ

            //会員ページ表示
            CLog.d("会員ページ表示")

            //すでに表示されているフラグメントを確認
            val findFragment = activity.supportFragmentManager.findFragmentById(R.id.member_top)

            // Shows the same screen as the expired-within-a-year branch; the two differ only in
            // what they log.
            if (findFragment != null && findFragment is MemberFragment) {
                // 既に表示されている場合は何もしない
                return
            } else {
                //フラグメントを切り替え
                transaction.replace(R.id.member_top, MemberFragment()).commit()
            }

        }
    }


    //ユーザー情報取得
    private fun startConnect() {

        // The access token for this request comes from Pref's ACCESS_TOKEN entry, not from the
        // accessToken field that chkLogin set.
        try {

            val apiClient: ApiClient = ApiClientManager.getApiClient()

            //API呼び出し
            apiClient.userInfo(access_token = Pref.getString(requireContext(), "ACCESS_TOKEN", "")!!, login_token = pRepository.getLoginToken())

                    //サブスレッドで動作
                    .subscribeOn(Schedulers.io())
                    //メインスレッドで実行
                    .observeOn(AndroidSchedulers.mainThread())

                    //購読
                    .subscribe(object : Observer<GetUserInfomation> {
                        override fun onSubscribe(d: Disposable) { disposables.add(d) }
                        override fun onComplete() {}
                        // The login token was just accepted, so a failed request shows the member
                        // page from the saved state, as a failed token check does.
                        override fun onError(e: Throwable) { moveMemberPage() }
                        // Only result codes 1 and 300 to 302 act; any other code leaves the screen
                        // unchanged.
                        override fun onNext(response: GetUserInfomation) {

                            //レスポンス
                            CLog.d("ユーザー情報取得:${response}")

                            //レスポンスコード
                            when(response.result_code) {
                                1 -> {

                                    // Setting value directly is allowed because observeOn delivers
                                    // onNext on the main thread.
                                    mbcUpdateFlg.value = (response.mbc_update_flg)

                                    // mbcUpdateFlgのSharedPreferenceへの保存
                                    response.mbc_update_flg?.let { flg ->
                                        Pref.putInt(requireContext(), "MBC_UPDATE_FLG", flg).commit()
                                    }
                                    // mbc_expire_dateも保存
                                    response.mbc_expire_date?.let { date ->
                                        Pref.putString(requireContext(), "MBC_EXPIRE_DATE", date).commit()
                                    }

                                    //FragmentResultを使って会員フラグを送信
                                    parentFragmentManager.setFragmentResult("mbcUpdateFlg_key", Bundle().apply {
                                        // When the response has no flag the bundle is sent empty,
                                        // so a listener must handle a missing key.
                                        response.mbc_update_flg?.let { putInt("mbcUpdateFlg_value", it) }
                                    })

                                    // Runs after the commits above, so moveMemberPage reads the
                                    // flag and expiry just received; a null field leaves the
                                    // earlier stored value in force.
                                    moveMemberPage()

                                }
                                // This path replaces the screen through parentFragmentManager and
                                // then reselects the member tab in the bottom navigation.
                                300, 301,302 -> {//ログインユーザーステータスエラー

                                    //適切なダイアログを表示
                                    DialogUtil().errorDialog(activity, API.Login.ordinal, 0, response.result_code, response.result_message)

                                    // WebViewキャッシュ削除
                                    clearWebViewCache()

                                    //非ログイン画面へ
                                    parentFragmentManager.beginTransaction()
                                            .replace(R.id.member_top, NotLoginFragment())
                                            .commit()

                                    //ボトムナビゲーションで会員タブを選択
                                    activity.binding.bottomNavigation.selectedItemId = R.id.navigation_member

                                }
                            }
                        }
                    })
        }
        catch(e:Exception){

            // Reached only by failures raised while building or subscribing, such as
            // requireContext on a detached fragment; request errors go to onError instead, and the
            // dialog gets result code 0 and an empty message.
            e.printStackTrace()

            //適切なダイアログを表示
            DialogUtil().errorDialog(activity, API.Login.ordinal, 0, 0, "")

        }
    }
}
