/*
 * Shows one card per company service record: a logo, a name, a count of completed service
 * packages, and a nested list of ongoing packages. Each row holder sets up its nested
 * RecyclerView's layout manager and a shadow around its root once, when it is created. On each
 * bind, setData fills the card and attaches a fresh ServiceConChilAdapter for the ongoing
 * packages. The row count comes straight from the list the adapter was given.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.cynezo.app.newservice.bean.ListScerviceBean;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.hitomi.cslibrary.CrazyShadow;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务列表适配器
 */

public class NewServiceListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The constructor replaces this empty list with the caller's list itself, so later changes to
     * that list show here once the adapter is notified.
     */
    public List<ListScerviceBean> mList = new ArrayList<>();

    public NewServiceListAdapter(Context context, List<ListScerviceBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // noinspection ConstantConditions
        View view = LayoutInflater.from(context).inflate(R.layout.new_service_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ViewHolder, so this check holds for every row made here;
        // it guards the cast.
        if (holder instanceof ViewHolder) {
            ListScerviceBean bean = mList.get(position);
            ((ViewHolder) holder).setData(bean);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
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
            // The layout manager is set once per holder because the nested list keeps it across
            // binds, while its adapter is swapped in setData.
            serviceContentRv.setLayoutManager(new LinearLayoutManager(context));

            // Wraps ll_root in a shadow whose radius and corner are 4 and 3, each passed through
            // DensityUtil.dip2px with the context.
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
         * The completed count is the size of getService_ago(), so three entries give "3个已完成的服务包".
         * A new ServiceConChilAdapter, built from the bean and its getService_ing() list, replaces
         * the nested list's previous adapter on every bind.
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
