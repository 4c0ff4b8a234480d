/*
 * Shows a two-level list in which each outer row is a topic with an optional title and an inner
 * vertical list of its courses. setCourseInfoBeanList supplies the topics, a teacher flag and a
 * class id, then redraws. Each outer bind builds a fresh ItemRvAdapter over that topic's course
 * list, and the inner adapter reads the outer context, isTeacher and classid fields. Course rows
 * show a thumbnail, a label, teacher details and, for students, a progress ring. Tapping a course
 * row logs analytics events and opens NewKetangpastActivity with the course id and class id.
 */
package com.cynezo.app.classroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.classroom.KetangActivity;
import com.cynezo.app.classroom.KetangSearchActivity;
import com.cynezo.app.classroom.NewKetangpastActivity;
import com.cynezo.app.classroom.bean.NewClassIndexBean;
import com.cynezo.app.classroom.view.CircleBarView;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ZhuGeUtil;

import java.math.BigDecimal;
import java.util.List;

public class NewKetangIndexAdapter extends RecyclerView.Adapter<NewKetangIndexAdapter.Holder> {

    /**
     * Taken from the parent in onCreateViewHolder and reused by inner adapters and click listeners
     * to inflate rows and start activities, so it is null until the first outer row is created.
     */
    private Context context;

    private List<NewClassIndexBean.CourseInfoBean> courseInfoBeanList;
    /**
     * Every inner bind compares isTeacher with "1", so it must be non-null once course rows exist.
     * classid is only forwarded to the detail screen.
     */
    private String isTeacher, classid;

    /**
     * Replaces all data and redraws. A null list gives zero rows through getItemCount.
     */
    public void setCourseInfoBeanList(List<NewClassIndexBean.CourseInfoBean> courseInfoBeanList, String isTeacher, String classid) {
        this.courseInfoBeanList = courseInfoBeanList;
        this.isTeacher = isTeacher;
        this.classid = classid;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_newketanginex, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        // A null or empty topic name hides the header with GONE, so it takes no space. The
        // explicit VISIBLE in the other branch restores a recycled row that had been hidden.
        if (courseInfoBeanList.get(position).getTopic_name() != null && !TextUtils.isEmpty(courseInfoBeanList.get(position).getTopic_name())) {
            holder.courseName.setVisibility(View.VISIBLE);
            holder.courseName.setText(courseInfoBeanList.get(position).getTopic_name());
        }else {
            holder.courseName.setVisibility(View.GONE);
        }

        // A new layout manager and inner adapter are installed on every bind, so a recycled row
        // never keeps the previous topic's courses.
        holder.itemRv.setLayoutManager(new LinearLayoutManager(context));
        ItemRvAdapter itemRvAdapter = new ItemRvAdapter(courseInfoBeanList.get(position).getCourse_list());
        holder.itemRv.setAdapter(itemRvAdapter);
    }

    @Override
    public int getItemCount() {
        if (courseInfoBeanList == null) {
            return 0;
        } else {
            return courseInfoBeanList.size();
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.course_name)
        TextView courseName;
        @Bind(R.id.item_rv)
        RecyclerView itemRv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inner class, so it can read the outer adapter's context, isTeacher and classid without
     * holding its own copies.
     */
    class ItemRvAdapter extends RecyclerView.Adapter<ItemRvAdapter.ItemHolder> {

        List<NewClassIndexBean.CourseInfoBean.CourseListBean> courseListBeanList;

        public ItemRvAdapter(List<NewClassIndexBean.CourseInfoBean.CourseListBean> courseListBeanList) {
            this.courseListBeanList = courseListBeanList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the outer context, which is already set because this adapter is created only
            // while binding an outer row.
            View view = LayoutInflater.from(context).inflate(R.layout.item_item_newketangindexadapter, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int index) {

            ImageLoaderUtil.SetImaForNetCrilTen(courseListBeanList.get(index).getCourse_thumb(), holder.ivThumb);

            // Only "1" takes the teacher branch, which shows label and teacher info with all three
            // progress groups hidden. Any other value takes the student branch.
            if (isTeacher.equals("1")) {


                // Type "0" hides the label, "1" shows the required label and any other value shows
                // the elective label. Setting visibility in every case resets recycled rows.
                if (courseListBeanList.get(index).getType().equals("0")) {
                    holder.newIv.setVisibility(View.GONE);
                } else if (courseListBeanList.get(index).getType().equals("1")) {
                    holder.newIv.setVisibility(View.VISIBLE);
                    holder.newIv.setImageResource(R.drawable.label_required);
                } else {
                    holder.newIv.setVisibility(View.VISIBLE);
                    holder.newIv.setImageResource(R.drawable.label_elective);
                }
                holder.blueLl.setVisibility(View.GONE);
                holder.yellowLl.setVisibility(View.GONE);
                holder.grayLl.setVisibility(View.GONE);
                holder.courseTitle.setText(courseListBeanList.get(index).getCourse_name());
                holder.teacherName.setText(courseListBeanList.get(index).getUser_info().getNickname());
                // The position text is gs and zy joined with no separator.
                holder.teacherPosi.setText(courseListBeanList.get(index).getUser_info().getGs() + courseListBeanList.get(index).getUser_info().getZy());
            } else { //学生身份


                if (courseListBeanList.get(index).getType().equals("0")) {
                    holder.newIv.setVisibility(View.GONE);
                } else if (courseListBeanList.get(index).getType().equals("1")) {
                    holder.newIv.setVisibility(View.VISIBLE);
                    holder.newIv.setImageResource(R.drawable.label_required);
                } else {
                    holder.newIv.setVisibility(View.VISIBLE);
                    holder.newIv.setImageResource(R.drawable.label_elective);
                }

                holder.courseTitle.setText(courseListBeanList.get(index).getCourse_name());
                holder.teacherName.setText(courseListBeanList.get(index).getUser_info().getNickname());
                holder.teacherPosi.setText(courseListBeanList.get(index).getUser_info().getGs() + courseListBeanList.get(index).getUser_info().getZy());

                // jd is read as a fraction. Exactly 1 shows the yellow group, a value strictly
                // between 0 and 1 shows the blue group, and anything else (0, negative or above 1)
                // shows the gray group. Exactly one group is visible in each case.
                if ((float) courseListBeanList.get(index).getJd() == 1) {
                    holder.yellowLl.setVisibility(View.VISIBLE);
                    holder.blueLl.setVisibility(View.GONE);
                    holder.grayLl.setVisibility(View.GONE);

                    // Max is 1 to match the fractional jd, so progress 1 equals the maximum.
                    holder.progressBar2.setMaxNum(1);
                    holder.progressBar2.setProgressNum(1f, 0);
                } else if ((float) courseListBeanList.get(index).getJd() < 1 && (float) courseListBeanList.get(index).getJd() > 0) {
                    holder.yellowLl.setVisibility(View.GONE);
                    holder.blueLl.setVisibility(View.VISIBLE);
                    holder.grayLl.setVisibility(View.GONE);

                    holder.progressBar1.setMaxNum(1);
                    holder.progressBar1.setProgressNum((float) courseListBeanList.get(index).getJd(), 0);
                    courseListBeanList.get(index).getJd();

                    // The percentage truncates: jd 0.456 becomes 45.600, intValue gives 45, and
                    // the text is "45%". BigDecimal.valueOf keeps 0.29 as exactly 29 rather than
                    // the 28.999… a plain double multiply would give.
                    holder.progressTv1.setText(BigDecimal.valueOf(courseListBeanList.get(index).getJd()).multiply(BigDecimal.valueOf(100)).intValue() + "%");

                } else {
                    holder.yellowLl.setVisibility(View.GONE);
                    holder.blueLl.setVisibility(View.GONE);
                    holder.grayLl.setVisibility(View.VISIBLE);

                    holder.progressBar3.setMaxNum(1);
                    holder.progressBar3.setProgressNum(0, 0);
                }
            }

            // A new listener per bind captures this row's index. It logs two fixed events, plus an
            // entry event when the host is one of the two list activities, then opens the detail
            // screen.
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ZhuGeUtil.getmInstance().addEvent("查看课程详情", "课程名称", courseListBeanList.get(index).getCourse_name());
                    ZhuGeUtil.getmInstance().addEvent("查看课程详情", "课程状态", "往期");
                    // The entry event depends on which activity hosts the list. Any other host
                    // logs no entry event.
                    if (context instanceof KetangActivity)
                    ZhuGeUtil.getmInstance().addEvent("查看课程详情", "学习入口", "课程列表");

                    if (context instanceof KetangSearchActivity)
                        ZhuGeUtil.getmInstance().addEvent("查看课程详情", "学习入口", "搜索列表页");

                    // Sends the course id as "id" and the outer classid as "class_id".
                    Intent intent = new Intent(context, NewKetangpastActivity.class);
                    intent.putExtra("id", courseListBeanList.get(index).getCourse_id());
                    intent.putExtra("class_id", classid);
                    context.startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            // A null course list yields no rows.
            if (courseListBeanList == null)
                return 0;
            else
                return courseListBeanList.size();
        }

        /**
         * Fields are filled by ButterKnife.bind in the constructor, and their ids must exist in
         * the inflated row layout.
         */
        class ItemHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.iv_thumb)
            ImageView ivThumb;
            @Bind(R.id.new_iv)
            ImageView newIv;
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
            @Bind(R.id.ll)
            LinearLayout ll;

            public ItemHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
