/*
 * Anchors the slide panel, registers SlideMenuPanelListener and hides the handle.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.view.View
import slidinguppanel.SlidingUpPanelLayout

/**
 * スライドメニューのセットアップ
 */
internal suspend fun SolvebexStoreFragment.setUpSlideMenu(slideUpPanel: SlidingUpPanelLayout) {
    binding.slideLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED)

    // runSliderPositionDelay calls slideListener, so this assignment must happen before it.
    slideListener = SlideMenuPanelListener(this)
    slideUpPanel.addPanelSlideListener(slideListener)

    binding.handle.visibility = View.INVISIBLE

}
