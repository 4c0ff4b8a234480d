/*
 * Lists course entries from a PromptluListBean course list in a RecyclerView. Each row shows a
 * thumbnail, the course name, the user info's nickname and a line joining two user info fields.
 * The ViewHolder finds its four views once when it is created, and onBindViewHolder fills them
 * from the item at that position. Tapping a row opens NewKetangpastActivity for that course with
 * isFromClockIn set to true.
 */
package com.cynezo.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.bean.PromptluListBean;
import com.cynezo.app.classroom.NewKetangpastActivity;

import java.util.List;

public class Recyleradpater extends RecyclerView.Adapter<Recyleradpater.ViewHolder> {

    /**
     * Held by reference. getItemCount and onBindViewHolder both read it directly, so it must be
     * non-null before the list is shown.
     */
    private List<PromptluListBean.CourseInfoBean.CourseListBean> course_list;
    private Context context;

    public Recyleradpater(List<PromptluListBean.CourseInfoBean.CourseListBean> course_list, Context context) {
        this.course_list = course_list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View views = LayoutInflater.from(context).inflate(R.layout.recycler_lsit, parent, false);
        ViewHolder viewHolder = new ViewHolder(views);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PromptluListBean.CourseInfoBean.CourseListBean courseListBean = course_list.get(position);
        String course_name = courseListBean.getCourse_name();
        String course_thumb = courseListBean.getCourse_thumb();

        String course_id = courseListBean.getCourse_id();

        // Glide loads the thumbnail URL asynchronously into the row's image, tied to the adapter's
        // context.
        Glide.with(context).load(course_thumb).into(holder.im_courseThumb);
        holder.txt_courseName.setText(course_name);

        PromptluListBean.CourseInfoBean.CourseListBean.UserInfoBean user_info = courseListBean.getUser_info();


        String zy = user_info.getZy();
        String gs = user_info.getGs();
        String nickname = user_info.getNickname();
        // gs and zy are joined with no separator, so "A" and "B" display as "AB".
        holder.txt_Zy.setText(gs + zy);
        holder.txt_nickname.setText(nickname);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inten = new Intent();
                inten.setClass(context, NewKetangpastActivity.class);
                // course_id is captured at this bind, so the tap opens the course the row showed
                // when it was bound.
                inten.putExtra("id", course_id);
                inten.putExtra("isFromClockIn", true);
                context.startActivity(inten);

            }
        });


    }

    @Override
    public int getItemCount() {
        return course_list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_courseName;
        private TextView txt_nickname;
        private TextView txt_Zy;
        private ImageView im_courseThumb;


        /**
         * Looking the views up here, once per holder, keeps repeated binds from searching the
         * layout again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            txt_courseName = itemView.findViewById(R.id.txt_course_name);
            txt_nickname = itemView.findViewById(R.id.txt_nickname);
            txt_Zy = itemView.findViewById(R.id.txt_zy);
            im_courseThumb = itemView.findViewById(R.id.im_course_thumb);
        }
    }


    private interface onClickitem {
        void onclicks(int position);
    }
}
