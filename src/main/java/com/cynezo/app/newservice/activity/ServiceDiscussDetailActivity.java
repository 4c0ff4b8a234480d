/*
 * Shows one discussion reply: loads it from the server by id, then fills a header, either a voice
 * block or a column of HTML text and image views, and a footer with a like toggle and
 * previous/next arrows. The loaded reply is kept in bean, and most click handlers read it;
 * previous/next rebuild the page in place by calling getDiscussInfos with a neighbour id taken
 * from bean. Voice replies are downloaded on an IO thread and played through the app-wide
 * NewRecordButtonUtil, which reports back through stopPlay and starPlay. isCompany, read from the
 * intent, selects the company endpoint and the reply-count field.
 */
package com.cynezo.app.newservice.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.ui.HideScrollView;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.SchDiscussListActivity;
import com.cynezo.app.newclassrooms.activity.ToPicPopupWindow;
import com.cynezo.app.newclassrooms.bean.DiscussEditBean;
import com.cynezo.app.newclassrooms.bean.DisscussDetailBean;
import com.cynezo.app.newclassrooms.htmltextview.HtmlTextView;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.FileDownUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.NewRecordButtonUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ServiceDiscussDetailActivity extends BaseActivity implements NewRecordButtonUtil.OnPlayListener {

	@Bind(R.id.recruit_com_back)
	ImageView recruitComBack;
	@Bind(R.id.discuss_com_share)
	ImageView discussComShare;
	@Bind(R.id.discuss_item_title)
	TextView discussItemTitle;
	@Bind(R.id.discuss_item_num)
	TextView discussItemNum;
	@Bind(R.id.discuss_item_ll)
	LinearLayout discussItemLl;
	@Bind(R.id.discuss_item_ava)
	ImageView discussItemAva;
	@Bind(R.id.discuss_item_name)
	TextView discussItemName;
	@Bind(R.id.discuss_item_time)
	TextView discussItemTime;
	@Bind(R.id.discuss_item_content_ll)
	LinearLayout discuss_item_content_ll;
	@Bind(R.id.discuss_item_text)
	LinearLayout discussItemText;
	@Bind(R.id.discuss_zan)
	ImageView discussZan;
	@Bind(R.id.discuss_zan_num)
	TextView discussZanNum;
	@Bind(R.id.discuss_zan_ll)
	LinearLayout discussZanLl;
	@Bind(R.id.discuss_iv_left)
	ImageView discussIvLeft;
	@Bind(R.id.discuss_tv_left)
	TextView discussTvLeft;
	@Bind(R.id.discuss_tv_right)
	TextView discussTvRight;
	@Bind(R.id.discuss_iv_right)
	ImageView discussIvRight;
	@Bind(R.id.voice_ava)
	ImageView voiceAva;
	@Bind(R.id.voice_name)
	TextView voiceName;
	@Bind(R.id.voice_gs)
	TextView voiceGs;
	@Bind(R.id.iv_layout_cr_record_bg)
	ImageView voiceIv;
	@Bind(R.id.firstBar)
	ProgressBar firstBar;
	@Bind(R.id.voice_time)
	TextView voiceTime;
	@Bind(R.id.voice_times)
	TextView voice_times;
	@Bind(R.id.hide_sv)
	HideScrollView hideSv;
	@Bind(R.id.ll_expend)
	LinearLayout llExpend;
	@Bind(R.id.voice_ll)
	LinearLayout voiceLl;
	@Bind(R.id.btn_invite)
	LinearLayout btn_invite;
	@Bind(R.id.btn_partake)
	LinearLayout btn_partake;
	@Bind(R.id.ll_item_num)
	LinearLayout llItemNum;
	@Bind(R.id.discuss_com_delete)
	ImageView discuss_com_delete;
	@Bind(R.id.delete_voice)
	ImageView delete_voice;

	private int picBottom;

	/**
	 * The reply on screen; null until the first load succeeds, which lets the load failure handler
	 * tell a first load from a previous/next reload. Most click handlers dereference it, so they
	 * assume a load has finished.
	 */
	private DisscussDetailBean bean;

	/**
	 * Like state currently shown; set from is_like on each load and flipped in setStatus before
	 * the server answers.
	 */
	boolean isMark;

	/**
	 * Read once in initData; it picks the company detail endpoint and reply_count over reply_num,
	 * and is passed on to the invite screens.
	 */
	private boolean isCompany;

	@Override
	public int getLayoutId() {
		return R.layout.discuss_detail_item_service;
	}

	/**
	 * Expects the intent extra id (the reply to load), plus optional isCompany and noShare, both
	 * defaulting to false; noShare hides the share icon before the first request.
	 */
	@Override
	public void initData() {
		isCompany = getIntent().getBooleanExtra("isCompany", false);

		boolean aBoolean = getIntent().getBooleanExtra("noShare", false);
		if (aBoolean) {
			discussComShare.setVisibility(View.GONE);
		}

		getDiscussInfos(getIntent().getStringExtra("id"));
	}

	/**
	 * Each call starts a fresh request and replaces bean on success. Content views are not cleared
	 * here, so the previous/next handlers empty discuss_item_content_ll before calling it.
	 */
	private void getDiscussInfos(String discussId) {

		showWaitDialog("加载中...");

		TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {

			@Override
			public void onFinish() {
				super.onFinish();

				// onFinish runs after either callback, so the wait dialog shown above is hidden on
				// success and failure alike.
				hideWaitDialog();
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
				ShowToast("网络错误!");
				// A failed first load leaves nothing to show, so the screen closes; a failed
				// previous/next load keeps the reply already in bean.
				if (bean == null) {
					finish();
				}
			}

			@Override
			public void onSuccess(int arg0, Header[] arg1, String arg2) {
				// fastjson maps the JSON key "class" onto the bean's classX property. Only the
				// key is rewritten, values stay as they are.
				arg2 = arg2.replaceAll("\"class\"\\s*:", "\"classX\":");
				bean = JSONObject.parseObject(arg2, DisscussDetailBean.class);

				// 设置title,评论数量，时间
				discussItemTitle.setText(bean.getTitles());
				// Company replies carry the count in reply_count, others in reply_num; for example
				// reply_num 3 shows 3个讨论.
				if (isCompany) {
					discussItemNum.setText(bean.getReply_count() + "个讨论");
				} else {
					discussItemNum.setText(bean.getReply_num() + "个讨论");
				}
				// reply_date must be a decimal number; a non-numeric or null value makes parseLong
				// throw inside this callback before the rest of the page is filled.
				long timeSec = Long.parseLong(bean.getReply_date());
				discussItemTime.setText(StringUtils.convertTimeMdHm(timeSec));
				// 设置用户信息
				ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), discussItemAva);
				discussItemName.setText(bean.getNickname());

				// 设置详情内容
				if (bean.getClassX().equals("2")) {
					// classX "2" marks a voice reply: the text block is hidden and the voice block
					// shown. Any other value takes the text/image branch.
					discussItemText.setVisibility(View.GONE);
					voiceLl.setVisibility(View.VISIBLE);
					// 语音内容
					setVoiceInfos(bean);
				} else {
					discussItemText.setVisibility(View.VISIBLE);
					voiceLl.setVisibility(View.GONE);
					// 图文
					setTextInfos(bean);
				}
				// 设置底部的信息
				setBottomInfos(bean);

			}
		};
		// The two endpoints are chosen only by isCompany; both report through the same handler.
		if (isCompany)
			CyneZoApi.GetDiscussDetailCompany(discussId, responseHandler);
		else
			CyneZoApi.GetDiscussDetail(discussId, responseHandler);
	}

	/**
	 * Fills the voice block from the same bean. voice_len is read as whole seconds and formatted
	 * by setTvState, so it must parse as an int.
	 */
	private void setVoiceInfos(DisscussDetailBean bean) {
		ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), voiceAva);
		voiceGs.setText(bean.getGs());
		voiceName.setText(bean.getNickname());
		long timeSec = Long.parseLong(bean.getReply_date());
		voice_times.setText(StringUtils.convertTimeMdHm(timeSec));
		setTvState(Integer.parseInt(bean.getVoice_len()));

	}

	private void setBottomInfos(DisscussDetailBean bean) {
		// A null is_like makes equals throw NullPointerException, which is caught to hide both the
		// like icon and its count; the previous/next arrows below are set either way.
		try {
			isMark = bean.getIs_like().equals("1") ? true : false;
			if (isMark) {
				discussZan.setImageResource(R.drawable.zan_fill);
			} else {
				discussZan.setImageResource(R.drawable.zan);
			}
			String like_num = bean.getLike_num();
			// An empty or null like_num hides the count instead of showing an empty label.
			if (TextUtils.isEmpty(like_num)) {
				discussZanNum.setVisibility(View.GONE);
			} else {
				discussZanNum.setVisibility(View.VISIBLE);
				discussZanNum.setText(like_num);
			}
		} catch (NullPointerException e) {
			discussZan.setVisibility(View.GONE);
			discussZanNum.setVisibility(View.GONE);
		}

		String next = bean.getNext_id();
		String before = bean.getBefore_id();

		// The third argument picks the arrow artwork (true for the right/next pair), the fourth
		// says whether a neighbour id exists; for example an empty next_id gives a grey arrow and
		// grey text.
		if (TextUtils.isEmpty(next))
			setChoiceState(discussIvRight, discussTvRight, true, false);
		else
			setChoiceState(discussIvRight, discussTvRight, true, true);

		if (TextUtils.isEmpty(before))
			setChoiceState(discussIvLeft, discussTvLeft, false, false);
		else
			setChoiceState(discussIvLeft, discussTvLeft, false, true);

	}

	private void setTextInfos(DisscussDetailBean bean) {
		// content is a JSON array of DiscussEditBean items; each item becomes its own
		// HtmlTextView, appended to discuss_item_content_ll in array order.
		List<DiscussEditBean> data = JSONObject.parseArray(bean.getContent(), DiscussEditBean.class);

		StringBuffer sb = new StringBuffer();
		for (DiscussEditBean discussBean : data) {
			HtmlTextView tv = new HtmlTextView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// A 5dp top margin separates the items; line spacing adds 3dp and multiplies by 1.5.
			params.setMargins(0, dip2px(this, 5), 0, 0);
			tv.setLineSpacing(dip2px(this, 3), 1.5f);
			tv.setLayoutParams(params);
			String title = discussBean.getTitle();
			String titleImage = discussBean.getTitleImage();
			// An item with no title is treated as an image: titleImage is wrapped in an img tag so
			// the same HTML view renders it, e.g. a.png becomes <img src='a.png' />.
			if (TextUtils.isEmpty(title)) {
				title = "<img src='" + titleImage + "' /> ";
				sb.append(title);
				sb.append("\n");
				tv.setHtmlFromString(title, false);
				discuss_item_content_ll.addView(tv);
			} else {
				tv.setHtmlFromString(title, false);
				discuss_item_content_ll.addView(tv);
				sb.append("\n");
				sb.append(title);
				sb.append("\n");
			}
		}
	}

	/**
	 * 设置上一页、下一页按钮的状态
	 * 
	 * @param iv
	 * @param tv
	 * @param isNext
	 *            上一页还是下一页
	 * @param isEnable
	 */
	private void setChoiceState(ImageView iv, TextView tv, boolean isNext, boolean isEnable) {
		// Enabled pairs get the coloured arrow and common_blue text, disabled ones a grey arrow
		// and Color.GRAY. The state is only visual; the click handlers check the neighbour ids
		// again themselves.
		if (isEnable) {
			if (isNext)
				iv.setImageResource(R.drawable.turn);
			else
				iv.setImageResource(R.drawable.turn_left);
			tv.setTextColor(getResources().getColor(R.color.common_blue));
		} else {
			if (isNext)
				iv.setImageResource(R.drawable.turn_gary);
			else
				iv.setImageResource(R.drawable.turn_left_gary);
			tv.setTextColor(Color.GRAY);
		}
	}

	@Override
	public int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel: at density 2.0, 5dp gives 10.5
		// and truncates to 10; at density 1.5, 3dp gives 4.5 + 0.5 = 5.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 初始化view
	 */
	@Override
	public void initView() {
		// Uses the app-wide recorder instance and registers this activity for its stopPlay and
		// starPlay callbacks. onPause and startRecord rely on mRecordUtil being set here.
		mRecordUtil = AppContext.getInstance().getNewRecordButtonUtil();

		mRecordUtil.setOnPlayListener(this);
	}

	/**
	 * 按钮点击
	 *
	 * @param view
	 */
	@OnClick({ R.id.btn_invite, R.id.iv_layout_cr_record_bg, R.id.btn_partake, R.id.discuss_iv_left, R.id.discuss_item_ll,
			R.id.discuss_iv_right, R.id.discuss_tv_right, R.id.voice_ava, R.id.discuss_item_ava,
			R.id.recruit_com_back, R.id.discuss_zan_ll, R.id.discuss_tv_left, R.id.discuss_com_share,
			R.id.ll_item_num, R.id.delete_voice, R.id.discuss_com_delete })
	public void onClick(View view) {
		// Intent extras are read again on each click and forwarded unchanged to the invite and
		// list screens.
		String user_id = getIntent().getStringExtra("userid");
		String contract_id = getIntent().getStringExtra("contract_id");
		String cmy_id = getIntent().getStringExtra("cmy_id");
		String type = getIntent().getStringExtra("type");
		switch (view.getId()) {
		case R.id.btn_invite: // 邀请企业
			Intent inviteIntent;
			// type must be present: "1" opens InviteListActivity and any other value opens
			// ServiceInviteActivity; a missing type makes equals throw.
			if (type.equals("1")) {

				inviteIntent = new Intent(this, InviteListActivity.class);
			} else {

				inviteIntent = new Intent(this, ServiceInviteActivity.class);
			}
			inviteIntent.putExtra("questionId", getIntent().getStringExtra("questionId"));
			inviteIntent.putExtra("project", getIntent().getStringExtra("project"));
			inviteIntent.putExtra("isCompany", isCompany);
			inviteIntent.putExtra("userid", user_id);
			inviteIntent.putExtra("contract_id", contract_id);
			inviteIntent.putExtra("cmy_id", cmy_id);
			inviteIntent.putExtra("type", type);
			startActivity(inviteIntent);
			break;
		case R.id.btn_partake: // 邀请参与
			Intent partakeIntent = new Intent(this, ToPicPopupWindow.class);
			partakeIntent.putExtra("questionId", getIntent().getStringExtra("questionId"));
			partakeIntent.putExtra("isCompany", isCompany);
			startActivity(partakeIntent);
			break;
		case R.id.iv_layout_cr_record_bg: // 播放控制
			// Downloads the voice file and then toggles playback; see downRecord and startRecord.
			downRecord(bean.getVoice_url());
			break;
		case R.id.discuss_item_ll: // 进入主题中
			ServiceDiscussListActivity.getIn(this, bean.getDiscuss_id(), user_id, contract_id, cmy_id, type, true,
					getIntent().getStringExtra("project"));
			break;
		case R.id.recruit_com_back: // 返回键
			finish();
			break;
		case R.id.ll_item_num: // 进入主题中
			// Unlike discuss_item_ll, this passes the reply author's userid from bean rather than
			// the intent's userid.
			SchDiscussListActivity.getIn(this, bean.getDiscuss_id(), bean.getUserid(), contract_id, true, true, true);
			break;
		case R.id.discuss_item_ava:
		case R.id.voice_ava: // 用户-专家详情
			// groupid "2" opens the showCommont screen and any other value opens the expert
			// detail; userid must parse as an int.
			if (bean.getGroupid().equals("2")) {
				UIHelper.showCommont(this,Integer.parseInt(bean.getUserid()));
			} else {
				UIHelper.showExpertDetail(this, Integer.parseInt(bean.getUserid()));
			}
			break;
		case R.id.discuss_zan_ll: // 点赞操作
			changeStatus();
			break;
		case R.id.discuss_iv_left:
		case R.id.discuss_tv_left: {
			String before_id = bean.getBefore_id();
			// With no neighbour there is nothing to load, so returning leaves the current reply
			// untouched.
			if (TextUtils.isEmpty(before_id)) {
				return;
			}

			// The old text and image views are removed first because setTextInfos only appends.
			if (discuss_item_content_ll.getChildCount() > 0) {
				discuss_item_content_ll.removeAllViews();
			}
			getDiscussInfos(before_id);
			break;
		}

		// The right text and the right arrow are separate cases with identical bodies: both load
		// next_id in place.
		case R.id.discuss_tv_right: {
			String next_id = bean.getNext_id();
			if (TextUtils.isEmpty(next_id)) {
				return;
			}
			if (discuss_item_content_ll.getChildCount() > 0)
				discuss_item_content_ll.removeAllViews();
			getDiscussInfos(next_id);
			break;
		}
		case R.id.discuss_com_share: // 分享
			// The share link is built from discuss_id, with the title and the author's nickname as
			// its text.
			UIHelper.shareH5Disscuss(this, "http://www.discuss.example/reply_discuss/" + bean.getDiscuss_id() + ".html", bean.getTitles(), bean.getNickname() + "的讨论");
			break;
		case R.id.discuss_iv_right: {
			String next_id = bean.getNext_id();
			if (TextUtils.isEmpty(next_id)) {
				return;
			}
			if (discuss_item_content_ll.getChildCount() > 0)
				discuss_item_content_ll.removeAllViews();
			getDiscussInfos(next_id);
			break;
		}
		case R.id.discuss_com_delete: // 删除按钮
		case R.id.delete_voice:
			delete();
			break;
		default:
			break;
		}

	}

	/**
	 * The icon and isMark switch at once, before the server answers. On success, the server's
	 * "number" field replaces the displayed count. Both requests send the displayed reply's id.
	 */
	public void setStatus(boolean status) {
		// A failed like restores isMark and the empty icon; a failed unlike below only shows a
		// toast and keeps the unliked state.
		isMark = status;
		if (status) {
			showWaitDialog("加载中...");
			discussZan.setImageResource(R.drawable.zan_fill);
			CyneZoApi.sendDiscussCellections(bean.getId(), new TextHttpResponseHandler() {

				@Override
				public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
					ErrorBeanUtil.getErrorMessage(arg2);
					isMark = false;
					discussZan.setImageResource(R.drawable.zan);
				}

				@Override
				public void onFinish() {
					super.onFinish();
					hideWaitDialog();
				}

				@Override
				public void onSuccess(int arg0, Header[] arg1, String arg2) {
					ShowToast("点赞成功!");
					try {
						org.json.JSONObject json = new org.json.JSONObject(arg2);
						// A missing "number" key or bad JSON is only logged, and the count keeps
						// its old text. If like_num was empty at load, discussZanNum is still
						// GONE, so the new number is set but not shown.
						String numStr = json.getString("number");
						discussZanNum.setText(numStr);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			});
		} else {
			showWaitDialog("取消点赞中...");
			discussZan.setImageResource(R.drawable.zan);
			CyneZoApi.sendDiscussDellCellections(bean.getId(), new TextHttpResponseHandler() {

				@Override
				public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
					ShowToast("网络错误!");
				}

				@Override
				public void onFinish() {
					super.onFinish();
					hideWaitDialog();
				}

				@Override
				public void onSuccess(int arg0, Header[] arg1, String arg2) {
					ShowToast("取消点赞成功!");
					try {
						org.json.JSONObject json = new org.json.JSONObject(arg2);
						String numStr = json.getString("number");
						discussZanNum.setText(numStr);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			});
		}
	}

	public void changeStatus() {
		// Toggles relative to isMark, which starts from is_like in setBottomInfos.
		setStatus(!isMark);
	}

	public boolean getStatus() {
		return isMark;
	}

	public static int prePlayingPosition = -1;
	private NewRecordButtonUtil mRecordUtil;

	/**
	 * 下载并播放录音
	 * 
	 * @param recordUrl
	 */
	private void downRecord(String recordUrl) {
		// Only a non-empty URL starting with http is fetched; anything else returns without a
		// dialog, so the tap does nothing.
		if (!TextUtils.isEmpty(recordUrl) && recordUrl.startsWith("http")) {
			showWaitDialog("加载录音中...");
			Observable.just(recordUrl) // 输入类型 String
					.map(new Func1<String, String>() {
						@Override
						public String call(String s) { // 参数类型 String
							// Runs on Schedulers.io() because of subscribeOn below; fileDownTool
							// returns the local file path, which observeOn hands to the main
							// thread.
							return FileDownUtil.fileDownTool("record", s);
						}
					})
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<String>() {
						@Override
						public void onCompleted() {
							// The dialog is hidden by onCompleted or onError, whichever ends the
							// stream.
							hideWaitDialog();
						}

						@Override
						public void onError(Throwable e) {
							e.printStackTrace();
							hideWaitDialog();
							ShowToast("加载录音失败!");
						}

						@Override
						public void onNext(String s) { // 参数类型 String
							// An empty path skips playback without a message.
							if (!TextUtils.isEmpty(s))
								startRecord(s);
						}
					});
		}
	}

	private void startRecord(String path) {
		// Playback toggles. When not playing, the player is reset, pointed at the new path and
		// started with firstBar as its progress bar, and the screen is kept on; when playing, it
		// is stopped. Because downRecord runs first, a tap that stops playback still downloads the
		// file.
		boolean start = !isPlay;
		if (start) {

			mRecordUtil.stopPlay();// 先重置播放状态
			mRecordUtil.setAudioPath(path);
			mRecordUtil.startPlay(firstBar);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		} else {
			mRecordUtil.stopPlay();
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		// isPlay is set after the player call, so it records the state that has just been
		// entered.
		isPlay = start;
		isStartPlay(isPlay);
	}

	private boolean isPlay = false;

	/**
	 * Shows pause while playing and play otherwise, and resets firstBar to 0 in both cases.
	 */
	public void isStartPlay(boolean isPlay) {
		if (isPlay)
			voiceIv.setImageResource(R.drawable.answer_pause);
		else
			voiceIv.setImageResource(R.drawable.answer_play);
		firstBar.setProgress(0);
	}

	/**
	 * voiceLen is in seconds and split into minutes and seconds, with a leading zero for seconds
	 * below 10: 5 gives 05", 75 gives 1'15", 125 gives 2'05".
	 */
	private void setTvState(int voiceLen) {
		String time = "";
		int minute = voiceLen / 60; // 分
		int second = voiceLen % 60; // 秒

		if (minute == 0) {
			if (second < 10)
				time = "0" + second + "\"";
			else
				time = second + "\"";
		} else {
			if (second < 10)
				time = minute + "'" + "0" + second + "\"";
			else
				time = minute + "'" + second + "\"";
		}
		voiceTime.setText(time);
	}

	@Override
	public void stopPlay() {
		isPlay = false;
		isStartPlay(false);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public void starPlay() {
		// Only the icon changes; isPlay is set by startRecord, not here.
		isStartPlay(true);
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the shared player when the screen leaves the foreground, so audio does not keep
		// playing behind another screen.
		mRecordUtil.stopPlay();
	}

	public void delete() {
		// Only asks for confirmation; the positive button does the deletion, sending the displayed
		// reply's id with type "2".
		AlertDialog.Builder builder = new AlertDialog.Builder(ServiceDiscussDetailActivity.this);
		builder.setTitle("提示");
		builder.setMessage("确定要删除吗?");
		builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 删除讨论
				comePanyDeleteDiscuss(bean.getId(), "2");
			}

		});

		builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 关闭提示框
				dialog.dismiss();
			}
		}).show();
	}

	// 删除讨论主题
	protected void comePanyDeleteDiscuss(String discuss_id, String type) {
		// On success the screen closes; on failure the response body goes to
		// ErrorBeanUtil.getErrorMessage and the screen stays open.
		CyneZoApi.DeleteDisscuss(discuss_id, type, new TextHttpResponseHandler() {
			@Override
			public void onFinish() {
				super.onFinish();
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
				ErrorBeanUtil.getErrorMessage(arg2);
			}

			@Override
			public void onSuccess(int arg0, Header[] arg1, String arg2) {
				ToastUtils.showToast(ServiceDiscussDetailActivity.this, "删除成功!");
				finish();
			}
		});
	}
}
