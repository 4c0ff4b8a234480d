/* Stand-in for fragmentation swipeback (me.yokeyword.fragmentation): a frame around an activity's or fragment's
   content; a drag that starts at the chosen edge moves the content and, past 40% of the width, closes the
   activity or pops the fragment. */
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Drags the content by setting its translationX. On release it either jumps straight back or
 * closes at once, with no settling animation, fling handling or edge shadow. The library instead
 * moves the view with a ViewDragHelper, animates it into place and draws a shadow beside it.
 */
public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 2;
    private static final float CLOSE_FRACTION = 0.4f;

    private final int touchSlop;
    private final int edgeSize;
    private int edgeOrientation = EDGE_LEFT;
    private View content;
    private Activity activity;
    private Fragment fragment;
    private int trackingEdge;
    private float downX;
    private float downY;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        edgeSize = (int) (20 * getResources().getDisplayMetrics().density);
    }

    public void setEdgeOrientation(int orientation) {
        edgeOrientation = orientation;
    }

    /** Moves the activity's decor content into this layout. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    /** Wraps the fragment's view in this layout. */
    public void attachToFragment(Fragment fragment, View view) {
        this.fragment = fragment;
        addView(view);
        content = view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                trackingEdge = 0;
                if ((edgeOrientation & EDGE_LEFT) != 0 && downX <= edgeSize) {
                    trackingEdge = EDGE_LEFT;
                } else if ((edgeOrientation & EDGE_RIGHT) != 0 && downX >= getWidth() - edgeSize) {
                    trackingEdge = EDGE_RIGHT;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (trackingEdge != 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (trackingEdge == 0 || content == null) {
            return super.onTouchEvent(ev);
        }
        float dx = ev.getX() - downX;
        float offset = trackingEdge == EDGE_LEFT ? Math.max(0, dx) : Math.min(0, dx);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                trackingEdge = 0;
                if (Math.abs(offset) > getWidth() * CLOSE_FRACTION) {
                    close();
                } else {
                    content.setTranslationX(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void close() {
        if (fragment != null) {
            FragmentManager manager = fragment.getFragmentManager();
            if (manager != null && manager.getBackStackEntryCount() > 0) {
                manager.popBackStack();
            } else if (fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
        } else if (activity != null) {
            activity.finish();
        }
    }
}
