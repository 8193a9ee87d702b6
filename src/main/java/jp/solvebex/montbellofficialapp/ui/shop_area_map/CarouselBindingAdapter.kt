/*
 * Data-binding adapters for the shop carousel layouts. One loads a shop image with Glide, one
 * builds a row of rounded, colored tag labels from a list of strings, and one shows or removes a
 * view from a nullable flag.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide

@BindingAdapter("imageUrl")
fun loadImage(view: ImageView, url: String?) {
    // A null or empty URL clears the drawable, so a reused view does not keep showing an earlier
    // image.
    if (!url.isNullOrEmpty()) {
        Glide
            .with(view.context)
            .load(url)
            .into(view)
    } else {
        view.setImageDrawable(null)
    }
}

@BindingAdapter("tagList", "shopTypeId")
fun bindShopTags(container: ViewGroup, tags: List<String>?, shopTypeId: Int) {
    // Old labels are removed first so that a rebind does not duplicate them. A null or empty list
    // leaves the container empty.
    container.removeAllViews()
    tags?.takeIf { it.isNotEmpty() }?.let {
        val context = container.context

        // The dp sizes are converted to pixels with the display density, so the labels keep the
        // same physical size on every screen.
        val paddingH = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            3f,
            context.resources.displayMetrics
        ).toInt()
        val marginEnd = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            context.resources.displayMetrics
        ).toInt()
        val radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            context.resources.displayMetrics
        )

        // This uses the same shopTypeId-to-groupId mapping as CarouselFragment. Any id other than
        // 9999 or 10 becomes group 1.
        val groupId = when (shopTypeId) {
            9999 -> 3
            10 -> 2
            else -> 1
        }

        it.forEach { text ->
            val (bgColor, textColor) = when {
                // These two tag texts get the highlight color whatever the group. Every other tag
                // gets its group's color.
                text == "特典" || text == "予約可" -> Color.parseColor("#FFB100") to Color.BLACK
                groupId == 1 -> Color.parseColor("#004C6F") to Color.WHITE
                groupId == 2 -> Color.parseColor("#BF561D") to Color.WHITE
                groupId == 3 -> Color.parseColor("#427C25") to Color.WHITE
                else -> Color.LTGRAY to Color.DKGRAY
            }

            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(bgColor)
                cornerRadius = radius
            }

            val textView = TextView(context).apply {
                this.text = text
                background = drawable
                setTextColor(textColor)
                textSize = 10f
                includeFontPadding = false
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                setPadding(paddingH, 0, paddingH, 0)
                setTypeface(typeface, Typeface.BOLD)

                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    rightMargin = marginEnd
                }
            }

            container.addView(textView)
        }
    }
}

@BindingAdapter("visibleIfTrue")
fun setVisibleIfTrue(view: View, visible: Boolean?) {
    // A null flag counts as false. GONE is used rather than INVISIBLE, so the hidden view takes up
    // no space.
    view.visibility = if (visible == true) View.VISIBLE else View.GONE
}
