/*
 * Renders a list of interaction comments, each with an avatar, a nickname, a formatted push time
 * and the content. The adapter only maps positions to beans, and InteractHolder does the work. It
 * parses the push date string into a long for StringUtils.convertTimeMdHm. It also builds a
 * SpannableString from the content with the classic emotion type before showing it.
 */
package com.cynezo.app.advance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.advance.bean.InteractionBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.EmotionUtils;
import com.cynezo.app.util.SpanStringUtils;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class InteractAdapter extends RecyclerView.Adapter{
	List<InteractionBean> items;
	Context context;

	public InteractAdapter(List<InteractionBean> body, Context context) {
		this.items=body;
		this.context=context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(context).inflate(R.layout.discuss_comment_dis,parent,false);
		return new InteractHolder(inflate);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(holder instanceof InteractHolder){
			((InteractHolder) holder).setData(items.get(position));
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
	class InteractHolder extends RecyclerView.ViewHolder{
		private final ImageView header;
		private final TextView tvName;
		private final TextView tvDetail;
		private final TextView comment_time;

		public InteractHolder(View itemView) {
			super(itemView);
			header = (ImageView) itemView.findViewById(R.id.heand_image);
			tvName = (TextView) itemView.findViewById(R.id.comment_user);
			tvDetail = (TextView) itemView.findViewById(R.id.comment_text);
			comment_time = (TextView) itemView.findViewById(R.id.comment_time);
		}

		public void setData(InteractionBean data) {
			ImageLoaderUtil.SetImaForNetCril(data.getAvatar(),header);
			tvName.setText(data.getNickname());
			String push_date = data.getPush_date();
			// Long.parseLong throws NumberFormatException on a null, empty or non-numeric
			// push_date, which fails the whole bind, so the string must be a plain decimal
			// integer.
			long timelong=Long.parseLong(push_date);
			comment_time.setText(StringUtils.convertTimeMdHm(timelong));
			// The context and the target TextView are handed to the span builder along with the
			// raw content, and the result replaces the comment text on every bind.
			SpannableString info = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, tvDetail, data.getContent());
			tvDetail.setText(info);
		}
	}
}
