/*
 * Shows a list whose row 0 is a header holding its own nested vertical list of the strings in
 * content, while every later row shows one course from list: thumbnail, course name, nickname and
 * two joined fields. setList stores the data, context and title, then refreshes, and position p
 * above 0 maps to list entry p - 1. Tapping a course row records two analytics events, one with
 * the course name and one with title, then opens KetangpastActivity with that course's id.
 */
package com.cynezo.app.classroomtest.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.classroom.KetangpastActivity;
import com.cynezo.app.classroomtest.bean.TestExplainBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

public class ShiTiShuomingStudentAdapter extends RecyclerView.Adapter {
    private List<TestExplainBean.ListBean> list;
    private Context context;
    private List<String> content;
    public String title;

    /**
     * Call this before any row is created, because onCreateViewHolder inflates through the stored
     * context. Passing a null list empties the adapter, header included.
     */
    public void setList(List<TestExplainBean.ListBean> list, List<String> content, Context context, String title) {
        this.list = list;
        this.context = context;
        this.content = content;
        this.title = title;
        notifyDataSetChanged();
    }

    //头部
    public final int HEADER = 0;
    //内容
    public final int CONTENT = 1;

    /**
     * Any view type other than HEADER gets the course-row layout. getItemViewType returns HEADER
     * only for position 0, so exactly one header is created.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //多种Item
        if (i == HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.shitishuominglist_header, viewGroup, false);
            return new HeaderdHolder(view);

        }
        View view = LayoutInflater.from(context).inflate(R.layout.shitishuominglist_content, viewGroup, false);
        return new ContentHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof HeaderdHolder) {

            HeaderdHolder headerdHolder = ((HeaderdHolder) viewHolder);

            // A fresh nested adapter is built on each header bind. It reads the outer content
            // field directly, so the header shows whatever content holds at that moment.
            HeadRvAdapter headRvAdapter = new HeadRvAdapter();

            headerdHolder.head_rv.setLayoutManager(new LinearLayoutManager(context));


            headerdHolder.head_rv.setAdapter(headRvAdapter);

        } else if (viewHolder instanceof ContentHolder) {
            // The index is shifted down by one because the header takes row 0. For example, row 1
            // shows list entry 0 and row 3 shows entry 2.
            String url = list.get(i - 1).getCourse_thumb();

            ImageLoaderUtil.SetImaForNetCrilTen(url, ((ContentHolder) viewHolder).iv);
            ((ContentHolder) viewHolder).title_tv.setText(list.get(i - 1).getCourse_name());
            ((ContentHolder) viewHolder).tv_name.setText(list.get(i - 1).getNickname());
            ((ContentHolder) viewHolder).tv_pos.setText(list.get(i - 1).getGs() + list.get(i - 1).getZy());

            ((ContentHolder) viewHolder).item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //诸葛数据统计
                    ZhuGeUtil.getmInstance().addEvent("查看测评课程","课程名称",list.get(i-1).getCourse_name());
                    // The handler indexes list with the i captured at bind time, but it reads the
                    // list field when tapped, so it uses the list held at click time.
                    ZhuGeUtil.getmInstance().addEvent("查看测评课程","测评名称",title);
                    Intent intent = new Intent(context, KetangpastActivity.class);
                    intent.putExtra("id",list.get(i - 1).getCourse_id());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        // The extra slot is the header. An empty non-null list still yields one row, and a list of
        // 3 yields 4.
        return list.size() + 1;
    }

    //获取当前item的类型
    @Override
    public int getItemViewType(int position) {
        // onBindViewHolder's i - 1 indexing relies on position 0 being the only header.
        if (position == 0) {
            return HEADER;
        } else {
            return CONTENT;
        }
    }


    class HeaderdHolder extends RecyclerView.ViewHolder {
        RecyclerView head_rv;

        public HeaderdHolder(View v) {
            super(v);

            head_rv = v.findViewById(R.id.head_rv);

        }
    }


    class ContentHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView title_tv;
        TextView tv_name;
        TextView tv_pos;
        LinearLayout item;

        public ContentHolder(View v) {
            super(v);
            iv = v.findViewById(R.id.iv);
            title_tv = v.findViewById(R.id.title_tv);
            tv_name = v.findViewById(R.id.tv_name);
            tv_pos = v.findViewById(R.id.tv_pos);
            item = v.findViewById(R.id.item);
        }
    }

    /**
     * Shows each string of the outer content field as one text row. Its count follows content's
     * size and is 0 while content is null.
     */
    class HeadRvAdapter extends RecyclerView.Adapter<HeadRvAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.header_rv_item, viewGroup, false);
            return new Holder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int i) {


            holder.tv.setText(content.get(i));

        }

        @Override
        public int getItemCount() {
            if (content == null) return 0;
            Log.d("HeadRvAdapter", "content.size():" + content.size());
            return content.size();
        }


        class Holder extends RecyclerView.ViewHolder {

            TextView tv;

            public Holder(View v) {
                super(v);
                tv = v.findViewById(R.id.tv);
            }
        }
    }
}
