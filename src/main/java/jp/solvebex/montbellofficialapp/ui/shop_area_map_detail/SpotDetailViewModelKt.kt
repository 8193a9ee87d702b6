/*
 * Data-binding adapters for the spot detail layouts. Image adapters map a number from 1 to 9 onto
 * the matching image field of a detail object and load it with Glide. The tag adapter rebuilds
 * rounded chips inside a FlexboxLayout. setTextWithLink sets a click handler that tries an in-app
 * WebView for matching hosts, then browser intents per URL candidate, then a Google search, and
 * finally the WebView again. That handler uses findFragmentActivity to decide between fragment
 * transactions and new-task intents.
 */
@file:JvmName("SpotDetailViewModelKt")

package jp.solvebex.montbellofficialapp.ui.shop_area_map_detail

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout

import java.net.URLEncoder

import jp.solvebex.montbellofficialapp.R
import jp.solvebex.montbellofficialapp.model.response.FriendareaActivityList
import jp.solvebex.montbellofficialapp.model.response.FriendareaEventList
import jp.solvebex.montbellofficialapp.model.response.GetFriendareaFieldDetail
import jp.solvebex.montbellofficialapp.ui.activity.ActivityWebViewFragment

/**
 * Both attributes are required. Example: shopimgSpot = 3 loads detail.image3_name fit-centered; 0,
 * 10 or a blank name clears the image. If either value is null, the view is left untouched and
 * keeps its previous content.
 */
@BindingAdapter(requireAll = true, value = ["shopimgSpot", "spotDetail"])
fun setSpotImage(
    imageView: ImageView,
    mainImageNo: Int?,
    detail: GetFriendareaFieldDetail?
) {
    if (mainImageNo != null && detail != null) {
        val imageName = when (mainImageNo) {
            1 -> detail.image1_name
            2 -> detail.image2_name
            3 -> detail.image3_name
            4 -> detail.image4_name
            5 -> detail.image5_name
            6 -> detail.image6_name
            7 -> detail.image7_name
            8 -> detail.image8_name
            9 -> detail.image9_name
            else -> null
        }
        if (!imageName.isNullOrBlank()) {
            Glide.with(imageView.context)
                .load(imageName)
                .fitCenter() // 画像全体を表示
                .into(imageView)
        }
        else {
            // Clearing means a rebinding with no image doesn't keep the previous picture.
            imageView.setImageDrawable(null)
        }
    }
}

/**
 * Uses the same numbered selection as setSpotImage, applied to an activity entry's nine image
 * fields.
 */
@BindingAdapter(requireAll = true, value = ["shopimgSpotActivity", "spotDetailActivity"])
fun setSpotActivityImage(
    imageView: ImageView,
    mainImageNo: Int?,
    detail: FriendareaActivityList?
) {
    if (mainImageNo != null && detail != null) {
        val imageName = when (mainImageNo) {
            1 -> detail.image1_name
            2 -> detail.image2_name
            3 -> detail.image3_name
            4 -> detail.image4_name
            5 -> detail.image5_name
            6 -> detail.image6_name
            7 -> detail.image7_name
            8 -> detail.image8_name
            9 -> detail.image9_name
            else -> null
        }
        if (!imageName.isNullOrBlank()) {
            Glide.with(imageView.context)
                .load(imageName)
                .fitCenter() // 画像全体を表示
                .into(imageView)
        }
        else {
            imageView.setImageDrawable(null)
        }
    }
}

/**
 * Uses the same numbered selection as setSpotImage, applied to an event entry's nine image fields.
 */
@BindingAdapter(requireAll = true, value = ["shopimgSpotEvent", "spotDetailEvent"])
fun setSpotEventImage(
    imageView: ImageView,
    mainImageNo: Int?,
    detail: FriendareaEventList?
) {
    if (mainImageNo != null && detail != null) {
        val imageName = when (mainImageNo) {
            1 -> detail.image1_name
            2 -> detail.image2_name
            3 -> detail.image3_name
            4 -> detail.image4_name
            5 -> detail.image5_name
            6 -> detail.image6_name
            7 -> detail.image7_name
            8 -> detail.image8_name
            9 -> detail.image9_name
            else -> null
        }
        if (!imageName.isNullOrBlank()) {
            Glide.with(imageView.context)
                .load(imageName)
                .fitCenter() // 画像全体を表示
                .into(imageView)
        }
        else {
            imageView.setImageDrawable(null)
        }
    }
}

@BindingAdapter(requireAll = true, value = ["tagListSpot"])
fun setTagViewsSpot(container: FlexboxLayout, tagList: List<String>?) {
    // Clearing first makes a rebind replace the old chips rather than append to them; a null or
    // empty list leaves the container empty.
    container.removeAllViews()

    if (tagList.isNullOrEmpty()) return

    val context = container.context

    // Converts dp to pixels for the current density; for example, 6dp becomes 18px at density 3.0.
    val paddingHorizontalPX = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics
    ).toInt()

    val paddingVerticalPX = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 0f, context.resources.displayMetrics
    ).toInt()

    val radiusPX = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics
    )

    tagList.forEach { tag ->
        val tagView = TextView(context).apply {
            text = tag
            textSize = 12f
            setTextColor(Color.WHITE)
            setPadding(paddingHorizontalPX,paddingVerticalPX, paddingHorizontalPX,paddingVerticalPX)
            // Passing the current typeface keeps its family and adds bold.
            setTypeface(typeface, Typeface.BOLD)   // 太字
            includeFontPadding = false   // 余白を詰める
            setLineSpacing(0f, 1f)  // 0f を小さくするとさらに詰まる（負の値もOK)
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_CENTER   // 中央揃え

            includeFontPadding = false // 追加の余白除去

            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.parseColor("#427C25"))
                cornerRadius = radiusPX
            }
            layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // These margins are raw pixels, not dp, so the 12px right and 8px bottom gaps look
                // smaller on denser screens.
                setMargins(0, 0, 12, 8)
            }
        }
        container.addView(tagView)
    }
}

/**
 * With requireAll, this runs only when both linkText and linkUrl are bound. The underline and
 * click handler apply only when both are non-empty; otherwise any earlier listener is removed.
 */
@BindingAdapter(requireAll = true, value = ["linkText", "linkUrl"])
fun setTextWithLink(textView: TextView, text: String?, url: String?) {
    textView.text = text.orEmpty()
    val isValid = !text.isNullOrEmpty() && !url.isNullOrEmpty()
    textView.paint.isUnderlineText = isValid

    if (!text.isNullOrEmpty() && !url.isNullOrEmpty()) {
        textView.setOnClickListener { view ->
            val rawUrl = url.trim()
            if (rawUrl.isEmpty()) return@setOnClickListener

            // guessUrl supplies a scheme when one is missing, turning a bare domain into an http
            // URL; if it throws, the raw text is used.
            val uriString = try { URLUtil.guessUrl(rawUrl) } catch (e: Exception) { rawUrl }
            val spot = try { Uri.parse(uriString).host.orEmpty() } catch (e: Exception) { "" }
            val candidates = mutableListOf<String>().apply {
                add(uriString)
                if (spot.startsWith("www.")) add(uriString.replaceFirst("://www.", "://"))
            }.distinct()

            // A host matches only if its lowercased form ends in one of these suffixes or the one
            // below, and the URL contains no backslash.
            val solvebexRegex = Regex("\\.montbell\\.(jp|com|us|ch)$")
            val spotHost = spot.lowercase()
            val isSolvebex = !uriString.contains('\\') &&
                (solvebexRegex.containsMatchIn(spotHost) || spotHost.endsWith(".mont-bell.info"))

            val ctx = view.context
            // Null when the context chain reaches no FragmentActivity; then no fragment can be
            // added and intents need FLAG_ACTIVITY_NEW_TASK.
            val host = findFragmentActivity(ctx)

            fun bundleForUrl(u: String) = bundleOf("url" to u)

            // モンベルのサイトはアプリ内のWebViewで開く
            if (isSolvebex && host != null) {
                // Matching hosts open inside the app. The fragment is added over R.id.container
                // with vertical slide animations and pushed on the back stack, so Back closes it.
                val f = ActivityWebViewFragment()
                f.arguments = bundleForUrl(uriString)
                host.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.push_in_ud, R.anim.push_out_ud,  // 開始時（新しい画面）
                        R.anim.pop_in_ud, R.anim.pop_out_ud     // 戻る時（下がる画面）
                    )
                    .add(R.id.container, f)
                    .addToBackStack("ActivityWebViewFragment")
                    .commit()
                return@setOnClickListener
            }

            // Candidates are tried in order until startActivity succeeds. Any exception, such as
            // no app handling the intent, moves on to the next one.
            var handled = false

            if (host != null) {
                for (u in candidates) {
                    if (handled) break
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(u)).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                    }
                    try {
                        ctx.startActivity(intent)
                        handled = true
                    } catch (_: Exception) {
                    }
                }
            } else {
                // コンポーネントContextのまま新規タスクで開く
                for (u in candidates) {
                    if (handled) break
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(u)).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    try {
                        ctx.startActivity(intent)
                        handled = true
                    } catch (_: Exception) {
                    }
                }
            }

            // The fallback sends the raw text, URL-encoded, as a search query; for example, "a b"
            // becomes q=a+b.
            if(!handled) {
                val encoded = try {
                    URLEncoder.encode(rawUrl, "UTF-8")
                } catch (_: Exception) { rawUrl }
                val google = "https://www.google.com/search?q=$encoded"

                val gIntent = Intent(Intent.ACTION_VIEW, Uri.parse(google)).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                }

                handled = if(host != null) {
                    try {
                        ctx.startActivity(gIntent)
                        true
                    } catch (_: Exception) { false }
                }
                else {
                    try {
                        ctx.startActivity(gIntent.apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
                        true
                    } catch (_: Exception) { false }
                }
            }
            // どこでも開けなかった場合はWebViewで開く
            if (!handled && host != null) {
                // Uses the first candidate, which is the guessUrl result, and adds no custom
                // animations.
                val f = ActivityWebViewFragment()
                f.arguments = bundleForUrl(candidates.first())
                host.supportFragmentManager.beginTransaction()
                    .add(R.id.container, f).addToBackStack("ActivityWebViewFragment").commit()
            }
        }
    } else {
        textView.setOnClickListener(null)
    }
}

/**
 * Follows baseContext links through wrapped contexts until a FragmentActivity is found. A context
 * that is not a ContextWrapper, or a null base, ends the search with null.
 */
private fun findFragmentActivity(context: Context?): FragmentActivity? {
    var ctx = context
    while (ctx !is FragmentActivity) {
        ctx = if (ctx is ContextWrapper) ctx.baseContext else return null
        if (ctx == null) return null
    }
    return ctx
}

/**
 * Only ever adds the underline flag; binding false leaves an existing underline in place.
 */
@BindingAdapter("underlineText")
fun setUnderlineSpot(textView: TextView, underline: Boolean) {
    if (underline) {
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
