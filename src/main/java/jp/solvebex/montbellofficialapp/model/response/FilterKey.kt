package jp.solvebex.montbellofficialapp.model.response

/**
 * フィルタキー情報
 */
data class FilterKey (
    // ID
    val typeId: Int,

    // タイプ属性ID
    val attributeId: Int,

    // 属性グループ
    val groupId: Int
)
