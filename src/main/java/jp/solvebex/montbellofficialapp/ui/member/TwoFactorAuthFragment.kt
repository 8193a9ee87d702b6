/*
 * Drives the two-factor login screen, where the user types a code that was sent to a chosen
 * destination, can ask for it to be sent again, or can cancel. onCreateView wires the buttons and
 * shows the destination picked earlier in the activity-scoped NotLoginViewModel. Submitting sends
 * the code with the access, device and temporary login tokens; result code 1 leads to
 * onStartNewActivity, which stores the login token and expiry date, may post a saved
 * tutorial-agreement date through sendAgreedDateContact, and swaps member_top to the next screen.
 * connectingFlag blocks overlapping requests until each response or error arrives.
 */
package jp.solvebex.montbellofficialapp.ui.member

import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.MyApplication
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.api.ApiClientManager
import jp.solvebex.montbellofficialapp.databinding.FragmentTwoFactorAuthLoginBinding
import jp.solvebex.montbellofficialapp.dialog.DialogUtil
import jp.solvebex.montbellofficialapp.model.response.Login
import jp.solvebex.montbellofficialapp.model.response.SetTermsAgreed
import jp.solvebex.montbellofficialapp.reoisitory.ProjectRepository
import jp.solvebex.montbellofficialapp.util.API
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.Pref
import jp.solvebex.montbellofficialapp.util.Utility
import jp.solvebex.montbellofficialapp.util.setSafeClickListener

/**
 * 二段階認証の認証コード入力画面のFragment
 */
class TwoFactorAuthFragment : CoroutineScopedFragment(), Serializable {

    /**
     * Assigned in onCreateView; onResume and every click handler read it, so none of them may run
     * before the view is created.
     */
    private lateinit var binding: FragmentTwoFactorAuthLoginBinding
    /**
     * Host activity cast to MainActivity in onCreateView; the cast throws if another activity
     * hosts this fragment. It supplies dialogs, the Snackbar anchor and getUnreadCount.
     */
    private lateinit var activity: MainActivity

    // 連打禁止フラグ
    private var connectingFlag: Boolean = false

    /**
     * Scoped to the host activity, so the destination list and selected ID set before this screen
     * are read here, and writes to twoFactorAuthState are seen at activity scope.
     */
    private val notLoginViewModel: NotLoginViewModel by viewModels(
        ownerProducer = { requireActivity() })
    private val pRepository: ProjectRepository = ProjectRepository.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity = getActivity() as MainActivity
        // Inflates this layout through a clone themed with AppThemeNonFont, so its views take that
        // theme and not the host's.
        val inflaterThemeWrapper =
            inflater.cloneInContext(ContextThemeWrapper(getActivity(), R.style.AppThemeNonFont))
        binding = FragmentTwoFactorAuthLoginBinding.inflate(inflaterThemeWrapper, container, false)

        binding.submit.setSafeClickListener { loginTwoFactorAuth() }
        binding.codeResend.setSafeClickListener { resendAuthCode() }
        binding.cancel.setSafeClickListener {
            // Cancel resets twoFactorAuthState to 0 before popping, the same value a successful
            // login sets.
            notLoginViewModel.twoFactorAuthState.value = 0
            parentFragmentManager.popBackStack()
        }
        // Pushes the resend screen under the back-stack name "twoAuthLogin"; onStartNewActivity
        // later pops inclusively by that name.
        binding.otherCodeResend.setOnClickListener {
            parentFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.push_in,
                R.anim.push_out,
                R.anim.pop_in,
                R.anim.pop_out
            ).replace(
                R.id.member_top,
                ResendTwoFactorAuthFragment()
            ).addToBackStack("twoAuthLogin").commit()
        }

        setDestinationText()
        return binding.root
    }

    /**
     * Also runs when the user comes back from the resend screen, so a stale code is never left in
     * the field.
     */
    override fun onResume() {
        super.onResume()
        // 入力済みの認証コードを消去
        binding.code.setText("")
    }

    /**
     * 選択された送信先IDに一致する送信先テキストをセットする
     */
    private fun setDestinationText() {
        // A null list leaves destinationText empty and clears the label, but an empty list returns
        // early and keeps the layout's text. With IDs 1 and 2 and selection 2, the label shows the
        // second entry's destination_disp; with no match it is empty, and if IDs repeat the last
        // match wins.
        val idList = notLoginViewModel.authCodeDestinationList.value
        var destinationText = ""
        if (idList != null) {
            if (idList.isEmpty()) return
            for (id in idList) {
                if (id.destination_id == notLoginViewModel.selectedDestinationId.value) destinationText =
                    id.destination_disp
            }
        }
        binding.destination.text = destinationText
    }

    /**
     * 二段階認証（ログイン）
     */
    private fun loginTwoFactorAuth() {
        // 連打禁止
        if (connectingFlag) return
        // デバイストークン取得
        if (MyApplication.deviceToken.isEmpty()) MyApplication.deviceToken =
            Pref.getString(activity, "DEVICE_TOKEN", "").toString()
        // Set before the request and cleared only in onNext or onError, so a second tap while
        // waiting is ignored.
        connectingFlag = true
        val apiClient = ApiClientManager.getApiClient()
        // アクセストークン取得
        val accessToken = pRepository.getAccessToken()
        val tempLoginToken = pRepository.getTempLoginToken()
        // The code is sent exactly as typed, with no local length or format check.
        apiClient.checkTwoFactorAuth(
            access_token = accessToken,
            device_token = MyApplication.deviceToken,
            temp_login_token = tempLoginToken,
            auth_code = binding.code.text.toString()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Login> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(response: Login) {
                    val result = response.result_code
                    when (result) {
                        1 -> {
                            notLoginViewModel.twoFactorAuthState.value = 0
                            onStartNewActivity(response)
                        }
                        // For 200 or 201 only getAccessToken is called again; the check is not
                        // repeated and no dialog is shown, so the user must tap submit again.
                        200, 201 -> {
                            CLog.d("アクセストークンタイムアウト 自動取得通信")
                            pRepository.getAccessToken()
                        }
                        else -> {
                            DialogUtil().errorDialog(
                                activity,
                                API.Login.ordinal,
                                0,
                                response.result_code,
                                response.result_message
                            )
                        }
                    }
                    // Runs after onStartNewActivity on success, so the flag is still set while
                    // navigation happens.
                    connectingFlag = false
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // Network or parsing failures reach the dialog with result code 0 and an empty
                    // message.
                    DialogUtil().errorDialog(activity, API.Login.ordinal, 0, 0, "")
                    connectingFlag = false
                }

                override fun onComplete() {}
            })
    }

    /**
     * 認証コード再送信
     */
    private fun resendAuthCode() {
        Log.d("resendAuthCode", "resendAuthCode")
        if (connectingFlag) return
        // デバイストークン取得
        if (MyApplication.deviceToken.isEmpty()) MyApplication.deviceToken =
            Pref.getString(activity, "DEVICE_TOKEN", "").toString()
        connectingFlag = true
        val apiClient = ApiClientManager.getApiClient()
        // アクセストークン取得
        val accessToken = pRepository.getAccessToken()
        val tempLoginToken = pRepository.getTempLoginToken()
        // A null selection is sent as sending_method 0.
        val codeDestinationId = notLoginViewModel.selectedDestinationId.value
        apiClient.resendTwoFactorAuth(
            access_token = accessToken,
            device_token = MyApplication.deviceToken,
            temp_login_token = tempLoginToken,
            sending_method = codeDestinationId ?: 0
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Login> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(response: Login) {
                    val result = response.result_code
                    when (result) {
                        1 -> {
                            // The stored temporary token is replaced only when the response
                            // carries one; the next submit reads it through getTempLoginToken.
                            val tempLoginToken: String? = response.temp_login_token
                            tempLoginToken?.let { token ->
                                pRepository.putTempLoginToken(token)
                            }
                            // Shown on the host activity's coordinator layout, not on this
                            // fragment's view.
                            Snackbar.make(
                                activity.binding.coordinatorLayout,
                                "認証コードを再送信しました。",
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                        200, 201 -> {
                            CLog.d("アクセストークンタイムアウト 自動取得通信")
                            pRepository.getAccessToken()
                        }
                        else -> {
                            DialogUtil().errorDialog(
                                activity,
                                API.Login.ordinal,
                                0,
                                response.result_code,
                                response.result_message
                            )
                        }
                    }
                    connectingFlag = false
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    DialogUtil().errorDialog(activity, API.Login.ordinal, 0, 0, "")
                    connectingFlag = false
                }

                override fun onComplete() {}
            })
    }

    /**
     * 新しいviewに差し替え
     */
    private fun onStartNewActivity(login: Login) {
        Log.d(javaClass.toString(), "ログイントークン保存")

        // The login token is saved only when present, before any date check.
        login.login_token?.let { pRepository.putLoginToken(it) }

        // The expiry date is written synchronously with commit, even when the later device-time
        // check fails.
        Pref.putString(requireContext(), "MBC_EXPIRE_DATE", login.mbc_expire_date).commit()
        val mbcExpireDate = login.mbc_expire_date
        val nowdate = Utility.getNowDate()
        // Without the device's current date the login token and expiry are already saved but no
        // screen change happens; the caller still clears connectingFlag.
        if (nowdate.isNullOrEmpty()) {
            // 端末時刻が取得できない場合はエラーダイアログ表示
            DialogUtil().errorDialog(
                activity,
                API.Login.ordinal,
                0,
                0,
                ""
            )
            return
        }
        // チュートリアル同意日が保存されている場合は送信する
        val agreedDate = Pref.getString(activity, "TUTORIAL_TERMS_AGREED_DATE", "")
        if (!agreedDate.isNullOrEmpty()) {
            // Sent without waiting; navigation below goes on at once, and the callback clears
            // connectingFlag and removes the saved date after success or failure.
            sendAgreedDateContact(activity, agreedDate) {
                connectingFlag = false
                // API応答があってもエラーでも呼び出される
                Pref.remove(activity, "TUTORIAL_TERMS_AGREED_DATE")
            }
        }

        // 遷移するFragmentの初期値をセット
        var initiatedFragment: Fragment = MemberFragment()

        // A null expiry date or a false dateDiff result opens MemberFragment with this login's
        // data; a true result opens After1YearFragment, which gets no login data.
        if (mbcExpireDate != null) {
            if (Utility.dateDiff(mbcExpireDate, nowdate)) {
                CLog.d("期限切れ一年以上経過")
                initiatedFragment = After1YearFragment()
            } else {
                (initiatedFragment as MemberFragment).loginData = login
            }
        } else {
            (initiatedFragment as MemberFragment).loginData = login
        }

        // 二段階認証画面をバックスタックから除外する
        parentFragmentManager.popBackStack("twoAuthLogin", 1)
        // The inclusive pop just before this removes the "twoAuthLogin" entry and all above it,
        // and this replace is not added to the back stack, so Back does not return to code entry.
        parentFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.push_in,
            R.anim.push_out,
            R.anim.pop_in,
            R.anim.pop_out
        ).replace(R.id.member_top, initiatedFragment).commit()

        // 未読情報を取得
        activity.getUnreadCount()
    }
}

/**
 * チュートリアル同意日送信（ログイン後、ID・パスワードと二段階認証の両方から）
 */
fun sendAgreedDateContact(activity: MainActivity, agreedDateString: String, onComplete: () -> Unit) {
    // Top-level so more than one login path can call it; it reads tokens from the shared
    // ProjectRepository singleton.
    val pRepository = ProjectRepository.getInstance()
    val apiClient = ApiClientManager.getApiClient()
    // A non-numeric string throws here, before any request, and onComplete is then not called.
    val agreedDate: Long = agreedDateString.toLong()

    // アクセストークン取得
    val accessToken = pRepository.getAccessToken()
    // agreed_type is fixed at 3 and the date is sent as the parsed number.
    apiClient.setAppTermsAgreed(
        access_token = accessToken,
        login_token = ProjectRepository.getInstance().getLoginToken(),
        agreed_type = 3,
        appli_terms_agree_date = agreedDate
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally {
            // doFinally runs after onComplete or onError, so the caller's callback fires on
            // success and on failure alike.
            onComplete()
        }
        .subscribe(object : io.reactivex.Observer<SetTermsAgreed> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(response: SetTermsAgreed) {
                val result = response.result_code
                // Result 1 is silent; 200 or 201 only calls getAccessToken again with no retry;
                // any other code shows the server message.
                if (result != 1) {
                    if (result == 200 || result == 201) {
                        CLog.d("アクセストークンタイムアウト 自動取得通信")
                        pRepository.getAccessToken()
                    } else {
                        DialogUtil().errorDialog(activity, API.Login.ordinal, 0, response.result_code, response.result_message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                // Failures show a dialog with code 0 and an empty message, the same as the login
                // screen's own errors.
                DialogUtil().errorDialog(activity, API.Login.ordinal, 0, 0, "")
            }

            override fun onComplete() {}
        })
}
