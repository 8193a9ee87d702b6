/*
 * Returns CreationExtras when invoked. An explicit extrasProducer wins. Otherwise the owner's
 * default extras are returned if it has a default ViewModel factory, else CreationExtras.Empty.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map_detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProducer<T : ViewModelStoreOwner>(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<T>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // 1) もし extrasProducer が指定されていたら、それを使う
        extrasProducer?.let { return it() }

        // 2) なければ HasDefaultViewModelProviderFactory からデフォルトを取得
        val owner = ownerDelegate.value
        // The lazy owner is resolved only on this path, after extrasProducer turned out null.
        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelCreationExtras
        }

        // 3) それも無ければ空の値
        return CreationExtras.Empty
    }
}
