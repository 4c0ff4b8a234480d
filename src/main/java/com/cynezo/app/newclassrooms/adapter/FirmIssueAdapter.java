/*
 * Drives a two-row RecyclerView for a question detail screen: row 0 is the question header with
 * asker, answerer and recorded answer, and every later row is the rating and discussion block. The
 * constructor puts exactly one bean into dataBeanList, and getItemCount adds one to its size, so
 * the adapter yields two rows. onCreateViewHolder and onBindViewHolder both switch on
 * getItemViewType, which maps position 0 to ITEM1's ordinal 0 and other positions to ITEM2's
 * ordinal 1. Both holders forward clicks to the single OnItemClickListener given to the
 * constructor. The header holder reads dataBeanList and layoutListener from the adapter at bind
 * time and hands them to ClassRoomFirmLayout.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.adapter.QuestionDiscussAdapter;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.FirmWriteDisBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.util.LvHeightUtil;
import com.cynezo.app.util.EmotionUtils;
import com.cynezo.app.util.SpanStringUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.ClassRoomFirmLayout;
import com.cynezo.app.widget.MyListView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class FirmIssueAdapter extends RecyclerView.Adapter {

	/**
	 * Holds only the header bean added in the constructor. Its size plus one is the row count, and
	 * the header row passes this same list to the record layout.
	 */
	private List<ClassRoomItemDataBean> dataBeanList = new ArrayList<ClassRoomItemDataBean>();
	/**
	 * Passed to the discussion holder. The write button appears only when this is true and the
	 * server reports is_evaluation "0".
	 */
	boolean isShowWrite;

	private ClassRoomItemDataBean itemDataBean;
	private FirmWriteDisBean discussBean;
	private String contract_id;
	private String article_id;
	private final OnItemClickListener listener;
	private Context context;
	/**
	 * Read when the header row is bound, so it must be set through the setter before that bind to
	 * reach the record layout. Otherwise null is passed.
	 */
	private ClassRoomFirmLayout.ClassRoomRecordLayoutListener layoutListener;

	/**
	 * Stores both beans for later binding. Adding dataBean to dataBeanList is what makes
	 * getItemCount return 2.
	 */
	public FirmIssueAdapter(Context context, ClassRoomItemDataBean dataBean, FirmWriteDisBean discussBean,
			OnItemClickListener listener, String contract_id, String article_id, boolean isShowWrite) {
		this.context = context;
		this.discussBean = discussBean;
		this.itemDataBean = dataBean;
		this.article_id = article_id;
		this.contract_id = contract_id;
		this.isShowWrite = isShowWrite;
		dataBeanList.add(dataBean);
		this.listener = listener;
	}

	/**
	 * Returns the field itself, so a caller that adds to or clears this list changes getItemCount
	 * on the next layout pass.
	 */
	public List<ClassRoomItemDataBean> getDataBeanList() {
		return dataBeanList;
	}

	public void setClassRoomRecordLayoutListener(ClassRoomFirmLayout.ClassRoomRecordLayoutListener layoutListener) {
		this.layoutListener = layoutListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolderWork;
		View view;
		// viewType is one of the ITEM_TYPE ordinals from getItemViewType: 0 inflates the header, 1
		// inflates the discussion block. Any other value falls through to null.
		switch (viewType) {
		case 0:
			view = LayoutInflater.from(context).inflate(R.layout.layout_question_detail_header_firm, parent, false);
			viewHolderWork = new QuestionVHWork(view, listener);
			return viewHolderWork;
		case 1:
			view = LayoutInflater.from(context).inflate(R.layout.layout_question_detail_discuss, parent, false);
			viewHolderWork = new DiscussQuestionVHWork(view, listener, isShowWrite);
			return viewHolderWork;
		}
		return null;
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			return ITEM_TYPE.ITEM1.ordinal();
		} else {
			return ITEM_TYPE.ITEM2.ordinal();
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The header binds itemDataBean rather than an element looked up by position. Every
		// non-zero position binds the same discussBean.
		switch (getItemViewType(position)) {
		case 0:
			((QuestionVHWork) holder).setView(context, itemDataBean, this);
			break;
		case 1:
			((DiscussQuestionVHWork) holder).setView(context, discussBean, contract_id, article_id);
			break;
		}
	}

	@Override
	public int getItemCount() {
		// With the single constructor bean this is 1 + 1 = 2. The null branch would give 0 rows.
		return dataBeanList != null ? dataBeanList.size() + 1 : 0;
	}

	public void refreshDataList(int listenerNum) {

	}

	/**
	 * Shows the average rating, the number of ratings and one list row per answer comment. It also
	 * decides, after a network reply, whether the write-rating button is shown.
	 */
	private static class DiscussQuestionVHWork extends RecyclerView.ViewHolder
			implements View.OnClickListener, AdapterView.OnItemClickListener {
		TextView moreTv;
		Button writeBtn;
		OnItemClickListener listener;
		DiscussAdapter discussAdapter;
		FirmWriteDisBean bean;

		MyListView listView;
		SimpleRatingBar ratingBar;
		TextView countTv, relatedTv;
		private String contract_id;
		boolean isShowWrite;
		private String article_id;

		public DiscussQuestionVHWork(View itemView, OnItemClickListener listener, boolean isShowWrite) {
			super(itemView);
			this.listener = listener;
			this.isShowWrite = isShowWrite;

			listView = (MyListView) itemView.findViewById(R.id.discuss_listview);
			ratingBar = (SimpleRatingBar) itemView.findViewById(R.id.discuss_itemr);
			moreTv = (TextView) itemView.findViewById(R.id.discuss_more);
			relatedTv = (TextView) itemView.findViewById(R.id.ques_xiangguan);
			countTv = (TextView) itemView.findViewById(R.id.discuss_count);
			// The related label and the "more" link start hidden. The "more" link still gets a
			// click listener, so it routes to onDiscussItemClick whenever it is made visible.
			relatedTv.setVisibility(View.GONE);
			writeBtn = (Button) itemView.findViewById(R.id.discuss_write);
			moreTv.setVisibility(View.GONE);

			writeBtn.setOnClickListener(this);
			listView.setOnItemClickListener(this);
			moreTv.setOnClickListener(this);
		}

		/**
		 * With a non-null bean, fills the list and rating, then asks the server whether a rating
		 * may still be written. With a null bean, shows the no-rating text and hides both buttons.
		 */
		public void setView(Context context, FirmWriteDisBean discussBean, String contract_id, String article_id) {
			bean = discussBean;
			this.contract_id = contract_id;

			this.article_id = article_id;
			if (bean != null) {
				discussAdapter = new DiscussAdapter(context, bean);
				listView.setAdapter(discussAdapter);
				// Runs after setAdapter because the height is computed from the children that this
				// adapter supplies.
				LvHeightUtil.setListViewHeightBasedOnChildren(listView);
				// The average goes through its string form, so text that does not parse as a float
				// throws NumberFormatException.
				ratingBar.setRating(Float.parseFloat(String.valueOf(bean.getAverage())));
				discussAdapter.notifyDataSetChanged();
				// The count is the number of answer comments; for example, 3 comments show "3人评分".
				// A null or empty list shows "暂无评分".
				if (bean.getAnswer_comment() != null && bean.getAnswer_comment().size() != 0) {
					countTv.setText(bean.getAnswer_comment().size() + "人评分");
				} else {
					countTv.setText("暂无评分");
				}
				/**
				 * 是否展示去评分: is_evaluation 为 "0" 时显示评分按钮
				 */
				CyneZoApi.getMainFirm(contract_id, article_id, new TextHttpResponseHandler() {
					// The reply arrives after setView has returned. A failed request hides the
					// write button.
					@Override
					public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
						writeBtn.setVisibility(View.GONE);
					}

					@Override
					public void onSuccess(int i, Header[] headers, String responseString) {
						// optString yields "" for a missing key, so the button is shown only for
						// an explicit "0" and only when isShowWrite is true.
						try {
							JSONObject jsObject = new JSONObject(responseString);
							String is_evaluation = jsObject.optString("is_evaluation");
							if (is_evaluation.equals("0") && isShowWrite) {
								writeBtn.setVisibility(View.VISIBLE);
							} else {
								writeBtn.setVisibility(View.GONE);
							}
						} catch (JSONException e) {
							// A reply that is not a JSON object leaves the button's visibility as
							// it already was.
							e.printStackTrace();
						}
					}
				});
			} else {
				countTv.setText("暂无评分");
				writeBtn.setVisibility(View.GONE);
				moreTv.setVisibility(View.GONE);
			}
		}

		/**
		 * Lists one row per entry of scoreBeen's answer comments, read directly from the bean on
		 * each call.
		 */
		class DiscussAdapter extends BaseAdapter {

			private Context context;
			private FirmWriteDisBean scoreBeen;

			public DiscussAdapter(Context context, FirmWriteDisBean scoreBeen) {
				this.context = context;
				this.scoreBeen = scoreBeen;
			}

			@Override
			public int getCount() {
				// A null comment list counts as zero rows, so getItem and getView are not reached.
				if (scoreBeen.getAnswer_comment() != null) {
					return scoreBeen.getAnswer_comment().size();
				}
				return 0;
			}

			@Override
			public Object getItem(int position) {
				return scoreBeen.getAnswer_comment().get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

				/**
				 * 1. 打气筒
				 */
				LayoutInflater inflater = LayoutInflater.from(context);

				FirmIssueAdapter.DiscussQuestionVHWork.DiscussAdapter.ViewHolder holder;

				// Rows are recycled. A new row caches its child views in a ViewHolder stored as
				// the tag, and a reused row reads them back instead of searching again.
				if (convertView == null) {
					holder = new FirmIssueAdapter.DiscussQuestionVHWork.DiscussAdapter.ViewHolder();

					convertView = inflater.inflate(R.layout.layout_question_detail_discuss_item, null);
					holder.userAvatar = (ImageView) convertView.findViewById(R.id.discuss_item_avatar);
					holder.ratingBar = (SimpleRatingBar) convertView.findViewById(R.id.discuss_item_rbar);
					holder.userName = (TextView) convertView.findViewById(R.id.discuss_item_name);
					holder.discussContent = (TextView) convertView.findViewById(R.id.discuss_item_content);
					holder.discussTime = (TextView) convertView.findViewById(R.id.discuss_item_time);

					convertView.setTag(holder);
				} else {
					holder = (FirmIssueAdapter.DiscussQuestionVHWork.DiscussAdapter.ViewHolder) convertView.getTag();
				}

				/**
				 * data[position]
				 */
				final FirmWriteDisBean.AnswerCommentBean bean = scoreBeen
						.getAnswer_comment().get(position);
				// An avatar containing "http" is loaded as a URL. Otherwise it is parsed as an int
				// and passed to Glide as a resource id. If the parse or load setup throws, for
				// example on "abc", the catch loads the default group image instead. A null avatar
				// also gets the default image.
				if (bean != null && bean.getAvatar() != null) {
					try {
						String avatar = bean.getAvatar();
						if (avatar.contains("http")) {

							Glide.with(context).load(avatar).bitmapTransform(new CropCircleTransformation(context))
									.into(holder.userAvatar);
						} else {

							int anInt2 = Integer.parseInt(avatar);
							Glide.with(context).load(anInt2)
									.bitmapTransform(new CropCircleTransformation(context)).into(holder.userAvatar);
						}

					} catch (Exception e) {
						Glide.with(context)
								.load(R.drawable.group_chat_default)
								.bitmapTransform(
										new CropCircleTransformation(context))
								.into(holder.userAvatar);
					}

				} else {
					Glide.with(context).load(R.drawable.group_chat_default)
							.bitmapTransform(new CropCircleTransformation(context)).into(holder.userAvatar);
				}
				holder.userName.setText(bean.getNickname());
				// The comment text is converted for classic emoticons, and the content TextView is
				// passed in for sizing the spans.
				SpannableString spannableString = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, holder.discussContent,
						bean.getContent());
				holder.discussContent.setText(spannableString);
				// create_at must be numeric; it is parsed as a long and formatted as elapsed time.
				holder.discussTime.setText(QuestionDiscussAdapter.descPastFromUTC(Long.parseLong(bean.getCreate_at())));

				// The score must parse as a float. Both the row's bar and the holder's average bar
				// are disabled, so ratings are display-only.
				holder.ratingBar.setRating(Float.parseFloat(bean.getScore()));
				holder.ratingBar.setEnabled(false);
				ratingBar.setEnabled(false);

				// A groupid of "2" opens showCommont, and any other groupid opens
				// showExpertDetail. Both need a userid that parses as an int.
				holder.userAvatar.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (bean.getGroupid().equals("2")) {
							UIHelper.showCommont(DiscussAdapter.this.context, Integer.parseInt(bean.getUserid()));
						} else {
							UIHelper.showExpertDetail(DiscussAdapter.this.context, Integer.parseInt(bean.getUserid()));

						}
					}
				});
				return convertView;
			}

			private class ViewHolder {
				ImageView userAvatar;
				TextView userName;
				TextView discussContent;
				SimpleRatingBar ratingBar;
				TextView discussTime;
			}
		}

		/**
		 * The write button maps to onWriteDiscussClick and the "more" link to onDiscussItemClick.
		 * Other ids are ignored, and nothing happens without a listener.
		 */
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.discuss_write:
				if (listener != null) {
					listener.onWriteDiscussClick();
				}
				break;
			case R.id.discuss_more:
				if (listener != null) {
					listener.onDiscussItemClick();
				}
				break;
			default:
				break;
			}
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Every list row reports the same onDiscussItemClick; the row position is not passed
			// on.
			if (listener != null) {
				listener.onDiscussItemClick();
			}
		}
	}

	/**
	 * Header row: asker and answerer profiles, the question text, the recorded answer with its
	 * length and listener count, and the collect icon.
	 */
	private static class QuestionVHWork extends RecyclerView.ViewHolder implements View.OnClickListener {
		ImageView mAskerImageHead;

		TextView mAskerName;

		TextView mAskerTime;

		TextView mQuestionDesc;

		ImageView mAnswerImageHead;

		TextView mAnswerName;
		TextView mAnswerState;

		TextView mAnswerSign;

		ClassRoomFirmLayout recordLayout;
		TextView mRecordLen;

		LinearLayout mLinListenerLay;
		TextView mListenerNum;
		View horView;

		LinearLayout mLinCollectLay;

		TextView mCollectNum;

		ImageView mListenImage;
		ImageView mCollectImage;

		OnItemClickListener listener;
		ClassRoomItemDataBean bean;

		public QuestionVHWork(View itemView, OnItemClickListener listener) {
			super(itemView);
			mAskerImageHead = (ImageView) itemView.findViewById(R.id.iv_issues_asker_header);
			mAskerName = (TextView) itemView.findViewById(R.id.tv_issues_asker_name);
			mAskerTime = (TextView) itemView.findViewById(R.id.tv_issues_ask_time);
			mQuestionDesc = (TextView) itemView.findViewById(R.id.tv_question_desc);
			mAnswerImageHead = (ImageView) itemView.findViewById(R.id.iv_issues_answer_header);
			mAnswerName = (TextView) itemView.findViewById(R.id.tv_issues_answer_name);
			mAnswerState = (TextView) itemView.findViewById(R.id.tv_answer_state);
			mAnswerSign = (TextView) itemView.findViewById(R.id.tv_issues_answer_sign);
			recordLayout = (ClassRoomFirmLayout) itemView.findViewById(R.id.issues_crrl_solution);
			mRecordLen = (TextView) itemView.findViewById(R.id.tv_record_len);

			mLinListenerLay = (LinearLayout) itemView.findViewById(R.id.ll_listen);
			mListenerNum = (TextView) itemView.findViewById(R.id.tv_question_listen_num);
			horView = itemView.findViewById(R.id.view_hor_questiondetail);

			mLinCollectLay = (LinearLayout) itemView.findViewById(R.id.ll_collect);
			mCollectNum = (TextView) itemView.findViewById(R.id.tv_question_collect_num);

			mListenImage = (ImageView) itemView.findViewById(R.id.iv_listen);
			mCollectImage = (ImageView) itemView.findViewById(R.id.iv_collect);

			mAskerImageHead.setOnClickListener(this);
			mAskerName.setOnClickListener(this);
			mAnswerImageHead.setOnClickListener(this);
			mAnswerName.setOnClickListener(this);
			mLinListenerLay.setOnClickListener(this);

			// The collect block and its divider are hidden from the start, though setView still
			// fills their count and icon.
			mLinCollectLay.setVisibility(View.GONE);
			horView.setVisibility(View.GONE);

			this.listener = listener;
		}

		/**
		 * Needs non-empty ask and answer-user lists, because the first element of each is read. It
		 * also needs a numeric answer time.
		 */
		public void setView(Context context, ClassRoomItemDataBean bean, FirmIssueAdapter adapter) {
			this.bean = bean;
			Glide.with(context).load(bean.getAskBeanList().get(0).getAvatarHeadImage()).error(R.drawable.ic_launcher)
					.placeholder(R.drawable.ic_launcher).bitmapTransform(new CropCircleTransformation(context))
					.into(mAskerImageHead);

			mAskerName.setText(bean.getAskBeanList().get(0).getNickname());
			// The answer time is parsed as a long and passed back as a string, so a non-numeric
			// value throws here before any formatting.
			long timestamp = Long.parseLong(bean.getAnswerTime());
			mAskerTime.setText(StringUtils.convertTimeNoYEARStyleHas("" + timestamp));
			mQuestionDesc.setText(bean.getAskDesc());
			Glide.with(context).load(bean.getAnsUserBeanList().get(0).getAvatarHeadImage())
					.error(R.drawable.question_default_head).placeholder(R.drawable.question_place_holder)
					.bitmapTransform(new CropCircleTransformation(context)).into(mAnswerImageHead);

			mAnswerName.setText(bean.getAnsUserBeanList().get(0).getNickname());
			// Shows the answerer's company name and post joined with no separator.
			String cioJob = bean.getAnsUserBeanList().get(0).getCioName() + bean.getAnsUserBeanList().get(0).getCioPost();
			mAnswerSign.setText(cioJob);

			// An empty length skips both branches, so the state text and record views keep
			// whatever the layout or a previous bind left.
			if (!bean.getAnswerLen().equals("")) {
				int recordSecondLen = Integer.parseInt(bean.getAnswerLen());

				if (recordSecondLen > 0) {
					mAnswerState.setText("回答");
					mLinListenerLay.setVisibility(View.VISIBLE);
					recordLayout.setVisibility(View.VISIBLE);
					mRecordLen.setVisibility(View.VISIBLE);

					// 设置需要播放的数据
					recordLayout.setLayoutData(bean, true, adapter.dataBeanList, adapter, adapter.layoutListener);
					// The record layout's own time text is hidden; the length is shown in
					// mRecordLen instead.
					recordLayout.hideTimeTextView(true);
					// For example, 125 seconds gives minutes 2 and shows 2'5", while 45 seconds
					// gives minutes 0 and shows 45".
					int minutes = recordSecondLen / 60;
					if (minutes > 0) {
						String minutesStrTemp = minutes + "'";
						String secondStrTemp = "\"";
						String allTime = minutesStrTemp + String.valueOf(recordSecondLen % 60) + secondStrTemp;
						mRecordLen.setText(allTime);
					} else {
						mRecordLen.setText(recordSecondLen + "\"");
					}

					mListenerNum.setText("" + bean.getListenerNum());
					mCollectNum.setText("" + bean.getCollectCount());
				} else {
					mAnswerState.setText("未回答");
					mLinListenerLay.setVisibility(View.GONE);
					recordLayout.setVisibility(View.GONE);
					mRecordLen.setVisibility(View.GONE);
				}
			}

			// Runs whatever the answer length, so the collect icon always matches isCollect.
			if (bean.isCollect()) {
				mCollectImage.setImageResource(R.drawable.collect_on);
			} else {
				mCollectImage.setImageResource(R.drawable.collect_off);
			}

		}

		@Override
		public void onClick(View v) {
			// The asker's avatar and name both report onAskerClick, and the answerer's avatar and
			// name both report onAnswerClick. Each carries the bean bound last.
			switch (v.getId()) {
			case R.id.iv_issues_asker_header:
			case R.id.tv_issues_asker_name:

				if (listener != null) {
					listener.onAskerClick(bean);
				}

				break;
			case R.id.iv_issues_answer_header:
			case R.id.tv_issues_answer_name:

				if (listener != null) {
					listener.onAnswerClick(bean);
				}
				break;
			case R.id.issues_crrl_solution:
				if (listener != null) {
					listener.onRecordViewClick(bean.getAnswerUrl());
				}
				break;
			case R.id.ll_listen:
				if (listener != null) {
					listener.onListenLinClick();
				}
				break;
			}
		}
	}

	/**
	 * Implemented by the host to handle every tap from both rows. The two holders check for a null
	 * reference before each call.
	 */
	public interface OnItemClickListener {
		void onAskerClick(ClassRoomItemDataBean bean);

		void onAnswerClick(ClassRoomItemDataBean bean);

		void onListenLinClick();

		void onWriteDiscussClick();

		void onDiscussItemClick();

		void onRecordViewClick(String voiceUrl);
	}

	/**
	 * Ordinals 0 and 1 are the view-type numbers used by the switch statements, so reordering
	 * these constants swaps the two rows' layouts.
	 */
	private enum ITEM_TYPE {
		ITEM1, ITEM2
	}
}
