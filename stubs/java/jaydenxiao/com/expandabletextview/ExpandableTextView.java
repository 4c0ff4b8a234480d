/* Stand-in for expandabletextview (jaydenxiao.com.expandabletextview): a text shown folded to three lines with a
   "全文" / "收起" toggle below it when it is longer. */
package jaydenxiao.com.expandabletextview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Sets the text with no line cap, then counts its lines after layout. Above three lines it shows
 * the toggle and caps the text at three, and each toggle click flips between capped and full text.
 */
public class ExpandableTextView extends LinearLayout {
    private static final int MAX_COLLAPSED_LINES = 3;

    private final TextView mContent;
    private final TextView mToggle;
    private boolean mCollapsed = true;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new TextView(context);
        mToggle = new TextView(context);
        mToggle.setTextColor(Color.rgb(0x00, 0x96, 0xFF));
        mToggle.setVisibility(GONE);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCollapsed = !mCollapsed;
                applyState();
            }
        });
    }

    public void setText(String text) {
        mCollapsed = true;
        mContent.setMaxLines(Integer.MAX_VALUE);
        mContent.setText(text);
        mToggle.setVisibility(GONE);
        mContent.post(new Runnable() {
            @Override
            public void run() {
                boolean longer = mContent.getLineCount() > MAX_COLLAPSED_LINES;
                mToggle.setVisibility(longer ? VISIBLE : GONE);
                if (longer) {
                    applyState();
                }
            }
        });
    }

    private void applyState() {
        mContent.setMaxLines(mCollapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        mToggle.setText(mCollapsed ? "全文" : "收起");
    }
}
