/*
 * Shows one discussion topic followed by its replies in a RecyclerView. Position 0 is a header
 * built from the DiscussBean, and each later position p shows reply p-1, so the item count is the
 * reply count plus one, or zero when the reply list is null. The header switches between a company
 * layout (poster avatar, name, date) and hot/time sort tabs, and highlights the active tab from
 * type. Each reply row picks text, voice, image or text-plus-image content by the reply's class
 * code. Clicks in either kind of row are forwarded to the OnItemClickListener given to the
 * constructor.
 */
package com.cynezo.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.TopicDiscussListBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.widget.ClassRoomRecordLayout;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 头条Topic DiscussList适配器
 */
public class TopicDiscussListAdapter extends RecyclerView.Adapter{

	/**
	 * This class adds nothing to this list itself. It is reachable through getDataBeanList, and
	 * the adapter is passed to each voice reply's record layout.
	 */
	private List<ClassRoomItemDataBean> dataBeanList = new ArrayList<>();

	private ClassRoomRecordLayout.ClassRoomRecordLayoutListener layoutListener;

	private Context context;
	private RequestManager reqManager;
	private TopicDiscussListBean.DiscussBean discussBean;
	private List<TopicDiscussListBean.ReplyBean> replyBean;
	private final OnItemClickListener listener;
	private String type;
	boolean isCompany;

	/**
	 * The reply list is kept by reference, not copied. type picks which sort tab is highlighted,
	 * and isCompany picks the header layout.
	 */
	public TopicDiscussListAdapter(Context context, TopicDiscussListBean.DiscussBean discussBean, List<TopicDiscussListBean.ReplyBean> replyBean, String type, OnItemClickListener listener,boolean isCompany) {
		this.context = context;
		// A single Glide request manager tied to the context is shared by every reply row for
		// loading avatars.
		this.reqManager = Glide.with(context);
		this.discussBean = discussBean;
		this.replyBean = replyBean;
		this.type = type;
		this.isCompany=isCompany;
		this.listener=listener;
	}

	public List<ClassRoomItemDataBean> getDataBeanList() {
		return dataBeanList;
	}

	/**
	 * 设置音频文件播放监听器
	 * @param layoutListener
	 */
	public void setClassRoomRecordLayoutListener(ClassRoomRecordLayout.ClassRoomRecordLayoutListener layoutListener){
		this.layoutListener =layoutListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		// viewType is an ITEM_TYPE ordinal. ITEM1 (0) gets the discussion header layout, and any
		// other value gets a reply row.
		if (viewType == ITEM_TYPE.ITEM1.ordinal()){
			View view = LayoutInflater.from(context).inflate(R.layout.item_topic_discuss_top, parent, false);
			holder=new DiscussViewHolder(view,listener,isCompany);
		}else {
			View view = LayoutInflater.from(context).inflate(R.layout.item_topic_discuss_bottom_new, parent, false);
			holder=new ReplyViewHolder(view,listener);
		}

		return holder;
	}

	@Override
	public int getItemViewType(int position) {
		// Only the first position is the header. For example, with 3 replies, positions 1 to 3 are
		// ITEM2.
		if(position==0){
			return ITEM_TYPE.ITEM1.ordinal();
		}else {
			return ITEM_TYPE.ITEM2.ordinal();
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The check compares against 0, which is ITEM1's ordinal. Reply rows are shifted by one,
		// so position 1 shows reply 0.
		if(getItemViewType(position)==0){
			((DiscussViewHolder)holder).setdisView(discussBean,type,context);
		}else{
			((ReplyViewHolder)holder).setView(reqManager,context,replyBean,position-1);
		}
	}


	@Override
	public int getItemCount() {
		// The header counts only when replyBean is non-null. An empty list gives a count of 1,
		// showing just the header, while a null list shows nothing, even if a discussion is set.
		return  replyBean!=null?replyBean.size()+1: 0;
	}

	public void refreshDataList(int size){

	}

	/**
	 * Header row. It keeps the last bound discussion, sort type and collect state so that onClick
	 * can report them.
	 */
	private static class DiscussViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		TextView title;
		TextView replyNum;
		TextView collectNum;
		ImageView isCollect;
		TextView DisHot;
		TextView DisTime;
		LinearLayout ll_item_cl;
		Context context;
		TopicDiscussListBean.DiscussBean discussBean;
		/**
		 * The current collect state, true when is_collect is "1". It is passed to
		 * onCollectLinClick.
		 */
		boolean isimage;
		String type;
		boolean isCompany;

		//公司问答
		private final LinearLayout ll_post;
		private final ImageView iv_post_ava;
		private final TextView tv_post_name;
		private final TextView com_time;

		OnItemClickListener listener;

		public DiscussViewHolder(View itemView,OnItemClickListener listener,boolean isCompany) {
			super(itemView);
			this.isCompany=isCompany;
			title = (TextView) itemView.findViewById(R.id.item_top_text_title);
			replyNum = (TextView) itemView.findViewById(R.id.item_top_text_num);
			collectNum = (TextView) itemView.findViewById(R.id.discuss_text_num);
			isCollect = (ImageView) itemView.findViewById(R.id.iv_collect);
			DisHot = (TextView) itemView.findViewById(R.id.discuss_text_hot);
			DisTime = (TextView) itemView.findViewById(R.id.discuss_text_tiem);
			ll_item_cl = (LinearLayout)itemView.findViewById(R.id.item_topic_discuss_e);

			//公司
			ll_post = (LinearLayout) itemView.findViewById(R.id.ll_post);
			iv_post_ava = (ImageView) itemView.findViewById(R.id.iv_post_ava);
			tv_post_name = (TextView) itemView.findViewById(R.id.tv_post_name);
			com_time = (TextView) itemView.findViewById(R.id.com_time);

			// All three click targets go through onClick and are told apart by view id.
			DisHot.setOnClickListener(this);
			DisTime.setOnClickListener(this);
			ll_item_cl.setOnClickListener(this);
			this.listener=listener;
		}

		public void setdisView(TopicDiscussListBean.DiscussBean discussBean,String type,Context context){
			this.discussBean=discussBean;
			this.context=context;
			this.type=type;
			// Titles, counts, the collect state and the company block are filled only when a
			// discussion is bound.
			if(discussBean!=null){
				title.setText(this.discussBean.getTitles());
				replyNum.setText(this.discussBean.getCollect_num());
				String replyCount=this.discussBean.getReply_num();

				// When reply_num is empty, reply_count is shown instead. For example, an empty
				// reply_num with a reply_count of 5 shows "5个讨论".
				if (TextUtils.isEmpty(replyCount)){
					collectNum.setText(discussBean.getReply_count()+"个讨论");
				}else {
					collectNum.setText(replyCount+"个讨论");
				}

				// A null is_collect makes toString throw NullPointerException. In that case the
				// collect icon and its click area are hidden instead of showing a state.
				try{
					if(this.discussBean.getIs_collect().toString().trim().equals("1")){
						isCollect.setImageResource(R.drawable.collect_on);
						isimage= true;
					}else{
						isCollect.setImageResource(R.drawable.collect_off);
						isimage= false;
					}
				}catch (NullPointerException e){
					isCollect.setVisibility(View.GONE);
					ll_item_cl.setVisibility(View.GONE);
				}

				//公司相关显示
				if (isCompany){
					ImageLoaderUtil.SetImaForNetCril(discussBean.getAvatar(), iv_post_ava);
					tv_post_name.setText(discussBean.getNickname());
					com_time.setText(StringUtils.convertTimeMdHm(discussBean.getDate()));

					ll_post.setVisibility(View.VISIBLE);
					com_time.setVisibility(View.VISIBLE);
					DisHot.setVisibility(View.GONE);
					DisTime.setVisibility(View.GONE);
				}else {
					ll_post.setVisibility(View.GONE);
					DisHot.setVisibility(View.VISIBLE);
					DisTime.setVisibility(View.VISIBLE);
					com_time.setVisibility(View.GONE);
				}
			}

			// This runs even when discussBean is null, so type must be non-null. The active tab is
			// black and the other gray, and any value other than "hot" highlights the time tab.
			if(type.equals("hot")){
				DisHot.setTextColor(context.getResources().getColor(R.color.black));
				DisTime.setTextColor(context.getResources().getColor(R.color.gray));
			}else{
				DisHot.setTextColor(context.getResources().getColor(R.color.gray));
				DisTime.setTextColor(context.getResources().getColor(R.color.black));
			}
		}

		@Override
		public void onClick(View v) {
			// Clicks are ignored until a discussion has been bound.
			if (discussBean==null){
				return;
			}

			// The time tab reports onAnswerClick("time") and the hot tab onAskerClick("hot"). The
			// collect area reports the discussion id and the current collect state.
			switch (v.getId()) {
				case R.id.discuss_text_tiem:
					if(listener!=null){
						listener.onAnswerClick("time");
					}
				break;
				case R.id.discuss_text_hot:
					if(listener!=null){
						listener.onAskerClick("hot");
					}
				break;
				case R.id.item_topic_discuss_e:
					if (listener!=null){
						listener.onCollectLinClick(discussBean.getId(),isimage);
					}
			}
		}
	}

	/**
	 * This holder is non-static so it can hand the enclosing adapter to the voice record layout.
	 */
	private class ReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, AdapterView.OnItemClickListener {
		ImageView  imageTop;
		ImageView  Thumb;
		TextView Name;
		TextView Gs;
		TextView Zy;
		TextView Time;
		TextView Desc;
		TopicDiscussListBean.ReplyBean bean;
		List<TopicDiscussListBean.ReplyBean> replyBean;
		TopicDiscussListBean.ReplyBean replyBeans;
		OnItemClickListener listener;
		LinearLayout ll_item_cl;
		ClassRoomRecordLayout topicRecordLayout;

		public ReplyViewHolder(View itemView, OnItemClickListener listener) {
			super(itemView);
			this.listener=listener;
			imageTop = (ImageView) itemView.findViewById(R.id.iv_item_dc_image_top);
			Thumb = (ImageView) itemView.findViewById(R.id.im_item_dc_backimg);
			Name = (TextView) itemView.findViewById(R.id.tv_item_dc_tx_name);
			Gs = (TextView) itemView.findViewById(R.id.tv_item_dc_tx_gs);
			Zy = (TextView) itemView.findViewById(R.id.tv_item_dc_tx_zy);
			Time = (TextView) itemView.findViewById(R.id.tv_item_dc_tx_time);
			Desc = (TextView) itemView.findViewById(R.id.tx_item_dc_content);
			ll_item_cl = (LinearLayout) itemView.findViewById(R.id.ll_item_cl);
			topicRecordLayout=(ClassRoomRecordLayout) itemView.findViewById(R.id.crl_item_cr_hb_sqa_record);

			ll_item_cl.setOnClickListener(this);
		}

		/**
		 * position is the index into replyBean, which is the adapter position minus one. It must
		 * be within the list's bounds.
		 */
		public void setView(RequestManager manager,Context context, List<TopicDiscussListBean.ReplyBean> replyBean,int position){
			this.replyBean=replyBean;

			if(replyBean!=null){
				bean=replyBean.get(position);
				String avatar = bean.getAvatar();
				// An empty avatar loads the default face directly. Otherwise the network avatar is
				// loaded with the default face as placeholder and on error, both cropped to a
				// circle.
				if(TextUtils.isEmpty(avatar)){
					manager.load(R.drawable.widget_dface).
							bitmapTransform(new CropCircleTransformation(context)).into(imageTop);
				}else{
					manager.load(avatar).bitmapTransform(new CropCircleTransformation(context))
							.placeholder(R.drawable.widget_dface).error(R.drawable.widget_dface).into(imageTop);
				}

				Name.setText(replyBean.get(position).getNickname());
				// Company and job fall back to empty text, so a recycled row does not keep the
				// previous reply's values.
				if(replyBean.get(position).getGs()!=null){
					Gs.setText(replyBean.get(position).getGs());
				}else{
					Gs.setText("");
				}
				if(replyBean.get(position).getZy()!=null){
					Zy.setText(replyBean.get(position).getZy());
				}else{
					Zy.setText("");
				}

				// reply_date must be a numeric string, because Long.parseLong throws
				// NumberFormatException on null or non-numeric input. The parsed long is formatted
				// by convertTimeMdHm.
				long parseLong = Long.parseLong(replyBean.get(position).getReply_date());
				String timeMdHm = StringUtils.convertTimeMdHm(parseLong);
				Time.setText(timeMdHm);
				String thumb = replyBean.get(position).getThumb();
				// The class code picks the content: "1" is text only, "2" is voice through the
				// record layout, "3" is image only, and "4" is text and image. Each case sets the
				// visibility of all three content views, while other codes leave them as they
				// were.
				switch (replyBean.get(position).getClassX()){
					case "1":
						Desc.setText(replyBean.get(position).getDesc());
						Desc.setVisibility(View.VISIBLE);
						topicRecordLayout.setVisibility(View.GONE);
						Thumb.setVisibility(View.GONE);
						break;
					case "2":
						// A voice reply is wrapped in a ClassRoomItemDataBean marked as bought and
						// given the voice URL and length. It is passed together with this adapter.
						ClassRoomItemDataBean dataBean=new ClassRoomItemDataBean();
						dataBean.setBuy(true);
						dataBean.setAnswerUrl(replyBean.get(position).getVoice_url());
						dataBean.setAnswerLen(replyBean.get(position).getVoice_len());
						topicRecordLayout.setLayoutData(dataBean,TopicDiscussListAdapter.this);
						topicRecordLayout.setVisibility(View.VISIBLE);
						Thumb.setVisibility(View.GONE);
						Desc.setVisibility(View.GONE);
						break;
					case "3":
						ImageLoaderUtil.SetImaForNet(thumb, Thumb);
						Thumb.setVisibility(View.VISIBLE);
						Desc.setVisibility(View.GONE);
						topicRecordLayout.setVisibility(View.GONE);
						break;
					case "4":
						topicRecordLayout.setVisibility(View.GONE);
						Desc.setVisibility(View.VISIBLE);
						Thumb.setVisibility(View.VISIBLE);
						Desc.setText(replyBean.get(position).getDesc());
						ImageLoaderUtil.SetImaForNet(thumb, Thumb);
						break;
				}
			}

		}

		@Override
		public void onClick(View v) {
			// A click on the content area reports the currently bound reply to onDiscussItemClick.
			switch (v.getId()) {
				case R.id.discuss_write:
					if(listener!=null){
						listener.onWriteDiscussClick();
					}
				break;
				case R.id.ll_item_cl:
					if (listener!=null){
						listener.onDiscussItemClick(bean);
					}
			}
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// This reports the bound reply, the same as a click on the content area.
			if (listener!=null){
				listener.onDiscussItemClick(bean);
			}
		}
	}
	/**
	 * The ordinals double as view types: ITEM1 = 0 for the header and ITEM2 = 1 for replies.
	 */
	private enum ITEM_TYPE{
		ITEM1,ITEM2
	}



	/**
	 * 监听
	 * */
	public interface OnItemClickListener {
		/**
		 * Receives the sort key "time" from the header's time tab.
		 */
		void onAnswerClick(String sort);
		void onIssuesQuestionClick(String id);
		/**
		 * Receives the sort key "hot" from the header's hot tab.
		 */
		void onAskerClick(String sort);
		void onListenLinClick();
		/**
		 * Receives the discussion id and whether it is currently collected, as shown by the header
		 * icon.
		 */
		void onCollectLinClick(String id,boolean collect);
		void onRecordViewClick(String voiceUrl);
		void onWriteDiscussClick();
		/**
		 * Receives the reply whose row was tapped.
		 */
		void onDiscussItemClick(TopicDiscussListBean.ReplyBean discussdesc);
	}
}
