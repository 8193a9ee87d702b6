/*
 * Applies a chosen area by resetting the genre counts and rebuilding the shop list only when the
 * area id changes. It then enables the search button if any checked area has shops, and expands
 * the panel with touch disabled.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.util.Log
import android.view.View
import jp.solvebex.montbellofficialapp.model.response.AreaInfo
import kotlin.jvm.internal.Ref
import slidinguppanel.SlidingUpPanelLayout

internal fun SolvebexStoreFragment.applyAreaSelection(data: AreaInfo, startTime: Ref.LongRef) {
    prefecture = getPrefecturesString()
    for (info in genreIds) {
        info.count = 0
    }
    if (areaInfo.area_id != data.area_id) {
        areaInfo = data
        startTime.element = System.currentTimeMillis()
        setAreaShopList()
        // startTime is a Ref, so the caller sees the new start; time2 is the milliseconds
        // setAreaShopList took.
        val time = System.currentTimeMillis() - startTime.element
        Log.d("ShopArea", "time2:$time")
        setSearchAllAndDummy()
    }
    prefectureClickFlg = true
    setSliderMargin()
    val countSum = Ref.LongRef()
    for (area in searchShopForArea) {
        if (area.check) {
            countSum.element += area.count.toLong()
        }
    }
    // For example, checked areas with counts 3 and 0 sum to 3, giving true; no checked area, or
    // only zero counts, gives false.
    setSearchBtnMode(countSum.element > 0L)
    binding.operationPanel.visibility = View.INVISIBLE
    binding.areaSeparator.visibility = View.VISIBLE
    binding.slideLayout.setTouchEnabled(false)

    binding.slideLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
}
