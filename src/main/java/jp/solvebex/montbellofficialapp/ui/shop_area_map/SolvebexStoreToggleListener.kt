/*
 * Stores the store-and-facility toggle's new state on the fragment, then brings the filter set,
 * filter icons and apply button into line with it. When the toggle turns off, attribute 1 is
 * removed, and the attribute list is redrawn from groupedAttributes. Unlike attributes 2 to 4,
 * attribute 1 is not held by any other toggle. If all three category toggles end up off, the
 * result view is reset and the apply button is styled through updateApplyButtonStyle(0). Otherwise
 * a filtered re-search and a new apply text are requested, and the carousel controls and the
 * enabled navy apply button are shown.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.view.View
import androidx.core.content.ContextCompat
import jp.solvebex.montbellofficialapp.R

internal class SolvebexStoreToggleListener(private val fragment: SolvebexStoreFragment) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        fragment.isSolvebexStoreAndFacilitySelected = selected
        if (!fragment.isSolvebexStoreAndFacilitySelected) {
            fragment.removeAttributesFromFilters(setOf(1))
            val groupedAttributes = fragment.groupedAttributes
            fragment.displayAttributes(groupedAttributes)
        }

        // This check runs after the pruning above, so removing the last selected attribute
        // switches both icons to filter_off in the same call.
        if (fragment.filterTargetIds.isNotEmpty()) {
            fragment.binding.filterButton.setImageResource(R.drawable.filter_on)
            fragment.binding.filterButtonCarousel.setImageResource(R.drawable.filter_on)
        } else {
            fragment.binding.filterButton.setImageResource(R.drawable.filter_off)
            fragment.binding.filterButtonCarousel.setImageResource(R.drawable.filter_off)
        }
        // This runs before the branch below, so it sees the new flag but not the button and
        // carousel changes made there.
        fragment.updateVisibility()
        if (
            !fragment.isSolvebexStoreAndFacilitySelected &&
            !fragment.isFriendShopSelected &&
            !fragment.isFieldSelected
        ) {
            // With searchType 0 the dialog and list reset are skipped and only the apply button
            // style is updated.
            if (fragment.searchType != 0) {
                fragment.showNoResultDialog(
                    "検索結果：0件", "見つかりませんでした"
                )
                fragment.searchShopList.clear()
                fragment.listRestore()
                fragment.setAndShowList()
                fragment.showCarouselTask()
                fragment.clearMarkers()
                fragment.binding.carouselButton.visibility = View.GONE
                fragment.binding.filterButtonCarousel.visibility = View.GONE
                // Only this toggle's reset also hides the carousel near-search view; the field and
                // friend shop resets leave it as it is.
                fragment.binding.shopAreaNearSearchCarousel.visibility = View.GONE
                fragment.binding.applyButton.text = "決定する"
            }
            fragment.updateApplyButtonStyle(0)
        } else {
            fragment.requestReSearchWithFilter()
            fragment.requestChangeFilterApplyText()
            fragment.binding.carouselButton.visibility = View.VISIBLE
            fragment.binding.filterButtonCarousel.visibility = View.VISIBLE
            fragment.binding.applyButton.setBackgroundResource(R.drawable.bg_button_filled_navy)
            fragment.binding.applyButton.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    android.R.color.white
                )
            )
            fragment.binding.applyButton.isEnabled = true
        }
    }
}
