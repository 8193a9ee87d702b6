/*
 * Ascending comparator on ShopListInfo.distance; equal distances compare as 0, so a stable sort
 * keeps their order.
 */
package jp.solvebex.montbellofficialapp.util

import java.util.Comparator

import jp.solvebex.montbellofficialapp.model.response.ShopListInfo

private class ShopDistanceComparatorFirst : Comparator<ShopListInfo> {
    override fun compare(o: ShopListInfo, o1: ShopListInfo): Int = compareValues(o.distance, o1.distance)
}
