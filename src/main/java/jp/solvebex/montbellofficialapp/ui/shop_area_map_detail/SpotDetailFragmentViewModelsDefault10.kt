/*
 * Produces the ViewModel factory from the lazily resolved owner's default factory when the owner
 * offers one, otherwise from the fragment's own default factory.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map_detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class SpotDetailFragmentViewModelsDefault10(
	private val fragment: Fragment,
	private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
	override fun invoke(): ViewModelProvider.Factory {
		// The Lazy resolves the owner on first access and reuses it afterwards.
		val owner = ownerDelegate.value
		return if (owner is HasDefaultViewModelProviderFactory)
		owner.defaultViewModelProviderFactory else fragment.defaultViewModelProviderFactory
	}

}
