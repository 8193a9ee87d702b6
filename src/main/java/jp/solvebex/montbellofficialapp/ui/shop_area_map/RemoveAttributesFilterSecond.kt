package jp.solvebex.montbellofficialapp.ui.shop_area_map

import jp.solvebex.montbellofficialapp.model.response.FilterKey

/**
 * フィルタキーが指定したタグ種別IDのいずれかに該当するかを判定する述語を返す。
 */
fun SolvebexStoreFragment.removeAttributesFilterSecond(attributeTypeIds: Set<Int>): (FilterKey) -> Boolean = ret@{ filterKey: FilterKey ->
    return@ret attributeTypeIds.contains(filterKey.typeId)
}
