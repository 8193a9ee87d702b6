/*
 * Named zoom levels, each holding the Float value used when the zoom changes.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

/* ズームを変更するときに使う */
enum class Zoom(val value: Float) {
    Default(11F),
    Min(1F),
    Max(21F),
}
