/*
 * Waits for the area list to get a nonzero size, removes itself so it runs once, anchors the slide
 * panel at the fragment's first anchor point, then calls backToSearchTop.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import slidinguppanel.SlidingUpPanelLayout

internal class ConnectAfterMeasuredListener(
    private val view: View,
    private val fragment: SolvebexStoreFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Zero-size layout passes are skipped so the anchor is computed from a measured list.
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            val view = view as RecyclerView
            fragment.binding.slideLayout.anchorPoint = fragment.calculatePanelFirstAnchorPoint()
            fragment.binding.slideLayout.panelState =
                SlidingUpPanelLayout.PanelState.ANCHORED
            // リストから検索のリストを最上位に
            fragment.backToSearchTop()
        }
    }
}
