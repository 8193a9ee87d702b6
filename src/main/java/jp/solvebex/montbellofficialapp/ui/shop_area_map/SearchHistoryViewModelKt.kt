/*
 * Data-binding setter for bind:viewmodels that copies a history list into the RecyclerView's
 * SearchHistoryRecordAdapter and redraws every row.
 */
@file:JvmName("SearchHistoryViewModelKt")

package jp.solvebex.montbellofficialapp.ui.shop_area_map

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.solvebex.montbellofficialapp.model.SearchHistory

@BindingAdapter("bind:viewmodels")
fun RecyclerView.setViewModels(recordModels: List<SearchHistory>?) {
    // A null list is ignored, which leaves the current rows as they are.
    if (recordModels != null) {
        (adapter as SearchHistoryRecordAdapter).run {
            this.recordModels.clear()
            this.recordModels.addAll(recordModels)
            notifyDataSetChanged()
        }
    }
}
