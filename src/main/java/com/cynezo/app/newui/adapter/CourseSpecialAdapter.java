/*
 * Feeds a RecyclerView with one course-special screen built from a single CourseSpecialBean: a
 * header row, one row per entry of the course list, and a bottom row that loads a page into a
 * WebView. setBean must run before rows can bind; until then onBindViewHolder returns without
 * drawing anything. The header and bottom rows both read the first entry of the bean's topics. The
 * middle rows index the bean's course list by position minus one. The header's horizontal teacher
 * strip is a nested HorAdapter that reads the bean's teacher list. Tapping a middle row opens the
 * video detail screen, and tapping a teacher avatar opens the expert detail screen.
 */
package com.cynezo.app.newui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.improve.detail.activities.ExpertDetailActivity;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.newui.bean.CourseSpecialBean;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.hitomi.cslibrary.CrazyShadow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CourseSpecialAdapter extends RecyclerView.Adapter {
    private final int COURSE_SPECIAL_HEADER = 1;          //头部
    private final int COURSE_SPECIAL_BOTTOM = 3;         //尾部
    private final int COURSE_SPECIAL_CENTER = 2;        //中间


    private String TAG = getClass().getSimpleName();
    Context context;
    CourseSpecialBean bean;
    /**
     * Copy of the course list that sizes the adapter; its length decides which positions are
     * middle rows.
     */
    List<CourseInfoBean> mList = new ArrayList<>();

    public CourseSpecialAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the stored bean and refills mList from its course list; a null bean or a null
     * course list throws here. Nothing is notified, so the list only redraws after the caller
     * signals a data change.
     */
    public void setBean(CourseSpecialBean bean) {
        this.bean = bean;
        List<CourseInfoBean> course_list = bean.getCourse_list();
        mList.clear();
        mList.addAll(course_list);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        switch (viewType) {
            case COURSE_SPECIAL_HEADER:
                view = inflater.inflate(R.layout.course_special_header, parent, false);
                return new ViewHolderHeader(view);
            case COURSE_SPECIAL_CENTER:
                view = inflater.inflate(R.layout.course_special_center, parent, false);
                return new ViewHolderCenter(view);
            case COURSE_SPECIAL_BOTTOM:
                view = inflater.inflate(R.layout.course_special_bottom, parent, false);
                return new ViewHolderBottom(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows stay empty until setBean has supplied data.
        if (bean == null) return;
        // The topics list must hold at least one entry: its first element supplies the header text
        // and the bottom row's content URL.
        CourseInfoBean bean1 = bean.getTopics().get(0);
        List<CourseSpecialBean.TeacherAllBean> teacher_all = bean.getTeacher_all();

        // Dispatches on the holder's class rather than the view type. Middle rows receive the full
        // adapter position and subtract the header themselves.
        if (holder instanceof ViewHolderHeader) {
            ((ViewHolderHeader) holder).SetData(bean1, teacher_all);
        } else if (holder instanceof ViewHolderCenter) {
            ((ViewHolderCenter) holder).SetData(bean.getCourse_list(), position);
        } else if (holder instanceof ViewHolderBottom) {
            ((ViewHolderBottom) holder).setData(bean1.getContent());
        }
    }

    @Override
    public int getItemCount() {
        // Adds one header and one bottom row around the courses; with three courses this gives
        // five rows: 0 header, 1 to 3 courses, 4 bottom.
        return mList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return COURSE_SPECIAL_HEADER;
        // The last position, mList.size() + 1, is the bottom row. With an empty course list the
        // count is 2 and position 1 lands here, so no middle rows appear.
        if (position == mList.size() + 1) return COURSE_SPECIAL_BOTTOM;
        return COURSE_SPECIAL_CENTER;
    }


    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_header)
        ImageView ivHeader;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_posi)
        TextView tvPosi;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_course_time)
        TextView tvCourseTime;
        @Bind(R.id.ll_coursetime)
        LinearLayout llCoursetime;
        @Bind(R.id.rl_root)
        RelativeLayout rlRoot;
        @Bind(R.id.ll_desc)
        LinearLayout llDesc;
        @Bind(R.id.ll_nametOPIC)
        LinearLayout ll_nametOPIC;
        @Bind(R.id.hor_rv)
        RecyclerView hor_rv;
        @Bind(R.id.num_tv)
        TextView num_tv;

        ViewHolderHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Adds a drop shadow around the hour-count box once per holder, with a 4dp radius and
            // 3dp corner converted to pixels; the direction and implementation values are passed
            // to CrazyShadow as they are.
            new CrazyShadow.Builder()
                    .setContext(context)
                    .setDirection(8)
                    .setShadowRadius(DensityUtil.dip2px(context, 4))
                    .setCorner(DensityUtil.dip2px(context, 3))
                    .setBaseShadowColor(context.getResources().getColor(R.color.shadow_bg))
                    .setImpl("wrapper")
                    .action(llCoursetime);
        }

        /**
         * Fills the header from the first topic. listen_num must be a decimal integer string, or
         * Integer.valueOf throws NumberFormatException.
         */
        public void SetData(CourseInfoBean bean, List<CourseSpecialBean.TeacherAllBean> teacherAllBeans) {
            int listen_num = Integer.valueOf(bean.getListen_num());
            num_tv.setText(intChange2Str(listen_num));

            // The teacher strip replaces the description block only when the teacher list is
            // non-empty and the type is "2". Otherwise the visibilities are reversed, so a
            // recycled holder never keeps the other layout. getType must be non-null whenever the
            // first two tests pass.
            if (teacherAllBeans != null && teacherAllBeans.size() > 0 && bean.getType().equals("2")) {
                llDesc.setVisibility(View.GONE);
                ll_nametOPIC.setVisibility(View.VISIBLE);
                hor_rv.setVisibility(View.VISIBLE);

                String title = bean.getTitle();
                String image = bean.getImage();

                String nickname = bean.getNickname();
                String gs = bean.getGs();
                String zy = bean.getZy();
                String hour_count = bean.getHour_count();
                tvCourseTime.setText(hour_count);
                tvName.setText(nickname);
                // gs and zy are joined without a separator, and a null value shows up as the text
                // "null".
                tvPosi.setText(gs + zy);
                tvTitle.setText(bean.getIntroduce());
                ImageLoaderUtil.SetImaForNetCrilTen(image, ivHeader);
                hor_rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                // A fresh HorAdapter is attached on each bind. It reads the teacher list from the
                // outer bean, not from the teacherAllBeans argument.
                hor_rv.setAdapter(new CourseSpecialAdapter.HorAdapter());
            } else {
                llDesc.setVisibility(View.VISIBLE);
                ll_nametOPIC.setVisibility(View.GONE);
                hor_rv.setVisibility(View.GONE);

                String title = bean.getTitle();
                String image = bean.getImage();

                String nickname = bean.getNickname();
                String gs = bean.getGs();
                String zy = bean.getZy();
                String hour_count = bean.getHour_count();
                tvCourseTime.setText(hour_count);
                tvName.setText(nickname);
                tvPosi.setText(gs + zy);
                tvTitle.setText(bean.getIntroduce());
                ImageLoaderUtil.SetImaForNetCrilTen(image, ivHeader);
            }
            // Runs after either branch, so the header image is always resized to 44% of the screen
            // width.
            changeViewSize(ivHeader, 0.44);

        }


        /**
         * Sets only the height, to screen width times part, truncated: on a 1080-pixel-wide screen
         * with 0.44 it becomes 475. The context must be an Activity or the cast fails, and the
         * view must already have layout params.
         */
        public void changeViewSize(View view, double part) {
            WindowManager wm = ((Activity) context).getWindowManager();
            int mWidth = wm.getDefaultDisplay().getWidth();
            int mHeight = wm.getDefaultDisplay().getHeight();

            ViewGroup.LayoutParams para = view.getLayoutParams();
            para.height = (int) (mWidth * part);
            view.setLayoutParams(para);
        }

        /**
         * Formats a count: zero or negative gives "", below 10000 gives the plain number, and
         * above that gives tens of thousands rounded half-up to one decimal plus 万. For example,
         * 12345 becomes 1.2345, rounds to 1.2 and shows as 1.2万, while 10000 shows as 1.0万.
         */
        private String intChange2Str(int num) {
            String str;
            if (num <= 0) return "";
            else if (num < 10000)
                str = num + "";
            else
                str = new BigDecimal(num / 10000.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "万";
            return str;
        }
    }

    //中间的item
    public class ViewHolderCenter extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.rl_all)
        RelativeLayout rlAll;
        @Bind(R.id.rv_course)
        RecyclerView mRecyclerView;
        @Bind(R.id.iv_pay)
        ImageView ivPay;

        /**
         * The nested chapter list gets its vertical layout once per holder; only its adapter
         * changes on each bind.
         */
        ViewHolderCenter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
        }

        /**
         * position is the adapter position, so position - 1 skips the header, and row 1 shows
         * course 0. future and is_have_course must be non-null, because equals is called on them.
         */
        public void SetData(List<CourseInfoBean> list, int position) {
            final CourseInfoBean courseInfoBean = list.get(position - 1);
            String is_have_course = courseInfoBean.getIs_have_course();
            final String future = courseInfoBean.getFuture();
            // Clears the strike-through first because holders are recycled; only the "0" state
            // below sets it again, so other states never inherit it.
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // A future value of "1" means the course can be opened: the title is dark and the
            // price label depends on is_have_course. "0" shows the struck-through original price,
            // and any value other than "0" to "3" shows 已购买.
            if (future.equals("1")) {
                tvTitle.setTextColor(Color.parseColor("#333333"));
                if (is_have_course.equals("0")) {
                    tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvPrice.setText("原价： ¥" + courseInfoBean.getPrice());
                    ivPay.setVisibility(View.VISIBLE);
                } else if (is_have_course.equals("1")) {
                    ivPay.setVisibility(View.VISIBLE);
                    tvPrice.setText("会员免费");
                } else if (is_have_course.equals("2")) {
                    ivPay.setVisibility(View.VISIBLE);
                    tvPrice.setText("限时免费");
                } else if (is_have_course.equals("3")) {
                    ivPay.setVisibility(View.VISIBLE);
                    tvPrice.setText("免费收看");
                } else {
                    ivPay.setVisibility(View.VISIBLE);
                    tvPrice.setText("已购买");
                }

            } else {
                // Any other future value greys the title, hides the pay icon and shows the
                // formatted future_time followed by 更新 instead of a price.
                tvTitle.setTextColor(Color.parseColor("#999999"));
                ivPay.setVisibility(View.GONE);
                tvPrice.setText(StringUtils.convertTimeXX(courseInfoBean.getFuture_time()) + " 更新");
            }

            tvTitle.setText(courseInfoBean.getCourse_name());
            // A new chapter adapter is built on every bind from this course's chapters and the
            // course itself.
            CourseSpecialItemAdapter courseSpecialItemAdapter = new CourseSpecialItemAdapter(courseInfoBean.getChapter(), context, courseInfoBean);
            mRecyclerView.setAdapter(courseSpecialItemAdapter);

            // The listener is replaced on each bind and captures this row's course, so a recycled
            // row opens the course it currently shows.
            rlAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on rows whose future is not "1" do nothing.
                    if (!future.equals("1")) return;
                    //说明课程存在
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    intent.putExtra("id", courseInfoBean.getCourse_id());
                    intent.putExtra("topicId", courseInfoBean.getCatid());
                    context.startActivity(intent);
                }
            });

        }
    }

    /**
     * Holds the bottom WebView; its settings and link handling are fixed once in the constructor,
     * and each bind only loads content.
     */
    public class ViewHolderBottom extends RecyclerView.ViewHolder {
        @Bind(R.id.course_wv)
        WebView courseWv;
        @Bind(R.id.ll_bottom)
        LinearLayout llBottom;

        ViewHolderBottom(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // JavaScript, file access, a wide viewport with overview mode, single-column layout,
            // and pinch zoom without on-screen zoom buttons are all set before any page loads.
            WebSettings webSettings = courseWv.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setDisplayZoomControls(false);
            webSettings.setAllowFileAccess(true); // 允许访问文件
            webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
            webSettings.setSupportZoom(true); // 支持缩放
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setLoadsImagesAutomatically(true);
            courseWv.setWebChromeClient(new WebChromeClient());
            courseWv.setWebViewClient(new WebViewClient() {// 不调用第三方浏览器
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The super call's result is ignored; loading the URL here and returning true
                    // makes this WebView follow the link itself.
                    super.shouldOverrideUrlLoading(view, url);
                    courseWv.loadUrl(url);
                    return true;
                }
            });
        }


        /**
         * content is loaded as a URL, not as HTML markup. An empty or null value hides the whole
         * bottom block instead.
         */
        public void setData(String content) {
            if (TextUtils.isEmpty(content)) {
                llBottom.setVisibility(View.GONE);
            } else {
                llBottom.setVisibility(View.VISIBLE);
                courseWv.loadUrl(content);
                courseWv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Lists the outer bean's teachers horizontally, each as a Glide-loaded avatar plus a nickname.
     * It has no data of its own and calls bean.getTeacher_all() on every call, so that list must
     * stay non-null while the adapter is attached.
     */
    class HorAdapter extends RecyclerView.Adapter<HorAdapter.HorHolder> {

        @NonNull
        @Override
        public HorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.teacherhor_item, parent, false);
            return new HorHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull HorHolder holder, final int position) {
            Glide.with(context).load(bean.getTeacher_all().get(position).getAvatar()).into(holder.civ);
            holder.tv.setText(bean.getTeacher_all().get(position).getNickname());
            // position is captured when the row binds, so a tap opens the teacher found at that
            // index when the tap happens.
            holder.civ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExpertDetailActivity.show(context, bean.getTeacher_all().get(position).getUserid());
                }
            });
        }

        @Override
        public int getItemCount() {
            return bean.getTeacher_all().size();
        }

        class HorHolder extends RecyclerView.ViewHolder {
            CircleImageView civ;
            TextView tv;

            /**
             * Finds the avatar and name views directly by id rather than through ButterKnife.
             */
            public HorHolder(View itemView) {
                super(itemView);
                civ = (CircleImageView) itemView.findViewById(R.id.civ);
                tv = (TextView) itemView.findViewById(R.id.tv);
            }
        }
    }
}
