/*
 * Scales views and compound drawables from sizes given for a 1080 by 1920 pixel design to the
 * current display. Each public method reads the display metrics from the activity, derives a
 * design-to-screen ratio and divides the design size by it, keeping the image's width-to-height
 * ratio; the int casts truncate. Layout variants set LayoutParams for the parent type named by a
 * string, while drawable variants set bounds and attach drawables through setCompoundDrawables.
 */
package com.cynezo.app.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdapterViewUtil {

	/**
	 * Design resolution the size arguments are given in; a design-to-screen ratio above 1 means
	 * the screen is smaller and sizes shrink.
	 */
	private static float WIDTH = 1080;
	private static float HEIGHT = 1920;
	
	/**
	 * Edge codes for the coordinate argument of the drawable-id AdaptDrawableImg; any other value
	 * leaves the view unchanged.
	 */
	public final static int LEFT = 1;
	public final static int TOP = 2;
	public final static int RIGHT= 3;
	public final static int BOTTOM = 4;
	
	/**
	 *
	 * @param mActivity
	 * @param view
	 * @param width 图片的宽
	 * @param height 图片的高
	 * @param layoutName 布局名
	 */
	public static void AdaptHugeView(Activity mActivity, View view, float width, float height, String layoutName){
		DisplayMetrics dm = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;

		float widthRatio = WIDTH / screenWidth;
		float heightRatio = HEIGHT / screenHeight;

		int img_h;
		int img_w;
		// Portrait fills the screen width and derives height from the image aspect: screen 720
		// wide, image 1080 by 600 gives 720 / 1.8 = 400. Landscape scales the height by the design
		// ratio: screen height 1080 gives ratio 1.78, so 600 becomes 337.
		if (screenHeight>screenWidth) {  
			img_w = screenWidth;
			img_h = (int) (img_w / (width / height));
		} else {
			img_h = (int) (height / heightRatio);
			img_w = (int) (img_h / (height / width));
		}
		// Width always matches the parent and only the computed height is applied; names other
		// than LinearLayout or FrameLayout leave the view's params unchanged.
		if (layoutName.equalsIgnoreCase("LinearLayout")) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, img_h);
			view.setLayoutParams(params);
		}else if (layoutName.equalsIgnoreCase("FrameLayout")) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, img_h);
			view.setLayoutParams(params);
		}else if (layoutName.equalsIgnoreCase("RelativeLayout")) {
		}
	}
	/**
	 *
	 * @param mActivity
	 * @param view
	 * @param width 图片的宽
	 * @param height 图片的高
	 * @param layoutName 布局名
	 */
	public static void AdaptSmallView(Activity mActivity, View view, float width, float height, String layoutName){
		DisplayMetrics dm = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;

		float widthRatio = WIDTH / screenWidth;
		float heightRatio = HEIGHT / screenHeight;

		int img_h;
		int img_w;

		// Uses the larger ratio, the screen side smaller relative to the design, so the image fits
		// both ways: on 720 by 1600, width ratio 1.5 beats height ratio 1.2, so an image 300 by
		// 150 becomes 200 by 100.
		if (widthRatio>heightRatio) {
			//比较以宽为单位需要几倍图
			img_w = (int) (width / widthRatio);
			//以宽计算出相对应的高
			img_h = (int) (img_w / (width / height));
		} else {
			//比较以高为单位需要几倍图
			img_h = (int) (height / heightRatio);
			//求出相对应的宽
			img_w = (int) (img_h / (height / width));
		}
		
		if (layoutName.equalsIgnoreCase("LinearLayout")) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(img_w, img_h);
			view.setLayoutParams(params);
		}else if (layoutName.equalsIgnoreCase("FrameLayout")) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(img_w, img_h);
			view.setLayoutParams(params);
		}else if (layoutName.equalsIgnoreCase("RelativeLayout")) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(img_w, img_h);
			// Margins are raw pixels and are not scaled by the ratios above.
			params.setMargins(40, 65, 5, 0);
			view.setLayoutParams(params);
		}
	}
	/**
	 * 
	 * @param mActivity
	 * @param view
	 * @param width 图片宽
	 * @param layoutName 布局名称
	 */
	public static void AdaptSpecialView(Activity mActivity, View view, float width, String layoutName){
		DisplayMetrics dm = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;

		// Holds 1920 / screen height, so on a 1280 pixel tall screen a width of 300 becomes 300 /
		// 1.5 = 200 pixels of height.
		float widthRatio = HEIGHT / screenHeight;

		int heightcontent;

		heightcontent = (int) (width / widthRatio);
		
		if (layoutName.equalsIgnoreCase("LinearLayout")) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					heightcontent);
			view.setLayoutParams(params);
		}else if (layoutName.equalsIgnoreCase("FrameLayout")) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					heightcontent);
			view.setLayoutParams(params);
		}else if (layoutName.equalsIgnoreCase("RelativeLayout")) {
		}
	}

	/**
	 * Scales a drawable resource, by width in portrait and by height otherwise, then attaches it
	 * on the edge chosen by coordinate.
	 */
	public static void AdaptDrawableImg(Activity mActivity, int drawable_id, int coordinate, View view, float width, float height){
			DisplayMetrics dm = new DisplayMetrics();
			mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

			int screenWidth = dm.widthPixels;
			int screenHeight = dm.heightPixels;
			
			float widthRatio = (float)(1080.0 / screenWidth);
			float heightRatio = HEIGHT / screenHeight;

			int img_h;
			int img_w;
			if (screenHeight>screenWidth) {  
				img_w = (int) (width / widthRatio);
				img_h = (int) (img_w / (width / height));
			} else {
				img_h = (int) (height / heightRatio);
				img_w = (int) (img_h / (height / width));
			}
			Drawable drawable = mActivity.getResources().getDrawable(drawable_id);
			// Bounds must be set because setCompoundDrawables draws a drawable at its own bounds,
			// not its intrinsic size.
			drawable.setBounds(0, 0, img_w, img_h);
			setImg(coordinate, view, drawable);
	}
	
	/**
	 * Sizes a left and a right drawable with the same orientation rule and sets both in one call,
	 * with no top or bottom drawable.
	 */
	public static void AdaptLeftAndRightDrawableImg(Activity mActivity, View view, int left_drawable_id, float left_width, float left_height
			, int right_drawable_id, float right_width, float right_height){
			DisplayMetrics dm = new DisplayMetrics();
			mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

			int screenWidth = dm.widthPixels;
			int screenHeight = dm.heightPixels;

			float widthRatio = (float)(1080.0 / screenWidth);
			float heightRatio = HEIGHT / screenHeight;

			int left_img_h;
			int left_img_w;
			int right_img_h;
			int right_img_w;
			if (screenHeight>screenWidth) {  
				left_img_w = (int) (left_width / widthRatio);
				right_img_w = (int) (right_width / widthRatio);
				
				right_img_h = (int) (right_img_w / (right_width / right_height));
				left_img_h = (int) (left_img_w / (left_width / left_height));
			} else {
				left_img_h = (int) (left_height / heightRatio);
				left_img_w = (int) (left_img_h / (left_height / left_width));
				
				right_img_h = (int) (right_height / heightRatio);
				right_img_w = (int) (right_img_h / (right_height / right_width));
			}
			
			Drawable left_drawable = null;
			// A left id of -1 means no left drawable and passes null; the right id has no such
			// case and is always loaded.
			if (left_drawable_id != -1) {
				left_drawable = mActivity.getResources().getDrawable(left_drawable_id);
				left_drawable.setBounds(0, 0, left_img_w, left_img_h);
			}
			
			Drawable right_drawable = mActivity.getResources().getDrawable(right_drawable_id);
			right_drawable.setBounds(0, 0, right_img_w, right_img_h);
			setImgLeftAndRight(view, left_drawable, right_drawable);
	}
	
	/**
	 * Scales by width only, whatever the orientation, and only updates the given drawable's
	 * bounds; attaching it to a view is left to the caller.
	 */
	public static void AdaptDrawableImg(Activity mActivity, View view, Drawable drawable, float width, float height, String layoutName){
			DisplayMetrics dm = new DisplayMetrics();
			mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

			int screenWidth = dm.widthPixels;
			int screenHeight = dm.heightPixels;
			
			float widthRatio = (float)(1080.0 / screenWidth);

			int img_h;
			int img_w;
			img_w = (int) (width / widthRatio);
			img_h = (int) (img_w / (width / height));
			drawable.setBounds(0, 0, img_w, img_h);
	}
	
	/**
	 * Button, RadioButton and EditText all extend TextView, so every branch makes the same call; a
	 * view that is not a TextView is left unchanged.
	 */
	private static void setImgLeftAndRight(View view, Drawable left_drawable, Drawable right_drawable){
		if (view instanceof Button) {
			Button btn = (Button) view;
			btn.setCompoundDrawables(left_drawable, null, right_drawable, null);
		} else if (view instanceof RadioButton) {
			RadioButton radioButton = (RadioButton) view;
			radioButton.setCompoundDrawables(left_drawable, null, right_drawable, null);
		} else if (view instanceof EditText) {
			EditText editText = (EditText) view;
			editText.setCompoundDrawables(left_drawable, null, right_drawable, null);
		} else if (view instanceof TextView) {
			TextView radioButton = (TextView) view;
			radioButton.setCompoundDrawables(left_drawable, null, right_drawable, null);
		}
	}

	/**
	 * Places the drawable on one edge and clears the other three; an unknown coordinate or a
	 * non-TextView view changes nothing.
	 */
	private static void setImg(int coordinate,View view,Drawable drawable){
		switch (coordinate){
			case LEFT:
				if (view instanceof Button) {
					Button btn = (Button) view;
					btn.setCompoundDrawables(drawable, null, null, null);
				} else if (view instanceof RadioButton) {
					RadioButton radioButton = (RadioButton) view;
					radioButton.setCompoundDrawables(drawable, null, null, null);
				} else if (view instanceof EditText) {
					EditText editText = (EditText) view;
					editText.setCompoundDrawables(drawable, null, null, null);
				} else if (view instanceof TextView) {
					TextView radioButton = (TextView) view;
					radioButton.setCompoundDrawables(drawable, null, null, null);
				}
				break;
			case TOP:
				if (view instanceof Button) {
					Button btn = (Button) view;
					btn.setCompoundDrawables(null, drawable, null, null);
				} else if (view instanceof RadioButton) {
					RadioButton radioButton = (RadioButton) view;
					radioButton.setCompoundDrawables(null, drawable, null, null);
				} else if (view instanceof EditText) {
					EditText editText = (EditText) view;
					editText.setCompoundDrawables(null, drawable, null, null);
				} else if (view instanceof TextView) {
					TextView radioButton = (TextView) view;
					radioButton.setCompoundDrawables(null, drawable, null, null);
				}
				break;
			case RIGHT:
				if (view instanceof Button) {
					Button btn = (Button) view;
					btn.setCompoundDrawables(null, null, drawable, null);
				} else if (view instanceof RadioButton) {
					RadioButton radioButton = (RadioButton) view;
					radioButton.setCompoundDrawables(null, null, drawable, null);
				} else if (view instanceof EditText) {
					EditText editText = (EditText) view;
					editText.setCompoundDrawables(null, null, drawable, null);
				} else if (view instanceof TextView) {
					TextView radioButton = (TextView) view;
					radioButton.setCompoundDrawables(null, null, drawable, null);
				}
				break;
			case BOTTOM:
				if (view instanceof Button) {
					Button btn = (Button) view;
					btn.setCompoundDrawables(null, null, null, drawable);
				} else if (view instanceof RadioButton) {
					RadioButton radioButton = (RadioButton) view;
					radioButton.setCompoundDrawables(null, null, null, drawable);
				} else if (view instanceof EditText) {
					EditText editText = (EditText) view;
					editText.setCompoundDrawables(null, null, null, drawable);
				} else if (view instanceof TextView) {
					TextView radioButton = (TextView) view;
					radioButton.setCompoundDrawables(null, null, null, drawable);
				}
				break;
			default:
				break;
		}
	}

}
