package jp.solvebex.montbellofficialapp.ui.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.MyApplication
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.api.ApiClientManager
import jp.solvebex.montbellofficialapp.databinding.FragmentNotloginBinding
import jp.solvebex.montbellofficialapp.dialog.DialogUtil
import jp.solvebex.montbellofficialapp.model.response.Login
import jp.solvebex.montbellofficialapp.reoisitory.ProjectRepository
import jp.solvebex.montbellofficialapp.state.LoadingState
import jp.solvebex.montbellofficialapp.ui.activity.ActivityWebViewFragment
import jp.solvebex.montbellofficialapp.util.API
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.Pref
import jp.solvebex.montbellofficialapp.util.RESPONSE_TWO_FACTOR_AUTH
import jp.solvebex.montbellofficialapp.util.Utility
import jp.solvebex.montbellofficialapp.util.Validation
import jp.solvebex.montbellofficialapp.util.analyticsEvent
import jp.solvebex.montbellofficialapp.util.setSafeClickListener
import kotlinx.coroutines.launch

/**
 * ID・パスワードによるログイン画面のFragment
 */
class NotLoginFragment : CoroutineScopedFragment() {

    private lateinit var binding: FragmentNotloginBinding
    private lateinit var activity: MainActivity

    // 連打禁止フラグ
    private var connectingFlag: Boolean = false

    // ログイン通信の購読
    private var loginDisposable: Disposable? = null

    // 二段階認証画面と共有するため、アクティビティスコープ
    private val notLoginViewModel: NotLoginViewModel by viewModels(
        ownerProducer = { requireActivity() })
    private val pRepository: ProjectRepository = ProjectRepository.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity = getActivity() as MainActivity
        binding = FragmentNotloginBinding.inflate(inflater, container, false)
        binding.viewModel = notLoginViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.btnLogin.setSafeClickListener {
            analyticsEvent("btn_login")
            login()
        }
        // ID・パスワードをお忘れの方
        binding.textIDPass.setSafeClickListener {
            analyticsEvent("login_forgetID")
            sendWebView("https://members.example/sp/reminder/")
        }
        // 会員でない方・IDをお持ちでない方
        binding.textNonMember.setSafeClickListener { showMemberDialog() }

        return binding.root
    }

    override fun onDestroyView() {
        loginDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                connectingFlag = false
                notLoginViewModel.loadingState = LoadingState.LOADED
            }
        }
        loginDisposable = null
        super.onDestroyView()
    }

    /**
     * ログイン
     */
    private fun login() {
        // 連打禁止
        if (connectingFlag) return

        // 入力チェック（エラー文言が空ならOK）
        val idError = Validation.validateID(notLoginViewModel.id.value ?: "")
        val passError = Validation.validatePass(notLoginViewModel.password.value ?: "")
        binding.editIdLayout.error = idError.ifEmpty { null }
        binding.editPassLayout.error = passError.ifEmpty { null }
        if (idError.isNotEmpty() || passError.isNotEmpty()) return

        Utility.hideKeyboard(activity)
        // デバイストークン取得
        if (MyApplication.deviceToken.isEmpty()) MyApplication.deviceToken =
            Pref.getString(activity, "DEVICE_TOKEN", "").toString()
        connectingFlag = true
        setLoadingState(LoadingState.LOADING)

        ApiClientManager.getApiClient().login(
            access_token = pRepository.getAccessToken(),
            device_token = MyApplication.deviceToken,
            login_user_id = notLoginViewModel.id.value ?: "",
            login_user_password = notLoginViewModel.password.value ?: ""
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Login> {
                override fun onSubscribe(d: Disposable) {
                    loginDisposable = d
                }
                override fun onNext(response: Login) {
                    connectingFlag = false
                    setLoadingState(LoadingState.LOADED)
                    when (response.result_code) {
                        1 -> onStartNewActivity(response)
                        RESPONSE_TWO_FACTOR_AUTH -> moveTwoFactorAuth(response)
                        109, 200, 201 -> {
                            CLog.d("アクセストークンタイムアウト 自動取得通信")
                            // アクセストークンを取り直して再ログイン
                            launch {
                                ApiClientManager.getInstance().getAccessToken()
                                login()
                            }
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
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    connectingFlag = false
                    setLoadingState(LoadingState.LOADED)
                    DialogUtil().errorDialog(activity, API.Login.ordinal, 0, 0, "")
                }

                override fun onComplete() {}
            })
    }

    /**
     * 通信中表示の切り替え（バインディングはloadingStateをviewModel設定時に読む）
     */
    private fun setLoadingState(state: LoadingState) {
        notLoginViewModel.loadingState = state
        binding.viewModel = notLoginViewModel
    }

    /**
     * 二段階認証画面へ
     */
    private fun moveTwoFactorAuth(login: Login) {
        login.temp_login_token?.let { pRepository.putTempLoginToken(it) }
        notLoginViewModel.authCodeDestinationList.value = login.auth_code_destination_list ?: emptyList()
        notLoginViewModel.selectedDestinationId.value = login.send_destination_id
        notLoginViewModel.twoFactorAuthState.value = 1

        parentFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.push_in,
            R.anim.push_out,
            R.anim.pop_in,
            R.anim.pop_out
        ).replace(
            R.id.member_top,
            TwoFactorAuthFragment()
        ).addToBackStack("twoAuthLogin").commit()
    }

    /**
     * 新しいviewに差し替え（期限無し・期限切れ1年以上は1年後会員ページ、それ以外は会員ページ）
     */
    private fun onStartNewActivity(login: Login) {
        analyticsEvent("login")
        login.login_token?.let { pRepository.putLoginToken(it) }
        Pref.putString(requireContext(), "MBC_EXPIRE_DATE", login.mbc_expire_date).commit()
        // チュートリアル同意日が保存されている場合は送信する
        val agreedDate = Pref.getString(activity, "TUTORIAL_TERMS_AGREED_DATE", "")
        if (!agreedDate.isNullOrEmpty()) {
            sendAgreedDateContact(activity, agreedDate) { Pref.remove(activity, "TUTORIAL_TERMS_AGREED_DATE") }
        }

        val mbcExpireDate = login.mbc_expire_date
        val nowDate = Utility.getNowDate()
        val isExpireDateInvalid = mbcExpireDate.isNullOrEmpty() || mbcExpireDate == "0000-00-00"
        val isOverOneYear = !isExpireDateInvalid && !nowDate.isNullOrEmpty() && Utility.dateDiff(mbcExpireDate!!, nowDate)

        val nextFragment = if (isExpireDateInvalid || isOverOneYear) {
            After1YearFragment()
        } else {
            MemberFragment().also { it.loginData = login }
        }
        parentFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.push_in,
            R.anim.push_out,
            R.anim.pop_in,
            R.anim.pop_out
        ).replace(R.id.member_top, nextFragment).commit()

        // 未読情報を取得
        activity.getUnreadCount()
    }

    /**
     * クラブ会員かどうかを尋ねるポップアップ
     */
    private fun showMemberDialog() {
        showYesNo(1, object : DialogYesNo.OnItemSelectListener {
            override fun onYes() {
                analyticsEvent("popup_login_member_Yes")
                showHaveIdDialog()
            }

            override fun onNo() {
                analyticsEvent("popup_login_member_No")
                showRegisterDialog()
            }
        })
    }

    /**
     * IDをお持ちですか？
     */
    private fun showHaveIdDialog() {
        showYesNo(2, object : DialogYesNo.OnItemSelectListener {
            override fun onYes() {
                analyticsEvent("popup_login_haveID_Yes")
            }

            override fun onNo() {
                analyticsEvent("popup_login_haveID_No")
                sendWebView("https://members.example/sp/reg/")
            }
        })
    }

    /**
     * クラブ登録が必要であることを伝えるポップアップ
     */
    private fun showRegisterDialog() {
        analyticsEvent("popup_login_reg")
        showYesNo(3, object : DialogYesNo.OnItemSelectListener {
            override fun onYes() {
                sendWebView("https://members.example/sp/reg/")
            }

            override fun onNo() {
                analyticsEvent("popup_login_reg_No")
            }
        }, "ログイン特典について")
    }

    private fun showYesNo(no: Int, listener: DialogYesNo.OnItemSelectListener, linkMsg: String? = null) {
        val (title, body, yes, noStr) = when (no) {
            1 -> listOf(R.string.dialog_login_tutorial1_title, R.string.dialog_login_tutorial1_body, R.string.dialog_login_tutorial1_yes, R.string.dialog_login_tutorial1_no)
            2 -> listOf(R.string.dialog_login_tutorial2_title, R.string.dialog_login_tutorial2_body, R.string.dialog_login_tutorial2_yes, R.string.dialog_login_tutorial2_no)
            else -> listOf(R.string.dialog_login_tutorial3_title, R.string.dialog_login_tutorial3_body, R.string.dialog_login_tutorial3_yes, R.string.dialog_login_tutorial3_no)
        }
        DialogYesNo(listener, getString(title), getString(body), linkMsg, getString(yes), getString(noStr))
            .show(childFragmentManager, "login_tutorial$no")
    }

    // 遷移用関数
    private fun sendWebView(url: String) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        val frag = ActivityWebViewFragment()
        frag.arguments = Bundle().apply { putString("url", url) }
        transaction.setCustomAnimations(R.anim.push_in_ud, R.anim.push_out_ud, R.anim.pop_in_ud, R.anim.pop_out_ud)
        transaction.add(R.id.container, frag).addToBackStack(null).commit()
    }
}
