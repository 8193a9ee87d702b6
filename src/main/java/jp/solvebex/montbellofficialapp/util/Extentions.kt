/*
 * Adds a click listener that drops rapid repeat clicks by comparing against one file-level
 * timestamp and briefly disables the clicked view.
 */
package jp.solvebex.montbellofficialapp.util

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val CLICKABLE_DELAY_TIME : Long = 700
/**
 * Shared by all views: at 700 ms spacing, a click at 1500 after one at 1000 is dropped, even on
 * another view.
 */
private var lastClickTime: Long = 0

/**
 * 一定時間内の連続クリックを無視するクリックリスナーを設定します。
 * クリック後は一定時間ビューを無効化します。
 */
fun <T : View> T.setSafeClickListener(listener: (T) -> Unit) {
    this.setOnClickListener( fun(w : View?) : Unit {
        if (w == null) return
        val currentClickTime: Long = System.currentTimeMillis()
        val elapsedTime = currentClickTime.minus(lastClickTime)
        if (elapsedTime < CLICKABLE_DELAY_TIME) return
        // Disabled for 700 ms, then re-enabled on the main thread.
        w.isEnabled = false
        GlobalScope.launch(Dispatchers.Default) {
            kotlinx.coroutines.delay(CLICKABLE_DELAY_TIME)
            withContext(Dispatchers.Main){
                w.isEnabled = true
            }
        }
        lastClickTime = currentClickTime

        listener.invoke(w as T)
    })
}
