/*
 * Passes already grouped attribute lists, keyed by Int, straight to displayAttributes without
 * changing them.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import jp.solvebex.montbellofficialapp.model.response.AttributeList

internal fun SolvebexStoreFragment.showGroupedAttributes(groupedAttributes: Map<Int, List<AttributeList>>) {
    displayAttributes(groupedAttributes)
}
