/*
 * Supplies a ViewModelStore on demand by resolving the lazy owner and returning its store.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map_detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProducer<T : ViewModelStoreOwner>(
    private val ownerDelegate: Lazy<T>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
