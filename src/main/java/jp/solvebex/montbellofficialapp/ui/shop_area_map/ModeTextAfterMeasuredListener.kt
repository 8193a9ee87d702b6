/*
 * After the view is first laid out with a nonzero size, removes itself and clears its text; the
 * view must be an EditText or the cast throws.
 */
package jp.solvebex.montbellofficialapp.ui.shop_area_map

import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText

internal class ModeTextAfterMeasuredListener(
    private val view: View,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // 入力テキストを空にする
            (view as EditText).text.clear()
        }
    }
}
