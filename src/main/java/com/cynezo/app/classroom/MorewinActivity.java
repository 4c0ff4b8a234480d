/*
 * Shows a full-screen grid of publish actions passed in as a serialized list. onCreate binds the
 * views, turns the close icon and hands the list to the inner Adapter, which lays the items out
 * three per row. Each item's app_id, from "1" to "5", picks both its icon and the create screen
 * that a tap opens; other ids get no icon and do nothing when tapped. Only the "2" branch also
 * closes this window after starting its screen.
 */
package com.cynezo.app.classroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.myschool.CreateTopicActivity;
import com.cynezo.app.myschool.SchUpLoadFileActivity;
import com.cynezo.app.myschool.bean.DynameBean;
import com.cynezo.app.myschool.chair.CreateChairActivity;
import com.cynezo.app.myschool.group.CreateGroupActivity;
import com.cynezo.app.myschool.quiz.CreateQuizActivity;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.util.SpUtils;

import java.util.List;

public class MorewinActivity extends Activity {

    @Bind(R.id.center_music_window_close)
    ImageView close;
    @Bind(R.id.rv)
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morewin);
        // Binding must follow setContentView so that the ids resolve in the inflated layout.
        ButterKnife.bind(this);
        // MATCH_PARENT in both directions, so the window fills the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        // The list arrives as a Serializable extra and is cast without a check; a missing extra
        // gives null, which the adapter counts as zero items.
        List<DynameBean.ButtonInfo> list= (List<DynameBean.ButtonInfo>) getIntent().getSerializableExtra("list");
        // The pivot sits at half the view's own width and height, so the close icon turns 45
        // degrees about its centre, and setFillAfter keeps it turned.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 45, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //        创建动画的时间
        rotateAnimation.setDuration(100);
//        设置动画的重复次数 0代表这个动画只执行一次
        rotateAnimation.setRepeatCount(0);
//        设置动画结束后保持当前的位置
        rotateAnimation.setFillAfter(true);
        close.startAnimation(rotateAnimation);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Three columns, so 7 items fill rows of 3, 3 and 1.
        rv.setLayoutManager(new GridLayoutManager(this,3));
        Adapter adapter=new Adapter();
        adapter.setList(list);
        rv.setAdapter(adapter);
    }
    /**
     * Displays the list exactly as given. mContext is taken from the parent in each
     * onCreateViewHolder, and the click handlers use it to start activities.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.Holder>{
        Context mContext;
        List<DynameBean.ButtonInfo> list;
        public void setList(List<DynameBean.ButtonInfo> list){
            this.list=list;
            notifyDataSetChanged();
        }
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mw, parent, false);
            mContext=parent.getContext();
            return new Holder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, final int position) {
            holder.tv.setText(list.get(position).getName());
            // The same app_id chain appears again in the click listener, so an icon and its
            // destination must be changed together.
            if (list.get(position).getApp_id().equals("1")){
                holder.iv.setBackgroundResource(R.drawable.issue_chair);
            } else if (list.get(position).getApp_id().equals("2")){
                holder.iv.setBackgroundResource(R.drawable.issue_file);
            } else if (list.get(position).getApp_id().equals("3")){
                holder.iv.setBackgroundResource(R.drawable.issue_question);
            } else if (list.get(position).getApp_id().equals("4")){
                holder.iv.setBackgroundResource(R.drawable.issue_discuss);
            } else if (list.get(position).getApp_id().equals("5")){
                holder.iv.setBackgroundResource(R.drawable.issue_group);
            }


            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.get(position).getApp_id().equals("1")){
                        Intent intent=new Intent(mContext, CreateChairActivity.class);
                        mContext.startActivity(intent);
                    } else if (list.get(position).getApp_id().equals("2")){
                        Intent intent=new Intent(mContext, SchUpLoadFileActivity.class);
                        // The upload screen gets the school id read through SpUtils, with ""
                        // passed as the default.
                        intent.putExtra("id", SpUtils.getString(mContext,SpUtils.SCHOOLid,""));
                        mContext.startActivity(intent);

                        // This finish() belongs to the enclosing activity, so the window closes
                        // after the upload screen starts.
                        finish();
                    } else if (list.get(position).getApp_id().equals("3")){

                        Intent intent=new Intent(mContext, CreateQuizActivity.class);
                        mContext.startActivity(intent);

                    } else if (list.get(position).getApp_id().equals("4")){
                        Intent intent=new Intent(mContext, CreateTopicActivity.class);
                        // The topic screen receives the contract id from Utils as its "id" extra.
                        intent.putExtra("id", Utils.getContractid(mContext));
                        mContext.startActivity(intent);

                    } else if (list.get(position).getApp_id().equals("5")){

                        Intent intent=new Intent(mContext, CreateGroupActivity.class);
                        mContext.startActivity(intent);

                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Before setList runs, or when the list is null, the grid shows no items.
            if (list==null){
                return 0;
            }
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {

            @Bind(R.id.item)
            LinearLayout item;
            @Bind(R.id.iv)
            ImageView iv;
            @Bind(R.id.tv)
            TextView tv;

            public Holder(View itemView) {
                super(itemView);
                // Each holder binds its own cell views from itemView through the holder's view
                // binder.
                butterknife.ButterKnife.bind(this, itemView);
            }
        }
    }

}
