/*
 * Once the sliding panel has a nonzero size, removes itself and sets the first anchor point. It
 * then starts two coroutines on the fragment: one waits 500 ms and sends slide offset 0.1 to the
 * slide listener, and the other runs setUpSlideMenu on Dispatchers.Default and is kept in
 * jobSlideMenu.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import slidinguppanel.SlidingUpPanelLayout

/**
 * Sliding Panelのレイアウトが終わった後に、アニメーションを開始する
 */
internal class SlideMenuAfterMeasuredListener(
    private val view: View,
    private val fragment: SolvebexStoreFragment
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            val view = view as SlidingUpPanelLayout
            view.anchorPoint = fragment.calculatePanelFirstAnchorPoint()
            fragment.launch {
                delay(500)
                fragment.slideListener.onPanelSlide(fragment.binding.guideSlider, 0.1f)
            }
            fragment.jobSlideMenu = fragment.launch(Dispatchers.Default) {
                fragment.setUpSlideMenu(view)
            }
        }
    }
}
