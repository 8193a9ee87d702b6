/*
 * Lets layouts bind a list to a RecyclerView through the viewmodels attribute, copying it into
 * that view's ActivityRecordAdapter.
 */
@file:JvmName("ActivityViewModelKt")

package jp.solvebex.montbellofficialapp.ui.activity

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import jp.solvebex.montbellofficialapp.model.response.ActivityDataResultInfo

@BindingAdapter("bind:viewmodels")
fun RecyclerView.setViewModels(recordModels: List<ActivityDataResultInfo>?) {
    // A null list is ignored, and the view's adapter must already be an ActivityRecordAdapter or
    // the cast throws.
    recordModels?.let {
        (adapter as ActivityRecordAdapter).apply {
            val currentList = this.recordModels
            currentList.clear()
            currentList.addAll(recordModels)
            notifyDataSetChanged()
        }
    }
}
