package com.cynezo.app.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The tag flow layout of the app's own package; its tag clicks report this package's FlowLayout.
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnSelectListener extends com.zhy.view.flowlayout.TagFlowLayout.OnSelectListener {
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(final OnTagClickListener onTagClickListener) {
        super.setOnTagClickListener((view, position, parent) -> onTagClickListener.onTagClick(view, position, this));
    }
}
