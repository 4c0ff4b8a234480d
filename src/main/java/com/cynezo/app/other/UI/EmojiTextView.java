package com.cynezo.app.other.UI;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint.FontMetrics;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.util.SpanStringUtils;

/**
 * TextView that renders emotion codes as images and sizes its height from an estimated line count.
 */
public class EmojiTextView extends TextView {
	public final static int EMOTION_CLASSIC_TYPE = 1;
	private Context context;

	public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public EmojiTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public EmojiTextView(Context context) {
		super(context);
		this.context = context;
	}
	// 设置含有表情的文本
	public void setEmojiText(String str){
		setText(SpanStringUtils.getEmotionContent(EMOTION_CLASSIC_TYPE, context,
				this, str));
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Before a layout exists, the measurement from super is kept.
		if (null == getLayout())
			return;
		// Height is estimated lines times line height plus padding, then 15 px extra. For example,
		// 120 + 20 padding gives 155.
		int height = (int) Math.ceil(getMaxLineHeight(getText().toString()))
				+ getCompoundPaddingTop() + getCompoundPaddingBottom();
		setMeasuredDimension(getMeasuredWidth(), height + 15);
	}

	/**
	 * 
	 * @param str
	 * @return the max line's height of this TextView
	 */
	private float getMaxLineHeight(String str) {
		float height = 0.0f;
		// Requires an Activity context and a LinearLayout parent, or the casts throw. Usable width
		// is display width minus the parent's padding.
		float widths = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getWidth();
		float padding_left = ((LinearLayout) getParent()).getPaddingLeft();
		float padding_right = ((LinearLayout) getParent()).getPaddingRight();
		float real_linewidths = widths - padding_left - padding_right;

		float text_width = getPaint().measureText(str);
		// For example, a usable width of 1020 and a text width of 2100 gives at least ceil(2.06) = 3
		// lines, or the layout's line count if larger. A line height of 40 then gives 120.
		int lines = Math.max((int) Math.ceil(text_width / real_linewidths),
				getLayout().getLineCount());
		FontMetrics fm = getPaint().getFontMetrics();
		height = (fm.descent - fm.ascent) * lines;
		return height;
	}
}
