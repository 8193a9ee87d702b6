/*
 * Holds one prefecture's id, name, sort number, area id and validity flag.
 */
package jp.solvebex.montbellofficialapp.model.response

data class PrefectureInfo(
    val prefecture_id:  Long,
    val prefecture_name:String,
    val sort_num:       Long,
    val area_id:        Long,
    val valid_flg:      Long
)
