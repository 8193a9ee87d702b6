/*
 * Turns a SearchShopForArea into a prefecture_name LIKE clause, with the area's name wrapped in
 * double quotes as the pattern.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import jp.solvebex.montbellofficialapp.model.SearchShopForArea

internal object PrefectureNameLikeClauseMapper : Function1<SearchShopForArea, CharSequence> {
    override fun invoke(it: SearchShopForArea): CharSequence {
        return "prefecture_name LIKE \"${it.name}\""
    }
}
