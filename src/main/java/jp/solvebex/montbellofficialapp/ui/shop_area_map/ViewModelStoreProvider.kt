package jp.solvebex.montbellofficialapp.ui.shop_area_map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A properly typed wrapper to allow store delegate.
 */
internal class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    /**
     * Resolves the owner lazily on first call, then returns its store.
     */
    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
