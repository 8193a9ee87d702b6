/*
 * Holds a prefecture response read by a generated Moshi adapter, in which only the prefecture list
 * may be null.
 */
package jp.solvebex.montbellofficialapp.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPrefecture(
    val result_code: Int,
    val result_message: String,
    val total_num: Int,
    val prefecture_list: List<PrefectureInfo>?
)
