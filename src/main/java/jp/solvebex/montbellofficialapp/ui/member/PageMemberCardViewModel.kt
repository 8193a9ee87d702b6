/*
 * Provides two data-binding adapters that load a card image URL into an ImageView with Glide. Both
 * use automatic disk caching and round the corners with a 32-pixel radius. android:cardBig always
 * starts a load and never changes visibility. android:cardSmall first makes the view visible, then
 * hides it with GONE and skips the load when the string is empty.
 */
package jp.solvebex.montbellofficialapp.ui.member

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

@BindingAdapter("android:cardBig")
public fun setImage(imageView: ImageView, resource: String) {

    Log.d("CardPageViewModel", "setImage:" + resource)
    val url = GlideUrl(
        resource,
        LazyHeaders.Builder().addHeader("", "").build()
    )
    val requestOptions = RequestOptions().diskCacheStrategy(
        DiskCacheStrategy.AUTOMATIC
    )
        .transform(RoundedCorners(32))

    Glide.with(imageView.context)
        .load(url)
        .apply(requestOptions)
        .into(imageView)
}

@BindingAdapter("android:cardSmall")
fun setSmallCard(imageView: ImageView, resource: String) {
    Log.d("CardPageViewModel", "setSmallCard:" + resource)
    // Visibility is reset on every bind, so a view hidden by an earlier empty value shows again
    // when a non-empty URL arrives.
    imageView.visibility = View.VISIBLE
    if (resource.length == 0) {
        Log.d("CardPageViewModel","無いので非表示")
        // GONE, unlike INVISIBLE, also frees the layout space the small card would take.
        imageView.visibility = View.GONE
        return
    }
    val url = GlideUrl(
        resource,
        LazyHeaders.Builder().addHeader("", "").build()
    )
    val options = RequestOptions()
    options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .transform(RoundedCorners(32))

    Glide.with(imageView.context)
        .load(url)
        .apply(options)
        .into(imageView)
}
