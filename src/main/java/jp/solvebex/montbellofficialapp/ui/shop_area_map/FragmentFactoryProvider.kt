/*
 * Picks the ViewModelProvider.Factory for a ViewModel lookup, resolving the owner lazily at call
 * time and preferring the owner's default factory over the fragment's.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    /**
     * Reading ownerDelegate.value here forces the owner producer to run on the first call.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            else fragment.defaultViewModelProviderFactory
        }
}
