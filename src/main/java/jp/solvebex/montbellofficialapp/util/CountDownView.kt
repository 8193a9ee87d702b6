/*
 * Shows a countdown on a ProgressBar: init scales max to milliseconds, replaces the one timer held
 * in the companion object, lets that timer's ticks set progress, and forwards only the finish
 * event to the caller.
 */
package jp.solvebex.montbellofficialapp.util

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * カウントダウンを表示するProgressBar。
 * タイマーはstaticに1つだけ保持し、新しいカウントダウン開始時に前のものはキャンセルされる。
 */
class CountDownView : ProgressBar {
    interface OnCountListener {
        fun onTick(tick: Long)
        fun onFinish()
    }

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    /**
     * カウントダウンさせる処理
     *
     * @param maxtime  最大秒数
     * @param listener 各タイミングでのハンドリング
     */
    fun init(maxtime: Int, listener: OnCountListener?) {
        // 以下ProgressBarのデザインとカウントダウン時間を合わせるための処理
        max = maxtime * 1000
        // 保持済みのカウンタがあるなら破棄
        if (instance != null) {
            // The timer is shared by every CountDownView, so starting one view's countdown cancels
            // any other view's.
            instance!!.cancel()
        }

        // 時間を1000倍してる事にだけ注意
        instance = MyCountDownTimer(
            object : OnCountListener {
                // With maxtime 30, max is 30000, so a tick of 15000 shows the bar half full; the
                // caller's onTick is never called.
                override fun onTick(tick: Long) {
                    // 残りミリ秒をそのまま進捗に設定
                    progress = tick.toInt()
                }

                override fun onFinish() {
                    // Progress is cleared before the caller's onFinish runs.
                    progress = 0
                    listener?.onFinish()
                }
            },
            1000L * maxtime, 1000
        )
        instance!!.start()
    }

    companion object {
        /**
         * Others may read the timer, but only init replaces it.
         */
        var instance: MyCountDownTimer? = null
            private set
    }
}
