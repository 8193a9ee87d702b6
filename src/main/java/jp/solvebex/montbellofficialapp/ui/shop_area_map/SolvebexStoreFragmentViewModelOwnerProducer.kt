package jp.solvebex.montbellofficialapp.ui.shop_area_map

import androidx.lifecycle.ViewModelStoreOwner

/**
 * A wrapper around a return value of [ownerProducer] that can be used as a [ViewModelStoreOwner].
 */
internal class SolvebexStoreFragmentViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    /**
     * Calls ownerProducer on every invoke, so each call may return a different owner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
