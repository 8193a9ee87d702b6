/*
 * Supplies one fixed fragment as a no-argument producer, returning it each call.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map_detail

import androidx.fragment.app.Fragment

class SpotDetailFragmentViewModelsDefault1(
	private val fragment: Fragment,
) : Function0<Fragment> {
	override fun invoke(): Fragment = fragment

}
