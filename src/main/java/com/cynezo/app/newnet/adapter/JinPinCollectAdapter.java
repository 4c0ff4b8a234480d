/*
 * Shows a user's collected items in one list, in one of two modes chosen by a type string: "1"
 * lists courses (KcListBean) and any other value lists topics (TopicsListBean). Whichever setter
 * ran last decides the mode, and both getItemCount and onBindViewHolder read only that mode's
 * list. Each row gets a thumbnail, a title, two teacher lines and a price label that depends on
 * login state and the is_have code. Tapping the row logs an entry event and opens the course or
 * topic detail screen with the item id, using the context captured when holders are created.
 */
package com.cynezo.app.newnet.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.newnet.bean.CollectCourseNetBean;
import com.cynezo.app.newui.activity.CourseSpecialActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

public class JinPinCollectAdapter extends RecyclerView.Adapter<JinPinCollectAdapter.Holder> {
    /**
     * Taken from the parent in onCreateViewHolder and used by the click handlers to start
     * activities.
     */
    Context context;
    List<CollectCourseNetBean.KcListBean> kcListBeanList;
    List<CollectCourseNetBean.TopicsListBean> topicsListBeanList;
    /**
     * Null until a setter runs. getItemCount then returns 0, so onBindViewHolder, which calls
     * type.equals, is never reached with a null type.
     */
    private String type =null;

    /**
     * Each setter swaps in its list reference and the mode, then redraws everything. For example,
     * setKcListBeanList(courses, "1") followed by setTopicsListBeanList(topics, "2") leaves topics
     * showing, even though the course list is still held.
     */
    public void setTopicsListBeanList(List<CollectCourseNetBean.TopicsListBean> topicsListBeans,String t) {
        this.topicsListBeanList = topicsListBeans;
        type=t;
        notifyDataSetChanged();
    }
    public void setKcListBeanList(List<CollectCourseNetBean.KcListBean> kcListBeans,String t) {
        this.kcListBeanList = kcListBeans;
        type=t;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context =parent.getContext();
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.net_school_item_new,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        if (holder instanceof Holder){
            if (type.equals("1")){
                // The position is final and captured for the click handler, which looks the id up
                // again in the same list when tapped.
                holder.setData(kcListBeanList.get(position),position);
                holder.ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ZhuGeUtil.getmInstance().addEvent("进入课程详情页","进入入口","收藏列表页");
                        Intent intent = new Intent();
                        intent.putExtra("id", kcListBeanList.get(position).getCourse_id()); // 课程ID
                        intent.setClass(context, VideoDetailActivity.class);
                        context.startActivity(intent);
                    }
                });
            }else {
                holder.setData(topicsListBeanList.get(position),position);
                holder.ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ZhuGeUtil.getmInstance().addEvent("进入专题详情页","进入入口","收藏列表页");
                        Intent intent = new Intent();
                        intent.putExtra("id", topicsListBeanList.get(position).getId()); // 专题ID
                        intent.setClass(context, CourseSpecialActivity.class);
                        context.startActivity(intent);
                    }
                });
            }

        }

    }

    @Override
    public int getItemCount() {
        // Mode "1" gives the course list's size; any other non-null mode gives the topic list's
        // size. A null mode or a null list for the current mode gives 0.
        if (type!= null){
            if (type.equals("1")){
                if (kcListBeanList !=null){
                    return kcListBeanList.size();
                }else {
                    return 0;
                }
            }else {
                if (topicsListBeanList !=null){
                    return topicsListBeanList.size();
                }else {
                    return 0;
                }
            }

        }else {
            return 0;
        }
    }

    class Holder extends RecyclerView.ViewHolder{

        /**
         * Filled by ButterKnife.bind in the constructor.
         */
        @Bind(R.id.iv_thumb)
        ImageView ivThumb;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.course_title)
        TextView courseTitle;
        @Bind(R.id.teacher_name)
        TextView teacherName;
        @Bind(R.id.teacher_posi)
        TextView teacherPosi;
        @Bind(R.id.ll)
        LinearLayout ll;
        @Bind(R.id.tv_price2)
        TextView tv_price2;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * The teacher position line concatenates gs and zy with no separator.
         */
        private void setData(CollectCourseNetBean.KcListBean bean, int position) {
            ImageLoaderUtil.SetImaForNetCrilTen(bean.getCourse_thumb(),ivThumb);
            courseTitle.setText(bean.getCourse_name());
            teacherName.setText(bean.getNickname());
            teacherPosi.setText(bean.getGs()+bean.getZy());
            if (AppContext.getInstance().isLogin()){
                // is_have is read only when logged in and must not be null, since equals is called
                // on it. Every branch sets the visibility of both price views, because holders are
                // recycled and would otherwise keep a previous row's state.
                String is_have = bean.getIs_have();
                if (is_have.equals("0")) {//0未购买并且没参加活动 1会员免费课程 2活动免费课程 3直接免费课程 4已购买
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("¥ "+bean.getPrice());
                    tv_price2.setVisibility(View.GONE);
                } else if (is_have.equals("1")){
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("会员免费");
                    tv_price2.setVisibility(View.VISIBLE);
                    tv_price2.setText("原价: ¥ "+bean.getPrice());
                    // setFlags replaces the paint's flags with only strike-through, so the list
                    // price appears crossed out beside the free label.
                    tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }else if (is_have.equals("2")){
                    tv_price2.setVisibility(View.VISIBLE);
                    tv_price2.setText("原价: ¥ "+bean.getPrice());
                    tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("活动限免");
                }else if (is_have.equals("3")){
                    tv_price2.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("免费收听");
                }else {
                    tv_price2.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("√ 已购买");
                }
            }else {
                // Logged-out users always see the plain price, and the secondary label is hidden.
                tv_price2.setVisibility(View.GONE);
                tvPrice.setVisibility(View.VISIBLE);
                tvPrice.setText("¥ "+bean.getPrice());
            }
        }

        /**
         * The teacher lines depend on type and teacher_count. Type "1" shows the nickname and
         * "导师专题课". Otherwise a count of "1" shows the nickname and gs+zy, and any other count,
         * e.g. "3" teachers with course_count "12", shows "3位专业导师" and "共12讲".
         */
        private void setData(CollectCourseNetBean.TopicsListBean bean, int position) {
            ImageLoaderUtil.SetImaForNetCrilTen(bean.getSmall_image(),ivThumb);
            courseTitle.setText(bean.getTitle());
            if (bean.getType().equals("1")){
                teacherName.setText(bean.getNickname());
                teacherPosi.setText("导师专题课");
            }else {
                if (bean.getTeacher_count().equals("1")) {
                    teacherName.setText(bean.getNickname());
                    teacherPosi.setText(bean.getGs()+bean.getZy());
                } else {
                    teacherName.setText(bean.getTeacher_count() + "位专业导师");
                    teacherPosi.setText("共" + bean.getCourse_count() + "讲");
                }
            }

            // Follows the same price rules as the course version, except that code "3" shows
            // "免费收看" rather than "免费收听".
            if (AppContext.getInstance().isLogin()){
                String is_have = bean.getIs_have();
                if (is_have.equals("0")) {//0未购买并且没参加活动 1会员免费课程 2活动免费课程 3直接免费课程 4已购买
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("¥ "+bean.getPrice());
                    tv_price2.setVisibility(View.GONE);
                } else if (is_have.equals("1")){
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("会员免费");
                    tv_price2.setVisibility(View.VISIBLE);
                    tv_price2.setText("原价: ¥ "+bean.getPrice());
                    tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }else if (is_have.equals("2")){
                    tv_price2.setVisibility(View.VISIBLE);
                    tv_price2.setText("原价: ¥ "+bean.getPrice());
                    tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("活动限免");
                }else if (is_have.equals("3")){
                    tv_price2.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("免费收看");
                }else {
                    tv_price2.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("√ 已购买");
                }
            }else {
                tv_price2.setVisibility(View.GONE);
                tvPrice.setVisibility(View.VISIBLE);
                tvPrice.setText("¥ "+bean.getPrice());
            }
        }
    }
}
