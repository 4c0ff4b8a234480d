/*
 * Binds notices into list rows whose text, buttons and avatar depend on each notice's
 * notification_type. Each bind tags the agree and disagree buttons with the row position, and
 * their click listeners use that tag to fetch the notice and send its id to the remote
 * friend-request API. On success the listener sets the notice's type to 5 (accepted) or 6
 * (rejected) and calls notifyDataSetChanged, so the next convert pass draws the finished state.
 * Avatars load through the shared ImageLoader singleton with a round displayer, and a static list
 * makes the fade-in play only on the first display of each URL.
 */
package com.cynezo.app.improve.adapter.general;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.adapter.ViewHolder;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.adapter.base.BaseListAdapter;
import com.cynezo.app.improve.bean.Notice;
import com.cynezo.app.util.StringUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class NotifyAdapter extends BaseListAdapter<Notice> implements
		View.OnClickListener {

	private String systemTime;
	private Context context;
	// 加载图片
	public ImageLoader imageLoader = ImageLoader.getInstance();
	public DisplayImageOptions options;
	public AnimateFirstDisplayListener animateFirstListener;

	public NotifyAdapter(Callback callback) {
		super(callback);
	}

	public void setSystemTime(String time) {
		this.systemTime = time;
	}

	/**
	 * Views are fetched from the holder on every call and every branch sets its own visibility,
	 * because a recycled row may still show another notice's state.
	 */
	protected void convert(ViewHolder vh, final Notice data,final int position) {
		final LinearLayout ll_agree=(LinearLayout) vh.getView(R.id.ll_agree);
		final LinearLayout ll_isagree=(LinearLayout) vh.getView(R.id.ll_isagree);
		final Button agreeButton=(Button) vh.getView(R.id.btn_agree);
		final Button disagreeButton=(Button) vh.getView(R.id.btn_disagree);
		final Button btn_isagree=(Button) vh.getView(R.id.btn_isagree);
		final TextView tv_name=(TextView) vh.getView(R.id.tv_name);
		final TextView tv_des=(TextView) vh.getView(R.id.tv_des);
		TextView tv_content=(TextView) vh.getView(R.id.content_notify);
		// For agree and disagree these listeners are replaced further down, so only btn_isagree
		// keeps the adapter's own onClick.
		agreeButton.setOnClickListener(this);
		disagreeButton.setOnClickListener(this);
		btn_isagree.setOnClickListener(this);
		// The position is read back from the tag at click time, so a recycled button always acts
		// on the notice it was last bound to.
		agreeButton.setTag(position);
		disagreeButton.setTag(position);
		btn_isagree.setTag(position);
		if (data.getUser_info() != null) {
			String user_name = data.getUser_info().getNickname();
			String content=data.getContent();
			data.getId();
			// String.valueOf followed by parseInt works whatever numeric type the getter returns,
			// but a non-numeric value throws NumberFormatException.
			switch (Integer.parseInt(String.valueOf(data.getNotification_type()))) {
			// Types 1, 2 and 8 show the reply text, and the text view is hidden when the content
			// is empty so no earlier text remains.
			case 1:
				tv_des.setText("评论了您");
				tv_name.setText(user_name);
				ll_agree.setVisibility(View.GONE);
				ll_isagree.setVisibility(View.GONE);
				if(!TextUtils.isEmpty(content)){
					tv_content.setText(content);
					tv_content.setVisibility(View.VISIBLE);
				} else {
					tv_content.setVisibility(View.GONE);
				}
				break;
			case 2:
				tv_des.setText("评论了您");
				tv_name.setText(user_name);
				ll_agree.setVisibility(View.GONE);
				ll_isagree.setVisibility(View.GONE);
				if(!TextUtils.isEmpty(content)){
					tv_content.setText(content);
					tv_content.setVisibility(View.VISIBLE);
				} else {
					tv_content.setVisibility(View.GONE);
				}
				break;
			case 3:
				// The name and a coloured "@" suffix are rendered as HTML into one view, so tv_des
				// is left as it was.
				String con = user_name + "<font color=#0096ff> @了我</font>";
				vh.setText(R.id.tv_name, Html.fromHtml(con));
				break;
			// Type 4 is a pending request and the only case that shows the agree/disagree row; the
			// click handlers move it to 5 or 6.
			case 4:
				tv_name.setText(user_name);
				tv_des.setText("好友申请");
				ll_agree.setVisibility(View.VISIBLE);
				ll_isagree.setVisibility(View.GONE);
				break;
			case 5:
				tv_name.setText(user_name);
				tv_des.setText("好友申请");
				ll_agree.setVisibility(View.GONE);
				ll_isagree.setVisibility(View.VISIBLE);
				btn_isagree.setText("已同意");
				break;
			case 6:
				tv_name.setText(user_name);
				tv_des.setText("好友申请");
				ll_agree.setVisibility(View.GONE);
				ll_isagree.setVisibility(View.VISIBLE);
				btn_isagree.setText("已拒绝");
				break;
			case 7:
				tv_name.setText(user_name);
				tv_des.setText("好友申请");
				ll_isagree.setVisibility(View.VISIBLE);
				break;
			case 8:
				tv_des.setText("回答了您");
				tv_name.setText(user_name);
				ll_agree.setVisibility(View.GONE);
				ll_isagree.setVisibility(View.GONE);
				if(!TextUtils.isEmpty(content)){
					tv_content.setText(content);
					tv_content.setVisibility(View.VISIBLE);
				} else {
					tv_content.setVisibility(View.GONE);
				}
				break;

			default:
				vh.setText(R.id.tv_name,data.getUser_info().getNickname());
				break;
			}

			// Both convertTime and friendly_time must return non-empty text, otherwise tv_time is
			// not set on this bind.
			String created_at = data.getCreate_at();
			if (!StringUtils.isEmpty(created_at)) {
				String s = StringUtils.convertTime(created_at);
				if (!StringUtils.isEmpty(s)) {
					vh.setText(R.id.tv_time, StringUtils.friendly_time(s));
				}
			}
			// If there is no avatar URL, iv_attention keeps whatever image it had before.
			if (data.getUser_info().getAvatar() != null
					&& data.getUser_info().getAvatar().length() > 0) {
				new ImageSize(60, 60);
				animateFirstListener = new AnimateFirstDisplayListener();
				// The kong drawable appears while loading, for an empty URI and on failure, and
				// images are cached in memory only.
				options = new DisplayImageOptions.Builder()
						.showStubImage(R.drawable.kong)
						.showImageForEmptyUri(R.drawable.kong)
						.showImageOnFail(R.drawable.kong).cacheInMemory(true)
						.cacheOnDisc(false).displayer(new CircleBitmapDisplayer()).build();
				// Every bind that has an avatar re-creates the default configuration, calls init
				// and empties the memory cache before displaying.
				ImageLoaderConfiguration config = ImageLoaderConfiguration
						.createDefault(mCallback.getContext());
				imageLoader.init(config);
				imageLoader.clearMemoryCache();
				imageLoader.displayImage(data.getUser_info().getAvatar()
						.toString(), (ImageView) vh.getView(R.id.iv_attention),
						options, animateFirstListener);
			}
		}
		// These handlers hold the views of the row bound last, because each convert call
		// overwrites the field; on success they switch that row to the accepted label.
		mAsyHandler=new TextHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				JSONObject jsonObject = JSON.parseObject(responseString);
				if (jsonObject == null) {
					return;
				}
				jsonObject.getString("error_message");
			}
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
						ll_agree.setVisibility(View.GONE);
						ll_isagree.setVisibility(View.VISIBLE);
						btn_isagree.setText("已同意");
			}
		};
		// Same as above, except that success shows the rejected label.
		mAsyHandler2=new TextHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				JSONObject jsonObject = JSON.parseObject(responseString);
				if (jsonObject == null) {
					return;
				}
				jsonObject.getString("error_message");
			}
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
						ll_agree.setVisibility(View.GONE);
						ll_isagree.setVisibility(View.VISIBLE);
						btn_isagree.setText("已拒绝");
			}
		};
		// Success changes the stored notice rather than the views, so the label still holds after
		// the row is recycled, because convert redraws it through case 5.
		agreeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int pid=(Integer) v.getTag();
				final Notice pushBean=getItem(pid);
				CyneZoApi.passFreiendAdd(pushBean.getId(), new TextHttpResponseHandler() {
					
					@Override
					public void onSuccess(int arg0, Header[] arg1, String arg2) {
						pushBean.setNotification_type(5);
						notifyDataSetChanged();
					}
					
					@Override
					public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
						// An empty body gives null and an unparseable one throws; either way
						// the failure is dropped silently.
						JSONObject jsonObject;
						try {
							jsonObject = JSON.parseObject(arg2);
						} catch (JSONException e) {
							return;
						}
						if (jsonObject == null) {
							return;
						}
						jsonObject.getString("error_message");
					}
				});
			}
		});
		// Mirrors the agree listener: passFreiendAdd_NO with the notice id, and on success type 6
		// and a redraw.
		disagreeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int pid=(Integer) v.getTag();
				final Notice pushBean=getItem(pid);
				CyneZoApi.passFreiendAdd_NO(pushBean.getId(), new TextHttpResponseHandler() {
					
					@Override
					public void onSuccess(int arg0, Header[] arg1, String arg2) {
						pushBean.setNotification_type(6);
						notifyDataSetChanged();
					}
					
					@Override
					public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
						JSONObject jsonObject;
						try {
							jsonObject = JSON.parseObject(arg2);
						} catch (JSONException e) {
							return;
						}
						if (jsonObject == null) {
							return;
						}
						jsonObject.getString("error_message");
					}
				});
			}
		});
	}

	/**
	 * The list is static and synchronized, so it is shared by every listener instance and adapter
	 * and can be touched from several threads; it grows by one entry for each distinct URL.
	 */
	protected static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// For example, a URL that is loaded again after a scroll is already in the list,
				// so it appears without the 500 ms fade.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		
	}

	/**
	 * Converts epoch seconds to local time text; e.g. 1,700,000,000 s becomes 1.7e12 ms, which is
	 * far beyond the int range. The "hh" pattern gives a 12-hour clock with no AM/PM marker, and
	 * the separator is a non-breaking space.
	 */
	public String dataTransfer(int finished_at) {
		// seconds to milliseconds, computed as long to avoid int overflow
		long t = finished_at;
		Date date = new Date(t * 1000);
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd\u00A0hh:mm:ss");
		return sf.format(date);
	}
	/**
	 * Assigned anew in every convert call, so these fields always refer to the handlers of the
	 * most recently bound row.
	 */
	AsyncHttpResponseHandler mAsyHandler;
	AsyncHttpResponseHandler mAsyHandler2;

	/**
	 * Every notice type uses the same layout; the differences come from the visibility changes in
	 * convert.
	 */
	@Override
	protected int getLayoutId(int position, Notice mData) {
		return R.layout.activity_notify_adapteritem_new;
	}

}
