/*
 * Pairs an integer destination_id with its destination_disp string, both non-null.
 */
package jp.solvebex.montbellofficialapp.model.response

data class AuthCodeDestination (
    val destination_id: Int,
    val destination_disp: String
)
