/*
 * Data-binding setter for bind:viewmodels that replaces the CitySelectRecyclerViewAdapter's rows
 * with the given list and refreshes it; a null list leaves the rows unchanged.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.solvebex.montbellofficialapp.model.SearchShopForArea

@BindingAdapter("bind:viewmodels")
fun RecyclerView.setViewModels(recordModels: List<SearchShopForArea>?) {
    if (recordModels != null) {
        val adapter = adapter as CitySelectRecyclerViewAdapter
        val array = adapter.recordModels
        array.clear()
        array.addAll(recordModels)
        adapter.notifyDataSetChanged()
    }
}
