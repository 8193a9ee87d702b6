/*
 * Turns an untyped owner producer into a typed ViewModelStoreOwner supplier.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    val ownerProducer: () -> Any?
) : Function0<ViewModelStoreOwner> {

    /**
     * A null or non-owner result makes this cast throw.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
