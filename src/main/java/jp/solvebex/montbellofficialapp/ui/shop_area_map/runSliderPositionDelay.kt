/*
 * Waits, then replays a slide callback and recomputes the search list height.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import kotlinx.coroutines.delay

/**
 * スライダーの位置調整
 */
internal suspend fun SolvebexStoreFragment.runSliderPositionDelay(wait: Long) {

    delay(wait)

    slideListener.onPanelSlide(binding.guideSlider, 0.1F)

    setSearchListHeight()

}
