/*
 * Chooses the CreationExtras for ViewModel creation: the producer's result when non-null, else the
 * owner's default extras, or the empty extras when the owner lacks a default factory.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map_detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SpotDetailFragmentViewModelsDefault4(
	private val extrasProducer: (() -> CreationExtras)?,
	private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
	override fun invoke(): CreationExtras {
		var result: CreationExtras?
		return (if (extrasProducer?.invoke().also { result = it } != null) result else {
			val owner = ownerDelegate.value
			if (owner is HasDefaultViewModelProviderFactory)
			owner.defaultViewModelCreationExtras else CreationExtras.Empty
		})!!
	}

}
