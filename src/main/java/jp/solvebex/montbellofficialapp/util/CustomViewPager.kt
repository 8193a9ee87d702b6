/*
 * A ViewPager whose touch handling can be switched off: while disabled, both the intercept and
 * touch callbacks return false without reaching ViewPager, so the user cannot swipe pages, though
 * setCurrentItem still works from code.
 */
package jp.solvebex.montbellofficialapp.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
        /**
         * Starts true, so the pager behaves like a plain ViewPager until setPagingEnabled(false).
         */
        private var isEnable: Boolean = true

        // タッチを許可するか否か
        override fun onTouchEvent(ev: MotionEvent?): Boolean {
            if (isEnable) {
                // 何もせず親クラスメソッドを呼ぶ
                return super.onTouchEvent(ev)
            } else {
                // 何もせずに終了
                return false
            }
        }

        // スワイプを許可するか否か
        override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
            // Returning false leaves touches to the child views instead of the pager.
            if (isEnable) {
                // 何もせず親クラスメソッドを呼ぶ
                return super.onInterceptTouchEvent(ev)
            } else {
                // 何もせずに終了
                return false
            }
        }

        // タッチ・スワイプの許可フラグを切り替え
        fun setPagingEnabled(isEnable: Boolean) {
            this.isEnable = isEnable
        }
    }
