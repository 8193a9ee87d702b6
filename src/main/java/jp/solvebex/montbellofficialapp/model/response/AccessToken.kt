/*
 * Moshi-serializable token response where every property has a default, so JSON may omit any
 * field.
 */
package jp.solvebex.montbellofficialapp.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccessToken(
    val result_code: Int = 0,
    val result_message: String = "",
    val access_token: String? = "",
    var api: Int = 0,
    var status:
    Int = 0
)
