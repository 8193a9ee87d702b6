/*
 * Orders elements by AttributeList.sort_num ascending through compareValues, so if sort_num is
 * nullable, nulls come first; any element that is not an AttributeList throws on the cast.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import java.util.Comparator

import jp.solvebex.montbellofficialapp.model.response.AttributeList

@Suppress("UNCHECKED_CAST")
class SolvebexStoreFragmentDisplayAttributesSortNumComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as AttributeList).sort_num, (b as AttributeList).sort_num)
}
