/*
 * Binds each HotBean in the given list to a row showing its title and a reply-count line. Tapping
 * a row logs an event through ZhuGeUtil and opens TopicDiscussListActivity for that entry's id.
 * The inflater is built once from the constructor's context, and the list is kept by reference
 * rather than copied.
 */
package com.cynezo.app.improve.adapter.classroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomDemandBean;
import com.cynezo.app.ui.TopicDiscussListActivity;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

public class ClassRoomHTAdapter extends RecyclerView.Adapter<ClassRoomHTAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private List<ClassRoomDemandBean.HotBean> hot;

    public ClassRoomHTAdapter(Context context, List<ClassRoomDemandBean.HotBean> hot) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.hot = hot;
    }


    @Override
    public int getItemCount() {
        // The row count is the list's size, so the list passed to the constructor must not be
        // null.
        return hot.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the row gets its layout params.
        View view = mInflater.inflate(R.layout.class_room_item_ht, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Child views are looked up once per holder here, so binding only has to set text and
        // listeners.
        holder.Item = (LinearLayout) view.findViewById(R.id.discuss_item_ll);
        holder.title = (TextView) view.findViewById(R.id.discuss_item_title);
        holder.num = (TextView) view.findViewById(R.id.discuss_item_num);
        return holder;
    }


    public interface OnItemClickListener {

    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (hot == null) {
        } else {
            holder.title.setText(hot.get(position).getTitles());
            // The count is followed by a fixed suffix meaning "people taking part in the topic
            // discussion". For example, a count of 12 shows "12人参与话题讨论".
            holder.num.setText(hot.get(position).getReply_count() + "人参与话题讨论");
            // Holders are recycled across positions, so each bind installs a fresh listener that
            // captures the current position and replaces the old one.
            holder.Item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZhuGeUtil.getmInstance().addEvent("分享首页查看全部","内容类型","话题");
                    Intent intent = new Intent(context,TopicDiscussListActivity.class);
                    // The entry's id travels to the opened activity under the extra key
                    // "questionId".
                    intent.putExtra("questionId",hot.get(position).getId());
                    context.startActivity(intent);
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout Item;
        TextView title;
        TextView num;
        TextView setDiscuss;

        public ViewHolder(View arg0) {
            super(arg0);
        }
    }


}
