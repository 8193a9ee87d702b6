/*
 * Overlay layout that lets touches on its visible, enabled children reach those children and
 * forwards background touches to a separately registered map view. onInterceptTouchEvent claims
 * every background touch, so those touches reach onTouchEvent. onTouchEvent shifts the event into
 * the map view's coordinates and dispatches it there. setMapFragmentView must be called first, or
 * background touches are dropped.
 */
package jp.solvebex.montbellofficialapp.util

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * 背景クリックをMapFragment View側に通すためのカスタムFrameLayout
 * onInterceptTouchEventで子View上のイベントはそのまま処理し、
 * それ以外（背景部分のタッチ）は親タッチイベントを消費するようにする
 */
class TransparentFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Target for background touches; while null, onTouchEvent returns false for them.
     */
    private var mapFragmentView: View? = null

    // ネストした呼び出しを防ぐためのフラグ
    private var isDispatchingToParent = false

    /**
     * Not clickable or focusable, so the layout itself holds no focus and does not act as a click
     * target.
     */
    init {
        isClickable = false
        isFocusable = false
        isFocusableInTouchMode = false
    }

    fun setMapFragmentView(view: View?) {
        mapFragmentView = view
    }

    // 子View上のタッチかどうかを判定
    private fun isTouchOnChild(x: Int, y: Int): Boolean {
        // getHitRect gives each child's bounds in this layout's coordinates, which match ev.x and
        // ev.y, so a plain contains() test works; hidden or disabled children never count.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.VISIBLE && child.isEnabled) {
                val hitRect = Rect()
                child.getHitRect(hitRect)
                if (hitRect.contains(x, y)) {
                    return true
                }
            }
        }
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.onInterceptTouchEvent(ev)

        val action = when (ev.action) {
            MotionEvent.ACTION_DOWN -> "DOWN"
            MotionEvent.ACTION_UP -> "UP"
            MotionEvent.ACTION_MOVE -> "MOVE"
            MotionEvent.ACTION_CANCEL -> "CANCEL"
            else -> "OTHER(${ev.action})"
        }

        val x = ev.x.toInt()
        val y = ev.y.toInt()
        val onChild = isTouchOnChild(x, y)

        // 子ViewのタッチはonInterceptTouchEventから呼び出し元へ伝達
        if (onChild) {
            return super.onInterceptTouchEvent(ev)
        }

        // 子View上でタッチが発生していない（背景部分）場合
        // onInterceptTouchEventからtrueを返すことで、タッチ処理を親ViewのonTouchEventで引き受ける
        return true
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.onTouchEvent(ev)
        
        // ネストした呼び出しを防ぐ
        if (isDispatchingToParent) {
            return false
        }

        val action = when (ev.action) {
            MotionEvent.ACTION_DOWN -> "DOWN"
            MotionEvent.ACTION_UP -> "UP"
            MotionEvent.ACTION_MOVE -> "MOVE"
            MotionEvent.ACTION_CANCEL -> "CANCEL"
            else -> "OTHER(${ev.action})"
        }

        val x = ev.x.toInt()
        val y = ev.y.toInt()
        val onChild = isTouchOnChild(x, y)

        // 子Viewにタッチがある場合は通常の処理
        if (onChild) {
            val result = super.onTouchEvent(ev)
            return result
        }

        // MapFragment Viewに転送
        mapFragmentView?.let { mapView ->
            try {
                isDispatchingToParent = true
                val parentLocation = IntArray(2)
                getLocationOnScreen(parentLocation)

                val mapLocation = IntArray(2)
                mapView.getLocationOnScreen(mapLocation)

                // Offset from the map view's screen origin to this layout's origin; for example,
                // with this layout at y=200 and the map at y=100, dy is 100 and a touch at y=50
                // becomes y=150 for the map.
                val dx = (parentLocation[0] - mapLocation[0]).toFloat()
                val dy = (parentLocation[1] - mapLocation[1]).toFloat()

                // MotionEventをコピーして座標をずらす
                val offsetEvent = MotionEvent.obtain(ev)
                offsetEvent.offsetLocation(dx, dy)
                val consumed = mapView.dispatchTouchEvent(offsetEvent)
                offsetEvent.recycle()
                
                isDispatchingToParent = false
                return consumed
            } catch (e: Exception) {
                isDispatchingToParent = false
                return false
            }
        }

        // Returning false on ACTION_DOWN means the rest of that gesture is not delivered to this
        // layout.
        return false
    }
}
