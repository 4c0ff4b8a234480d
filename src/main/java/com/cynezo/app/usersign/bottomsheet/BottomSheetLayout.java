/*
 * Uses child 0 as the screen content. The first show adds a black dim view that fills the layout,
 * and each sheet is then added last at the bottom, so it draws above both. Showing a sheet makes
 * the dim view visible and asks an optional ViewTransformer to move the content and pick the dim
 * alpha. Dismissing removes the sheet, hides the dim view, calls the transformer again and then
 * notifies the dismissal listeners.
 */
package com.cynezo.app.usersign.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Layout whose first child is the screen content; a sheet view can be shown over it from the
 * bottom, with the content dimmed (and moved by an optional ViewTransformer). Tapping the dimmed
 * content dismisses the sheet.
 */
public class BottomSheetLayout extends FrameLayout {

    /**
     * This field is non-null exactly while a sheet is shown. isSheetShowing and the early return
     * in dismissSheet both depend on that.
     */
    private View sheetView;
    private View dimView;
    private ViewTransformer viewTransformer;
    /**
     * A copy-on-write set lets a listener remove itself inside onDismissed while dismissSheet is
     * still looping. Adding the same listener twice keeps only one copy.
     */
    private final CopyOnWriteArraySet<OnSheetDismissedListener> onSheetDismissedListeners = new CopyOnWriteArraySet<>();

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public boolean isSheetShowing() {
        return sheetView != null;
    }

    public View getSheetView() {
        return sheetView;
    }

    public void showWithSheetView(View sheetView) {
        showWithSheetView(sheetView, null);
    }

    /**
     * Shows sheetView at the bottom; a sheet already shown is replaced.
     */
    public void showWithSheetView(View sheetView, ViewTransformer viewTransformer) {
        if (this.sheetView != null) {
            removeView(this.sheetView);
        }
        this.viewTransformer = viewTransformer;
        // The dim view is built once and afterwards only shown or hidden, so the click listener
        // that dismisses the sheet stays attached.
        if (dimView == null) {
            dimView = new View(getContext());
            dimView.setBackgroundColor(Color.BLACK);
            dimView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissSheet();
                }
            });
            addView(dimView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        dimView.setVisibility(VISIBLE);
        this.sheetView = sheetView;
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        // addView throws IllegalStateException for a view that already has a parent, so the sheet
        // is detached first.
        if (sheetView.getParent() instanceof ViewGroup) {
            ((ViewGroup) sheetView.getParent()).removeView(sheetView);
        }
        addView(sheetView, lp);
        float dimAlpha = BaseViewTransformer.MAX_DIM_ALPHA;
        View content = getContentView();
        if (viewTransformer != null && content != null) {
            // getHeight is 0 before the first layout, so showing a sheet then passes zeros to the
            // transformer. The first argument is 0 here and the full height in dismissSheet.
            float height = getHeight();
            viewTransformer.transformView(0, height, height, this, content);
            dimAlpha = viewTransformer.getDimAlpha(0, height, height, this, content);
        }
        dimView.setAlpha(dimAlpha);
    }

    public void dismissSheet() {
        if (sheetView == null) {
            return;
        }
        // State is cleared before the listeners run, so isSheetShowing already returns false
        // inside onDismissed.
        removeView(sheetView);
        sheetView = null;
        if (dimView != null) {
            dimView.setVisibility(GONE);
        }
        View content = getContentView();
        if (viewTransformer != null && content != null) {
            float height = getHeight();
            viewTransformer.transformView(height, height, height, this, content);
        }
        for (OnSheetDismissedListener listener : onSheetDismissedListeners) {
            listener.onDismissed(this);
        }
    }

    public void addOnSheetDismissedListener(OnSheetDismissedListener onSheetDismissedListener) {
        onSheetDismissedListeners.add(onSheetDismissedListener);
    }

    public void removeOnSheetDismissedListener(OnSheetDismissedListener onSheetDismissedListener) {
        onSheetDismissedListeners.remove(onSheetDismissedListener);
    }
}
