/*
 * Calls the wrapped owner producer anew on each invoke, without caching its result.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map_detail

import androidx.lifecycle.ViewModelStoreOwner

class SpotDetailFragmentViewModelsDefault7(
	private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {
	override fun invoke(): ViewModelStoreOwner = ownerProducer()

}
