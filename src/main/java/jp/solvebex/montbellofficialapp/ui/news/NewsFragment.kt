/*
 * Shows a list of notices bound to NewsViewModel, opens a tapped notice's link in a WebView
 * fragment stacked over this one, and marks that notice read. Two listeners link the parts: the
 * item listener goes to NewsRecordAdapter, and the connection-error listener goes on the view
 * model, which builds a DialogUtil dialog. When DialogViewModel reports DIALOG_CONNECT_ERROR
 * through dialogOk, viewModel.start() runs again; dialogCancel dismisses the dialog. Opening the
 * screen sets the shared unread count to zero and refreshes the activity's badge.
 */
package jp.solvebex.montbellofficialapp.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.MyApplication
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.databinding.FragmentNewsBinding
import jp.solvebex.montbellofficialapp.dialog.DialogUtil
import jp.solvebex.montbellofficialapp.dialog.DialogViewModel
import jp.solvebex.montbellofficialapp.dialog.MainDialogResult
import jp.solvebex.montbellofficialapp.model.response.InfomationResultInfo
import jp.solvebex.montbellofficialapp.ui.activity.ActivityWebViewFragment
import jp.solvebex.montbellofficialapp.util.CLog
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.Utility
import jp.solvebex.montbellofficialapp.util.analyticsEvent
import jp.solvebex.montbellofficialapp.util.setSafeClickListener

class NewsFragment : CoroutineScopedFragment() {
    private val viewModel: NewsViewModel by viewModels()
    private val viewModelDialog: DialogViewModel<MainDialogResult> by viewModels()

    /**
     * Set in onCreateView, so it is only usable from that call onward.
     */
    private lateinit var activity: MainActivity
    /**
     * Assigned only inside connectError; the cancel observer dismisses whichever dialog was last
     * built there.
     */
    private lateinit var dialog: DialogUtil

    /**
     * Handed to NewsRecordAdapter so that row taps reach the handler defined in onCreateView.
     */
    interface OnItemSelectListener {
        fun onClick(view: View, data: InfomationResultInfo)
    }

    /**
     * Stored on viewModel.dialogListener; the fragment's implementation turns the failure details
     * into a blocking error dialog.
     */
    interface OnDialogListener {
        fun connectError(api: Int, status: Int, result: Int, resultMsg: String?)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        analyticsEvent("information_list")

        // The cast requires the host to be MainActivity and throws ClassCastException for any
        // other host.
        activity = getActivity() as MainActivity

        val binding = FragmentNewsBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        val mylistener = object : OnItemSelectListener {
            override fun onClick(view: View, data: InfomationResultInfo) {
                analyticsEvent("info_" + data.title_text)
                // お知らせはWebViewで開く
                CLog.d("ここで遷移する:${data.title_link_url}")
                var myFragment = ActivityWebViewFragment()
                var fbundle = Bundle().apply {
                    putString("url", data.title_link_url)
                }
                myFragment.arguments = fbundle
                activity.supportFragmentManager.beginTransaction().apply {
                    setCustomAnimations(
                        R.anim.push_in_ud,
                        R.anim.push_out_ud,
                        R.anim.pop_in_ud,
                        R.anim.pop_out_ud
                    )
                    // The id is this fragment's own container id, so the WebView fragment covers
                    // this list, and going back pops it off.
                    add(id, myFragment).addToBackStack(null).commit()
                }
                //既読のステータスを未読→既読にする
                for ((count, InfoData) in viewModel.recordModels.value!!.withIndex()) {
                    CLog.d("data:${binding.adapter!!.recordModels[count]}")
                    if (InfoData.title_text == data.title_text || MyApplication.unreadNoticeCount == 0) {
                        binding.adapter!!.recordModels[count].unread_flg = 0
                        binding.recycler.adapter!!.notifyItemChanged(count)
                    }
                }
                //アプリのアイコンは0にする
                MyApplication.unreadNoticeCount = 0
            }
        }
        binding.adapter = NewsRecordAdapter(mylistener)
        val dividerItemDecoration = DividerItemDecoration(
            binding.recycler.context,
            LinearLayoutManager(activity).orientation
        )
        dividerItemDecoration.setDrawable(
            ResourcesCompat.getDrawable(
                activity.resources,
                R.drawable.divider,
                null
            )!!
        )
        binding.recycler.addItemDecoration(dividerItemDecoration)

        // The back arrow pops this screen off the parent fragment manager.
        binding.arrowLayout.setSafeClickListener { parentFragmentManager.popBackStack() }

        // Ignores the emitted list and redraws every row, and does nothing while no adapter is
        // attached.
        viewModel.recordModels.observe(viewLifecycleOwner) {
            if (binding.recycler.adapter != null) {
                (binding.recycler.adapter as NewsRecordAdapter).notifyDataSetChanged()
            }
        }

        //アプリのアイコンは0にする
        MyApplication.unreadNoticeCount = 0
        //下のアイコンもチェック
        activity.otherBadgeControll()

        val promptOk = viewModelDialog.dialogOk
        promptOk.observe(viewLifecycleOwner) {
            // Matches the message set by sendmsg in connectError, so only this dialog triggers the
            // retry.
            if (it == "DIALOG_CONNECT_ERROR") {
                viewModel.start()
            }
        }
        val promptCancel = viewModelDialog.dialogCancel
        promptCancel.observe(viewLifecycleOwner) {
            dialog.dismiss()
        }

        viewModel.dialogListener = object : OnDialogListener {
            override fun connectError(api: Int, status: Int, result: Int, resultMsg: String?) {
                val message1 =
                    getString(R.string.dialog_connect_error_message)
                // A null server message gives the generic text with "[0]". Otherwise the server
                // text is followed by the code that Utility.errorPut builds from api, status and
                // result.
                val message = if (resultMsg == null) {
                    message1 + "[0]"
                } else {
                    resultMsg + Utility.errorPut(api, status, result)
                }
                val cancel =
                    getString(R.string.dialog_ok)

                dialog = DialogUtil.Builder()
                    .message(message)
                    .cancelButton(cancel)
                    .sendmsg("DIALOG_CONNECT_ERROR")
                    .cancelable(false)
                    .create(viewModelDialog)
                // Because cancelable(false) is set, only the dialog's button can close it, and
                // that button reports through viewModelDialog.
                dialog.show(activity.supportFragmentManager, "net_error")
            }
        }

        return binding.root
    }
}
