/*
 * Counts down on a TextView used as a resend button. Each tick disables clicks and shows the
 * remaining seconds with the first character in white, and onFinish restores the text, background
 * and clickability. Callers construct it with durations in milliseconds and call start().
 */
package com.cynezo.app.ui;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.cynezo.app.R;

public class CountDownTimerUtils extends CountDownTimer {
	private TextView mTextView;
	/**
	 * @param millisInFuture 倒计时起始值
	 * @param countDownInterval 时间单元
	 * @param textView 设置时间的TextView
	 */
	public CountDownTimerUtils(TextView textView,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		mTextView = textView;
	}

	/**
	 * 相隔时间执行次方法
	 */
	@Override
	public void onTick(long millisUntilFinished) {
		mTextView.setClickable(false); //防止重复点击
		// Integer division drops the fraction, so 59400 ms left shows "59s 后重新发送".
		mTextView.setText(millisUntilFinished / 1000 + "s 后重新发送"); //设置倒计时时间
		mTextView.setBackgroundResource(R.drawable.bg_identify_code_normal);
		
		SpannableString spannableString = new SpannableString(mTextView.getText().toString()); //获取按钮上的文字
		ForegroundColorSpan span = new ForegroundColorSpan(Color.WHITE);
		/**
		* public void setSpan(Object what, int start, int end, int flags) {
		* 主要是start跟end，start是起始位置,无论中英文，都算一个。
		* 从0开始计算起。end是结束位置，所以处理的文字，包含开始位置，但不包含结束位置。
		*/
		spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //只给第一个字符设置颜色
		// Only index 0 is white, so in "59s" just the "5" changes colour.
		mTextView.setText(spannableString);
	}
	/**
	 * 结束
	 */
	@Override
	public void onFinish() {
		mTextView.setText("重新获取验证码");
		mTextView.setClickable(true);//重新获得点击
		mTextView.setBackgroundResource(R.drawable.bg_identify_code_press);
	}
}
