/*
 * Shows a two-button pop-up dialog whose text, image and button handlers are collected by chained
 * setters and applied only when show() runs. Each show() sets the content view, looks up every
 * child view again, and copies the stored values into them, so setters called after show() have no
 * effect until show() is called again. The dialog and window objects come from BaseWindow through
 * the initWindow calls.
 */
package com.cynezo.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;

/**
* @ClassName: CioPopUpDialog
* @Description: 自定义的对话框
*/
public class CioPopUpDialog extends BaseWindow
{
	/**
	 * Text set through setContent and setShareGroupChat is kept here until show() copies it into
	 * the views.
	 */
	private Context context;
	private View.OnClickListener onClickListenerLeft;
	private View.OnClickListener onClickListenerRight;
	private SpannableStringBuilder builder;
	private SpannableStringBuilder shareBuilder;

	private TextView txtTip;
	private TextView txtFamily;
	private TextView txtLeft;
	private TextView txtRight;

	private LinearLayout btnLeft;
	private LinearLayout btnRight;

	private ImageView imageTip;

	/**
	 * Zero means no resource image; show() prefers a non-zero resource over the bitmap.
	 */
	private int iImageTipID = 0;
	private Bitmap bitmapImageTip = null;

	private String strTip,strFamily;
	/**
	 * Default button labels, kept when setPositiveButton or setNegativeButton is never called.
	 */
	private String strLeft = "确定";
	private String strRight = "取消";

	public CioPopUpDialog(Context context)
	{
		initWindow(context);
	}

	//关闭对话框
	public void close()
	{
		// Cancels first and then dismisses, so the dialog's cancel handling runs before it is
		// removed.
		dlg.cancel();
		dlg.dismiss();
	}

	//显示对话框
	public void show()
	{
		dlg.show();
		//点击屏幕外消失窗口
		dlg.setCanceledOnTouchOutside(true);

		// The layout is applied after dlg.show(), so it replaces whatever content the window had
		// each time.
		initWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		window.setContentView(R.layout.popup_dialog_white);
		window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

		// rect背景透明度
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.alpha = 1f;
		// Width is 70% of the display width, for example 1080 px gives (int)756.0 = 756 px.
		lp.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.7);
		window.setAttributes(lp);

		txtTip = (TextView) window.findViewById(R.id.txtTip);
		txtFamily = (TextView) window.findViewById(R.id.job_family_relation);

		imageTip = (ImageView) window.findViewById(R.id.imageTip);

		btnLeft = (LinearLayout) window.findViewById(R.id.btnLeft);
		btnRight = (LinearLayout) window.findViewById(R.id.btnRight);

		txtLeft = (TextView) window.findViewById(R.id.txtLeft);
		txtRight = (TextView) window.findViewById(R.id.txtRight);

		if(strFamily != null){
			txtFamily.setVisibility(View.VISIBLE);
			txtFamily.setText(strFamily);
		}
		
		// Runs after the strFamily branch, so when both are set the shared-chat text is what stays
		// visible.
		if(shareBuilder != null){
			txtFamily.setVisibility(View.VISIBLE);
			txtFamily.setText(shareBuilder);
		}
		
		//内容
		if(strTip != null)
			txtTip.setText(strTip);

		// A SpannableStringBuilder set through setContent overrides a plain string set the same
		// way.
		if(builder != null)
			txtTip.setText(builder);

		if (iImageTipID == 0 && bitmapImageTip == null){
			imageTip.setVisibility(View.GONE);
		}else{
			if(iImageTipID == 0)
				imageTip.setImageBitmap(bitmapImageTip);
			else
				imageTip.setImageResource(iImageTipID);
		}

		txtLeft.setText(strLeft);
		// If setPositiveButton was never called, this listener is null and the button has no
		// handler.
		btnLeft.setOnClickListener(onClickListenerLeft);

		txtRight.setText(strRight);
		btnRight.setOnClickListener(onClickListenerRight);

		//点击窗口消失
		dlg.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				if (dlg.isShowing())
				{
					dlg.dismiss();
				}
				return true;
			}
		});

	}

	//set方法

	public CioPopUpDialog setImageTip(int iImageTipID)
	{
		this.iImageTipID = iImageTipID;
		return this;
	}

	public CioPopUpDialog setImageTip(Bitmap bitmapImageTip)
	{
		this.bitmapImageTip = bitmapImageTip;
		return this;
	}

	public CioPopUpDialog setContent(String strTip)
	{
		this.strTip = strTip;
		return this;
	}
	
	public CioPopUpDialog setContent(SpannableStringBuilder builder)
	{
		this.builder = builder;
		return this;
	}
	
	public CioPopUpDialog setShareGroupChat(SpannableStringBuilder shareBuilder){
		this.shareBuilder = shareBuilder;
		return this;
	}

	public CioPopUpDialog setPositiveButton(CharSequence text, View.OnClickListener listener)
	{
		// The text must not be null because toString() is called on it; a null listener becomes
		// one that just closes the dialog.
		this.strLeft = text.toString();
		if (listener == null)
		{
			this.onClickListenerLeft = new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					close();
				}
			};
		}
		else
			this.onClickListenerLeft = listener;

		return this;
	}

	public CioPopUpDialog setNegativeButton(CharSequence text, View.OnClickListener listener)
	{
		// Same rules as setPositiveButton, for the right-hand button.
		this.strRight = text.toString();
		if (listener == null)
		{
			this.onClickListenerRight = new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					close();
				}
			};
		}
		else
			this.onClickListenerRight = listener;

		return this;
	}

	
}
