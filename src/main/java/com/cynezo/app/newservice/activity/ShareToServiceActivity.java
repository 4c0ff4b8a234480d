/*
 * Shows a refreshable list of share targets loaded from the server, lets the user tick them one by
 * one or all at once, then opens a centred popup to post the item with an optional message.
 * initView wires up the list, the select-all box and the loading callbacks, and reads the extras
 * that goInto writes; initData starts the fetch, and handleData fills mList. The checked flags on
 * mList's beans are the shared state: getCheckSize rebuilds mCheckList from them, and both the
 * popup's header list and the post request read mCheckList. A save tap opens the popup only when
 * at least one target is ticked, and dismissing the popup undims the window.
 */
package com.cynezo.app.newservice.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.company.bean.ShareCompanyBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newservice.adapter.SharePopHeaderAdapter;
import com.cynezo.app.newservice.adapter.ShareToServiceAdapter;
import com.cynezo.app.newservice.ui.CommonPopupWindow;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ShareToServiceActivity extends BaseActivity implements ShareToServiceAdapter.OnItemClickListener {
	@Bind(R.id.base_back)
	ImageView baseBack;
	@Bind(R.id.base_title)
	TextView baseTitle;
	@Bind(R.id.base_title_right)
	TextView baseTitleRight;
	@Bind(R.id.iv_right)
	ImageView ivRight;
	@Bind(R.id.base_rl_title)
	RelativeLayout baseRlTitle;
	@Bind(R.id.base_rv)
	XRecyclerView recyclerviewX;
	@Bind(R.id.iv_null)
	ImageView ivNull;
	@Bind(R.id.tv_null)
	TextView tvNull;
	@Bind(R.id.line_null)
	LinearLayout lineNull;
	@Bind(R.id.company_ll_sure)
	CheckBox companyLlSure;
	@Bind(R.id.bt_save)
	TextView btSave;


	/**
	 * The adapter is built on this same list instance, so it must be changed in place, then
	 * notifyDataSetChanged called.
	 */
	protected List<ShareCompanyBean> mList = new ArrayList<>();
	protected ShareToServiceAdapter mAdapter;

	/**
	 * Holds only the ticked beans, and only as of the last getCheckSize call. It is a snapshot,
	 * not a live filter.
	 */
	List<ShareCompanyBean> mCheckList = new ArrayList<>();

	private CommonPopupWindow window;

	private String data_id;
	private String title;
	private String icon;
	private String shareType;

	@Override
	public int getLayoutId() {
		return R.layout.share_to_service_activity;
	}

	@Override
	public void initData() {
		// getData ignores both arguments, and each successful response replaces the whole list.
		getData(true,"");
	}

	@Override
	public void initView() {
		recyclerviewX.setHasFixedSize(true);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		recyclerviewX.setLayoutManager(manager);

		mAdapter = new ShareToServiceAdapter(this, mList,this);
		recyclerviewX.setAdapter(mAdapter);

		recyclerviewX.setRefreshProgressStyle(3);
		recyclerviewX.setLoadingMoreProgressStyle(5);
		recyclerviewX.setArrowImageView(R.drawable.arrow_down);
		recyclerviewX.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				getData(true, "");
			}

			@Override
			public void onLoadMore() {
				// Load-more only scrolls to the end, then after 500 ms closes the footer through
				// OnLoadMore. The length check skips that step when the list is empty.
				recyclerviewX.scrollToPosition(mList.size() - 1);
				recyclerviewX.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (mList.size() != 0) {
							OnLoadMore();
						}

					}
				}, 500);
			}
		});
		// The popup later shows these extras and the post sends them. Each is null if the activity
		// was started without goInto.
		data_id = getIntent().getStringExtra("data_id");
		title = getIntent().getStringExtra("title");
		icon = getIntent().getStringExtra("icon");
		shareType = getIntent().getStringExtra("shareType");
		companyLlSure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// With an empty list the toggle changes nothing and the button label is left as it
				// was.
				if(mList.size()>0){
					if(isChecked){
						for(ShareCompanyBean bean:mList){
							bean.setChecked(true);
						}
						mAdapter.notifyDataSetChanged();
					}else{
						for(ShareCompanyBean bean:mList){
							bean.setChecked(false);
						}
						mAdapter.notifyDataSetChanged();
					}

					// Recounting after the bulk change keeps the label in step. For example,
					// ticking the box with 4 loaded targets sets the label to 确定(4).
					int checkSize = getCheckSize();
					btSave.setText("确定("+checkSize+")");
				}
			}
		});
	}
	/**
	 * Writes the four extras under the same keys that initView reads back.
	 */
	public static void goInto(Context context,String data_id,String title,String icon,String shareType) {
		Intent intent = new Intent(context, ShareToServiceActivity.class);
		intent.putExtra("data_id",data_id);
		intent.putExtra("title",title);
		intent.putExtra("icon",icon);
		intent.putExtra("shareType",shareType);
		context.startActivity(intent);
	}

	private void OnLoadMore() {
		if (recyclerviewX != null) {
			recyclerviewX.loadMoreComplete();
		}
	}

	/**
	 * The failure path stops the refresh spinner here. The success path leaves that to handleData.
	 */
	private void getData(final boolean isRefresh, String s) {
		CyneZoNet.adviserCanShareSchool(new TextHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
				recyclerviewX.refreshComplete();
				ErrorBeanUtil.getErrorMessage(s);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String s) {


				// The body is parsed as a JSON array of beans and always handled as a refresh, so
				// the new page replaces mList.
				List<ShareCompanyBean> list = JSON.parseArray(s, ShareCompanyBean.class);
				handleData(list,true);
			}
		});
	}

	@OnClick({R.id.base_back,R.id.bt_save,R.id.iv_right})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.base_back:
				finish();
				break;
			case R.id.bt_save:
				// This call also rebuilds mCheckList, which the popup about to be built shows and
				// posts.
				int checkSize = getCheckSize();
				if(checkSize==0){
					ShowToast("至少选择一个人");
				}else{
					showPopupFileBottom(view,this);
				}
						break;
			case R.id.iv_right:
				break;
		}

	}

	/**
	 * On refresh the list is cleared and refilled. On append, an empty page marks no more data
	 * instead of adding anything.
	 */
	protected void handleData(List<ShareCompanyBean> list,boolean isRefresh) {
		if (isRefresh) {
			if(mList.size()>0){
				mList.clear();
			}
			mList.addAll(list);
			mAdapter.notifyDataSetChanged();
			recyclerviewX.refreshComplete();
		} else {
			if (list.size() == 0) {
				recyclerviewX.setNoMore(true);
			} else {
				mList.addAll(list);
				mAdapter.notifyDataSetChanged();
				if (recyclerviewX != null) {
					recyclerviewX.loadMoreComplete();
				}
			}
		}
	}
	/**
	 * Holds the popup's views, and its constructor binds them at once through the generated
	 * binder.
	 */
	public class ViewHolder {
		@Bind(R.id.share_pop_rv)
		RecyclerView sharePopRv;
		@Bind(R.id.repost_img)
		ImageView repostImg;
		@Bind(R.id.repost_content)
		TextView repostContent;
		@Bind(R.id.idea_content)
		EditText ideaContent;
		@Bind(R.id.btn_cancel)
		Button btnCancel;
		@Bind(R.id.bt_post)
		Button btPost;
		@Bind(R.id.ll_root)
		LinearLayout ll_root;
		@Bind(R.id.ll_all)
		LinearLayout ll_all;
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	@Override
	public void onItemClick(CheckBox checkBox,ShareCompanyBean findStudentBean) {
		// Both lines read the box's old state, so the bean and the box end up with the same new
		// value. For example, an unchecked box makes the bean true and then the box true. Swapping
		// the two lines would leave them opposite.
		findStudentBean.setChecked(!checkBox.isChecked());
		checkBox.setChecked(!checkBox.isChecked());
		int checkSize = getCheckSize();
		btSave.setText("确定("+checkSize+")");
	}

	/**
	 * Rebuilds mCheckList from scratch on each call, so its order follows mList.
	 */
	private int getCheckSize() {
		mCheckList.clear();
		for(ShareCompanyBean bean:mList){
			if(bean.isChecked()){
				mCheckList.add(bean);
			}
		}
		return mCheckList.size();
	}

	public void initPopup(final Context context) {
		// The count is fixed when the popup is built and is used for the post label and the isAll
		// choice. Ticks changed later are not reflected.
		final int checkSize = getCheckSize();
		// Each call makes a new popup and stores it in window. The handlers below dismiss whatever
		// window holds when they run.
		window = new CommonPopupWindow(context, R.layout.share_center_popup, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT) {

			@Override
			protected void initView() {
				View view = getContentView();
				final ViewHolder holder = new ViewHolder(view);
				ImageLoaderUtil.SetImaForNetCrilThree(icon,holder.repostImg);
				holder.repostContent.setText(title);
				holder.btPost.setText("发布("+checkSize+")");
				setRecyleview(holder);
				setOnClickListener(holder);

			}
			private void setRecyleview(final ViewHolder holder) {

				LinearLayoutManager manager = new LinearLayoutManager(ShareToServiceActivity.this);
				manager.setOrientation(LinearLayoutManager.HORIZONTAL);
				holder.sharePopRv.setLayoutManager(manager);
				// The header adapter gets mCheckList itself, so it shows the targets ticked when
				// the popup opened.
				SharePopHeaderAdapter sharePopHeaderAdapter = new SharePopHeaderAdapter(mCheckList,ShareToServiceActivity.this);
				holder.sharePopRv.setAdapter(sharePopHeaderAdapter);
			}

			private void setOnClickListener(final ViewHolder holder) {
				holder.btPost.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String content = holder.ideaContent.getText().toString();
						// Text made only of spaces, such as "   ", becomes empty once the spaces
						// are removed, so the default message for the share type is sent instead.
						if(TextUtils.isEmpty(content)||content.replace(" ","").length()==0){
							content=getContent();
						}
						// "0" when every item is selected, "1" otherwise
						String isAll;
						// For example, 3 ticked out of 5 loaded gives "1", and 5 out of 5 gives
						// "0".
						if(checkSize==mList.size()){
							isAll="0";
						}else{
							isAll="1";
						}
						CyneZoNet.ShareToService(data_id, shareType, content,isAll,mCheckList,new TextHttpResponseHandler() {
							@Override
							public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
								ErrorBeanUtil.getErrorMessage(responseString);
							}

							@Override
							public void onSuccess(int statusCode, Header[] headers, String responseString) {
								// On success the popup closes and the activity finishes. On
								// failure both stay open so the user can retry.
								ShowToast("转发成功");
								window.Dismiss();
								finish();
							}
						});
					}
				});
				holder.btnCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						window.Dismiss();
					}
				});
				// The empty listener makes ll_all clickable, so a tap on it is taken by ll_all and
				// does not dismiss the popup the way a tap on ll_root does.
				holder.ll_all.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

					}
				});
				holder.ll_root.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						window.Dismiss();
					}
				});
			}

			@Override
			protected void initWindow() {
				super.initWindow();
				PopupWindow pop = getPopupWindow();
				// The dim is undone here on every dismissal, whether it comes from cancel, from a
				// tap on the root or from a successful post.
				pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {//从底部移除时设置背景颜色恢复成1f
						WindowManager.LayoutParams lp = ShareToServiceActivity.this.getWindow().getAttributes();

						lp.alpha = 1f;
						ShareToServiceActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
						ShareToServiceActivity.this.getWindow().setAttributes(lp);
					}
				});
			}

			@Override
			protected void initEvent() {

			}
		};
	}
	/**
	 * Gives the message sent when the user typed nothing. Seven share-type codes each map to fixed
	 * text, and any other code gets the general default.
	 */
	private String getContent() {
		if(shareType.equals("7")){
			return "分享了文章";
		}else if(shareType.equals("8")){
			return "这个讲座很不错";
		}else if(shareType.equals("9")){
			return "分享了问答";
		}else if(shareType.equals("10")){
			return "大家平时多多下载知识库文件，可以在平时课程中用！";
		}else if(shareType.equals("11")){
			return "分享了直播";
		}else if(shareType.equals("12")){
			return "分享了研讨会";
		}else if(shareType.equals("13")){
			return "分享了话题讨论";
		}else{
			return "内容很不错";
		}

	}

	public void showPopupFileBottom(View view, Context context) {
		// initPopup has to come first, because it creates the window that the next lines read.
		initPopup(context);
		window.getPopupWindow().setAnimationStyle(R.style.AnimRight);
		window.showAtLocation(view, Gravity.CENTER,0,0);
		//动态修改背景透明度为0.3f
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.alpha = 0.3f;
		// Setting alpha together with the dim-behind flag fades the activity behind the popup. The
		// popup's dismiss listener resets both.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		this.getWindow().setAttributes(lp);
	}



}
