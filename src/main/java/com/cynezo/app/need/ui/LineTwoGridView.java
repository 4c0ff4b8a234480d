package com.cynezo.app.need.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.cynezo.app.company.UI.LineGridView;

/**
 * The need cards' grid: the same lined GridView as the company screens', as tall as all its cells.
 */
public class LineTwoGridView extends LineGridView {

    public LineTwoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
