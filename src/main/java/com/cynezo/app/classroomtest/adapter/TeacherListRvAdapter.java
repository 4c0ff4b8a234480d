/*
 * Shows a teacher's list of tests in a RecyclerView, one row per StudentTestListBean, with the
 * title, a deadline built from the end time, and a released or unreleased state. The list arrives
 * through setStudentTestListBeanList, which redraws everything. onBindViewHolder reads the row at
 * its position and wires three click targets. The row opens an activity after a network check, and
 * rightIv2 opens another. rightIv1 either opens statistics for a released test, or asks to release
 * it and, on a successful CyneZoApi call, sets the row's open value to "1" in the shared list and
 * redraws.
 */
package com.cynezo.app.classroomtest.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.classroomtest.activity.TeacherShiTiShuomingActivity;
import com.cynezo.app.classroomtest.activity.TeacherTestWindowActivity;
import com.cynezo.app.classroomtest.activity.TongJiActivity;
import com.cynezo.app.classroomtest.bean.StudentTestListBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.NetUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TeacherListRvAdapter extends RecyclerView.Adapter<TeacherListRvAdapter.Holder> {

    /**
     * Shared by binding and every click handler; the release callback changes beans inside it
     * directly.
     */
    private List<StudentTestListBean> studentTestListBeanList=null;

    /**
     * Taken from the parent in onCreateViewHolder, which runs before any bind, and used by every
     * handler and dialog to start activities and show toasts.
     */
    private Context context;

    /**
     * Keeps the caller's list itself, so setOpen in the release callback writes into that same
     * list; passing null empties the view.
     */
    public void setStudentTestListBeanList(List<StudentTestListBean> studentTestListBeanList) {
        this.studentTestListBeanList = studentTestListBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        View view= LayoutInflater.from(context)
                .inflate(R.layout.teachertestrv_item,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {

        holder.tvTitle.setText(studentTestListBeanList.get(position).getTitle());

        // The end time is taken as seconds and turned into milliseconds for Date, so 1500000000
        // becomes 1500000000000, which this pattern prints as 2017 07/14 02:40 when the default
        // time zone is UTC.
        SimpleDateFormat sdr=new SimpleDateFormat("yyyy MM/dd HH:mm");
        Long endtime=new Long(studentTestListBeanList.get(position).getEnd_time())*1000;

        String str_time=sdr.format(new Date(endtime));
        holder.timeTip.setText("需于 "+str_time+" 前完成测评");

        // Only the exact string "1" counts as released; any other value, "0" included, shows the
        // unreleased icon, label colour and the release icon on rightIv1.
        if(studentTestListBeanList.get(position).getOpen().equals("1")){
            holder.iv.setImageResource(R.drawable.icotest_released);
            holder.tvColor.setText("已发布");
            holder.tvColor.setTextColor(Color.parseColor("#9CA0B5"));
            holder.rightIv1.setImageResource(R.drawable.statistics_survey);
        }else {
            holder.iv.setImageResource(R.drawable.icotest_failed);
            holder.tvColor.setText("未发布");
            holder.tvColor.setTextColor(Color.parseColor("#F27A83"));
            holder.rightIv1.setImageResource(R.drawable.release_survey);
        }


        //条目
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(NetUtil.checkNet(context)){
                    Intent intent=new Intent(context, TeacherShiTiShuomingActivity.class);
                    // The id is sent as a String here, while the other two handlers put getId's
                    // own type under the same key, so each receiving activity must read the
                    // matching type.
                    intent.putExtra("id",""+studentTestListBeanList.get(position).getId());
                    context.startActivity(intent);
                }else {
                    Toast.makeText(context, "请检查网络连接", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //统计
        holder.rightIv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The open value is read at click time, not at bind time, so after a successful
                // release the same icon leads to statistics instead.
                if(studentTestListBeanList.get(position).getOpen().equals("1")){
                    //跳到统计界面
                    Intent intent=new Intent(context, TongJiActivity.class);
                    intent.putExtra("id",studentTestListBeanList.get(position).getId());
                    context.startActivity(intent);
                }else {
                    //发布
                    AlertDialog.Builder builder=new AlertDialog.Builder(context);
                    builder.setTitle("确定发布?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //调用发布接口
                                CyneZoApi.school_Evaluation_evaluation_open(studentTestListBeanList.get(position).getId(), new TextHttpResponseHandler() {
                                        // On failure the row is left unreleased and the list is
                                        // not touched. The server's message is shown by
                                        // getErrorMessage; without one a plain notice is.
                                        @Override
                                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                            if (ErrorBeanUtil.getErrorMessage(responseString).isEmpty()) {
                                                Toast.makeText(context, "发布失败", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onSuccess(int statusCode, Header[] headers, String responseString) {

                                            //设置open=1,然后刷新
                                            studentTestListBeanList.get(position).setOpen("1");
                                            notifyDataSetChanged();
                                        }
                                    });
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    builder.create().show();
                }

            }
        });

        //跳试窗
        holder.rightIv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开启一个试窗页面
                Intent intent=new Intent(context, TeacherTestWindowActivity.class);
                // The test's title goes along with its id as a second extra.
                intent.putExtra("id",studentTestListBeanList.get(position).getId());
                intent.putExtra("title",studentTestListBeanList.get(position).getTitle());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero for a null list keeps RecyclerView from calling onBindViewHolder before data
        // arrives.
        return studentTestListBeanList == null ? 0 : studentTestListBeanList.size();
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
        @Bind(R.id.right_iv2)
        ImageView rightIv2;
        @Bind(R.id.right_iv1)
        ImageView rightIv1;
        @Bind(R.id.item)
        LinearLayout item;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
