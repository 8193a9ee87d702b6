/*
 * Shows one of three terms pages in a web view and records the user's agreement with the server
 * before closing. It reuses the parent fragment's view models and listener. A finished page load
 * enables the agree button, and a load error raises a retry dialog whose OK reloads the page and
 * whose cancel finishes the activity. An agree click goes through readContactInfo, whose
 * completion removes the fragment, posts a "terms" result with closed set to true and clears the
 * back stack. The connecting flag keeps a second tap from sending another request.
 */
package jp.solvebex.montbellofficialapp.ui.member

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.api.ApiClientManager
import jp.solvebex.montbellofficialapp.databinding.FragmentTermsBinding
import jp.solvebex.montbellofficialapp.dialog.DialogUtil
import jp.solvebex.montbellofficialapp.model.response.SetTermsAgreed
import jp.solvebex.montbellofficialapp.reoisitory.ProjectRepository
import jp.solvebex.montbellofficialapp.ui.tutorial.TermsFragment
import jp.solvebex.montbellofficialapp.util.API
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.analyticsEvent

class ModifiedTermsFragment() : TermsFragment() {

    // The type travels in the arguments, so a copy the system restores reads it back.
    constructor(termsType: Int) : this() {
        arguments = bundleOf("termsType" to termsType)
    }

    /**
     * Read from the arguments on each access; requireArguments throws if none were set, and a
     * missing key reads as 0, which matches no title case and loads the else page on retry.
     */
    private val termsType get() = requireArguments().getInt("termsType")
    /**
     * True while a setTermsAgreed request is in flight; set and cleared only inside
     * readContactInfo.
     */
    private var connectingFlag = false
    private val pRepository = ProjectRepository.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        analyticsEvent("app_Terms_1st")
        // Inflate the layout for this fragment
        val binding = FragmentTermsBinding.inflate(inflater, container, false)
        viewModel.setBackButtonVisibility(true)
        // The back path posts the same bundle as a completed agreement, so a listener on the
        // "terms" key cannot tell the two apart.
        viewModel.navigateBack.observe(viewLifecycleOwner) {
            val result =
                bundleOf("closed" to true)
            setFragmentResult("terms", result)
            requireActivity().onBackPressed()
        }
        // Values other than 1 to 3 leave the header title as inflated.
        when (termsType) {
            1 -> binding.headerTitle.setText(R.string.terms_title_privacy_policy)
            2 -> binding.headerTitle.setText(R.string.terms_title_solvebex_club)
            3 -> binding.headerTitle.setText(R.string.terms_title_app)
        }
        listener = object : OnListener {
            override fun onLoaded() {
                Log.d("debug", "読み込み終了")
                //読み込み終了
                if (!isConnectError && isAdded) {
                    binding.button.isEnabled = true
                    try {
                        activity?.let {
                            binding.button.backgroundTintList =
                                ContextCompat.getColorStateList(it, R.color.buttonColor)
                        }
                    } catch (ignore: Exception) {
                    }
                }
            }

            override fun onClick() {
            }

            override fun onError() {
                // Marks the error so an onLoaded that may follow does not enable the button; the
                // dialog's OK clears it again.
                isConnectError = true
                Log.d("debug", "読み込みエラー")
                //読み込みエラー
                DialogUtil.Builder()
                    .message("通信エラーです。通信環境の良い場所で再度お試しください。")
                    .okButton(getString(R.string.dialog_retry))
                    .cancelButton(getString(R.string.cancel))
                    .cancelable(false)
                    .create(viewModelDialog)
                    .show(activity!!.supportFragmentManager, "versionError")
            }
        }
        viewModelDialog.dialogOk.observe(viewLifecycleOwner) {
            isConnectError = false
            // Retry reloads the page for the current type; type 3 and any unknown type share the
            // else page.
            when (termsType) {
                1 -> binding.webView.loadUrl("https://www.outdoor-shop.example/app_privacy/")
                2 -> binding.webView.loadUrl("https://www.outdoor-shop.example/app_mbc_terms/")
                else -> binding.webView.loadUrl("https://www.outdoor-shop.example/app_terms/")
            }
        }
        viewModelDialog.dialogCancel.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }
        viewModel.setupWebView(binding.webView, listener, termsType)
        viewModel.onClickLiveData.observe(viewLifecycleOwner) {
            // The completion runs once the request ends, whether or not it succeeded; the removal
            // is committed at once, before the result is set and the whole back stack is popped
            // inclusively.
            readContactInfo(this.termsType) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .remove(this).commitNow()
                val result =
                    bundleOf("closed" to true)
                setFragmentResult("terms", result)
                requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Starts disabled with the disabled tint; only onLoaded turns it on.
        binding.button.isEnabled = false
        binding.button.backgroundTintList = activity?.let {
            ContextCompat.getColorStateList(
                it,
                R.color.buttonColorDisable
            )
        }
        return binding.root
    }

    private fun readContactInfo(termsType:Int, onComplete: () -> Unit) {
        // A tap during a running request sends nothing and runs the completion at once, which
        // closes the screen.
        if (connectingFlag) {
            onComplete()
            return
        }
        connectingFlag = true
        // The network call runs on the io scheduler and results arrive on the main thread, so
        // dialogs and fragment transactions run on the UI thread.
        ApiClientManager.getApiClient().setTermsAgreed(
            access_token = pRepository.getAccessToken(),
            login_token = ProjectRepository.getInstance().getLoginToken(),
            agreed_type = termsType
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                connectingFlag = false
                // A second tap may already have closed the screen.
                if (isAdded) onComplete()
            }
            .subscribe(object : Observer<SetTermsAgreed> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(response: SetTermsAgreed) {
                    // Code 1 needs nothing; 200 and 201 ask the repository for the access token
                    // again; any other code shows an error dialog with the server's code and
                    // message.
                    when (response.result_code) {
                        1 -> {}
                        200, 201 -> {
                            CLog.d("アクセストークンタイムアウト 自動取得通信")
                            pRepository.getAccessToken()
                        }
                        else -> {
                            activity?.let { activity ->
                                DialogUtil().errorDialog(
                                    activity as AppCompatActivity,
                                    API.Login.ordinal,
                                    0,
                                    response.result_code,
                                    response.result_message
                                )
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // Transport failures show the same dialog with code 0 and an empty message.
                    activity?.let {
                        e.printStackTrace()
                        DialogUtil().errorDialog(
                            it as AppCompatActivity,
                            API.Login.ordinal,
                            0,
                            0,
                            ""
                        )
                    }
                }

                override fun onComplete() {}
            })
    }
}
