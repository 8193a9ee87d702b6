/*
 * Holds one shop row's state and turns it into Android view visibility and color values; count,
 * check and mode together decide what the row shows.
 */
package jp.solvebex.montbellofficialapp.model

import android.graphics.Color
import android.view.View

data class SearchShopForArea(
    val name: String,
    var shopNo: Int,
    var count: Long,
    var check: Boolean,
    var mode: Int
) {

    fun checkFlip() {
        check = !check
    }

    /**
     * A count of zero or less, or mode 3, hides it; otherwise check decides, e.g. count 5, mode 1,
     * check true gives VISIBLE.
     */
    fun checkButtonVisible(): Int {
        if (count <= 0) {
            return View.GONE
        }

        if (mode == 3) {
            return View.GONE
        } else {
            return if (check) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Shown only when count is positive and mode is 3, the very case checkButtonVisible hides.
     */
    fun chkNextButtonVisible(): Int {
        if (count <= 0) {
            return View.GONE
        }
        return if (mode == 3) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Returns color ints: white background and dark text when count is positive, greys otherwise.
     */
    fun setBG(): Int {
        return if (count > 0) {
            Color.rgb(255, 255, 255)
        } else {
            Color.rgb(240, 240, 240)
        }
    }

    fun setText(): Int {
        return if (count > 0) {
            Color.rgb(27, 27, 27)
        } else {
            Color.rgb(120, 120, 120)
        }
    }
}
