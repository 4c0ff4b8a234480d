/*
 * Shows the same company service cards as the plain list, but with one header row fixed at
 * position 0 whose expand area can be shown or hidden from outside. Positions map to data with an
 * offset of one. getItemViewType marks position 0 as the header, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder reads item position-1 for content rows. The adapter
 * remembers the last header holder it created, so setHolderVisiAble can reach it.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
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

import com.cynezo.app.R;
import com.cynezo.app.newservice.bean.ListScerviceBean;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.hitomi.cslibrary.CrazyShadow;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务列表适配器
 */

public class NewServiceListHeaderAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ListScerviceBean> mList = new ArrayList<>();
    private final int SERVICE_LIST_HEADER = 0;
    private final int SERVICE_LIST_CONTENT = 1;
    /**
     * Set in onCreateViewHolder each time a header holder is made; it stays null until the header
     * row has been created.
     */
    private ViewHolderHeader viewHolderHeader;

    public NewServiceListHeaderAdapter(Context context, List<ListScerviceBean> mList) {
        this.context = context;
        // Copies the given list, so later changes to the caller's list do not reach this adapter;
        // a null argument makes the ArrayList copy throw.
        this.mList = new ArrayList<>(mList);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // noinspection ConstantConditions
        if (viewType == SERVICE_LIST_CONTENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.new_service_list_item, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.header_sermain_item, parent,false);
            viewHolderHeader = new ViewHolderHeader(view);
            return viewHolderHeader;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Content rows start at position 1, so position 3 reads mList index 2. The header at
            // position 0 fails the instanceof check and is not bound here.
            ListScerviceBean bean = mList.get(position-1);
            ((ViewHolder) holder).setData(bean);
        }
    }

    /**
     * Calls straight through to the stored header holder, so it needs the header row to have been
     * created first, after the list has laid out position 0.
     */
    public void setHolderVisiAble(boolean isShow){
        viewHolderHeader.setHeaderIshow(isShow);
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so an empty list still yields a count of 1 and shows only
        // the header.
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return SERVICE_LIST_HEADER;
        } else {
            return SERVICE_LIST_CONTENT;
        }
    }

    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        @Bind(R.id.main_service_title)
        TextView mainServiceTitle;
        @Bind(R.id.main_service_expand)
        TextView mainServiceExpand;
        @Bind(R.id.rl_expand)
        RelativeLayout rlExpand;

        ViewHolderHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setHeaderIshow(boolean isShow){
            // Uses GONE rather than INVISIBLE, so a hidden expand area takes no space in the
            // header.
            rlExpand.setVisibility(isShow?View.VISIBLE:View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.ll_title)
        LinearLayout llTitle;
        @Bind(R.id.service_content_rv)
        RecyclerView serviceContentRv;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.ll_root)
        LinearLayout ll_root;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Applies the same shadow as the plain list's rows around ll_root: radius 4 and corner
            // 3, each passed through DensityUtil.dip2px.
            new CrazyShadow.Builder()
                    .setContext(context)    //传入必需的context
                    .setDirection(4096)        //设置阴影方向
                    .setShadowRadius(DensityUtil.dip2px(context, 4))         //设置阴影半径
                    .setCorner(DensityUtil.dip2px(context, 3))        //设置圆角半径
                    .setBaseShadowColor(context.getResources().getColor(R.color.shadow_bg))    //设置底部阴影颜色
                    .setImpl("wrapper")
                    .action(ll_root);     //开始执行此操作的View

        }

        /**
         * Fills a content card. Three entries in getService_ago() show "3个已完成的服务包", and the nested
         * list gets a new ServiceConChilAdapter for getService_ing() on every bind.
         */
        public void setData(ListScerviceBean bean) {
            // 公司的logo
            ImageLoaderUtil.SetImaForNet(bean.getCmy_logo(), ivLogo);
            // 公司的名称
            tvName.setText(bean.getCmy_name());

            // 服务完成的类型

            tvTitle.setText(bean.getService_ago().size() + "个已完成的服务包");

            // 服务进行中的包类型

            ServiceConChilAdapter adapter = new ServiceConChilAdapter(bean, bean.getService_ing(), context);
            serviceContentRv.setAdapter(adapter);


        }
    }
}
