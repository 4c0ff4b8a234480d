/*
 * Lists the ongoing and finished services of one company as rows inside a nested RecyclerView, one
 * ServiceIngBean per row. The adapter holds the company-level ListScerviceBean and hands it to
 * every holder, so each row can combine its own service with the company data when it is tapped.
 * Rows are laid out from getLayoutId and bound through onBindDefaultViewHolder into setData.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.newservice.activity.NewServiceDNActivity;
import com.cynezo.app.newservice.bean.ListScerviceBean;
import com.cynezo.app.newservice.bean.ServiceIngBean;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class ServiceConChilAdapter extends BaseRecycleAdapter<ServiceIngBean> {
    ListScerviceBean bean;

    public ServiceConChilAdapter(ListScerviceBean bean, List list, Context context) {
        super(list, context);
        this.bean = bean;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView, bean);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ServiceIngBean data, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.service_list_content;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.ll_all)
        LinearLayout ll_all;

        ListScerviceBean beanMain;

        ViewHolder(View view, ListScerviceBean beanMain) {
            super(view);
            ButterKnife.bind(this, view);
            this.beanMain = beanMain;
        }

        public void setData(final ServiceIngBean bean) {
            // A fresh listener is set on every bind so a recycled row always opens the service it
            // now shows. The Intent carries the row bean and its id as contract_id, plus the
            // company's user, project, name, logo, id, type and background from beanMain.
            ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewServiceDNActivity.class);
                    intent.putExtra("bean",bean);
                    intent.putExtra("userid", beanMain.getUserid());
                    intent.putExtra("project", beanMain.getProject());
                    intent.putExtra("contract_id", bean.getId());
                    intent.putExtra("name", beanMain.getCmy_name());
                    intent.putExtra("logo", beanMain.getCmy_logo());
                    intent.putExtra("cmy_id", beanMain.getCmy_id());
                    intent.putExtra("type", beanMain.getType());
                    intent.putExtra("cmy_back", beanMain.getCmy_background());
                    context.startActivity(intent);
                }
            });
            tvTitle.setText(bean.getName());
            String s = StringUtils.convertTimeStyle(bean.getBegin_date()) + " - " + StringUtils.convertTimeStyle(bean.getEnd_date());
            // Status "0" reads as in progress and every other value as completed, followed by the
            // begin and end dates joined with " - ".
            if (bean.getStatus().equals("0")) {
                tvName.setText("正在进行  " + s);
            } else {
                tvName.setText("已完成  " + s);
            }
        }
    }
}
