/*
 * Stacks a content TextView and a clickable toggle TextView vertically. setContent and
 * setMaxLineCount set the line limit and then post updateOperate, which shows the toggle only when
 * the text does not fit. A click flips expanded and switches the limit between maxLineCount and
 * unlimited. The expanded flag is shared by the click handler, setContent and setMaxLineCount.
 */
package com.cynezo.app.newclassrooms.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text that shows at most maxLineCount lines and, when it is longer, a "展开"/"收起" toggle
 * under it that opens or folds the rest.
 */
public class StretchyTextView extends LinearLayout implements View.OnClickListener {

    private static final int DEFAULT_MAX_LINES = 3;

    private TextView contentText;
    private TextView operateText;
    private int maxLineCount = DEFAULT_MAX_LINES;
    private boolean expanded = false;

    public StretchyTextView(Context context) {
        this(context, null);
    }

    public StretchyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setTextColor(Color.parseColor("#666666"));
        contentText.setEllipsize(TextUtils.TruncateAt.END);
        contentText.setMaxLines(maxLineCount);
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        operateText = new TextView(context);
        operateText.setTextColor(Color.parseColor("#3F88D8"));
        operateText.setGravity(Gravity.END);
        operateText.setText("展开");
        operateText.setVisibility(GONE);
        operateText.setOnClickListener(this);
        addView(operateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMaxLineCount(int maxLineCount) {
        this.maxLineCount = maxLineCount;
        // While expanded the text keeps unlimited lines, and the new limit takes effect on the
        // next fold.
        if (!expanded) {
            contentText.setMaxLines(maxLineCount);
        }
        // Posted because getLayout and getLineCount only reflect the new limit after the next
        // layout pass.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                updateOperate();
            }
        });
    }

    public void setContent(CharSequence content) {
        contentText.setText(content);
        // New text always starts folded, whatever state the previous text was in.
        expanded = false;
        contentText.setMaxLines(maxLineCount);
        operateText.setText("展开");
        contentText.post(new Runnable() {
            @Override
            public void run() {
                updateOperate();
            }
        });
    }

    public String getContentText() {
        return contentText.getText().toString();
    }

    private void updateOperate() {
        // With maxLineCount 3, folded text of 5 lines shows 3 lines with the last one ellipsized,
        // so the toggle shows. Expanded, it shows 5 lines, and 5 >= 3 keeps the toggle. A 2-line
        // text has no ellipsis and 2 < 3, so the toggle is hidden.
        boolean longer = contentText.getLayout() != null
                && contentText.getLineCount() > 0
                && (contentText.getLayout().getEllipsisCount(contentText.getLineCount() - 1) > 0 || expanded)
                && contentText.getLineCount() >= maxLineCount;
        operateText.setVisibility(longer ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // Visibility is not recomputed here. The toggle stays as it was, since it could only be
        // clicked if it was already shown.
        expanded = !expanded;
        contentText.setMaxLines(expanded ? Integer.MAX_VALUE : maxLineCount);
        operateText.setText(expanded ? "收起" : "展开");
    }
}
