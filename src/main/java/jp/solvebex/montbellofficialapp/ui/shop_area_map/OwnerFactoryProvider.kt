/*
 * Chooses the ViewModelProvider.Factory for a ViewModel held by a separate ViewModelStoreOwner,
 * with the same selection as FragmentFactoryProvider: the owner's default factory when offered,
 * else the fragment's.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A properly typed wrapper to allow factory delegate.
 */
internal class OwnerFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override operator fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                // The fragment's factory is the fallback when the owner reports no default
                // factory.
                owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            else fragment.defaultViewModelProviderFactory
        }
}
