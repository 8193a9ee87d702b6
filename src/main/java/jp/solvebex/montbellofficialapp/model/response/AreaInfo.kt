/*
 * Holds one area's id, name, sort number, valid flag and mutable selection state.
 */
package jp.solvebex.montbellofficialapp.model.response

data class AreaInfo (
    val area_id: Long,
    val area_name: String,
    val sort_num: Long,
    val valid_flg: Long,
    var select: Boolean
)
