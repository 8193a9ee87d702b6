/*
 * A TextView that restarts a self-reposting Runnable each time it is attached to a window and
 * removes it on detach, so the clock only ticks while attached.
 */
package jp.solvebex.montbellofficialapp.util

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 会員証に現在時刻を秒まで表示する時計（画面のコピーでないことを示す）。表示中だけ1秒ごとに更新する
 */
class ClockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.JAPAN)

    private val tick = object : Runnable {
        override fun run() {
            text = format.format(Date())
            // Each tick is queued 1000 ms after the previous one ran, so updates can slip slightly
            // past whole-second boundaries.
            postDelayed(this, 1000L)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tick.run()
    }

    override fun onDetachedFromWindow() {
        // Removing the pending tick stops the loop; the next attach restarts it.
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
