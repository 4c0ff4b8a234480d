/*
 * Shows ServiceInterBean entries in a RecyclerView, one service_inter_item row per entry.
 * getLayoutId names the row layout, createHolder wraps a row view in a ViewHolder, and
 * onBindDefaultViewHolder passes each item to that holder. The holder fills the title, date, reply
 * count and company name and logo, then sets a row click that opens the discussion list for the
 * entry.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.newservice.activity.ServiceDiscussListActivity;
import com.cynezo.app.newservice.bean.ServiceInterBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class PopupPostDisAdapter extends BaseRecycleAdapter<ServiceInterBean> {



    public PopupPostDisAdapter(List<ServiceInterBean> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ServiceInterBean serviceInterBean, int position) {
        // Holders of any other type are left untouched.
        if(holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(serviceInterBean);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.service_inter_item;
    }

    public class ViewHolder extends  RecyclerView.ViewHolder {

        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.name_list)
        TextView nameList;
        @Bind(R.id.item_group)
        RelativeLayout itemGroup;
        @Bind(R.id.logo)
        ImageView logo;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.ll_bottom)
        LinearLayout llBottom;
        ViewHolder(View itemView) {
            super(itemView);
            // Binding once in the constructor fills all six @Bind fields, so setData can use them
            // on every reuse of the holder.
            ButterKnife.bind(this, itemView);
        }

        public void setData(final ServiceInterBean bean) {
            name.setText(bean.getTitles());
            String date = bean.getDate();
            // The second line joins the converted date, two spaces, a bar, two spaces and the
            // reply count followed by 个讨论, so a count of 3 gives a tail of "  |  3个讨论".
            nameList.setText(StringUtils.convertTimeMdHm(date) + "  |  " + bean.getReply_count() + "个讨论");
            title.setText(bean.getCmy_name());
            ImageLoaderUtil.SetImaForNetCril(bean.getCmy_logo(), logo);
            // The listener captures this call's bean and replaces any listener from an earlier
            // bind, so a tap on a recycled row opens the entry it currently shows; context is the
            // enclosing adapter's field.
            itemGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceDiscussListActivity.getIn(context, bean.getId(), bean.getUserid(),bean.getContract_id(),bean.getCmy_id(),bean.getType(),true,bean.getProject());
                }
            });
        }

    }
}
