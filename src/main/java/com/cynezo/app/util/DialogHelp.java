/*
 * Static factory methods for the app's dialogs, built on the support AlertDialog.Builder that
 * getDialog returns. Most methods only configure a builder and leave create or show to the caller.
 * getShareDialog, getLocationDialog and getConfirmDialogEditText show the dialog themselves and
 * only then attach their custom views' click handlers, because those handlers need the live dialog
 * in order to dismiss it. Several overloads delegate to a fuller variant, filling missing
 * arguments with an empty title or a null listener.
 */
package com.cynezo.app.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.advance.bean.MyInfosBean;
import com.cynezo.app.huanxin.singlechat.ChatActivity;
import com.cynezo.app.improve.detail.activities.NewAddFriendActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class DialogHelp {
	/**
	 * Every builder here starts from this one except getLocationDialog's, so a theme added here
	 * would reach all the other dialogs.
	 */
	public static AlertDialog.Builder getDialog(Context context) {
		return new AlertDialog.Builder(context);
	}

	/**
	 * The dialog is returned unshown. A null or empty message leaves the ProgressDialog without
	 * message text instead of setting an empty one.
	 */
	public static ProgressDialog getWaitDialog(Context ctx, String message) {
		ProgressDialog waitDialog = new ProgressDialog(ctx);
		if (!TextUtils.isEmpty(message)) {
			waitDialog.setMessage(message);
		}
		return waitDialog;
	}

	/**
	 * 提示对话框
	 */
	public static AlertDialog.Builder getMessageDialog(Context ctx, String message,
			DialogInterface.OnClickListener callback) {
		// Single OK button. With a null callback, as the two-argument overload passes, tapping it
		// only closes the dialog, since AlertDialog buttons dismiss on click.
		AlertDialog.Builder builder = getDialog(ctx);
		builder.setMessage(message);
		builder.setPositiveButton("确定", callback);
		return builder;
	}

	public static AlertDialog.Builder getMessageDialog(Context ctx, String message) {
		return getMessageDialog(ctx, message, null);
	}

	/**
	 * 确认对话框
	 */
	public static AlertDialog.Builder getConfirmDialog(Context ctx, String message,
													   DialogInterface.OnClickListener callback) {
		// The message is parsed as HTML, so markup such as <b> or <br> is rendered formatted. The
		// cancel button has no listener and only dismisses.
		AlertDialog.Builder builder = getDialog(ctx);
		builder.setMessage(Html.fromHtml(message));
		builder.setPositiveButton("确定", callback);
		builder.setNegativeButton("取消", null);
		return builder;
	}

	/**
	 * 确认对话框
	 */
	public static AlertDialog.Builder getConfirmDialogNoNegative(Context ctx, String message,
													   DialogInterface.OnClickListener callback) {
		AlertDialog.Builder builder = getDialog(ctx);
		builder.setMessage(Html.fromHtml(message));
		builder.setPositiveButton("确定", callback);
		// An empty label is set on the negative button, and AlertDialog hides buttons without
		// text, so only the OK button appears.
		builder.setNegativeButton("", null);
		return builder;
	}

	/**
	 * 确认对话框
	 */
	public static AlertDialog.Builder getConfirmDialog(Context ctx, String message,
			DialogInterface.OnClickListener callback,
			DialogInterface.OnClickListener callback2) {
		AlertDialog.Builder builder = getDialog(ctx);
		// Unlike the two-button HTML overload above, this one sets the message as plain text, so
		// tags would show literally. callback2 runs when cancel is tapped.
		builder.setMessage(message);
		builder.setPositiveButton("确定", callback);
		builder.setNegativeButton("取消", callback2);
		return builder;
	}

	public static AlertDialog.Builder getConfirmDialog(Context ctx, String message,
			String positiveBtnTxt, String negativeBtnTxt,
			DialogInterface.OnClickListener callback,
			DialogInterface.OnClickListener callback2) {
		// Passes an empty title, which the full overload below replaces with the default 提示.
		return getConfirmDialog(ctx, "", message, positiveBtnTxt, negativeBtnTxt, callback, callback2);
	}

	public static AlertDialog.Builder getConfirmDialog(Context ctx, String title, String message,
													   String positiveBtnTxt, String negativeBtnTxt,
													   DialogInterface.OnClickListener callback,
													   DialogInterface.OnClickListener callback2) {

		// The title and message live in the inflated custom layout, not in the builder's own title
		// and message slots, so the builder gets only the view and the two buttons.
		final View view = LinearLayout.inflate(ctx, R.layout.dialog_common_view, null);
		final TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
		final TextView tv_dialog_message = (TextView) view.findViewById(R.id.tv_dialog_message);

		// A null or empty title falls back to 提示, so this dialog always shows a title line.
		if (!TextUtils.isEmpty(title)) {
			tv_dialog_title.setText(title);
		} else {
			tv_dialog_title.setText("提示");
		}
		tv_dialog_message.setText(message);
		AlertDialog.Builder builder = getDialog(ctx);
		builder.setView(view);

		// A null or empty label hides that button, since AlertDialog only shows buttons that have
		// text.
		builder.setPositiveButton(positiveBtnTxt, callback);
		builder.setNegativeButton(negativeBtnTxt, callback2);
		return builder;
	}

	public static AlertDialog.Builder getSelectDialog(Context ctx,String title, String[] items,
			DialogInterface.OnClickListener callback) {
		AlertDialog.Builder builder = getDialog(ctx);
		// The callback gets the tapped item's index, for items {A, B, C} tapping B passes 1, and
		// the dialog then closes on its own.
		builder.setItems(items, callback);
		if(!TextUtils.isEmpty(title)){
			builder.setTitle(title);
		}
		// The cancel label occupies the positive button slot and has no listener, so it only
		// closes the dialog.
		builder.setPositiveButton("取消", null);
		return builder;
	}

	public static AlertDialog.Builder getSelectDialog(Context ctx, String[] items,
			DialogInterface.OnClickListener callback) {
		return getSelectDialog(ctx,"",items,callback);
	}

	// 单选dialog
	public static AlertDialog.Builder getSingleChoiceDialog(Context ctx, String title, String[] items, int checkedItem,
			DialogInterface.OnClickListener callback) {
		AlertDialog.Builder builder = getDialog(ctx);
		// checkedItem is the preselected index and -1 preselects none. Tapping an item reports its
		// index to callback but does not close the dialog, so the callback has to dismiss it if
		// needed.
		builder.setSingleChoiceItems(items, checkedItem, callback);
		if(!TextUtils.isEmpty(title)){
			builder.setTitle(title);
		}
		builder.setNegativeButton("取消", null);
		return builder;
	}

	public static AlertDialog.Builder getSingleChoiceDialog(Context ctx, String[] items, int checkedItem, DialogInterface.OnClickListener callback) {
		return getSingleChoiceDialog(ctx,"",items,checkedItem,callback);
	}


	/**
	 * 创建分享dialog
	 */
	public static AlertDialog getShareDialog(Context context, AdapterView.OnItemClickListener listener) {
		final AlertDialog.Builder builder = getDialog(context);
		final View view = LinearLayout.inflate(context, R.layout.share_dialog_view, null);
		GridView gridView = (GridView) view.findViewById(R.id.gv_share);
		ImageView iv_colse = (ImageView) view.findViewById(R.id.iv_colse);
		// 设置图片
		int[] image = new int[] { R.drawable.self_share_wechat,R.drawable.self_share_friend };
		// 设置文字
		String[] text = new String[] { "微信", "朋友圈" };

		List<Map<String, Object>> data_list = new ArrayList<Map<String, Object>>();
		// Each grid cell gets one map pairing image[i] with text[i]. The two arrays must have
		// equal length, so adding a share target means extending both at the same position.
		for (int i = 0; i < image.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("image", image[i]);
			map.put("text", text[i]);
			data_list.add(map);
		}

		// from and to are matched by position: the "image" value fills R.id.image and the "text"
		// value fills R.id.text in every layout_share_item_view cell.
		String[] from = { "image", "text" };

		int[] to = { R.id.image, R.id.text };

		SimpleAdapter simpleAdapter = new SimpleAdapter(context, data_list, R.layout.layout_share_item_view, from, to);
		gridView.setAdapter(simpleAdapter);
		// The caller's listener receives the tapped cell's position, 0 for the first entry and 1
		// for the second, and must dismiss the returned dialog itself if it should close.
		gridView.setOnItemClickListener(listener);
		builder.setView(view);
		// show() runs before the close icon is wired because the icon's handler needs the live
		// AlertDialog to dismiss.
		final AlertDialog dialog = builder.show();
		iv_colse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		return dialog;
	}


	/**
	 * 获取位置dialog
	 */
	public static AlertDialog getLocationDialog(final Activity context, final MyInfosBean bean) {
		// Builds its own builder with ActionTransDialogStyle instead of going through getDialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ActionTransDialogStyle);
		final View view = LinearLayout.inflate(context, R.layout.dialog_location_layout, null);
		final ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
		final ImageView iv_add_friend = (ImageView) view.findViewById(R.id.iv_add_friend);
		final ImageView iv_avatar = (ImageView) view.findViewById(R.id.iv_avatar);
		final TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
		final TextView tv_add_friend = (TextView) view.findViewById(R.id.tv_add_friend);
		final TextView tv_location = (TextView) view.findViewById(R.id.tv_location);
		final TextView tv_distance = (TextView) view.findViewById(R.id.tv_distance);
		final ImageView iv_meber = (ImageView) view.findViewById(R.id.iv_meber);
		final ImageView iv_student = (ImageView) view.findViewById(R.id.iv_student);
		final LinearLayout ll_add_friend = (LinearLayout) view.findViewById(R.id.ll_add_friend);
		final LinearLayout ll_chat = (LinearLayout) view.findViewById(R.id.ll_chat);
		final LinearLayout ll_user_center = (LinearLayout) view.findViewById(R.id.ll_user_center);

		builder.setView(view);
		// 赋值
		ImageLoaderUtil.SetImaForNetCrilNew(bean.getAvatar(), iv_avatar);
		tv_name.setText(bean.getNickname());
		tv_location.setText(bean.getArea());
		tv_distance.setText("距离你：" + bean.getDistance());
		final String userid = bean.getUserid();
		final String groupid = bean.getGroupid();
		final String is_vip = bean.getIs_vip();
		final String is_student = bean.getIs_student();
		final String is_friend = bean.getIs_friend();
		// Bean flags count as set only when exactly "1"; null or any other value takes the else
		// branch.
		if ("1".equals(is_friend)){
			iv_add_friend.setVisibility(View.GONE);
			tv_add_friend.setText("已是好友");
			tv_add_friend.setTextColor(Color.parseColor("#7A81A3"));
		}else{
			tv_add_friend.setTextColor(Color.parseColor("#0096ff"));
			tv_add_friend.setText("加好友");
			iv_add_friend.setVisibility(View.VISIBLE);
		}
		if ("1".equals(is_vip)) {
			iv_meber.setVisibility(View.VISIBLE);
		} else {
			iv_meber.setVisibility(View.GONE);
		}
		if ("1".equals(is_student)) {
			iv_student.setVisibility(View.VISIBLE);
		} else {
			iv_student.setVisibility(View.GONE);
		}
		// Shown before the listeners are attached so the close handler can refer to the dialog.
		// The add-friend, chat and profile handlers leave it open while starting the next screen.
		final AlertDialog dialog = builder.show();
		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// Checks the is_friend value captured above: an existing friend gets a toast, otherwise
		// NewAddFriendActivity opens with the userid under ex_userid.
		ll_add_friend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 好友请求
				if("1".equals(is_friend)){
					ToastUtils.showToast(context,"已经是好友了");
				}else{
					Intent intent = new Intent(context, NewAddFriendActivity.class);
					intent.putExtra("ex_userid", userid);
					context.startActivity(intent);
				}

			}
		});
		ll_chat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 环信聊天
				ChatActivity.goInto(context, userid + "");
			}
		});
		ll_user_center.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 个人中心
				UIHelper.goIntoOtherCenter(context, userid, groupid);
			}
		});
		// The width is set after show(), once the window exists, to 72% of the display width
		// truncated to int. A 1080-pixel-wide display gives 777 pixels.
		final Window window = dialog.getWindow();
		Display display = context.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
		p.width = (int) (display.getWidth() * 0.72); // 宽度为屏幕0.72
		window.setAttributes(p);
		return dialog;
	}


	/**
	 * 获取EditText
	 *
	 * @param context
	 * @param title
	 * @param onDialogGetText
	 * @return
	 */
	public static AlertDialog.Builder getConfirmDialogEditText(final Context context, String title, final OnDialogGetText onDialogGetText) {
		// The custom layout brings its own cancel and confirm text views, so no builder buttons
		// are set; both views close the dialog from their own click handlers.
		final View view = LinearLayout.inflate(context, R.layout.dialog_common_view_edittext, null);
		final TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
		final TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		final TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
		final EditText edit_dialog_message = (EditText) view.findViewById(R.id.edit_dialog_message);

		if (!TextUtils.isEmpty(title)) {
			tv_dialog_title.setText(title);
		} else {
			tv_dialog_title.setText("提示");
		}
		AlertDialog.Builder builder = getDialog(context);
		builder.setView(view);
		// The dialog is created here and shown below. The returned builder is separate from it, so
		// calling create or show on the builder would make a second dialog.
		final AlertDialog dialog = builder.create();
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		tv_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is passed on exactly as typed, possibly empty, and the callback runs
				// before the dismiss.
				String message = edit_dialog_message.getText().toString();
				if (onDialogGetText != null) {
					onDialogGetText.OnSureClick(message);
				}
				dialog.dismiss();
			}
		});

		// The show listener is attached before show() so the keyboard request fires once the
		// dialog and its EditText are on screen. SHOW_IMPLICIT is a request that the system may
		// decline.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {

				InputMethodManager inputManager = (InputMethodManager)
						context.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(edit_dialog_message, InputMethodManager.SHOW_IMPLICIT);

			}
		});
		// 先设置显示监听再显示，弹出软键盘
		dialog.show();

		return builder;
	}

	/**
	 * Callback for getConfirmDialogEditText's confirm view; OnSureClick receives the EditText
	 * contents.
	 */
	public interface OnDialogGetText{
		void OnSureClick(String message);
	}
	
	private static Timer mOffTime;
	private static Handler mOffHandler;
}
