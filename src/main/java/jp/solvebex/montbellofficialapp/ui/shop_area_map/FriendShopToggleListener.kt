/*
 * Stores the friend shop toggle's new state on the fragment, then brings the filter set, filter
 * icons and apply button into line with it. When the toggle turns off, attribute 2 is removed, and
 * attribute 4 is removed only if the field toggle is also off. The attribute list is then redrawn
 * from groupedAttributes. If all three category toggles end up off, the result view is reset and
 * the apply button is styled through updateApplyButtonStyle(0). Otherwise a filtered re-search and
 * a new apply text are requested, and the carousel controls and the enabled navy apply button are
 * shown.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.view.View
import androidx.core.content.ContextCompat
import jp.solvebex.montbellofficialapp.R

internal class FriendShopToggleListener(private val fragment: SolvebexStoreFragment) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        fragment.isFriendShopSelected = selected
        if (!fragment.isFriendShopSelected) {
            fragment.removeAttributesFromFilters(setOf(2))
            // Attribute 4 stays while the field toggle is on; for example, friend shop off with
            // field on removes only attribute 2.
            if (!fragment.isFieldSelected) {
                fragment.removeAttributesFromFilters(setOf(4))
            }

            val groupedAttributes = fragment.groupedAttributes
            fragment.displayAttributes(groupedAttributes)
        }

        // This check runs after the pruning above, so removing the last selected attributes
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
