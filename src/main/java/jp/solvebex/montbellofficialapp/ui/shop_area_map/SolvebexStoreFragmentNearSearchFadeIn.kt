/*
 * Waits 200 ms, then shows the near-search view that matches the current mode and fades it in.
 * modeStatus 2 picks the carousel copy of that view, and any other value picks the plain one. A
 * view that is already visible is not faded again; fadeJobFromIdle is just cleared.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.view.View
import jp.solvebex.montbellofficialapp.util.fadeinXml
import kotlinx.coroutines.delay

internal suspend fun SolvebexStoreFragment.fadeInNearSearchAfterDelay() {
                // The delay runs before the try, so a cancellation during the wait leaves
                // fadeJobFromIdle unchanged.
                delay(200)
                try {
                    if (modeStatus != 2) {
                        if (binding.shopAreaNearSearch.visibility != View.VISIBLE) {
                            binding.shopAreaNearSearch.visibility = View.VISIBLE
                            val ctx = activity
                            val targetFading = binding.shopAreaNearSearch
                            fadeinXml(ctx, targetFading) { fadeJobFromIdle = false }
                        } else {
                            fadeJobFromIdle = false
                        }
                    } else {
                        if (binding.shopAreaNearSearchCarousel.visibility != View.VISIBLE) {
                            binding.shopAreaNearSearchCarousel.visibility = View.VISIBLE
                            val ctx = activity
                            val targetFading = binding.shopAreaNearSearchCarousel
                            fadeinXml(ctx, targetFading) { fadeJobFromIdle = false }
                        } else {
                            fadeJobFromIdle = false
                        }
                    }
                } catch (e: Exception) {
                    // An exception in either branch still clears the flag.
                    fadeJobFromIdle = false
                }
}
