/*
 * Identifies one spot by its integer spot_type and spot_id, both required.
 */
package jp.solvebex.montbellofficialapp.model.response

data class FavoriteSpotList (
    val spot_type: Int,
    val spot_id: Int
)
