/*
 * Slides a FloatingActionButton up or down in step with an AppBarLayout inside a
 * CoordinatorLayout, scaling the offset by the app bar's Y position relative to a toolbar height
 * read once at construction.
 */
package com.cynezo.app.company.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.View;

import com.cynezo.app.newclassrooms.base.Utils;

/**
 * FloatingActionButton 跟随 AppBarLayout 的位置，按 Toolbar 高度的比例平移。
 */
public class ScrollingFabBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {

    private int toolbarHeight;

    public ScrollingFabBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.toolbarHeight = Utils.getToolbarHeight(context);
    }


    // 是否依赖于目标View
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    // 具体联动过程
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child,
                                          View dependency) {
        if (dependency instanceof AppBarLayout) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams)
                    child.getLayoutParams();
            int fabBottomMargin = lp.bottomMargin;
            // The offset is the FAB height plus its bottom margin, times getY()/toolbarHeight in
            // float math; e.g. height 56, margin 16, toolbar 112 and app bar at y -56 give
            // -(72)*(-0.5) = +36, moving the button down.
            child.setTranslationY(-(child.getHeight() + fabBottomMargin) *
                    (dependency.getY() / toolbarHeight));
        }
        return true;
    }
}
