/*
 * Lists a student's tests, one row per StudentTestListBean. Each row shows the title, and the
 * bean's is_state picks a status icon, a label and its colour, a time hint and a right-side text.
 * setStudentTestListBeanList stores the list and the context that clicks use, then refreshes.
 * Tapping a row records an analytics event with the title. If NetUtil.checkNet passes, it opens
 * ShiTiShuomingStudentActivity with the test id; otherwise it shows a toast.
 */
package com.cynezo.app.classroomtest.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.cynezo.app.classroomtest.activity.ShiTiShuomingStudentActivity;
import com.cynezo.app.classroomtest.bean.StudentTestListBean;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StudentListRvAdapter extends RecyclerView.Adapter<StudentListRvAdapter.Holder> {
    private List<StudentTestListBean> studentTestListBeanList;
    private Context context;

    /**
     * The stored context serves only the click handler, for the network check, the toast and the
     * activity start. Rows inflate from the parent's context instead.
     */
    public void setStudentTestListBeanList(List<StudentTestListBean> studentTestListBeanList, Context context) {
        this.studentTestListBeanList = studentTestListBeanList;
        this.context = context;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.studenttestrv_item, viewGroup, false);

        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        // Every state branch below sets all five status views. A recycled holder would otherwise
        // keep a previous row's text, icon or visibility.
        holder.tvTitle.setText(studentTestListBeanList.get(i).getTitle());
        if (studentTestListBeanList.get(i).getIs_state() == 1) {
            // Times arrive in seconds and are multiplied by 1000 because Date counts milliseconds;
            // for example, 90 becomes 90000 ms. The value is formatted in the device's default
            // time zone as year, then month/day and hour:minute.
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy MM/dd HH:mm");
            Long end_time = new Long(studentTestListBeanList.get(i).getEnd_time()) * 1000;
            String end = sdr.format(new Date(end_time));
            holder.timeTip.setText("请于 " + end + " 前完成评测");
            holder.iv.setBackgroundResource(R.drawable.survey_off);
            holder.tvColor.setText("未测评");
            holder.tvColor.setTextColor(Color.parseColor("#F27A83"));
            holder.rightTv.setText("");
            holder.right_v.setVisibility(View.VISIBLE);
        } else if (studentTestListBeanList.get(i).getIs_state() == 2) {
            holder.timeTip.setText("未通过试题测评 请联系教务办老师");
            holder.iv.setBackgroundResource(R.drawable.icotest_failed);
            holder.tvColor.setText("未通过测评");
            holder.tvColor.setTextColor(Color.parseColor("#F27A83"));
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy MM/dd HH:mm");
            Long timeStemp = new Long(studentTestListBeanList.get(i).getAdd_time()) * 1000;
            String time = sdr.format(new Date(timeStemp));
            holder.rightTv.setText(time);
            holder.right_v.setVisibility(View.VISIBLE);
        } else if (studentTestListBeanList.get(i).getIs_state() == 3) {
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy MM/dd HH:mm");
            Long end_time = new Long(studentTestListBeanList.get(i).getEnd_time()) * 1000;
            String end = sdr.format(new Date(end_time));
            holder.timeTip.setText("请于 " + end + " 前完成评测");
            holder.iv.setBackgroundResource(R.drawable.icotest_failed);
            holder.tvColor.setText("未通过测评");
            holder.tvColor.setTextColor(Color.parseColor("#F27A83"));
            holder.rightTv.setText("剩余一次机会");
            holder.right_v.setVisibility(View.VISIBLE);
        } else if (studentTestListBeanList.get(i).getIs_state() == 4) {
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy MM/dd HH:mm");
            Long end_time = new Long(studentTestListBeanList.get(i).getEnd_time()) * 1000;
            String end = sdr.format(new Date(end_time));
            holder.timeTip.setText("已于 " + end + " 前完成评测");
            holder.iv.setBackgroundResource(R.drawable.icotest_pass);
            holder.tvColor.setText("已通过测评");
            holder.tvColor.setTextColor(Color.parseColor("#0096FF"));
            Long addtime = new Long(studentTestListBeanList.get(i).getAdd_time()) * 1000;
            String time = sdr.format(new Date(addtime));
            holder.rightTv.setText(time);
            holder.right_v.setVisibility(View.GONE);
        } else {
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy MM/dd HH:mm");
            Long end_time = new Long(studentTestListBeanList.get(i).getEnd_time()) * 1000;
            String end = sdr.format(new Date(end_time));
            holder.timeTip.setText("未于 " + end + " 前完成评测");
            holder.iv.setBackgroundResource(R.drawable.yuandian);
            holder.tvColor.setText("已逾期");
            holder.tvColor.setTextColor(Color.parseColor("#9CA0B5"));
            holder.rightTv.setText("");
            holder.right_v.setVisibility(View.GONE);
        }

        // The listener captures this bind's position i, so a tap reads that index from the list
        // held at click time.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //诸葛数据统计
                ZhuGeUtil.getmInstance().addEvent("查看测评详情","测评名称",studentTestListBeanList.get(i).getTitle());
                // The activity opens only when the network check passes; otherwise a toast asks
                // the user to check the connection.
                if (NetUtil.checkNet(context)) {
                    Intent intent=new Intent(context, ShiTiShuomingStudentActivity.class);
               intent.putExtra("id",studentTestListBeanList.get(i).getId());
                    context.startActivity(intent);
                } else {
                    ToastUtils.showToast(context,"请检查网络连接");
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list, as before the setter first runs, gives zero rows.
        if (studentTestListBeanList == null) {
            return 0;
        }
        return studentTestListBeanList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.time_tip)
        TextView timeTip;
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.tv_color)
        TextView tvColor;
        @Bind(R.id.right_tv)
        TextView rightTv;
        @Bind(R.id.item)
        LinearLayout item;
        @Bind(R.id.right_v)
        ImageView right_v;

        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
