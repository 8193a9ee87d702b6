package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 子要素の縦横比を維持しつつ、自身の領域に収まるようにスケールダウンするレイアウト
 */
class FitBoxLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0)
        // A spec of 0 is UNSPECIFIED, so the child reports its natural size.
        measureChild(child, 0, 0) // Measure child without limiting its size

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val childWidth = child.measuredWidth
        val childHeight = child.measuredHeight

        // Calculate the scale from the ratio of the parent size to the child size
        val widthScale = if (childWidth == 0) 1f else widthSize / childWidth.toFloat()
        // A zero child dimension gives scale 1 and avoids dividing by zero.
        val heightScale = if (childHeight == 0) 1f else heightSize / childHeight.toFloat()
        // The smaller ratio makes both sides fit. For example, a 300x200 box and a 600x200 child
        // give 0.5 and 1, so 0.5 is used and the measured size is 300x100.
        var scale = if (widthScale < heightScale) widthScale else heightScale
        scale = minOf(1f, scale) // Only scale down, never scale up larger than real size

        // Scale the child view according to the calculated scale size
        // This also adjusts the onscreen view size and hit box
        child.pivotX = 0f // Assume that we scale relative to the top left corner
        child.pivotY = 0f
        child.scaleX = scale
        child.scaleY = scale

        // Set layout size
        val scaledWidth = (child.measuredWidth * scale).toInt()
        val scaledHeight = (child.measuredHeight * scale).toInt()
        setMeasuredDimension(
            minOf(widthSize, scaledWidth),
            minOf(heightSize, scaledHeight)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val child = getChildAt(0) ?: return

        // Calculate new layout based on scale
        val scaledWidth = (child.measuredWidth * child.scaleX).toInt()
        val scaledHeight = (child.measuredHeight * child.scaleY).toInt()

        // Calculate position so that the view is centered
        val left = (width - scaledWidth) / 2
        val top = (height - scaledHeight) / 2
        // Right and bottom keep the unscaled size. The scale is applied about the top-left pivot,
        // so the drawn content covers left to left + scaledWidth.
        val right = left + child.measuredWidth
        val bottom = top + child.measuredHeight

        child.layout(left, top, right, bottom)
    }
}
