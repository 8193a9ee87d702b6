/*
 * Animation listener whose start, repeat and end callbacks all do nothing, so attaching it adds no
 * behaviour to an animation.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.view.animation.Animation

internal class SolvebexStoreFragmentHideCarouselAnimationListener : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) = Unit

    override fun onAnimationRepeat(animation: Animation?) = Unit

    override fun onAnimationStart(animation: Animation?) = Unit
}
