// Stand-in for the app's local copy of a sliding-up-panel library (module `slidinguppanel`, missing from
// the tree). The served 3.4.0 artifact lacks the public fields mHandle and mStatusBarHeight the app sets
// and needs the old support library, so this small own implementation takes its place. It reads the
// app's R.styleable.SlidingUpPanelLayout_umano* attributes.
//
// Children: the first is the main content, the second the sliding panel. COLLAPSED shows the panel's
// top umanoPanelHeight (default 68dp) at the bottom edge; EXPANDED shows all of it (its top at this layout's top padding
// plus its own top margin, which may be negative); ANCHORED stops at anchorPoint of the slide range;
// HIDDEN moves it below the bottom edge. Without umanoOverlay the main content ends above the collapsed
// panel. setPanelState moves the panel at once; a touch drag on the handle (mHandle, else umanoDragView,
// else the whole panel) follows the finger and settles on the nearest state. mStatusBarHeight is kept as
// the app sets it: offsets here are in this layout's own coordinates and need no status-bar correction.
package slidinguppanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.customview.widget.ViewDragHelper;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import jp.solvebex.montbellofficialapp.R;

public class SlidingUpPanelLayout extends ViewGroup {

    /** Values of umanoInitialState follow this order: expanded 0, collapsed 1, anchored 2, hidden 3. */
    public enum PanelState { EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING }

    public interface PanelSlideListener {
        /** slideOffset is 0 when collapsed and 1 when expanded (negative while hidden). */
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    /** The view that starts a drag; when null, umanoDragView or else the whole panel. */
    public View mHandle;
    /** Height of the status bar as the app measured it (see the note at the top). */
    public int mStatusBarHeight;

    private final List<PanelSlideListener> listeners = new CopyOnWriteArrayList<>();
    private final ViewDragHelper dragHelper;
    private int panelHeight;
    private float anchorPoint = 1f;
    private boolean overlay;
    private int dragViewId;
    private boolean touchEnabled = true;
    private PanelState state = PanelState.COLLAPSED;
    private float slideOffset;
    private int slideRange;
    private boolean downOnHandle;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        panelHeight = (int) (68 * context.getResources().getDisplayMetrics().density + 0.5f);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingUpPanelLayout);
            panelHeight = a.getDimensionPixelSize(R.styleable.SlidingUpPanelLayout_umanoPanelHeight, panelHeight);
            setAnchorPoint(a.getFloat(R.styleable.SlidingUpPanelLayout_umanoAnchorPoint, 1f));
            overlay = a.getBoolean(R.styleable.SlidingUpPanelLayout_umanoOverlay, false);
            dragViewId = a.getResourceId(R.styleable.SlidingUpPanelLayout_umanoDragView, NO_ID);
            int initial = a.getInt(R.styleable.SlidingUpPanelLayout_umanoInitialState, PanelState.COLLAPSED.ordinal());
            if (initial >= 0 && initial < PanelState.DRAGGING.ordinal()) state = PanelState.values()[initial];
            a.recycle();
        }
        slideOffset = offsetFor(state);
        dragHelper = ViewDragHelper.create(this, 0.5f, new DragCallback());
    }

    // ---- state ----

    public PanelState getPanelState() {
        return state;
    }

    /** Moves the panel to the state at once and tells the listeners; DRAGGING is ignored. */
    public void setPanelState(PanelState newState) {
        if (newState == null || newState == PanelState.DRAGGING) return;
        if (dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) dragHelper.abort();
        if (newState == state && slideOffset == offsetFor(newState)) return;
        View panel = getPanel();
        slideOffset = offsetFor(newState);
        if (panel != null && isLaidOut()) {
            panel.offsetTopAndBottom(topFor(slideOffset) - panel.getTop());
            dispatchSlide(panel);
        }
        setStateInternal(newState);
        requestLayout();
    }

    public float getAnchorPoint() {
        return anchorPoint;
    }

    /** Fraction (0, 1] of the slide range where ANCHORED stops; other values (NaN, infinity) are ignored. */
    public void setAnchorPoint(float anchorPoint) {
        if (anchorPoint > 0f && anchorPoint <= 1f) {
            this.anchorPoint = anchorPoint;
            if (state == PanelState.ANCHORED) requestLayout();
        }
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void removePanelSlideListener(PanelSlideListener listener) {
        listeners.remove(listener);
    }

    public boolean isTouchEnabled() {
        return touchEnabled && getPanel() != null;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
        if (!enabled && dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            dragHelper.abort();
            setPanelState(state);
        }
    }

    private void setStateInternal(PanelState newState) {
        if (state == newState) return;
        PanelState previous = state;
        state = newState;
        for (PanelSlideListener l : listeners) l.onPanelStateChanged(getPanel(), previous, newState);
    }

    private void dispatchSlide(View panel) {
        for (PanelSlideListener l : listeners) l.onPanelSlide(panel, slideOffset);
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    // ---- geometry ----

    private float hiddenOffset() {
        return slideRange > 0 ? -(float) panelHeight / slideRange : 0f;
    }

    private float offsetFor(PanelState s) {
        switch (s) {
            case EXPANDED: return 1f;
            case ANCHORED: return anchorPoint;
            case HIDDEN: return hiddenOffset();
            default: return 0f;
        }
    }

    private int collapsedTop() {
        return getMeasuredHeight() - getPaddingBottom() - panelHeight;
    }

    private int topFor(float offset) {
        return collapsedTop() - (int) (offset * slideRange);
    }

    private float offsetForTop(int top) {
        return slideRange > 0 ? (float) (collapsedTop() - top) / slideRange : 0f;
    }

    /** The stable state whose offset is nearest, or the next one in the fling direction (up < 0). */
    private PanelState nearestState(float offset, float yVelocity) {
        PanelState[] stops = anchorPoint < 1f
                ? new PanelState[] {PanelState.COLLAPSED, PanelState.ANCHORED, PanelState.EXPANDED}
                : new PanelState[] {PanelState.COLLAPSED, PanelState.EXPANDED};
        if (yVelocity < 0) {
            for (PanelState s : stops) if (offsetFor(s) > offset) return s;
            return PanelState.EXPANDED;
        }
        if (yVelocity > 0) {
            for (int i = stops.length - 1; i >= 0; i--) if (offsetFor(stops[i]) < offset) return stops[i];
            return PanelState.COLLAPSED;
        }
        PanelState best = stops[0];
        for (PanelState s : stops) {
            if (Math.abs(offsetFor(s) - offset) < Math.abs(offsetFor(best) - offset)) best = s;
        }
        return best;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (getChildCount() != 2) {
            throw new IllegalStateException("SlidingUpPanelLayout needs exactly 2 children, has " + getChildCount());
        }
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < 2; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() == GONE) continue;
            int h = innerHeight - lp.topMargin - lp.bottomMargin;
            if (i == 0 && !overlay && state != PanelState.HIDDEN) h -= panelHeight;
            int w = innerWidth - lp.leftMargin - lp.rightMargin;
            child.measure(specFor(lp.width, w), specFor(lp.height, Math.max(h, 0)));
        }
        View panel = getPanel();
        slideRange = panel.getVisibility() == GONE ? 0 : Math.max(panel.getMeasuredHeight() - panelHeight, 0);
    }

    private static int specFor(int lpSize, int available) {
        if (lpSize == LayoutParams.MATCH_PARENT) return MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY);
        if (lpSize == LayoutParams.WRAP_CONTENT) return MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(lpSize, MeasureSpec.EXACTLY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE && state != PanelState.DRAGGING) {
            slideOffset = offsetFor(state);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = i == 1 ? topFor(slideOffset) : getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    // ---- touch ----

    private boolean isOnHandle(MotionEvent ev) {
        View panel = getPanel();
        View handle = mHandle != null ? mHandle : dragViewId != NO_ID ? findViewById(dragViewId) : panel;
        if (handle == null || handle.getVisibility() != VISIBLE) return false;
        int[] me = new int[2];
        int[] h = new int[2];
        getLocationOnScreen(me);
        handle.getLocationOnScreen(h);
        float x = me[0] + ev.getX();
        float y = me[1] + ev.getY();
        return x >= h[0] && x < h[0] + handle.getWidth() && y >= h[1] && y < h[1] + handle.getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isTouchEnabled() || state == PanelState.HIDDEN) {
            dragHelper.cancel();
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downOnHandle = isOnHandle(ev);
        return downOnHandle && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isTouchEnabled() || state == PanelState.HIDDEN) return super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downOnHandle = isOnHandle(ev);
        if (!downOnHandle) return false;
        dragHelper.processTouchEvent(ev);
        return true;
    }

    /** Moves a released panel on, one animation frame at a time, until it rests on its state. */
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (dragHelper.continueSettling(true)) postOnAnimation(this);
        }
    };

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getPanel() && downOnHandle && isTouchEnabled();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return slideRange;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return Math.max(topFor(1f), Math.min(top, collapsedTop()));
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return child.getLeft();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            slideOffset = offsetForTop(top);
            setStateInternal(PanelState.DRAGGING);
            dispatchSlide(changedView);
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int top = topFor(offsetFor(nearestState(slideOffset, yvel)));
            if (dragHelper.settleCapturedViewAt(releasedChild.getLeft(), top)) postOnAnimation(settle);
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_IDLE) {
                View panel = getPanel();
                if (panel != null) slideOffset = offsetForTop(panel.getTop());
                setStateInternal(nearestState(slideOffset, 0f));
            }
        }
    }

    // ---- layout params ----

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }
}
