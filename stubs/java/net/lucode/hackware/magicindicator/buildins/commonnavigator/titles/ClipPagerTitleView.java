/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles): a title drawn
   in its text colour, with the selected part (all of it when selected, a growing part during a swipe) drawn
   over in the clip colour. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Draws its title text, then draws over it in the clip colour across the share given by
 * mClipPercent. The text size is fixed at 16dp with no setter, whereas the library's
 * ClipPagerTitleView has setTextSize.
 */
public class ClipPagerTitleView extends View implements IPagerTitleView {
    private String mText = "";
    private int mTextColor = Color.BLACK;
    private int mClipColor = Color.BLACK;
    private float mClipPercent;
    private boolean mLeftToRight = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipPagerTitleView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mPaint.setTextSize(16 * density);
        int padding = (int) (10 * density);
        setPadding(padding, 0, padding, 0);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int width = (int) mPaint.measureText(mText) + getPaddingLeft() + getPaddingRight();
        int height = (int) (fm.bottom - fm.top) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = (getWidth() - mPaint.measureText(mText)) / 2;
        float y = (getHeight() - fm.bottom - fm.top) / 2;
        mPaint.setColor(mTextColor);
        canvas.drawText(mText, x, y, mPaint);
        if (mClipPercent > 0) {
            canvas.save();
            float clipWidth = getWidth() * mClipPercent;
            if (mLeftToRight) {
                canvas.clipRect(0, 0, clipWidth, getHeight());
            } else {
                canvas.clipRect(getWidth() - clipWidth, 0, getWidth(), getHeight());
            }
            mPaint.setColor(mClipColor);
            canvas.drawText(mText, x, y, mPaint);
            canvas.restore();
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        mClipPercent = 1;
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mClipPercent = 0;
        invalidate();
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        mLeftToRight = !leftToRight;
        mClipPercent = 1.0f - leavePercent;
        invalidate();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        mLeftToRight = leftToRight;
        mClipPercent = enterPercent;
        invalidate();
    }
}
