package jp.solvebex.montbellofficialapp.ui.shop_area_map_detail

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.flexbox.FlexboxLayout

// ショップ詳細画面で使うBindingAdapter

@BindingAdapter("android:shopimg")
fun setImage(imageView: ImageView, resource: String) {
    val glideUrl = GlideUrl(resource, LazyHeaders.Builder().build())
    Glide.with(imageView.context)
        .load(glideUrl)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(imageView)
}

@BindingAdapter(value = ["tagList"], requireAll = true)
fun setTagViews(flexbox: FlexboxLayout, tagList: List<String>?) {
    // Data binding can call this again on rebind, so old tags are cleared first or they would pile
    // up; a null list just leaves the box empty.
    flexbox.removeAllViews()

    tagList?.forEach { tagText ->
        val context = flexbox.context

        // This converts dp to px and truncates, e.g. density 2.75 gives 16.5, stored as 16.
        val paddingHorizontal = (6 * context.resources.displayMetrics.density).toInt() // 水平方向のパディングを 6 * 密度に設定。Int型に変換

        val paddingVertical = (0 * context.resources.displayMetrics.density).toInt() // 垂直方向のパディングを 0 * 密度に設定。Int型に変換

        // This stays a Float because GradientDrawable takes the radius as a Float, e.g. density
        // 2.75 gives 11.0.
        val cornerRadius = (4 * context.resources.displayMetrics.density) // 角の半径を 4 * 密度に設定。Int型に変換しない

        // 「特典」「予約可」タグだけ色分け
        val (bgColor, textColor) = when (tagText) {
            "特典", "予約可" -> Pair(Color.parseColor("#FFB100"), Color.BLACK)
            else -> Pair(Color.parseColor("#004C6F"), Color.WHITE)
        }

        val textView = TextView(context).apply { // タグビューを生成し、このTextViewをtextViewに
            text = tagText // テキストにタグ名を表示する

            // The plain setter reads this value as sp.
            textSize = 12f // テキストサイズを12に

            setTextColor(textColor) // テキストカラーを色分けで決めた値に設定

            setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical) // パディングはさっき設定した値に

            setTypeface(typeface, Typeface.BOLD) // テキストの種類を太字に

            includeFontPadding = false

            setLineSpacing(0f, 1.0f)

            gravity = Gravity.CENTER // テキストの整列方向をセンタリングに

            this.textAlignment = TextView.TEXT_ALIGNMENT_CENTER

            includeFontPadding = false

            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(bgColor)
                this.cornerRadius = cornerRadius // Float型を設定
            }
        }

        val params = FlexboxLayout.LayoutParams( // textView の LayoutParams を生成
            FlexboxLayout.LayoutParams.WRAP_CONTENT, // 状況におうじて幅を変えてね
            FlexboxLayout.LayoutParams.WRAP_CONTENT // 状況におうじて高さを変えてね
        ).apply {
            // These margins are raw pixels and are not scaled by density, unlike the padding, so
            // gaps look smaller on dense screens.
            setMargins(0, 0, 12, 8) // テキストの周囲に余白を設けるよ。8は縦のやつね
        }

        textView.layoutParams = params // 作ったtextViewのプロパティでLayoutparamsを設定してね。おけ

        flexbox.addView(textView) // 作ったのを親ビューに貼り付けるね
    }
}
