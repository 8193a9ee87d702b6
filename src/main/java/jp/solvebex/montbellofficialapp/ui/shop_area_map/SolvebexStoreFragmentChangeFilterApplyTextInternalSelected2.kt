/*
 * Builds a prefecture_name LIKE clause from a SearchShopForArea name in double quotes; no %
 * wildcards are added, so the pattern is the bare name.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import jp.solvebex.montbellofficialapp.model.SearchShopForArea

internal object SolvebexStoreFragmentChangeFilterApplyTextInternalSelected2 : Function1<SearchShopForArea, CharSequence> {
    override fun invoke(it: SearchShopForArea): CharSequence {
        return "prefecture_name LIKE \"${it.name}\""
    }
}
