/*
 * Holds a logout response's result code, message and string flag.
 */
package jp.solvebex.montbellofficialapp.model.response

data class Logout (
    val result_code: Int,
    val result_message: String,
    val logout_flg: String
)
