/* Stand-in for xrecyclerview (com.jcodecraeer.xrecyclerview.progressindicator): a loading indicator, here a
   platform indeterminate spinner tinted with the indicator colour. */
package com.jcodecraeer.xrecyclerview.progressindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /** The library picks one of its animations by id (ProgressStyle); here every id shows the spinner. */
    public void setIndicatorId(int indicatorId) {
    }

    public void setIndicatorColor(int color) {
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
