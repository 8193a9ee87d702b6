package jp.solvebex.montbellofficialapp.ui.shop_area_map

import androidx.fragment.app.Fragment

/**
 * A simple wrapper to allow fragment property delegate.
 */
internal class ViewModelFragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {

    /**
     * Always returns the fragment given at construction.
     */
    override operator fun invoke() = fragment
}
