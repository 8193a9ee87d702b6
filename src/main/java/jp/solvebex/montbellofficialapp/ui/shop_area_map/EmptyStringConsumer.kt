/*
 * A text consumer that accepts any string and does nothing with it.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

private object EmptyStringConsumer : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
