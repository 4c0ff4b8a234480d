/*
 * Shows courses in a RecyclerView, one row per CourseInfoBean. setCourseInfoBeanList supplies the
 * data and two string flags, then redraws every row. When isTeacher is "1", the row hides the
 * label and progress areas; otherwise it shows a required or elective label and one of three
 * progress circles chosen from getJd(). Tapping a row opens KetangpastActivity with the course id
 * and records analytics events, whose entry label depends on from.
 */
package com.cynezo.app.classroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.classroom.KetangpastActivity;
import com.cynezo.app.classroom.bean.ClassIndexBean;
import com.cynezo.app.classroom.view.CircleBarView;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ZhuGeUtil;

import java.math.BigDecimal;
import java.util.List;

public class KetangIndexAdapter extends RecyclerView.Adapter<KetangIndexAdapter.Holder> {

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first row is created;
     * the click handler needs it to start the activity.
     */
    private Context context;
    /**
     * Null until setCourseInfoBeanList runs; getItemCount treats null as zero rows.
     */
    private List<ClassIndexBean.CourseInfoBean>courseInfoBeanList;
    /**
     * Both are compared with equals, so they must be non-null by the time rows are bound or
     * clicked.
     */
    private String isTeacher,from;

    /**
     * Keeps the list reference as passed, without copying, and redraws every row; passing null
     * empties the list.
     */
    public void setCourseInfoBeanList(List<ClassIndexBean.CourseInfoBean> courseInfoBeanList,String isTeacher,String from) {
        this.courseInfoBeanList = courseInfoBeanList;
        this.isTeacher=isTeacher;
        this.from=from;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public KetangIndexAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.ketang_courselist_item, parent, false);
        return new KetangIndexAdapter.Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull KetangIndexAdapter.Holder holder, final int position) {
        ImageLoaderUtil.SetImaForNetCrilTen(courseInfoBeanList.get(position).getCourse_thumb(),holder.ivThumb);
        if(isTeacher.equals("1")){
            holder.newIv.setVisibility(View.GONE);
            holder.blueLl.setVisibility(View.GONE);
            holder.yellowLl.setVisibility(View.GONE);
            holder.grayLl.setVisibility(View.GONE);

            holder.courseTitle.setText(courseInfoBeanList.get(position).getCourse_name());
            holder.teacherName.setText(courseInfoBeanList.get(position).getUser_info().getNickname());
            // Company and position text are concatenated with no separator.
            holder.teacherPosi.setText(courseInfoBeanList.get(position).getUser_info().getGs()+courseInfoBeanList.get(position).getUser_info().getZy());
        }
        else {
            // Only "1" gives the required label; any value other than "0" or "1" falls through to
            // the elective label.
            if(courseInfoBeanList.get(position).getType().equals("0")){ //不展示
                holder.newIv.setVisibility(View.GONE);
            }else if(courseInfoBeanList.get(position).getType().equals("1")){//必修课
                holder.newIv.setVisibility(View.VISIBLE);
                holder.newIv.setImageResource(R.drawable.label_required);

            }else{//选修课
                holder.newIv.setVisibility(View.VISIBLE);
                holder.newIv.setImageResource(R.drawable.label_elective);
            }
            holder.courseTitle.setText(courseInfoBeanList.get(position).getCourse_name());
            holder.teacherName.setText(courseInfoBeanList.get(position).getUser_info().getNickname());
            holder.teacherPosi.setText(courseInfoBeanList.get(position).getUser_info().getGs()+courseInfoBeanList.get(position).getUser_info().getZy());

            // jd is a fraction of completion. Exactly 1 shows the full yellow circle, and values
            // strictly between 0 and 1 show the blue circle with a percent label. Anything else,
            // such as 0, a negative value or more than 1, shows the gray circle at 0. The cast to
            // float means a value within float rounding of 1, such as 0.99999999, counts as
            // complete.
            if((float) courseInfoBeanList.get(position).getJd() == 1){
                holder.yellowLl.setVisibility(View.VISIBLE);
                holder.blueLl.setVisibility(View.GONE);
                holder.grayLl.setVisibility(View.GONE);
                holder.progressBar2.setMaxNum(1f);
                holder.progressBar2.setProgressNum( 1f,0);


            }else if((float)courseInfoBeanList.get(position).getJd() <1 && (float)courseInfoBeanList.get(position).getJd() >0){
                holder.yellowLl.setVisibility(View.GONE);
                holder.blueLl.setVisibility(View.VISIBLE);
                holder.grayLl.setVisibility(View.GONE);
                holder.progressBar1.setMaxNum(1f);
                holder.progressBar1.setProgressNum( (float)courseInfoBeanList.get(position).getJd(),0);
                courseInfoBeanList.get(position).getJd();
                // BigDecimal.valueOf uses the double's decimal text, so 0.29 becomes exactly 29
                // and shows "29%". Plain double arithmetic would give 28.999999999999996 and
                // truncate to 28. intValue truncates, so 0.456 becomes 45.6 and shows "45%".
                holder.progressTv1.setText(BigDecimal.valueOf(courseInfoBeanList.get(position).getJd()).multiply(BigDecimal.valueOf(100)).intValue() + "%");


            }else{
                holder.yellowLl.setVisibility(View.GONE);
                holder.blueLl.setVisibility(View.GONE);
                holder.grayLl.setVisibility(View.VISIBLE);
                holder.progressBar3.setMaxNum(1f);
                holder.progressBar3.setProgressNum( 0f,0);
            }
        }
        // The listener reads the list again at click time using the position captured at bind
        // time. It sends four analytics events under one event name: the course name, the entry
        // point, and a fixed course status.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, KetangpastActivity.class);
                intent.putExtra("id",courseInfoBeanList.get(position).getCourse_id());
                context.startActivity(intent);
                //行为统计
                ZhuGeUtil.getmInstance().addEvent("查看课程详情","课程名称",courseInfoBeanList.get(position).getCourse_name());
                // "0" and "1" select the list and study-detail entry labels; any other value is
                // reported as the search page.
                if (from.equals("0")){
                    //课程列表
                    ZhuGeUtil.getmInstance().addEvent("查看课程详情","学习入口","课程列表");
                }else if (from.equals("1")){
                    //学习详情
                    ZhuGeUtil.getmInstance().addEvent("查看课程详情","学习入口","学习详情列表");
                }else {
                    //搜索列表页
                    ZhuGeUtil.getmInstance().addEvent("查看课程详情","学习入口","搜索列表页");
                }
                ZhuGeUtil.getmInstance().addEvent("查看课程详情","课程状态","往期");
            }
        });


    }


    @Override
    public int getItemCount() {
        // Lets the RecyclerView show an empty list before any data has been set.
        if (courseInfoBeanList==null){
            return 0;
        }
        return courseInfoBeanList.size();
    }

    /**
     * The fields are package-private so the ViewBinder can assign them directly.
     */
    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll)
        LinearLayout ll;
        @Bind(R.id.iv_thumb)
        ImageView ivThumb;
        @Bind(R.id.course_title)
        TextView courseTitle;
        @Bind(R.id.teacher_name)
        TextView teacherName;
        @Bind(R.id.teacher_posi)
        TextView teacherPosi;
        @Bind(R.id.progress_bar1)
        CircleBarView progressBar1;
        @Bind(R.id.progress_tv1)
        TextView progressTv1;
        @Bind(R.id.blue_ll)
        LinearLayout blueLl;
        @Bind(R.id.progress_bar2)
        CircleBarView progressBar2;
        @Bind(R.id.progress_tv2)
        TextView progressTv2;
        @Bind(R.id.yellow_ll)
        LinearLayout yellowLl;
        @Bind(R.id.progress_bar3)
        CircleBarView progressBar3;
        @Bind(R.id.progress_tv3)
        TextView progressTv3;
        @Bind(R.id.gray_ll)
        LinearLayout grayLl;
        @Bind(R.id.new_iv)
        ImageView newIv;


        public Holder(View itemView) {
            super(itemView);

            // Binding happens once per inflated row, and the holder is then reused across
            // positions. Every branch of onBindViewHolder therefore sets newIv and all three
            // progress layouts explicitly, so no state from a previous row carries over.
            ButterKnife.bind(this,itemView);
        }
    }
}
