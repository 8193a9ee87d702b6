// Stand-in for net.cachapa.expandablelayout.ExpandableLayout: that library is not served to this build,
// so this small own implementation takes its place, with only what the app calls (expand, collapse,
// toggle, isExpanded). It reads the app's R.styleable.ExpandableLayout attributes: el_duration (ms, default 300),
// el_expanded (default false), el_parallax (0..1, default 1: how far the content slides with the edge) and
// android:orientation (vertical by default). The measured height (width when horizontal) is the
// content's size times the expansion fraction 0..1, animated with a ValueAnimator.
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import jp.solvebex.montbellofficialapp.R;

public class ExpandableLayout extends FrameLayout {
    private static final int HORIZONTAL = 0;

    private int duration = 300;
    private float parallax;
    private boolean vertical = true;
    private boolean expanded;
    private float expansion;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
            duration = a.getInt(R.styleable.ExpandableLayout_el_duration, duration);
            expanded = a.getBoolean(R.styleable.ExpandableLayout_el_expanded, false);
            parallax = Math.max(0f, Math.min(1f, a.getFloat(R.styleable.ExpandableLayout_el_parallax, 1f)));
            vertical = a.getInt(R.styleable.ExpandableLayout_android_orientation, 1) != HORIZONTAL;
            a.recycle();
        }
        expansion = expanded ? 1f : 0f;
    }

    /** True once expanding or expanded (it follows the last expand or toggle, not the animation). */
    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expand(true);
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    public void toggle() {
        setExpanded(!expanded, true);
    }

    private void setExpanded(boolean expand, boolean animate) {
        expanded = expand;
        float target = expand ? 1f : 0f;
        if (animator != null) animator.cancel();
        animator = null;
        if (expansion == target) return;
        if (!animate || !isLaidOut()) {
            setExpansion(target);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(va -> setExpansion((Float) va.getAnimatedValue()));
        animator.start();
    }

    private void setExpansion(float value) {
        if (value == expansion) return;
        expansion = value;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int full = vertical ? height : width;
        int shown = Math.round(full * expansion);
        float shift = (shown - full) * parallax;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (vertical) child.setTranslationY(shift);
            else child.setTranslationX(shift);
        }
        setMeasuredDimension(vertical ? width : shown, vertical ? shown : height);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.end();
        super.onDetachedFromWindow();
    }
}
