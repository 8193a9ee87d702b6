/*
 * Tells the given listener the carousel was hidden; a null listener makes this a no-op.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

internal fun SolvebexStoreFragment.notifyCarouselHidden(listener: SolvebexStoreFragment.OnHideCarouselListener?) {
    listener?.onHide()
}
