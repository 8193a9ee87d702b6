package jp.solvebex.montbellofficialapp.ui.shop_area_map

import androidx.fragment.app.Fragment

/**
 * A wrapper around a [Fragment] that can be used as a [ViewModelStoreOwner].
 */
internal class SolvebexStoreFragmentViewModelFragmentProducer(private val fragment: Fragment) :
    () -> Fragment {
    /**
     * Always returns the fragment given at construction and never creates a new one.
     */
    override fun invoke(): Fragment = fragment
}
