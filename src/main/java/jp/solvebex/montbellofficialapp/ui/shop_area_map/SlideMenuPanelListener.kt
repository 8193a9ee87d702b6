/*
 * Reacts to panel movement and state changes. While sliding, it hides the near-search bar and the
 * list-to-carousel button once the bar passes above the top, restores them under conditions when
 * it returns, and resizes the search list. On collapse it may close the panel, show the carousel
 * and hide the near-search carousel.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.view.View
import slidinguppanel.SlidingUpPanelLayout

/**
 * PanelSlideListener
 *  スライドパネルの表示位置調整を行う
 */
internal class SlideMenuPanelListener(private val fragment: SolvebexStoreFragment) :
    SlidingUpPanelLayout.PanelSlideListener {
    // Set when a slide past the top edge hides a shown near-search bar, so it is shown again
    // when the panel comes back.
    private var nearSearchHiddenBySlide = false

    override fun onPanelSlide(panel: View, slideOffset: Float) {
        // A negative sum of panel.y and the bar's y takes the hiding branch; for example, -120 +
        // 80 = -40.
        if (panel.y + fragment.binding.shopAreaNearSearch.y < 0) {
            if (fragment.binding.shopAreaNearSearch.visibility == View.VISIBLE) nearSearchHiddenBySlide = true
            fragment.binding.shopAreaNearSearch.visibility = View.GONE
            fragment.binding.listToCarouselButton.visibility = View.GONE
            fragment.setSearchListHeight()
        } else {
            if (fragment.binding.handle.visibility == View.VISIBLE &&
                fragment.fragmentHistory.parentFragment == null
            ) {
                if (nearSearchHiddenBySlide) fragment.binding.shopAreaNearSearch.visibility = View.VISIBLE
                nearSearchHiddenBySlide = false
                fragment.binding.listToCarouselButton.visibility = View.VISIBLE
            }
            // The list height is recomputed only when the slider top has not moved down since the
            // last callback, that is, when the panel is rising or still.
            if (fragment.oldSliderTop >= fragment.binding.guideSlider.top) {
                fragment.setSearchListHeight()
            }
        }
        fragment.oldSliderTop = fragment.binding.guideSlider.top
    }

    override fun onPanelStateChanged(
        panel: View?,
        previousState: SlidingUpPanelLayout.PanelState?,
        newState: SlidingUpPanelLayout.PanelState?,
    ) {
        // The index is -1 when fragmentHistory is not among the parent manager's fragments, which
        // also passes the index <= 0 test below.
        val index =
            fragment.parentFragmentManager.fragments.indexOf(fragment.fragmentHistory)
        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            if (index <= 0
                && fragment.binding.carouselLayout.visibility == View.GONE
            ) {
                fragment.closePanel()
                // With modeStatus 1, showCarousel runs after closePanel.
                if (fragment.modeStatus == 1) {
                    fragment.showCarousel()
                }
            }

            if (fragment.binding.shopAreaNearSearch.visibility == View.VISIBLE &&
                fragment.searchType == 1 &&
                !fragment.isSolvebexStoreAndFacilitySelected &&
                !fragment.isFriendShopSelected &&
                !fragment.isFieldSelected
            ) {
                fragment.binding.shopAreaNearSearchCarousel.visibility = View.GONE
            }
        }
    }
}
