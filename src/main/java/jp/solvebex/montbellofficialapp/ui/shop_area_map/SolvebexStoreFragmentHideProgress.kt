/*
 * Hides the progress indicator and its backing view by setting both to GONE.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.view.View

internal fun SolvebexStoreFragment.hideProgress() {
    binding.progress.visibility = View.GONE
    binding.progressBack.visibility = View.GONE
}
