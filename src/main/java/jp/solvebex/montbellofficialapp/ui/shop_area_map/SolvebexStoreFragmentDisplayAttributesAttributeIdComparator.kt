/*
 * Tie-breaking comparator: it defers to the previous comparator and orders by
 * AttributeList.attribute_id only when that returns 0, so chaining it after the sort_num
 * comparator sorts by sort_num, then attribute_id.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import java.util.Comparator

import jp.solvebex.montbellofficialapp.model.response.AttributeList

@Suppress("UNCHECKED_CAST")
class SolvebexStoreFragmentDisplayAttributesAttributeIdComparator<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        // Both elements must really be AttributeList, or the cast throws ClassCastException.
        return if (previousCompare != 0) previousCompare else compareValues((a as AttributeList).attribute_id, (b as AttributeList).attribute_id)
    }
}
