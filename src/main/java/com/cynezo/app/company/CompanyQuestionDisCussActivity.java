/*
 * Shows the rated comments for one question, identified by the questionId, columns, count and
 * rating intent extras. onCreate builds a header with a rating bar and count label, and each
 * onResume calls loadData(null). That fetches the first comment page, the score summary when no
 * count was passed, and whether the write button should show. Tapping the footer pages on from the
 * last loaded comment's id. Tapping an item opens the reply bar, storing the chosen comment and
 * reply position that replies() then reads to post and append the reply. The emoji detector used
 * by item taps and replies is built only after a comment page arrives.
 */
package com.cynezo.app.company;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.QuestionDiscussAdapter;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.bean.classroom.QuestionDetailDiscussBean;
import com.cynezo.app.improve.bean.classroom.ScoreBean;
import com.cynezo.app.other.SlidingTab.SlidingTabLayout;
import com.cynezo.app.other.UI.EmotionInputDetector;
import com.cynezo.app.other.viewpager.EmotionAdapter;
import com.cynezo.app.other.viewpager.GlobalOnItemClickManager;
import com.cynezo.app.ui.QuestionWriteDisCussActivity;
import com.cynezo.app.util.StringUtils;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CompanyQuestionDisCussActivity extends BaseActivity {
	@Bind(R.id.discuss_listview)
	ListView		listview;
	@Bind(R.id.discuss_write)
	Button			writeBtn;
	/**
	 * Header views, found in the inflated header rather than bound by ButterKnife.
	 */
	TextView		discussCount;

	SimpleRatingBar	discussItemRbar;

	/**
	 * Taken from the intent and passed to every API request this screen makes.
	 */
	private String					questionId;
	private String					columns;
	/**
	 * Count extra; when StringUtils reports it empty, loadData also fetches the score summary to
	 * fill the header.
	 */
	private String					count;
	private EmotionInputDetector	mDetector;
	private QuestionDiscussAdapter	mAdapter;

	/**
	 * Loaded comments: replaced by a first page and extended by later pages; its last id is the
	 * paging cursor.
	 */
	private List<ScoreBean>	discussBean;
	private View			footView;
	private Button			btn_send;

	LinearLayout		ll_focus;
	EditText			textInput;

	private RelativeLayout	emotionView;
	private ImageView		sele_icon;

	/**
	 * Comment chosen by the last item tap; replies() posts under its id and appends the result to
	 * its replies.
	 */
	private ScoreBean	mRepliesBean;

	/**
	 * -1 means the reply targets the comment itself; otherwise it is the position in
	 * mRepliesBean's replies whose user is addressed.
	 */
	private int	index	= -1;
	/**
	 * True while a "load more" request is in flight, so footer taps only show a toast until
	 * the response clears it.
	 */
	private boolean flag = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		questionId = getIntent().getStringExtra("questionId");
		columns = getIntent().getStringExtra("columns");
		count = getIntent().getStringExtra("count");
		View head = LayoutInflater.from(this).inflate(R.layout.activity_question_detail_discuss_head, null);
		footView = LayoutInflater.from(this).inflate(R.layout.activity_question_detail_discuss_foot, null);
		discussItemRbar = (SimpleRatingBar) head.findViewById(R.id.discuss_item_rbar);
		discussCount = (TextView) head.findViewById(R.id.discuss_count);
		// The rating extra is a double defaulting to 0, converted to float through its string
		// form.
		discussItemRbar.setRating(Float.parseFloat(String.valueOf(getIntent().getDoubleExtra("rating", 0))));
		if (StringUtils.isEmpty(count)) {
			discussCount.setText("0人评分");
		} else {
			discussCount.setText(count + "人评分");
		}
		// The header is added before loadData sets any adapter; older ListView versions reject
		// headers added after setAdapter.
		listview.addHeaderView(head);

		ll_focus = (LinearLayout) findViewById(R.id.ll_focus);
		textInput = (EditText) findViewById(R.id.text_input);// 输入框
		btn_send = (Button) findViewById(R.id.btn_send);// 发送按钮

		// 表情面板
		emotionView = (RelativeLayout) findViewById(R.id.emotionView);
		sele_icon = (ImageView) findViewById(R.id.sele_icon);
		// The reply bar stays hidden until an item tap shows it.
		ll_focus.setVisibility(View.GONE);
		// All three callbacks apply the same styling: white text on the reply color when the field
		// has text, gray otherwise. beforeTextChanged sees the old text, and afterTextChanged
		// settles the final state.
		textInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				if (s.length() > 0) {
					btn_send.setTextColor(Color.WHITE);
					btn_send.setBackgroundResource(R.drawable.shape_button_reply_color);
				} else {
					btn_send.setTextColor(Color.GRAY);
					btn_send.setBackgroundResource(R.drawable.shape_button_reply_button);
				}
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() > 0) {
					btn_send.setTextColor(Color.WHITE);
					btn_send.setBackgroundResource(R.drawable.shape_button_reply_color);
				} else {
					btn_send.setTextColor(Color.GRAY);
					btn_send.setBackgroundResource(R.drawable.shape_button_reply_button);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					btn_send.setTextColor(Color.WHITE);
					btn_send.setBackgroundResource(R.drawable.shape_button_reply_color);
				} else {
					btn_send.setTextColor(Color.GRAY);
					btn_send.setBackgroundResource(R.drawable.shape_button_reply_button);
				}
			}
		});
		// The footer is only attached after a page of at least 15 items, so discussBean has a last
		// element here. flag stays set until that page's response arrives.
		footView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (flag) {
					Toast.makeText(getApplicationContext(), "加载中，请稍后", Toast.LENGTH_SHORT).show();
				} else {
					loadData(discussBean.get(discussBean.size() - 1).getId());
					flag = true;
				}
			}
		});
	}

	/**
	 * A null commentId requests the first page; otherwise it is the id of the last loaded comment.
	 * Every call also reissues the main-comment check and, if count is empty, the score request.
	 */
	private void loadData(final String commentId) {
		CyneZoApi.getAllComment(questionId, commentId, columns, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, final String responseString) {
				flag = false;
				// A missing list, one with at most one item, or a first-page response is replaced
				// outright, so the first page fetched again by onResume is not added twice.
				// Otherwise the page is appended unless it is empty or its first id matches the
				// first loaded id.
				if (discussBean == null || discussBean.size() <= 1 || commentId == null) {
					discussBean = JSONObject.parseArray(responseString, ScoreBean.class);
				} else {
					List<ScoreBean> parseArray = JSONObject.parseArray(responseString, ScoreBean.class);
					// With loaded ids 7, 6, 5, a page starting at 7 is dropped as a repeat, while
					// one starting at 4 is appended.
					if (!parseArray.isEmpty() && !parseArray.get(0).getId().equals(discussBean.get(0).getId())) {
						discussBean.addAll(JSONObject.parseArray(responseString, ScoreBean.class));
					}
				}
				// A fresh adapter with replies shown is built around the current list on every
				// response.
				mAdapter = new QuestionDiscussAdapter(CompanyQuestionDisCussActivity.this, discussBean, onItemClickListener);
				mAdapter.setShowReplies(true);
				listview.setAdapter(mAdapter);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A full page of 15 or more implies there may be more, so the footer is
						// kept; removing it first keeps a single copy. A page of 9 removes it.
						if (JSONObject.parseArray(responseString, ScoreBean.class).size() >= 15) {
							listview.removeFooterView(footView);
							listview.addFooterView(footView);
						} else {
							listview.removeFooterView(footView);
						}

						// The detector and emoji pager are rebuilt on every comment response; item
						// taps and replies() use mDetector and so need one successful load first.
						mDetector = EmotionInputDetector.with(CompanyQuestionDisCussActivity.this).setEmotionView(emotionView).bindToContent(listview).bindToEditText(textInput)
								.bindToEmotionButton(sele_icon).build();
						setUpEmotionViewPager();
						mAdapter.notifyDataSetChanged();
					}
				});
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				flag = false;
			}
		});

		if (StringUtils.isEmpty(count)) {
			CyneZoApi.getScore(questionId, "1", null, columns, new TextHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, String responseString) {
					// A response of 10 characters or fewer is taken as no score and only shows a
					// toast.
					if (responseString.length() > 10) {
						final QuestionDetailDiscussBean discussBean = JSONObject.parseObject(responseString, QuestionDetailDiscussBean.class);
						postRunnable(new Runnable() {
							@Override
							public void run() {
								// Replaces the header count and rating with the server's summary.
								discussCount.setText(discussBean.getCount() + "人评论");
								discussItemRbar.setRating(Float.parseFloat(String.valueOf(discussBean.getAverage())));
							}
						});
					} else {
						Toast.makeText(getApplicationContext(), "没有评分，快来评分吧", Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				}
			});
		}
		CyneZoApi.getMainComment(questionId, columns, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				try {
					// Only the first element's is_main_comment is read: "0" shows the write
					// button, anything else hides it. An empty array throws JSONException, which
					// is caught, leaving the button as it was.
					JSONArray arr = new JSONArray(responseString);
					org.json.JSONObject jsonObject = arr.getJSONObject(0);
					if (jsonObject.optString("is_main_comment").equals("0")) {
						writeBtn.setVisibility(View.VISIBLE);
					} else {
						writeBtn.setVisibility(View.GONE);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {}
		});
	}

	/**
	 * Shared click handler, also reached through the generated binder's debouncing listeners.
	 */
	@OnClick({ R.id.btn_back_close, R.id.discuss_write, R.id.btn_send })
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.btn_send:// 发送按钮

				replies();
				break;
			case R.id.btn_back_close:
				finish();
				break;
			case R.id.discuss_write:
				intent = new Intent(CompanyQuestionDisCussActivity.this, QuestionWriteDisCussActivity.class);
				intent.putExtra("questionId", questionId);
				intent.putExtra("columns", columns);
				// Passes the first comment's avatar, or null when no comments are loaded.
				intent.putExtra("title", discussBean == null || discussBean.isEmpty() ? null : discussBean.get(0).getAvatar());
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	/**
	 * Posts the reply bar text. pid is the chosen comment's id, and userId is the addressed
	 * reply's user when index is set. Both stay null when no item was tapped.
	 */
	private void replies() {
		String pid = null;
		String userId = null;
		if (mRepliesBean != null) {
			pid = mRepliesBean.getId();
			if (index != -1) {
				userId = mRepliesBean.getReplies().get(index).getUser().getUserid();
			}
		}

		CyneZoApi.addCommont(questionId, textInput.getText().toString(), pid, userId, 5, null,

		new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				// The response supplies the new reply. For a reply to a comment only its nickname
				// is copied in. For a reply to a reply, the content is copied, the logged-in user
				// becomes the author and the response nickname becomes the target user.
				ScoreBean.RepliesBean bean = JSONObject.parseObject(responseString, ScoreBean.RepliesBean.class);
				try {
					org.json.JSONObject jsonObject = new org.json.JSONObject(responseString);
					if (index == -1) {
						bean.getUser().setNickname(jsonObject.optString("nickname"));
					} else {
						bean.setContent(jsonObject.optString("content"));
						bean.getUser().setNickname(AppContext.getInstance().getLoginUser().getNickname());
						ScoreBean.RepliesBean.TargetUserBean targetUserBean = new ScoreBean.RepliesBean.TargetUserBean();
						targetUserBean.setNickname(jsonObject.optString("nickname"));
						List<ScoreBean.RepliesBean.TargetUserBean> target_user = new ArrayList<ScoreBean.RepliesBean.TargetUserBean>();
						target_user.add(targetUserBean);
						bean.setTarget_user(target_user);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				List<ScoreBean.RepliesBean> repliesList = mRepliesBean.getReplies();
				// Adds the reply at the end of the chosen comment's list, then refreshes the
				// adapter on the UI thread.
				repliesList.add(mRepliesBean.getReplies().size(), bean);
				mRepliesBean.setReplies(repliesList);
				postRunnable(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getApplicationContext(), "回复成功", Toast.LENGTH_SHORT).show();
						mAdapter.notifyDataSetChanged();

					}
				});
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				Toast.makeText(getApplicationContext(), "回复失败", Toast.LENGTH_SHORT).show();
			}
		});

		// The request already read the text, so the bar is cleared and hidden at once, without
		// waiting for the response.
		textInput.setText("");
		mDetector.hideSoftInput();
		mDetector.hideEmotionLayout(true);
		ll_focus.setVisibility(View.GONE);

	};

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the first page on every resume, for instance after returning from the write
		// screen. A null commentId replaces the list rather than appending.
		loadData(null);
	}

	/**
	 * Sets up a single emoji category with its tab strip hidden and directs emoji taps into the
	 * reply field.
	 */
	private void setUpEmotionViewPager() {
		// 设置表情
		String[] typeDatas = new String[] { "经典" };
		EmotionAdapter emotionAdapter = new EmotionAdapter(getSupportFragmentManager(), typeDatas);
		ViewPager emotionPager = (ViewPager) findViewById(R.id.pager);
		emotionPager.setAdapter(emotionAdapter);
		emotionPager.setCurrentItem(1);
		//tab
		SlidingTabLayout tabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
		tabLayout.setVisibility(View.GONE);
		GlobalOnItemClickManager manager = GlobalOnItemClickManager.getInstance();
		manager.attachToEditText((EditText) findViewById(R.id.text_input));
	}

	/**
	 * Opens the reply bar for a tapped item. pos -1 addresses the comment's author and any other
	 * value addresses that reply's user, as the hint shows. It stores bean and pos for replies().
	 */
	QuestionDiscussAdapter.OnItemClickListener onItemClickListener = new QuestionDiscussAdapter.OnItemClickListener() {
		@Override
		public void onItmeClick(ScoreBean bean, int pos) {
			ll_focus.setVisibility(View.VISIBLE);
			mDetector.showSoftInput();
			textInput.setText(null);
			index = pos;
			if (index == -1) {
				textInput.setHint("回复 " + bean.getNickname());
			} else {
				textInput.setHint("回复 " + bean.getReplies().get(index).getUser().getNickname());
			}
			mRepliesBean = bean;
		}
	};

	@Override
	protected int getContentView() {
		return R.layout.activity_question_detail_dis_cuss;
	}

}
