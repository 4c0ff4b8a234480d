/*
 * Shows service-matching entries, one company per row, with an optional category header above the
 * first row of each category. The constructor takes the row list plus two parallel lists of header
 * titles and header right-side text, all read by the same position. Each ViewHolder fills the
 * logo, name and completed-package count and builds a nested list of in-progress services. It
 * shows the header only when its title differs from the previous row's. Clicks on the header,
 * title area and bottom bar go to the StickItemClickListener.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.newservice.bean.ListScerviceBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

//服务匹配的adapter
public class ServiceStickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<ListScerviceBean> mList = new ArrayList();
    StickItemClickListener stickItemClickListener;
    /**
     * Values stored as the tag of each row's itemView: the first row of the list, a row that opens
     * a new category, or a row that continues the previous category.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;
    public List<String> mListStick = new ArrayList<>();//分类的头部
    public List<String> stickTitleRight = new ArrayList<>();//分类头部右侧的文字
    private PopupWindow popupwindow;
    private String TAG = this.getClass().getSimpleName();
    /**
     * When false, every header is hidden and mListStick and stickTitleRight are never read.
     */
    boolean isShowStick;

    /**
     * The lists are stored by reference, not copied, so the caller's later changes appear on the
     * next bind. When isShowStick is true, mListStick and stickTitleRight need at least as many
     * entries as mList, because both are indexed by row position.
     */
    public ServiceStickAdapter(Context context, List<ListScerviceBean> mList, List<String> mListStick, List<String> stickTitleRight, StickItemClickListener stickItemClickListener, boolean isShowStick) {
        this.context = context;
        this.mList = mList;
        this.mListStick = mListStick;
        this.stickTitleRight = stickTitleRight;
        this.stickItemClickListener = stickItemClickListener;
        this.isShowStick = isShowStick;
    }

    /**
     * Receives the three clickable areas of a row. OnStickBottomClick gets the iv_pop image rather
     * than the tapped bar, together with the row's bean and adapter position.
     */
    public interface StickItemClickListener {
        void OnStickExpandClick();

        void OnStickBottomClick(View popupWindowView, ListScerviceBean bean, int position);

        void OnStickTitleClick(ListScerviceBean bean);
    }

    /**
     * viewType is ignored because every row uses one layout. The category header is part of that
     * layout and is shown or hidden per row in setData.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_service_list_item_stick, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, stickItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ViewHolder, so this check just guards the cast.
        if (holder instanceof ViewHolder) {  //服务匹配正文
            ((ViewHolder) holder).setData(mList.get(position), position, isShowStick);
        }
    }

    /**
     * An inner class, so it reads context, mListStick and stickTitleRight directly from the
     * enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.ll_root)
        LinearLayout ll_root;
        @Bind(R.id.rl_expand)
        RelativeLayout rl_expand;//分类头部
        @Bind(R.id.main_service_title)
        TextView main_service_title;
        @Bind(R.id.main_service_expand)
        TextView main_service_expand;
        @Bind(R.id.ll_bottom)
        LinearLayout ll_bottom;
        @Bind(R.id.iv_pop)
        ImageView iv_pop;
        @Bind(R.id.iv_logo)//公司logo
        ImageView ivLogo;
        @Bind(R.id.tv_name)//公司名字
        TextView tvName;
        @Bind(R.id.ll_title)
        LinearLayout llTitle;
        @Bind(R.id.service_content_rv)//服务内容
        RecyclerView serviceContentRv;
        @Bind(R.id.tv_title)//完成的服务包的个数
        TextView tvTitle;
        StickItemClickListener stickItemClickListener;
        int position;
        ListScerviceBean bean;

        /**
         * Click listeners are attached once per holder. onClick reads the bean and position saved
         * by the latest setData, so a recycled holder reports the row it currently shows.
         */
        ViewHolder(View view, StickItemClickListener stickItemClickListener) {
            super(view);
            this.stickItemClickListener = stickItemClickListener;
            ButterKnife.bind(this, view);
            serviceContentRv.setLayoutManager(new LinearLayoutManager(context));
            rl_expand.setOnClickListener(this);
            ll_bottom.setOnClickListener(this);//popu-menu
            llTitle.setOnClickListener(this);
        }

        public void setData(ListScerviceBean bean, int position, boolean isShowStick) {
            this.position = position;
            this.bean = bean;
            setListData(bean);//设置正文信息
            if (isShowStick) {//是否显示分类头部
                String title = mListStick.get(position);
                String number = stickTitleRight.get(position);
                // The right-hand header text is set on every row, including rows whose header is
                // then hidden.
                main_service_expand.setText(number);
                if (position == 0) {
                    rl_expand.setVisibility(View.VISIBLE);
                    main_service_title.setText(title);
                    itemView.setTag(FIRST_STICKY_VIEW);
                } else {
                    // A header appears only where the title changes from the previous row. For
                    // titles A, A, B: row 0 shows header A with FIRST_STICKY_VIEW, row 1 hides it
                    // with NONE_STICKY_VIEW, and row 2 shows header B with HAS_STICKY_VIEW.
                    // TextUtils.equals also treats two null titles as equal.
                    if (!TextUtils.equals(title, mListStick.get(position - 1))) {  //不同的时候为是分类的头部
                        rl_expand.setVisibility(View.VISIBLE);
                        main_service_title.setText(title);
                        itemView.setTag(HAS_STICKY_VIEW);
                    } else {
                        rl_expand.setVisibility(View.GONE);//是内容
                        itemView.setTag(NONE_STICKY_VIEW);
                    }
                }
                // Stores the row position as a decimal string, for example "4" for position 4.
                itemView.setContentDescription("" + position);
            } else {
                rl_expand.setVisibility(View.GONE);
            }
        }

        //服务内容添加数据
        private void setListData(ListScerviceBean bean) {
            ImageLoaderUtil.SetImaForNetCrilThree(bean.getCmy_logo(), ivLogo);
            tvName.setText(bean.getCmy_name());
            // The number of completed service packages decides whether the bottom bar shows. For
            // example, 0 hides ll_bottom, while 3 shows it with the text "3个已完成的服务包".
            int ago = bean.getService_ago().size();
            if (ago == 0) {
                ll_bottom.setVisibility(View.GONE);
            } else {
                ll_bottom.setVisibility(View.VISIBLE);
            }
            tvTitle.setText(ago + "个已完成的服务包");
            // A fresh child adapter is built on every bind, from the bean and its getService_ing
            // list. The nested list therefore always matches the current row.
            ServiceConChilAdapter adapter = new ServiceConChilAdapter(bean,bean.getService_ing(),context);
            serviceContentRv.setAdapter(adapter);
        }

        @Override
        public void onClick(View v) {
            // With no listener, every click on the three areas is ignored.
            if (stickItemClickListener == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.rl_expand:
                    stickItemClickListener.OnStickExpandClick();
                    break;
                case R.id.ll_bottom:
                    stickItemClickListener.OnStickBottomClick(iv_pop, bean, position);//popu-menu
                    break;
                case R.id.ll_title:
                    stickItemClickListener.OnStickTitleClick(bean);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from mList alone; the two header lists do not affect it.
        return mList.size();
    }
}
