/*
 * Lists TubiaoBean icons, each row showing an image loaded from the bean's url together with its
 * title, and reports taps on the image or the row container to a BottomItemClickListener along
 * with that row's bean. Beans of type "9" can also show a red badge, whose visibility compares max
 * ids from the shared MyInfosBean against values saved in SpUtils under "groupmaxid" and
 * "noticecount".
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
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
import com.cynezo.app.advance.bean.MyInfosBean;
import com.cynezo.app.advance.bean.TubiaoBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;

import java.util.List;

/**
 * Function: 我的信息中bottom区列表的adapter
 */
public class MyInfosBottomAdapterNew extends RecyclerView.Adapter {

    /**
     * Read on every bind, so it must be non-null for as long as rows are bound.
     */
    MyInfosBean mainBean;
    List<TubiaoBean> logo;

    BottomItemClickListener listener;

    Context activity;

    public MyInfosBottomAdapterNew(List<TubiaoBean> logo, BottomItemClickListener listener, MyInfosBean mainBean, Context activity) {
        this.logo = logo;
        this.mainBean = mainBean;
        this.listener = listener;
        this.activity = activity;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myinfos_bottom_view_new, null);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(logo.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return logo.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.myinfos_view_logo)
        ImageView myinfosViewLogo;
        @Bind(R.id.myinfos_view_num)
        TextView myinfosViewNum;
        @Bind(R.id.ll_bottom)
        LinearLayout ll_bottom;
        @Bind(R.id.tv_red_radius_group)
        TextView tv_red_radius_group;


        TubiaoBean bean;
        BottomItemClickListener listener;

        ViewHolder(View view, BottomItemClickListener listener) {
            super(view);
            this.listener = listener;
            ButterKnife.bind(this, view);
            // Both the image and the container report clicks through the same onClick, so either
            // tap gives the same bean.
            myinfosViewLogo.setOnClickListener(this);
            ll_bottom.setOnClickListener(this);
        }

        public void setData(TubiaoBean bean, int position) {
            this.bean = bean;
            String groupMaxId = mainBean.getGroup_maxid();
            String adviserNoticeMaxId = mainBean.getAdviser_notice_max_id();
            ImageLoaderUtil.SetImaForNet(bean.getUrl(), myinfosViewLogo);
            myinfosViewNum.setText(bean.getTitle());
            // The badge shows only on type "9" rows when both max ids are non-empty, neither is
            // "0", and at least one differs from its stored value. For example, ids "12" and "5"
            // against stored "12" and "4" show it, while stored "12" and "5" hide it.
            if (bean.getType().equals("9")) {
                if (TextUtils.isEmpty(groupMaxId) || TextUtils.isEmpty(adviserNoticeMaxId)) {
                    tv_red_radius_group.setVisibility(View.GONE);
                } else {
                    if (!groupMaxId.equals("0") && !adviserNoticeMaxId.equals("0")) {
                        String originalId = SpUtils.getString(activity, "groupmaxid", "");
                        String orignalNoticeId = SpUtils.getString(activity, "noticecount", "");
                        if (originalId.equals(groupMaxId) && orignalNoticeId.equals(adviserNoticeMaxId)) {
                            tv_red_radius_group.setVisibility(View.GONE);
                        } else {
                            tv_red_radius_group.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tv_red_radius_group.setVisibility(View.GONE);
                    }
                }
            } else {
                tv_red_radius_group.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // With a null listener a tap does nothing.
            if (listener != null) {
                listener.OnItemClick(bean);
            }
        }
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface BottomItemClickListener {
        void OnItemClick(TubiaoBean bean);
    }
}
