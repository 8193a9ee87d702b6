@file:JvmName("NoticeViewModelKt")

package jp.solvebex.montbellofficialapp.ui.notice

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.solvebex.montbellofficialapp.model.response.PushHistoryInfo

@BindingAdapter("bind:viewmodels")
fun RecyclerView.setViewModels(recordModels: List<PushHistoryInfo>?) {
    if (recordModels == null)
        return
    val itemAdapter = adapter ?: return
    val adapter =  itemAdapter as NoticeRecordAdapter

    adapter.recordModels.run {
        clear()
        addAll(recordModels)
    }
    adapter.notifyDataSetChanged()
}
