package jp.solvebex.montbellofficialapp.ui.shop_area_map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the lazily resolved [ViewModelStoreOwner].
 */
internal class SolvebexStoreFragmentViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    /**
     * Reading owner.value resolves the lazy owner on first use and then reuses it.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
