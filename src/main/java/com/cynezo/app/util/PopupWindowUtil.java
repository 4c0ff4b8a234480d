package com.cynezo.app.util;

import android.view.View;

public class PopupWindowUtil {


	/**
	 * Returns {x, y} for the popup's top-left corner, right-aligned to the screen. The popup goes
	 * below the anchor unless the space under it is smaller than the content. Example: screen
	 * 1920, anchor y 1700, height 100, content 300: 120 < 300, so y = 1400.
	 */
	public static int[] calculatePopWindowPos(View anchorView,View contentView){

		final int vertMargin = 0;
		final int horizontalOffset= 0;

		int [] anchorLoc=new int[2];
		// the key position to test if there is enough room in the window.
		anchorView.getLocationOnScreen(anchorLoc);
		final int anchorHeight=anchorView.getHeight();

		final int screenHeight= ScreenUtils.getScreenHeight(anchorView.getContext());
		final int screenWidth= ScreenUtils.getScreenWidth(anchorView.getContext());
		// automatically measure the view, pre-calc width/height to use.
		contentView.measure(
				View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED));

		final int contentHeight=contentView.getMeasuredHeight()+vertMargin;
		final int contentWidth=contentView.getMeasuredWidth()+horizontalOffset;
		// Let the window present the content completely.
		boolean onTop=screenHeight-anchorLoc[1]-anchorHeight<contentHeight?true:false;

		int [] popupWindowPos=new int[2];
		if(onTop) {
			popupWindowPos[0]=screenWidth-contentWidth;
			popupWindowPos[1]=anchorLoc[1]-contentHeight;
		}else {
			popupWindowPos[0]=screenWidth-contentWidth;
			popupWindowPos[1]=anchorLoc[1]+anchorHeight;
		}

		return popupWindowPos;
	}


}
