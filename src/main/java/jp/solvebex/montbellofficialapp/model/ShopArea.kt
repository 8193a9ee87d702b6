/*
 * Immutable shop area description with Int values for image and link.
 */
package jp.solvebex.montbellofficialapp.model

data class ShopArea(
    val no: Int,
    val title: String,
    val explanation: String,
    val image: Int,
    val link: Int
)
