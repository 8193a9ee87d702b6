/*
 * Top-level view, analytics, bitmap and WebView helpers compiled into the UtilityKt class. Every
 * analyticsEvent overload first passes the event name through getSupportStringOnly and then logs
 * it to Firebase Analytics with zero, one or two parameters. bitmapSizeByScall relies on pxFromDp
 * for its pixel sizing.
 */
@file:JvmName("UtilityKt")

package jp.solvebex.montbellofficialapp.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.widget.TextView
import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import jp.solvebex.montbellofficialapp.MainActivity
import jp.solvebex.montbellofficialapp.R
import kotlin.math.roundToInt

/**
 * Runs f exactly once, at the first global layout where the view has a nonzero size; the listener
 * is removed before f so later layouts do not repeat it. If the view never gets a size, f never
 * runs.
 */
fun <T : View> T.afterMeasured(f: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}

//同じ画面遷移を連続で行わない
//タップ後1.5秒間はタップ不可
fun View.notPressTwice(){
    this.isEnabled = false
    this.postDelayed({
        this.isEnabled = true
    }, 1500)
}

//解析ツールのScreenName及び、ParametersBundleを
//楽にするための関数郡
fun analyticsEvent(screenName: String){
    val nbd = ParametersBuilder ()
    Firebase.analytics.logEvent(getSupportStringOnly(screenName), nbd.bundle)
}
fun analyticsEvent(screenName: String, param: String){
    val nbd = ParametersBuilder ()
    // The single value is always logged under the fixed key "item_id".
    nbd.param("item_id", param)
    Firebase.analytics.logEvent(getSupportStringOnly(screenName), nbd.bundle)
}
fun analyticsEvent(screenName: String, key: String,param: String){
    val nbd = ParametersBuilder ()
    nbd.param(key, param)
    Firebase.analytics.logEvent(getSupportStringOnly(screenName), nbd.bundle)
}
fun analyticsEvent(screenName: String, key: String, param: String, key2: String, value: Long){
    val nbd = ParametersBuilder ()
    nbd.param(key, param)
    nbd.param(key2, value)
    Firebase.analytics.logEvent(getSupportStringOnly(screenName), nbd.bundle)
}
fun getSupportStringOnly(key: String): String{
    // Strips half-width and full-width spaces, half-width and full-width ampersands and ・; for
    // example, "A & B" becomes "AB".
    return key.replace(Regex("[ ]|[&]|[　]|[・]|[＆]"),"")
}
/**
 * 画像を読み込む際、サイズダウンのオプションとして使いたいとき
 * 実行関数例
 * val bitmap: Bitmap = bitmapSizeByScall(
 *     this,
 *     this.resources,
 *     R.drawable.puririn_shigoto_tyuu,
 *     0.1f
 * )
 */
fun bitmapSizeByScall(context:Context, resources: Resources,id: Int,scall_zero_to_one_f: Float): Bitmap {
    // 元画像のBitmapを取得
    val bitmap = BitmapFactory.decodeResource(resources, id)

    // リサイズ
    return Bitmap.createScaledBitmap(
        bitmap,
        (pxFromDp(bitmap.width, context) * scall_zero_to_one_f).roundToInt(),
        (pxFromDp(bitmap.height, context) * scall_zero_to_one_f).roundToInt(),
        true
    )
}
//↑で使う関数、dp -> pixに変換
fun pxFromDp(dp: Int, context: Context): Int {
    // Adding 0.5 rounds to the nearest pixel; for example, 3 dp at density 1.5 gives 4.5 + 0.5,
    // truncated to 5.
    return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}

fun fadeinXml(activity: MainActivity, view: TextView, onAnimationEnd: (() -> Unit)? = null){
    val fade = AnimationUtils.loadAnimation(activity, R.anim.alpha_fadein)
    fade.setAnimationListener(object: Animation.AnimationListener{
        override fun onAnimationStart(p0: Animation) {
            // Made visible at start so the fade-in can be seen; the callback runs only at the
            // animation's end.
            view.visibility= View.VISIBLE
        }
        override fun onAnimationEnd(p0: Animation) {
            view.visibility = View.VISIBLE
            onAnimationEnd?.invoke()
        }
        override fun onAnimationRepeat(p0: Animation) {

        }
    })
    view.startAnimation(fade)
}
fun clearWebViewCache() {
    // Removes all cookies with no completion callback; flush then persists the cookie store, and
    // all web storage data is deleted.
    CookieManager.getInstance().removeAllCookies(null)
    CookieManager.getInstance().flush()
    WebStorage.getInstance().deleteAllData()
}
