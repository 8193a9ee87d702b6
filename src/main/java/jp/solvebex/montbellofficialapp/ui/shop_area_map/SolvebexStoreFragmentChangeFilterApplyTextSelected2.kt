/*
 * Renders one SearchShopForArea as a prefecture_name LIKE clause, with the name in double quotes,
 * shaped as a joinToString transform.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import jp.solvebex.montbellofficialapp.model.SearchShopForArea

internal object SolvebexStoreFragmentChangeFilterApplyTextSelected2 : Function1<SearchShopForArea, CharSequence> {
    override fun invoke(it: SearchShopForArea): CharSequence {
        return "prefecture_name LIKE \"${it.name}\""
    }
}
