/*
 * Holds a favorite-spot response in which the count and the spot list may be null.
 */
package jp.solvebex.montbellofficialapp.model.response

data class GetFavoriteList(
    val result_code: Int,
    val result_message: String,
    val spot_total_num: Int?,
    val favorite_spot_list: List<FavoriteSpotList>?
)
