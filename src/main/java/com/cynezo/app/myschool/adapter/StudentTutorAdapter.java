/*
 * Lists student members as avatar-and-nickname cells, followed by a view-all cell. The row count
 * is size + 1, where size is passed in separately from the list, and each bind hands the full
 * list, the position, id and userid to DiscussViewHolder.setView. Tapping a member opens
 * MySchoolMemberDetails for that member, and tapping the view-all cell opens
 * ServiceProjectMembersActivity for id.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynezo.app.R;
import com.cynezo.app.myschool.bean.StudentAdvisBean;
import com.cynezo.app.myschool.membe.MySchoolMemberDetails;
import com.cynezo.app.newservice.activity.ServiceProjectMembersActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.venturecapital.util.SingleLineZoomTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.List;

public class StudentTutorAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater layoutInflater;

    List<StudentAdvisBean.StudentListBean> list;
    /**
     * The member count used for the row count. It is independent of list.size(), and every bound
     * position from list.size() upward shows the view-all cell.
     */
    int size;
    /**
     * id is sent to both target screens, as cmy_id or cmyid; this userid goes only to the view-all
     * screen, while a member tap sends that member's own userid.
     */
    String id, userid;

    public StudentTutorAdapter(List<StudentAdvisBean.StudentListBean> list, Context context, String id, int size, String userid) {
        this.id = id;
        this.size = size;
        this.userid = userid;
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建viewHolder,用在View复用
        View view = LayoutInflater.from(this.context).inflate(R.layout.student_tutor_item, parent, false);
        return new DiscussViewHolder(view, this.context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //这里是 加载每条的数据
        ((DiscussViewHolder) holder).setView(list, position, id, userid);
    }

    @Override
    public int getItemCount() {//数据集合的长度
        // With size 3 and a three-item list there are four cells: positions 0 to 2 show members
        // and position 3 is the view-all cell.
        return size + 1;
    }

    //内部类
    private static class DiscussViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivAva;
        SingleLineZoomTextView name;
        Context context;

        public DiscussViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            name = (SingleLineZoomTextView) itemView.findViewById(R.id.name);
            ivAva = (RoundedImageView) itemView.findViewById(R.id.img);
        }

        public void setView(final List<StudentAdvisBean.StudentListBean> dynaListBean, final int position, final String id, final String userid) {
            // Only positions below 10 are filled. With size 12 and twelve members, positions 10 to
            // 12 get no data, so no view-all cell appears and a reused holder keeps what it showed
            // before.
            if (position < 10) {
                // Any position past the end of the list becomes the view-all cell, which clears
                // the name and shows a fixed image.
                if (position >= dynaListBean.size()) {
                    ivAva.setImageResource(R.drawable.viewall);
                    name.setText("");
                    ivAva.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(context, ServiceProjectMembersActivity.class);
                            intent.putExtra("cmy_id", id);
                            intent.putExtra("userid", userid);
                            intent.putExtra("type", "0");
                            intent.putExtra("companyName", "成员");
                            context.startActivity(intent);
                        }
                    });
                } else {
                    ImageLoaderUtil.SetImaForNet(dynaListBean.get(position).getAvatar(), ivAva);
                    name.setText(dynaListBean.get(position).getNickname());

                    // The listener is replaced on every bind and reads the list at the captured
                    // position when tapped, so it opens the member most recently bound to this
                    // holder.
                    ivAva.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(context, MySchoolMemberDetails.class);
                            intent.putExtra("cmyid", id);
                            intent.putExtra("userid", dynaListBean.get(position).getUserid());
                            intent.putExtra("type", "2");
                            context.startActivity(intent);
                        }
                    });
                }
            }
        }
    }
}
