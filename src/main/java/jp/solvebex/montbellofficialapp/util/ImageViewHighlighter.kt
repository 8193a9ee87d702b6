/*
 * Applies and clears the filter only on ImageViews; other views are ignored.
 */
package jp.solvebex.montbellofficialapp.util

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

/**
 * 押している間だけ画像を暗くして、押されたことを見せるタッチリスナー。
 * タッチは消費しないので、クリックはそのまま届く。
 */
class ImageViewHighlighter : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            // An alpha of 80 out of 255 darkens the image by roughly a third.
            MotionEvent.ACTION_DOWN -> (v as? ImageView)?.setColorFilter(Color.argb(80, 0, 0, 0))
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> (v as? ImageView)?.clearColorFilter()
        }
        return false
    }
}
