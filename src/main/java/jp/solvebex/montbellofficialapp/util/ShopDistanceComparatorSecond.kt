/*
 * Compares two ShopListInfo items by their distance field, so sorting puts the smallest distance
 * first.
 */
package jp.solvebex.montbellofficialapp.util

import java.util.Comparator

import jp.solvebex.montbellofficialapp.model.response.ShopListInfo

private class ShopDistanceComparatorSecond : Comparator<ShopListInfo> {
    override fun compare(o: ShopListInfo, o1: ShopListInfo): Int = compareValues(o.distance, o1.distance)
}
