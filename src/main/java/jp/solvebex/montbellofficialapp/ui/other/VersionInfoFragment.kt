/*
 * Shows the version information screen, which displays the bundled licenses.html asset in a
 * WebView. Its data binding is bound to a VersionInfoViewModel. The back key and the view model's
 * back event both pop the fragment back stack. The companion hands out one shared instance,
 * created lazily. onDestroy clears that instance, so the next getInstance builds a fresh fragment.
 */
package jp.solvebex.montbellofficialapp.ui.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.fragment.app.viewModels

import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.databinding.FragmentVersioninfoBinding
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment

class VersionInfoFragment : CoroutineScopedFragment() {

    // インターフェース定義
    interface OnSelectListener {
        fun onBack()
    }

    /**
     * Assigned in onCreateView, so the back callback can rely on it being set.
     */
    private lateinit var activity: MainActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws ClassCastException if the host activity is not MainActivity.
        activity = getActivity() as MainActivity

        val binding =
            FragmentVersioninfoBinding.inflate(inflater, container, false).apply{
                // This first access to the lazy delegate creates the fragment-scoped view model.
                viewModel = this@VersionInfoFragment.viewModel
                lifecycleOwner = this@VersionInfoFragment
            }
        // Because the callback is bound to this fragment's lifecycle, it only intercepts back
        // presses while the fragment is started, and it is removed on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            CLog.d("剥がす")
            // バックキーのイベントを受け取ったら実行するルール
            activity.supportFragmentManager.popBackStack()
        }

        // インターフェースのイベントを受け取ったら実行するルール
        viewModel.listener = object : OnSelectListener{
            override fun onBack() {
                // This pops the parent manager, while the back key pops the activity's manager;
                // both hit the same stack only when the activity hosts this fragment directly.
                parentFragmentManager.popBackStack()
            }
        }

        // htmlを表示
        binding.webView.loadUrl("file:///android_asset/licenses.html")

        return binding.root
    }

    private val viewModel: VersionInfoViewModel by viewModels()

    companion object {

        private var INSTANCE: VersionInfoFragment? = null

        /** バージョン情報画面のインスタンス取得  */
        fun getInstance(): VersionInfoFragment {
            if (INSTANCE == null) {
                // Null is checked again inside the lock so two threads passing the first check
                // create only one fragment; every call returns that same object until it is destroyed.
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = VersionInfoFragment()
                    }
                }
            }
            return INSTANCE!!
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        synchronized(VersionInfoFragment) {
            // The identity check keeps the destruction of an older instance from clearing a newer
            // one.
            if (INSTANCE === this) {
                INSTANCE = null
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        CLog.d("剥がすonSaveInstanceState")
        super.onSaveInstanceState(outState)
        CLog.d("剥がすonSaveInstanceState2")
    }
}
