/*
 * Shows the push-notification history list and its empty view, opens one entry's detail, reports
 * entries as read and shows connection error dialogs. onCreateView hands NoticeViewModel the item
 * and dialog listeners, builds the adapter and refreshes the list whenever recordModels changes. A
 * tap or pushOpen calls showDetail, which clears the pending-open preference, marks the matching
 * record read both on the server and locally, then adds PushHistoryFragment over this one. When
 * dialogOk sends "DIALOG_CONNECT_ERROR", the view model's start() runs again, and every onStop
 * posts a "back" result with reload set.
 */
package jp.solvebex.montbellofficialapp.ui.notice

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.api.ApiClientManager
import jp.solvebex.montbellofficialapp.databinding.FragmentNoticeBinding
import jp.solvebex.montbellofficialapp.dialog.DialogUtil
import jp.solvebex.montbellofficialapp.dialog.DialogViewModel
import jp.solvebex.montbellofficialapp.dialog.MainDialogResult
import jp.solvebex.montbellofficialapp.model.response.PushHistoryInfo
import jp.solvebex.montbellofficialapp.reoisitory.ProjectRepository
import jp.solvebex.montbellofficialapp.ui.notice.push_history.PushHistoryFragment
import jp.solvebex.montbellofficialapp.util.CoroutineScopedFragment
import jp.solvebex.montbellofficialapp.util.Pref
import jp.solvebex.montbellofficialapp.util.Utility
import jp.solvebex.montbellofficialapp.util.setSafeClickListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NoticeFragment : CoroutineScopedFragment() {

    private val viewModel: NoticeViewModel by viewModels()
    /**
     * Nullable binding, assigned in onCreateView; the !! uses elsewhere require the view to exist.
     */
    var binding: FragmentNoticeBinding? = null

    /**
     * Assigned in onCreateView, so showDetail can only run after the view has been created.
     */
    private lateinit var mainActivity: MainActivity

    // リスナー
    interface OnItemSelectListener {
        fun onClick(view: View, data: PushHistoryInfo)
        /**
         * Gets the current item count; the fragment hides the empty view when the count is above
         * zero.
         */
        fun toggleEmptyViewVisibility(itemCount: Int)
        fun onBack()
        fun pushOpen(data: PushHistoryInfo?)
    }

    interface OnDialogListener {
        fun connectError(api: Int, status: Int, result: Int, resultMsg: String?)
    }

    private val viewModelDialog: DialogViewModel<MainDialogResult> by viewModels()
    /**
     * Assigned only inside connectError, so the dialogCancel observer needs an error dialog to
     * have been built first.
     */
    private lateinit var dialog: DialogUtil

    // 詳細を表示
    fun showDetail(data: PushHistoryInfo?) {
        // Runs before the null check, so even a null entry clears the pending-open id; commit
        // writes it synchronously.
        Pref.putInt(mainActivity, "PUSH_HISTORY_OPEN", 0).commit()

        if (data == null) return
        run  {
            // Linear search by id that stops at the first match, and it requires recordModels to
            // hold a list. With no match, nothing is marked read and the detail still opens.
            for ((index, item) in viewModel.recordModels.value!!.withIndex()) {
                if (item.id == data.id) {
                    // Called while read_flg is still 0; if the flag were set first, the server
                    // call would be skipped.
                    putPushHistoryRead(data)
                    viewModel.recordModels.value!![index].read_flg = 1
                    // Redraws only the changed row instead of the whole list.
                    binding!!.recycler.adapter!!.notifyItemChanged(index)
                    break
                }
            }
        }

        val pushHistoryFragment: PushHistoryFragment = PushHistoryFragment()
        val bundle = Bundle()
        bundle.putSerializable("data", data)
        pushHistoryFragment.setArguments(bundle)
        mainActivity.supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.push_in,
                    R.anim.push_out,
                    R.anim.pop_in,
                    R.anim.pop_out
                )
                .add(this.id, pushHistoryFragment)
                .addToBackStack(null)
                .commit()
    }


    private fun putPushHistoryRead(data: PushHistoryInfo) {
        // 既読情報を送信する
        if (data.read_flg == 0) {
            // Launched on a new Default-dispatcher scope, not the fragment's scope, so the request
            // keeps running after the view is gone.
            CoroutineScope(Dispatchers.Default).launch {
                val api = ApiClientManager.getInstance()
                val rep = ProjectRepository.getInstance()
                // If setPushHistory returns null, nothing is logged.
                api.setPushHistory(rep.getAccessToken(), rep.getLoginToken(), data.id)?.let { response ->
                    val res = response.body()
                    Log.d("FCM-TEST error", "プッシュ通知既読通信結果:$res")
                }
            }
        }
    }

    // ----------------------------------------------------------
    // onCreateView
    // ----------------------------------------------------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // activity
        mainActivity = activity as MainActivity

        // リスナー
        viewModel.itemListener = object : OnItemSelectListener {
            override fun onClick(view: View, data: PushHistoryInfo) {
                showDetail(data)
            }

            // A push open can pass null, and showDetail then only clears the preference.
            override fun pushOpen(data: PushHistoryInfo?) {
                showDetail(data)
            }

            override fun onBack() {
                // Pops this fragment, then tells "push_back" listeners to log out.
                parentFragmentManager.popBackStack()

                // BACK通信
                val bundle = Bundle()
                bundle.putBoolean("logout", true)
                setFragmentResult("push_back", bundle)
            }

            override fun toggleEmptyViewVisibility(itemCount: Int) {
                // For example, itemCount 0 shows the empty view and itemCount 3 hides it.
                binding?.empty?.visibility = if(itemCount>0) View.GONE else View.VISIBLE
            }
        }

        // バインディングのインスタンスを作成
        binding = FragmentNoticeBinding.inflate(inflater, container, false)
        // lifecycleOwnerを設定
        binding!!.setLifecycleOwner(this)

        // 区切り線
        val dividerItemDecoration = DividerItemDecoration(binding!!.recycler.context, LinearLayoutManager(activity).orientation)
        val divider = ResourcesCompat.getDrawable(mainActivity.resources, R.drawable.divider, null)
        // Throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(divider!!)
        binding!!.recycler.addItemDecoration(dividerItemDecoration)

        // 矢印クリック
        binding!!.arrowLayout.setSafeClickListener {
            parentFragmentManager.popBackStack()
        }

        // アダプターとViewModelを設定
        Log.d("FCM-TEST", "nullチェック$viewModel")
        // The adapter gets whatever itemListener is set at this moment, which is why the listener
        // is assigned above.
        binding!!.setAdapter(NoticeRecordAdapter(viewModel.itemListener))
        binding!!.setViewModel(viewModel)

        // プッシュ履歴ID
        viewModel.pushHistoryId = Pref.getInt(mainActivity, "PUSH_HISTORY_OPEN", 0)
        // pushHistoryId holds the stored push id, or 0 when none is pending; showDetail resets the
        // preference back to 0.
        Log.d("FCM-TEST " + this.javaClass, "onResumeプッシュ履歴ID:${viewModel.pushHistoryId}")

        // 履歴データが変わったらリストを更新する
        viewModel.recordModels.observe(viewLifecycleOwner) { it: List<PushHistoryInfo?>? ->
            binding!!.recycler.adapter?.let { adapter ->
                (adapter as NoticeRecordAdapter).notifyDataSetChanged()
            }
        }

        // その他のバッジ制御
        mainActivity.otherBadgeControll()

        // エラーダイアログのリスナー
        viewModelDialog.dialogOk.observe(viewLifecycleOwner) { s: String? ->
            if (s == "DIALOG_CONNECT_ERROR") {
                // Retries by running the view model's start() again.
                viewModel.start()
            }
        }

        viewModelDialog.dialogCancel.observe(viewLifecycleOwner) { s: String? -> dialog.dismiss() }

        // エラーダイアログ
        viewModel.dialogListener = object : OnDialogListener {
            override fun connectError(api: Int, status: Int, result: Int, resultMsg: String?) {
                var msg: String = getString(R.string.dialog_connect_error_message)

                // For example, a null resultMsg gives the default message plus "[0]"; otherwise
                // resultMsg replaces the default and errorPut(api, status, result) is appended.
                if (resultMsg == null) msg += "[0]"
                else msg = resultMsg + Utility.errorPut(api, status, result)

                // With cancelable(false), only the dialog's button can close it.
                dialog = DialogUtil.Builder()
                    .message(msg)
                    .cancelButton(getString(R.string.dialog_ok))
                    .sendmsg("DIALOG_CONNECT_ERROR")
                    .cancelable(false)
                    .create(viewModelDialog)
                dialog.show(mainActivity.supportFragmentManager, "net_error")
            }
        }


        return binding!!.root
    }


    override fun onStop() {
        super.onStop()

        // BACK通信
        val bundle = Bundle()
        bundle.putBoolean("reload", true)
        // Runs on every stop and posts reload=true to "back" listeners, whatever caused the stop.
        setFragmentResult("back", bundle)
    }
}
