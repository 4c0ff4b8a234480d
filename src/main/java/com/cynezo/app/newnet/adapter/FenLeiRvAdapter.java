/*
 * Builds a screen of three stacked sections: an outer RecyclerView adapter with exactly three
 * rows, each row holding a title bar and a nested RecyclerView. Row 0 lists topics through
 * RvAdapter with type 1, row 1 lists system beans through XAdapter, and row 2 lists courses
 * through RvAdapter with type 2. The nested adapters read the outer adapter's lists, context and
 * from field directly, so setCourse must supply data before rows bind. Each item's price text
 * depends on login state and the is_buy code, and tapping an item either opens a login prompt or
 * starts a detail screen.
 */
package com.cynezo.app.newnet.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.bean.NewNetSchoolBean;
import com.cynezo.app.need.activity.AudioPlayerActivity;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.need.bean.NeedContentBean;
import com.cynezo.app.newnet.bean.FenLeiBean;
import com.cynezo.app.newui.activity.CourseSpecialActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

public class FenLeiRvAdapter extends RecyclerView.Adapter {

    /**
     * Captured from the parent in onCreateViewHolder and then used by all nested adapters for
     * layout managers, the login window and starting activities; it is null until the first outer
     * row is created.
     */
    Context context;

    /**
     * Topic items shown in row 0; the type-1 RvAdapter indexes this list directly by position.
     */
    List<FenLeiBean.TopicBean> topic;

    /**
     * Course items shown in row 2 by the type-2 RvAdapter.
     */
    List<FenLeiBean.CourseBean> course;

    /**
     * Items shown in row 1 by XAdapter.
     */
    List<NewNetSchoolBean.SystemBean> systemBeanList;

    /**
     * Compared against "分类列表" in the click handlers to pick the analytics entry label; any other
     * value, including this default, logs the search-page label.
     */
    String from = "ss";

    /**
     * Replaces all three lists and the entry label, then notifyDataSetChanged rebinds the three
     * outer rows, which builds fresh nested adapters over the new lists.
     */
    public void setCourse(List<FenLeiBean.CourseBean> course, List<FenLeiBean.TopicBean> topic,List<NewNetSchoolBean.SystemBean> systemBeanList,String from) {
        this.course = course;
        this.topic = topic;
        this.from = from;
        this.systemBeanList = systemBeanList;
        notifyDataSetChanged();
    }

    /**
     * Same as the four-argument form but leaves from unchanged, so it keeps the last label passed
     * or the default.
     */
    public void setCourse(List<FenLeiBean.CourseBean> course, List<FenLeiBean.TopicBean> topic,List<NewNetSchoolBean.SystemBean> systemBeanList) {
        this.course = course;
        this.systemBeanList = systemBeanList;
        this.topic = topic;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored for the nested adapters, which have no parent context of their own when they
        // handle clicks.
        context = parent.getContext();
        // View types come from getItemViewType: 0 gives TopHolder, 2 gives BottomHolder, and 1
        // falls through to ThreeHolder; all three inflate the same fenleirv_item layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fenleirv_item, parent, false);
            return new TopHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fenleirv_item, parent, false);
            return new BottomHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fenleirv_item, parent, false);
        return new ThreeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        // Only in the topics row is the nested adapter attached inside the non-empty branch, so an
        // empty or null topic list leaves the row with just its title hidden and no new adapter.
        if (holder instanceof TopHolder) {
            if (topic == null || topic.size() == 0) {
                ((TopHolder) holder).rl_title.setVisibility(View.GONE);
            } else {
                ((TopHolder) holder).rl_title.setVisibility(View.VISIBLE);
                ((TopHolder) holder).title_tv.setText("专题课");
                ((TopHolder) holder).rv.setLayoutManager(new LinearLayoutManager(context));
                // A new nested adapter is created on every bind; setType(1) selects the topic
                // branch of RvAdapter.
                RvAdapter adapter = new RvAdapter();
                adapter.setType(1);
                ((TopHolder) holder).rv.setAdapter(adapter);
            }
        }

        // The courses row always gets an adapter; with a null or empty course list its count is 0,
        // so only the title bar is hidden and nothing is listed.
        if (holder instanceof BottomHolder) {
            if (course == null || course.size() == 0) {
                ((BottomHolder) holder).rl_title.setVisibility(View.GONE);
            } else {
                ((BottomHolder) holder).rl_title.setVisibility(View.VISIBLE);
                ((BottomHolder) holder).title_tv.setText("精品课");
            }
            ((BottomHolder) holder).rv.setLayoutManager(new LinearLayoutManager(context));
            // Type 2 selects the course branch, since RvAdapter treats every type other than 1 as
            // courses.
            RvAdapter adapter = new RvAdapter();
            adapter.setType(2);
            ((BottomHolder) holder).rv.setAdapter(adapter);
        }

        // The system-bean row also always attaches its adapter, relying on XAdapter's null-safe
        // item count.
        if (holder instanceof ThreeHolder) {
            if (systemBeanList == null || systemBeanList.size() == 0) {
                ((ThreeHolder) holder).rl_title.setVisibility(View.GONE);
            } else {
                ((ThreeHolder) holder).rl_title.setVisibility(View.VISIBLE);
                ((ThreeHolder) holder).title_tv.setText("认证课");
            }
            ((ThreeHolder) holder).rv.setLayoutManager(new LinearLayoutManager(context));
            // XAdapter has no type; it reads systemBeanList from the outer adapter each time it
            // binds.
            XAdapter adapter = new XAdapter();
            ((ThreeHolder) holder).rv.setAdapter(adapter);
        }

    }

    @Override
    public int getItemCount() {
        // The outer list always has three rows regardless of data, so an empty section still
        // occupies a row whose title is hidden.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position maps one to one onto view type: 0, 1, then 2 for position 2.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        }
        return 2;
    }

    /**
     * The three holder classes are identical in shape; they differ only in class, which
     * onBindViewHolder uses to decide which section to fill.
     */
    class TopHolder extends RecyclerView.ViewHolder {

        TextView title_tv;

        RecyclerView rv;

        RelativeLayout rl_title;

        /**
         * Views are looked up by id in fenleirv_item rather than through ButterKnife, unlike the
         * nested item holders.
         */
        public TopHolder(View view) {
            super(view);
            title_tv = (TextView) view.findViewById(R.id.title_tv);
            rv = (RecyclerView) view.findViewById(R.id.rv);
            rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
        }
    }

    class BottomHolder extends RecyclerView.ViewHolder {

        TextView title_tv;

        RecyclerView rv;

        RelativeLayout rl_title;

        public BottomHolder(View view) {
            super(view);
            title_tv = (TextView) view.findViewById(R.id.title_tv);
            rv = (RecyclerView) view.findViewById(R.id.rv);
            rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
        }
    }

    class ThreeHolder extends RecyclerView.ViewHolder {

        TextView title_tv;

        RecyclerView rv;

        RelativeLayout rl_title;

        public ThreeHolder(View view) {
            super(view);
            title_tv = (TextView) view.findViewById(R.id.title_tv);
            rv = (RecyclerView) view.findViewById(R.id.rv);
            rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
        }
    }

    /**
     * Renders one item list for either topics (type 1) or courses (any other type), using the same
     * item layout and the same price and badge rules for both.
     */
    class RvAdapter extends RecyclerView.Adapter {

        /**
         * Left at 0 until setType runs; 0 would also select the course branch.
         */
        int type;

        /**
         * Notifying here makes the adapter recompute its count for the newly chosen list.
         */
        public void setType(int type) {
            this.type = type;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.net_school_item_new, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {

            // Type 1 binds topics: the click opens CourseSpecialActivity with the topic id, while
            // the other branch opens VideoDetailActivity with a course id.
            if (type == 1){
                ((Holder) holder).ll.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Login is checked at tap time, separately from the bind-time check that
                        // chose the price text, so a user who logs in meanwhile can open the item
                        // without a rebind.
                        if (!AppContext.getInstance().isLogin()) {
                            UIHelper.showLoginWindows(context);//登录
                        } else {
                            // Example: from "分类列表" logs the event with entry "标签列表页"; from "ss" or
                            // any other value logs "搜索列表页".
                            if (from.equals("分类列表")){
                                ZhuGeUtil.getmInstance().addEvent("进入专题详情页","进入入口","标签列表页");
                            }else {
                                ZhuGeUtil.getmInstance().addEvent("进入专题详情页","进入入口","搜索列表页");
                            }
                            // Any open audio or video player screens, tracked through static
                            // instance fields, are finished before the topic screen starts.
                            if (AudioPlayerActivity.instance != null) {
                                AudioPlayerActivity.instance.finish();
                            }
                            if (VideoDetailActivity.instance != null) {
                                VideoDetailActivity.instance.finish();
                            }
                            Intent intent = new Intent();
                            // The listener captured position i at bind time and reads topic again
                            // at tap time, so the id comes from whatever list the field holds
                            // then.
                            intent.putExtra("id", topic.get(i).getId());
                            intent.setClass(context, CourseSpecialActivity.class);
                            context.startActivity(intent);
                        }
                    }
                });

                FenLeiBean.TopicBean bean = topic.get(i);

                ImageLoaderUtil.SetImaForNetCrilTen(bean.getImage(),((Holder) holder).ivThumb);
                ((Holder)holder).courseTitle.setText(bean.getTitle());
                // Topic type "1" shows a single teacher nickname with the label "导师专题课"; any other
                // type shows counts, e.g. teacher_count 3 and course_count 12 give "3位专业导师" and
                // "共12讲".
                if (bean.getType().equals("1")){
                    ((Holder)holder).teacherName.setText(bean.getNickname());
                    ((Holder)holder).teacherPosi.setText("导师专题课");
                }else {
                    ((Holder)holder).teacherName.setText(bean.getTeacher_count()+"位专业导师");
                    ((Holder)holder).teacherPosi.setText("共"+bean.getCourse_count()+"讲");
                }

                // Price text is decided once at bind: logged out always shows "¥ " plus the price;
                // logged in, is_buy "0" shows the price alone, "1" and "2" show a label above a
                // struck-through original price, "3" shows a free label, and any other value shows
                // the purchased mark.
                boolean login = AppContext.getInstance().isLogin();
                if (login){
                    String is_buy = bean.getIs_buy();
                    // Every branch sets the visibility of both price views because holders are
                    // recycled and would otherwise keep the previous item's state.
                    if (is_buy.equals("0")){
                        ((Holder)holder).tvPrice.setVisibility(View.VISIBLE);
                        ((Holder)holder).tvPrice.setText("¥ " + bean.getPrice());
                        ((Holder)holder).tv_price2.setVisibility(View.GONE);
                    }else if (is_buy.equals("1")){
                        ((Holder)holder).tvPrice.setVisibility(View.VISIBLE);
                        ((Holder)holder).tvPrice.setText("会员免费");
                        ((Holder)holder).tv_price2.setVisibility(View.VISIBLE);
                        ((Holder)holder).tv_price2.setText("原价: ¥ " + bean.getPrice());
                        ((Holder)holder).tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }else if (is_buy.equals("2")){
                        ((Holder)holder).tv_price2.setVisibility(View.VISIBLE);
                        ((Holder)holder).tv_price2.setText("原价: ¥ " + bean.getPrice());
                        ((Holder)holder).tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        ((Holder)holder).tvPrice.setVisibility(View.VISIBLE);
                        ((Holder)holder).tvPrice.setText("活动限免");
                    }else if (is_buy.equals("3")){
                        ((Holder)holder).tv_price2.setVisibility(View.GONE);
                        ((Holder)holder).tvPrice.setVisibility(View.VISIBLE);
                        ((Holder)holder).tvPrice.setText("免费收看");
                    }else {
                        ((Holder)holder).tv_price2.setVisibility(View.GONE);
                        ((Holder)holder).tvPrice.setVisibility(View.VISIBLE);
                        ((Holder)holder).tvPrice.setText("√ 已购买");
                    }
                }else {
                    ((Holder)holder).tv_price2.setVisibility(View.GONE);
                    ((Holder)holder).tvPrice.setVisibility(View.VISIBLE);
                    ((Holder)holder).tvPrice.setText("¥ "+bean.getPrice());
                }

                // When up_new is null, new_iv is hidden. Only "1" shows the badge.
                if (topic.get(i).getUp_new() != null){
                    if (topic.get(i).getUp_new().equals("1")){
                        ((FenLeiRvAdapter.RvAdapter.Holder)holder).new_iv.setVisibility(View.VISIBLE);
                    }else {
                        ((FenLeiRvAdapter.RvAdapter.Holder)holder).new_iv.setVisibility(View.GONE);
                    }
                }else {
                    ((FenLeiRvAdapter.RvAdapter.Holder)holder).new_iv.setVisibility(View.GONE);
                }
            }else {
                ((Holder) holder).ll.setOnClickListener(new View.OnClickListener() {

                    // Same flow as the topic click, but the event names the course detail page and
                    // its search-side entry label is "搜索结果页".
                    @Override
                    public void onClick(View view) {
                        if (!AppContext.getInstance().isLogin()) {
                            UIHelper.showLoginWindows(context);//登录
                        } else {
                            if (from.equals("分类列表")){
                                ZhuGeUtil.getmInstance().addEvent("进入课程详情页","进入入口","标签列表页");
                            }else {
                                ZhuGeUtil.getmInstance().addEvent("进入课程详情页","进入入口","搜索结果页");
                            }

                            if (AudioPlayerActivity.instance != null) {
                                AudioPlayerActivity.instance.finish();
                            }
                            if (VideoDetailActivity.instance != null) {
                                VideoDetailActivity.instance.finish();
                            }
                            Intent intent = new Intent();
                            // The course id comes from getCourse_id, not getId as for topics and
                            // system beans.
                            intent.putExtra("id", course.get(i).getCourse_id());
                            // VideoDetailActivity.instance is finished just above, so this starts
                            // a fresh video screen in place of any open one.
                            intent.setClass(context, VideoDetailActivity.class);
                            context.startActivity(intent);
                        }
                    }
                });
                FenLeiBean.CourseBean bean = course.get(i);

                ImageLoaderUtil.SetImaForNetCrilTen(bean.getCourse_thumb(),((Holder) holder).ivThumb);
                ((Holder)holder).courseTitle.setText(bean.getCourse_name());
                ((Holder)holder).teacherName.setText(bean.getNickname());
                ((Holder)holder).teacherPosi.setText(bean.getGs()+bean.getZy());

                // Same is_buy and login rules as the topic branch, applied to the course bean's
                // fields.
                boolean login = AppContext.getInstance().isLogin();
                if (login){
                    String is_buy = bean.getIs_buy();
                    if (is_buy.equals("0")){
                        ((Holder)holder).tvPrice.setVisibility(View.VISIBLE);
                        ((Holder)holder).tvPrice.setText("¥ " + bean.getPrice());
                        ((Holder)holder).tv_price2.setVisibility(View.GONE);
                    }else if (is_buy.equals("1")){
                        ((Holder)holder).tvPrice.setVisibility(View.VISIBLE);
                        ((Holder)holder).tvPrice.setText("会员免费");
                        ((Holder)holder).tv_price2.setVisibility(View.VISIBLE);
                        ((Holder)holder).tv_price2.setText("原价: ¥ " + bean.getPrice());
                        ((Holder)holder).tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }else if (is_buy.equals("2")){
                        ((Holder)holder).tv_price2.setVisibility(View.VISIBLE);
                        ((Holder)holder).tv_price2.setText("原价: ¥ " + bean.getPrice());
                        ((Holder)holder).tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        ((Holder)holder).tvPrice.setVisibility(View.VISIBLE);
                        ((Holder)holder).tvPrice.setText("活动限免");
                    }else if (is_buy.equals("3")){
                        ((Holder)holder).tv_price2.setVisibility(View.GONE);
                        ((Holder)holder).tvPrice.setVisibility(View.VISIBLE);
                        ((Holder)holder).tvPrice.setText("免费收看");
                    }else {
                        ((Holder)holder).tv_price2.setVisibility(View.GONE);
                        ((Holder)holder).tvPrice.setVisibility(View.VISIBLE);
                        ((Holder)holder).tvPrice.setText("√ 已购买");
                    }
                }else {
                    ((Holder)holder).tv_price2.setVisibility(View.GONE);
                    ((Holder)holder).tvPrice.setVisibility(View.VISIBLE);
                    ((Holder)holder).tvPrice.setText("¥ "+bean.getPrice());
                }

                // The new badge shows only when up_new is exactly "1"; null or any other value
                // hides it.
                if (course.get(i).getUp_new() != null){
                    if (course.get(i).getUp_new().equals("1")){
                        ((FenLeiRvAdapter.RvAdapter.Holder)holder).new_iv.setVisibility(View.VISIBLE);
                    }else {
                        ((FenLeiRvAdapter.RvAdapter.Holder)holder).new_iv.setVisibility(View.GONE);
                    }
                }else {
                    ((FenLeiRvAdapter.RvAdapter.Holder)holder).new_iv.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getItemCount() {
            // The type-1 adapter is attached only when topic is non-null and non-empty, which is
            // why this branch reads size directly while the course branch checks for null.
            if (type == 1){
                return topic.size();
            }else {
                return course == null ? 0 : course.size();
            }
        }

        /**
         * Fields are filled by the matching ViewBinder during ButterKnife.bind in the constructor,
         * before any onBindViewHolder call.
         */
        class Holder extends RecyclerView.ViewHolder {

            @Bind(R.id.iv_thumb)
            ImageView ivThumb;

            @Bind(R.id.course_title)
            TextView courseTitle;

            @Bind(R.id.teacher_name)
            TextView teacherName;

            @Bind(R.id.teacher_posi)
            TextView teacherPosi;

            @Bind(R.id.tv_price)
            TextView tvPrice;

            @Bind(R.id.ll)
            LinearLayout ll;

            @Bind(R.id.tv_price2)
            TextView tv_price2;

            @Bind(R.id.new_iv)
            ImageView new_iv;

            NeedContentBean bean;

            public Holder(View view) {
                super(view);
                // Binding here means every field is set once per holder and reused across recycled
                // positions.
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Lists system beans from the outer adapter; each holder's setData does all rendering and
     * click wiring for its item.
     */
    class XAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.net_school_item_new, parent, false);
            return new WkHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

            ((WkHolder) holder).setData(systemBeanList.get(position));
        }


        @Override
        public int getItemCount() {
            // A null list yields zero rows, so this adapter can be attached before data arrives.
            return systemBeanList == null ? 0 : systemBeanList.size();
        }

        /**
         * Same views and layout as RvAdapter.Holder, bound by its own ViewBinder.
         */
        class WkHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.iv_thumb)
            ImageView ivThumb;

            @Bind(R.id.course_title)
            TextView courseTitle;

            @Bind(R.id.teacher_name)
            TextView teacherName;

            @Bind(R.id.teacher_posi)
            TextView teacherPosi;

            @Bind(R.id.tv_price)
            TextView tvPrice;

            @Bind(R.id.ll)
            LinearLayout ll;

            @Bind(R.id.tv_price2)
            TextView tv_price2;

            @Bind(R.id.new_iv)
            ImageView new_iv;

            NeedContentBean bean;

            public WkHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Renders one system bean and sets its click target; the bean is final so the listener
             * can read its id later.
             */
            public void setData(final NewNetSchoolBean.SystemBean systemBean) {
                ImageLoaderUtil.SetImaForNetCrilTen(systemBean.getImage(),this.ivThumb);
                this.courseTitle.setText(systemBean.getTitle());
                // Here the single-teacher case is chosen by teacher_count "1" rather than a type
                // field: one teacher shows nickname with company and major joined, otherwise e.g.
                // 2 teachers and 8 courses show "2位专业导师" and "共8讲".
                if (systemBean.getTeacher_count().equals("1")){
                    this.teacherName.setText(systemBean.getNickname());
                    this.teacherPosi.setText(systemBean.getGs()+systemBean.getZy());
                }else {
                    this.teacherName.setText(systemBean.getTeacher_count() + "位专业导师");
                    this.teacherPosi.setText("共"+systemBean.getCourse_count() + "讲");
                }

                // Login state is read once here for the price; the click handler checks it again
                // when tapped.
                boolean login = AppContext.getInstance().isLogin();
                // The badge is set before the price text, using the same rule as the other lists:
                // only "1" shows it.
                if (systemBean.getUp_new() != null){
                    if (systemBean.getUp_new().equals("1")){
                        this.new_iv.setVisibility(View.VISIBLE);
                    }else {
                        this.new_iv.setVisibility(View.GONE);
                    }
                }else {
                    this.new_iv.setVisibility(View.GONE);
                }
                // Price labels follow the same is_buy codes as RvAdapter, e.g. logged in with "1"
                // and price 99 shows "会员免费" over a struck-through "原价: ¥ 99".
                if (login){
                    String is_buy = systemBean.getIs_buy();
                    if (is_buy.equals("0")){
                        this.tvPrice.setVisibility(View.VISIBLE);
                        this.tvPrice.setText("¥ "+systemBean.getPrice());
                        this.tv_price2.setVisibility(View.GONE);
                    }else if (is_buy.equals("1")){
                        this.tvPrice.setVisibility(View.VISIBLE);
                        this.tvPrice.setText("会员免费");
                        this.tv_price2.setVisibility(View.VISIBLE);
                        this.tv_price2.setText("原价: ¥ "+systemBean.getPrice());
                        this.tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }else if (is_buy.equals("2")){
                        this.tv_price2.setVisibility(View.VISIBLE);
                        this.tv_price2.setText("原价: ¥ "+systemBean.getPrice());
                        this.tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        this.tvPrice.setVisibility(View.VISIBLE);
                        this.tvPrice.setText("活动限免");
                    }else if (is_buy.equals("3")){
                        this.tv_price2.setVisibility(View.GONE);
                        this.tvPrice.setVisibility(View.VISIBLE);
                        this.tvPrice.setText("免费收看");
                    }else {
                        this.tv_price2.setVisibility(View.GONE);
                        this.tvPrice.setVisibility(View.VISIBLE);
                        this.tvPrice.setText("√ 已购买");
                    }
                }else {
                    this.tv_price2.setVisibility(View.GONE);
                    this.tvPrice.setVisibility(View.VISIBLE);
                    this.tvPrice.setText("¥ "+systemBean.getPrice());
                }

                // Unlike the RvAdapter clicks, this one logs no analytics event before opening the
                // screen.
                this.ll.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (!AppContext.getInstance().isLogin()) {
                            UIHelper.showLoginWindows(context);//登录
                        } else {
                            if (AudioPlayerActivity.instance != null) {
                                AudioPlayerActivity.instance.finish();
                            }
                            if (VideoDetailActivity.instance != null) {
                                VideoDetailActivity.instance.finish();
                            }
                            Intent intent = new Intent();
                            // Opens the same CourseSpecialActivity as topic items, keyed by the
                            // system bean's id.
                            intent.putExtra("id", systemBean.getId());
                            intent.setClass(context, CourseSpecialActivity.class);
                            context.startActivity(intent);
                        }
                    }
                });
            }
        }
    }


}
