/*
 * Lays out child 0 at the top, with the collapsed panel height taken off its height. Child 1 is
 * placed so that its top follows mSlideOffset: 0 leaves panelHeight pixels showing, 1 shows the
 * whole panel, and -1 pushes it below the bottom. Touch handling takes over a vertical move that
 * began over the panel and turns each move into a new offset. It then relayouts, reports the slide
 * and snaps to expanded or collapsed on release. State changes go through setPanelStateInternal,
 * which notifies listeners only when the state differs.
 */
package com.cynezo.app.usersign.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Layout of two children: the main content, and a panel that lies at the bottom showing only
 * panelHeight pixels (collapsed) and can be dragged up over the content (expanded). The panel
 * settles at the nearest end when let go; listeners hear the slide and every state change.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * Converted to pixels in the constructor with rounding. At density 2.0, 68 * 2 + 0.5 = 136.5
     * truncates to 136; at density 1.5, 102.5 gives 102.
     */
    private static final int DEFAULT_PANEL_HEIGHT = 68; // dp

    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        HIDDEN,
        DRAGGING
    }

    private int mPanelHeight;
    private float mSlideOffset = 0f;
    /**
     * This stays 1.0 in this class, so ANCHORED puts the panel where EXPANDED does.
     */
    private float mAnchorPoint = 1.0f;
    private PanelState mSlideState = PanelState.COLLAPSED;
    private final List<PanelSlideListener> mPanelSlideListeners = new CopyOnWriteArrayList<>();

    private final int mTouchSlop;
    private float mInitialMotionY;
    private float mLastMotionY;
    /**
     * Set when onInterceptTouchEvent takes over a move, and read on release to decide whether to
     * snap.
     */
    private boolean mIsDragging;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPanelHeight = (int) (DEFAULT_PANEL_HEIGHT * context.getResources().getDisplayMetrics().density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View getMainView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View getSlideableView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    public void setPanelHeight(int val) {
        mPanelHeight = val;
        requestLayout();
    }

    public PanelState getPanelState() {
        return mSlideState;
    }

    /**
     * Maps the state to an offset, with COLLAPSED falling to 0. It then updates the state,
     * relayouts and reports the slide, even when the state did not change. DRAGGING is refused
     * because it has no fixed offset.
     */
    public void setPanelState(PanelState state) {
        if (state == null || state == PanelState.DRAGGING) {
            return;
        }
        switch (state) {
            case EXPANDED:
                mSlideOffset = 1.0f;
                break;
            case ANCHORED:
                mSlideOffset = mAnchorPoint;
                break;
            case HIDDEN:
                mSlideOffset = -1.0f;
                break;
            default:
                mSlideOffset = 0f;
                break;
        }
        setPanelStateInternal(state);
        requestLayout();
        dispatchOnPanelSlide();
    }

    private void setPanelStateInternal(PanelState state) {
        // During a drag, each move sets DRAGGING, but this early return means listeners hear that
        // change only once per drag.
        if (mSlideState == state) return;
        PanelState oldState = mSlideState;
        mSlideState = state;
        View panel = getSlideableView();
        for (PanelSlideListener l : mPanelSlideListeners) {
            l.onPanelStateChanged(panel, oldState, state);
        }
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        mPanelSlideListeners.add(listener);
    }

    private void dispatchOnPanelSlide() {
        View panel = getSlideableView();
        for (PanelSlideListener l : mPanelSlideListeners) {
            l.onPanelSlide(panel, mSlideOffset);
        }
    }

    /**
     * The distance the panel top travels between collapsed and expanded. A panel no taller than
     * panelHeight gives 0, which stops onTouchEvent from changing the offset.
     */
    private int getSlideRange() {
        View panel = getSlideableView();
        return panel == null ? 0 : Math.max(0, panel.getMeasuredHeight() - mPanelHeight);
    }

    private int computePanelTop(float slideOffset) {
        View panel = getSlideableView();
        int panelHeight = panel == null ? 0 : panel.getMeasuredHeight();
        // Example: a layout height of 1000, no padding, panelHeight 136 and a panel 600 tall give
        // collapsedTop 864. Offset 1 gives 864 - 464 = 400, so the panel bottom meets 1000. Offset
        // -1 gives 1000, so the panel sits just below the visible area.
        int collapsedTop = getMeasuredHeight() - getPaddingBottom() - mPanelHeight;
        if (slideOffset < 0) {
            return collapsedTop + (int) (-slideOffset * mPanelHeight);
        }
        return collapsedTop - (int) (slideOffset * (panelHeight - mPanelHeight));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec sizes are used whatever the mode, so this layout takes the full offered size.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = widthSize - getPaddingLeft() - getPaddingRight();
        int height = heightSize - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int childHeight = height;
            if (i == 0) {
                // The main child is shortened by panelHeight, so the collapsed panel does not
                // cover its bottom.
                childHeight = Math.max(0, height - mPanelHeight);
            }
            int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            int childHeightSpec;
            // Height rules for later children: WRAP_CONTENT may grow up to the full inner height,
            // and a fixed height is capped at it. MATCH_PARENT or missing params take exactly the
            // full inner height.
            if (i > 0 && lp != null && lp.height == LayoutParams.WRAP_CONTENT) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.AT_MOST);
            } else if (i > 0 && lp != null && lp.height > 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.min(lp.height, childHeight), MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
            }
            child.measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View main = getMainView();
        if (main != null && main.getVisibility() != GONE) {
            main.layout(left, top, left + main.getMeasuredWidth(), top + main.getMeasuredHeight());
        }
        View panel = getSlideableView();
        if (panel != null && panel.getVisibility() != GONE) {
            int panelTop = computePanelTop(mSlideOffset);
            panel.layout(left, panelTop, left + panel.getMeasuredWidth(), panelTop + panel.getMeasuredHeight());
        }
    }

    private boolean isUnderPanel(float x, float y) {
        View panel = getSlideableView();
        return panel != null && y >= panel.getTop() && y < panel.getBottom() && x >= panel.getLeft() && x < panel.getRight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getSlideableView() == null || mSlideState == PanelState.HIDDEN) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down is never intercepted, so children still get taps; this step only
                // records where the gesture began.
                mInitialMotionY = mLastMotionY = ev.getY();
                mIsDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                // A move is taken only when the gesture began over the panel and has moved
                // vertically more than the touch slop. Later events then go to onTouchEvent.
                if (isUnderPanel(ev.getX(), mInitialMotionY) && Math.abs(ev.getY() - mInitialMotionY) > mTouchSlop) {
                    mIsDragging = true;
                    mLastMotionY = ev.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getSlideableView() == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotionY = mLastMotionY = ev.getY();
                // Reached when no child consumed the down. Returning true only inside the panel
                // keeps the rest of the gesture here.
                return isUnderPanel(ev.getX(), ev.getY());
            case MotionEvent.ACTION_MOVE:
                int range = getSlideRange();
                if (range > 0) {
                    float dy = ev.getY() - mLastMotionY;
                    // Moving the finger up gives a negative dy and raises the offset. With a range
                    // of 464, a move of -46.4 pixels adds 0.1, and the result is clamped to 0..1.
                    mSlideOffset = Math.max(0f, Math.min(1f, mSlideOffset - dy / range));
                    setPanelStateInternal(PanelState.DRAGGING);
                    requestLayout();
                    dispatchOnPanelSlide();
                }
                mLastMotionY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging || mSlideState == PanelState.DRAGGING) {
                    mIsDragging = false;
                    // Snaps at the midpoint: 0.62 expands and 0.49 collapses, and the panel moves
                    // straight to that end on the next layout. A tap with no drag leaves the state
                    // alone.
                    setPanelState(mSlideOffset >= 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Listener for monitoring events about sliding panes.
     */
    public interface PanelSlideListener {
        /**
         * Called when a sliding pane's position changes.
         *
         * @param panel       The child view that was moved
         * @param slideOffset The new offset of this sliding pane within its range, from 0-1
         */
        void onPanelSlide(View panel, float slideOffset);

        /**
         * Called when a sliding panel state changes
         *
         * @param panel The child view that was slid to an collapsed position
         */
        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }
}
