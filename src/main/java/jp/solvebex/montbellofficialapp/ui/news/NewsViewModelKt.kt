/*
 * Binding adapter for bind:viewmodels. It copies a non-null list into the RecyclerView's
 * NewsRecordAdapter and redraws all rows. A null list or a missing adapter leaves the view
 * unchanged.
 */
@file:JvmName("NewsViewModelKt")

package jp.solvebex.montbellofficialapp.ui.news

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import jp.solvebex.montbellofficialapp.model.response.InfomationResultInfo

@BindingAdapter("bind:viewmodels")
fun RecyclerView.setViewModels(items: List<InfomationResultInfo>?) {
    items?.apply {
        adapter?.let {
            with((it as NewsRecordAdapter).recordModels) {
                clear()
                addAll(items)
                (it as RecyclerView.Adapter<*>).notifyDataSetChanged()
            }
        }
    }
}
