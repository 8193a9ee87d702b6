/*
 * Returns the ViewModelStore of the owner held by the Lazy, which resolves that owner on first
 * access and reuses it.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map_detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SpotDetailFragmentViewModelsDefault3(
	private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore {
		val owner = ownerDelegate.value
		return owner.viewModelStore
	}

}
