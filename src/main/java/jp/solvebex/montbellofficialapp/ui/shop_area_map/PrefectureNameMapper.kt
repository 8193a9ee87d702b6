/*
 * Maps a SearchShopForArea to its name unchanged, as a function value wherever a CharSequence
 * transform is expected.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import jp.solvebex.montbellofficialapp.model.SearchShopForArea

internal object PrefectureNameMapper : Function1<SearchShopForArea, CharSequence> {
    override fun invoke(it: SearchShopForArea): CharSequence {
        return it.name
    }
}
