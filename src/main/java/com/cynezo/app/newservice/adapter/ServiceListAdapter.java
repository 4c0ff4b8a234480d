/*
 * Lists service entries on top of BaseRecycleAdapter, one row per ListScerviceBean. The base class
 * takes the list and context, and this class supplies the row layout, builds the holder and binds
 * each bean. A row shows the entry's logo, its name and a status label coloured by whether status
 * is "0". Tapping the row opens NewServiceDNActivity with the entry's fields and the first
 * contract from either its past list or its ongoing list, chosen by the same status test.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.newservice.activity.NewServiceDNActivity;
import com.cynezo.app.newservice.bean.ListScerviceBean;
import com.cynezo.app.newservice.bean.ServiceIngBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

public class ServiceListAdapter extends BaseRecycleAdapter<ListScerviceBean> {
    public ServiceListAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final ListScerviceBean bean, int position) {
        // The instanceof check skips holders of any other type, so only rows built by createHolder
        // get data.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(bean);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.service_list_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.ll_all)
        LinearLayout llAll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(final ListScerviceBean bean) {
            ImageLoaderUtil.SetImaForNetCril(bean.getCmy_logo(), ivLogo);
            tvTitle.setText(bean.getCmy_name());
            // Status "0" shows the completed label in grey (#9ca0b5); any other value shows the
            // in-progress label in blue (#0096ff). getStatus must not return null here, because
            // equals is called on its result.
            if (bean.getStatus().equals("0")) {
                tvType.setText("已完成");
                tvType.setTextColor(Color.parseColor("#9ca0b5"));
            } else {
                tvType.setText("正在进行");
                tvType.setTextColor(Color.parseColor("#0096ff"));
            }
            // A new listener is set on every bind and captures this bean, so a recycled row always
            // opens the entry it currently shows.
            llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Status is read again at click time, so the branch below follows the bean's
                    // value when the row is tapped, not when it was bound.
                    String status = bean.getStatus();
                    // context is not declared in this class, so it comes from the enclosing
                    // adapter's base class.
                    Intent serviceDN = new Intent(context, NewServiceDNActivity.class);
                    serviceDN.putExtra("userid", bean.getUserid());
                    serviceDN.putExtra("project", bean.getProject());
                    serviceDN.putExtra("name", bean.getCmy_name());
                    serviceDN.putExtra("logo", bean.getCmy_logo());
                    serviceDN.putExtra("cmy_id", bean.getCmy_id());
                    serviceDN.putExtra("type", bean.getType());
                    serviceDN.putExtra("cmy_back", bean.getCmy_background());
                    // Completed entries (status "0") send the first element of service_ago, and
                    // all others the first element of service_ing. The chosen list must hold at
                    // least one element, or get(0) throws.
                    if (status.equals("0")) {
                        List<ServiceIngBean> service_ago = bean.getService_ago();
                        serviceDN.putExtra("bean", service_ago.get(0));
                        // contract_id carries the id of that same chosen element alongside it.
                        serviceDN.putExtra("contract_id", service_ago.get(0).getId());
                    } else {
                        List<ServiceIngBean> service_ing = bean.getService_ing();
                        serviceDN.putExtra("bean", service_ing.get(0));
                        serviceDN.putExtra("contract_id", service_ing.get(0).getId());
                    }
                    context.startActivity(serviceDN);
                }
            });
        }
    }
}
