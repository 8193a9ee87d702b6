/*
 * Holds a JAN code lookup result in which every product field may be null.
 */
package jp.solvebex.montbellofficialapp.model.response

data class GetJanCode(
    val result_code: Int,
    val result_message: String,
    val product_name: String?,
    val product_id: String?,
    val url: String?
)
