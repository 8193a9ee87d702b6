/*
 * Holds an area response in which the code and message are required and the count and area list
 * may be null.
 */
package jp.solvebex.montbellofficialapp.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetArea(
    val result_code: Int,
    val result_message: String,
    val total_num: Int?,
    val area_list: List<AreaInfo>?,
)
