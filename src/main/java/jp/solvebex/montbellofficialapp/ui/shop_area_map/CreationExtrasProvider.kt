/*
 * Supplies CreationExtras for a ViewModel lookup: the explicit producer's result when one is
 * given, otherwise the lazily resolved owner's default extras, falling back to
 * CreationExtras.Empty.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A properly typed wrapper to allow extras delegate.
 */
internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    /**
     * The owner Lazy is resolved only when no extrasProducer was given.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
}
