/*
 * Sorts ShopListInfo elements by distance ascending, nearest first; each element must be a
 * ShopListInfo or the cast throws.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import java.util.Comparator

import jp.solvebex.montbellofficialapp.model.response.ShopListInfo

class SolvebexStoreFragmentNearSearchListComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as ShopListInfo).distance, (b as ShopListInfo).distance)
}
