/*
 * One step of a retrying scroll: when the shop list stops scrolling, the listener detaches and
 * calls scrollShopListEnsureVisibleFromPinAttempt with the same target and the attempt number plus
 * one, so attempt 2 leads to attempt 3.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ScrollShopListEnsureVisibleListener(
    private val tryIndex: Int,
    private val recyclerView: RecyclerView,
    private val maxTries: Int,
    private val fragment: SolvebexStoreFragment,
    private val targetIndex: Int,
    private val layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Removed first so each attempt reacts to a single idle state.
            rv.removeOnScrollListener(this)
            scrollShopListEnsureVisibleFromPinAttempt(
                recyclerView,
                maxTries,
                fragment,
                targetIndex,
                layoutManager,
                tryIndex + 1,
            )
        }
    }
}
