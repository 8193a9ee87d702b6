/*
 * Binding adapter for the viewmodels attribute: copies a non-null list into the RecyclerView's
 * adapter, which must be a ShopAreaRecyclerViewAdapter or the cast fails; null is ignored.
 */
@file:JvmName("ShopAreaViewModelKt")

package jp.solvebex.montbellofficialapp.ui.shop_area

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.solvebex.montbellofficialapp.model.ShopArea

@BindingAdapter("bind:viewmodels")
fun RecyclerView.setViewModels( recordModels: List<ShopArea>?) {
    if (recordModels != null) {
        (this.adapter as ShopAreaRecyclerViewAdapter).recordModels.run {
            clear()
            addAll(recordModels)
        }
    }
}
