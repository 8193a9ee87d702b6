/*
 * Attaches the area adapter and registers a one-shot listener that anchors the panel once the list
 * is measured. It also shows the guide slider and the near-search bar.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.view.View

internal fun SolvebexStoreFragment.setupAreaList(adapterArea: SolvebexStoreAreaRecyclerViewAdapter) {
    binding.areaList.adapter = adapterArea
    val areaList = binding.areaList
    areaList.viewTreeObserver.addOnGlobalLayoutListener(
        ConnectAfterMeasuredListener(areaList, this),
    )
    binding.guideSlider.visibility = View.VISIBLE
    binding.shopAreaNearSearch.visibility = View.VISIBLE
}
