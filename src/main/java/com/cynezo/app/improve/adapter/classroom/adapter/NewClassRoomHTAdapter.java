/*
 * Shows at most two hot topics from a ClassRoomDemandBean as one page of a longer list. The
 * constructor copies every topic from index cpos * 2 onward, and getItemCount caps the visible
 * count at 2. Each row shows the topic title and its reply count. Tapping a row sends an analytics
 * event through ZhuGeUtil and opens TopicDiscussListActivity with the topic id under "questionId".
 */
package com.cynezo.app.improve.adapter.classroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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

import java.util.ArrayList;
import java.util.List;

public class NewClassRoomHTAdapter extends RecyclerView.Adapter<NewClassRoomHTAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context context;
    /**
     * The adapter's own list holds only the tail of the caller's list from the page start, so
     * later changes to the caller's list do not appear here.
     */
    private List<ClassRoomDemandBean.HotBean> hot = new ArrayList<>();
    /**
     * Start index of this page in the caller's list. The position parameter of onBindViewHolder
     * shadows this field, so binding indexes the copied list from 0.
     */
    int position;

    public NewClassRoomHTAdapter(LayoutInflater mInflater, Context context, List<ClassRoomDemandBean.HotBean> hot, int cpos) {
        this.mInflater = mInflater;
        this.context = context;
        // Example: cpos 1 gives pos 2, so with five topics the indices 2, 3 and 4 are copied and
        // topics 2 and 3 are shown. When pos is at or past the size, nothing is copied and no rows
        // appear.
        int pos = cpos * 2;
        position = pos;
        if (hot.size() > 0)
            for (int i = pos; i < hot.size(); i++) {
                this.hot.add(hot.get(i));
            }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.class_room_item_ht, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.Item = (LinearLayout) view.findViewById(R.id.discuss_item_ll);
        viewHolder.title = (TextView) view.findViewById(R.id.discuss_item_title);
        viewHolder.num = (TextView) view.findViewById(R.id.discuss_item_num);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (hot != null) {
            holder.title.setText(hot.get(position).getTitles());
            holder.num.setText(hot.get(position).getReply_count() + "人参与话题讨论");
            // The listener captures the bound position and reads the topic id from the copied list
            // when the click happens.
            holder.Item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is sent before navigation starts.
                    ZhuGeUtil.getmInstance().addEvent("分享首页查看全部","内容类型", "话题");
                    Intent intent = new Intent(context, TopicDiscussListActivity.class);
                    intent.putExtra("questionId", hot.get(position).getId());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at 2: three copied topics show 2, one shows 1, and none show 0.
        return hot.size()<2?hot.size():2;

    }

    /**
     * onCreateViewHolder fills these fields after the holder is constructed.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView num;
        TextView setDiscuss;
        LinearLayout Item;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
