/*
 * Shows the terms page in a WebView that TermsViewModel sets up, keeping the agree button disabled
 * until the page loads without error. onCreateView builds an OnListener and hands it to
 * setupWebView. onError sets isConnectError and shows a retry/cancel dialog: OK reloads the page
 * and cancel finishes the activity. When onClickLiveData fires, the tutorial flag and agreement
 * time are saved, the fragment removes itself, and a "tutorial" result with exit=true is posted
 * for other screens. isConnectError is shared between the listener callbacks and the retry
 * observer.
 */
package jp.solvebex.montbellofficialapp.ui.tutorial

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.databinding.FragmentTermsBinding
import jp.solvebex.montbellofficialapp.dialog.DialogUtil
import jp.solvebex.montbellofficialapp.dialog.DialogViewModel
import jp.solvebex.montbellofficialapp.dialog.MainDialogResult
import jp.solvebex.montbellofficialapp.util.Pref
import jp.solvebex.montbellofficialapp.util.Utility
import jp.solvebex.montbellofficialapp.util.analyticsEvent

//規約ページ
open class TermsFragment : Fragment() {

    val viewModel: TermsViewModel by viewModels()
    //通信エラー発生時にtrue
    var isConnectError = false
    //ダイアログの為のビューモデル
    val viewModelDialog: DialogViewModel<MainDialogResult> by viewModels()
    /**
     * Assigned in onCreateView before it is passed to setupWebView, so it is initialized by the
     * time the view model receives it.
     */
    lateinit var listener : OnListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        analyticsEvent("app_Terms_1st")

        viewModel.setBackButtonVisibility(false)

        // Inflate the layout for this fragment
        val binding: FragmentTermsBinding = FragmentTermsBinding.inflate(inflater, container, false)

        listener = object : OnListener {
            override fun onError() {
                // Setting the flag first stops a later onLoaded for the failed load from enabling
                // the button.
                isConnectError = true
                Log.d("debug", "読み込みエラー")
                DialogUtil.Builder().message("通信エラーまたはサーバーエラーが発生しました。")
                    .okButton(getString(R.string.dialog_retry))
                    .cancelButton(getString(R.string.cancel))
                    .cancelable(false)
                    .create(viewModelDialog).show(activity!!.supportFragmentManager, "versionError")
            }

            override fun onLoaded() {
                Log.d("debug", "読み込み終了")
                // The isAdded check skips the UI update when the callback arrives after the
                // fragment has been detached.
                if (!isConnectError && isAdded) {
                    binding.button.isEnabled = true
                    try {
                        activity?.let {
                            binding.button.backgroundTintList =
                            ContextCompat.getColorStateList(it, R.color.buttonColor)
                        }
                    } catch (e: Exception) {}
                }
            }

            override fun onClick() {
            }
        }

        //エラーダイアログにて「再試行」を押すと、再度利用規約の読み込みを試みる
        viewModelDialog.dialogOk.observe(viewLifecycleOwner, {
            // Clearing the flag before reloading lets the next successful onLoaded enable the
            // button.
            isConnectError = false
            binding.webView.loadUrl("https://www.outdoor-shop.example/app_terms/")
        })

        //エラーダイアログにてキャンセルを押すと、アプリを終了
        viewModelDialog.dialogCancel.observe(viewLifecycleOwner, {
            requireActivity().finish()
        })

        // The listener is passed here, after it has been built above, so the view model can report
        // load errors and completion.
        viewModel.setupWebView(binding.webView, listener)

        viewModel.onClickLiveData.observe(viewLifecycleOwner, {
            //チュートリアル完了と規約同意日時を保存
            Pref.putBoolean(requireActivity(), "TUTORIAL", true).commit()
            // The agreement time is stored as the string form of Utility.getNowUnixTime().
            Pref.putString(requireActivity(), "TUTORIAL_TERMS_AGREED_DATE", Utility.getNowUnixTime().toString()).commit()
            //この画面を消す
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
            //画面遷移を伝える(他画面に通知)
            setFragmentResult("tutorial", bundleOf("exit" to true))
        })

        binding.viewModel = viewModel
        binding.lifecycleOwner = this


        //ページの読み込みが終わるまでは　ボタンを押せないように
        binding.button.isEnabled = false
        // If the fragment has no activity, the tint is set to null.
        binding.button.backgroundTintList =
            activity?.let { ContextCompat.getColorStateList(it, R.color.buttonColorDisable) }


        return binding.root
    }

    /**
     * Callbacks that the view model's WebView setup reports load results to.
     */
    interface OnListener {
        fun onError()
        fun onLoaded()
        fun onClick()
    }


}
