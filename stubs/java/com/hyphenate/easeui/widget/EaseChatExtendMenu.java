/*
 * Stand-in for the hyphenate EaseUI kit: the grid of extra chat actions (picture, file, ...) under
 * the input bar, and the listener of its items.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class EaseChatExtendMenu extends GridView {

    public EaseChatExtendMenu(Context context) {
        super(context);
    }

    public EaseChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }
}
