/*
 * Holds one image's URL with an optional alt text and explanation.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map_detail

data class ImageData(
    val url:String,
    val alt:String?,
    val explain:String?
)
