/*
 * Lists ServiceInterBean records as service_inter_item rows. The base adapter inflates the layout,
 * creates holders via createHolder and passes each bean through onBindDefaultViewHolder to
 * ViewHolder.setData. setData shows the title, a date and reply-count line, and the company name
 * and logo. It also makes the whole row open MyInterViewActivity for that record.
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
import com.cynezo.app.newclassrooms.activity.MyInterViewActivity;
import com.cynezo.app.newservice.bean.ServiceInterBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class PopupInterAdapter extends BaseRecycleAdapter<ServiceInterBean> {

    public PopupInterAdapter(List<ServiceInterBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ServiceInterBean data, int position) {

        // Holders not created by createHolder are skipped and receive no data or listener.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.service_inter_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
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
            ButterKnife.bind(this, itemView);
        }

        public void setData(final ServiceInterBean bean) {
            name.setText(bean.getTitles());
            // Joins the short-form date and the reply count with a spaced bar, so a reply count of
            // 5 ends the line with "5人参与".
            nameList.setText(StringUtils.convertTimeNoYEARStyleHas(bean.getDate()) + "  |  " + bean.getReply_count() + "人参与");
            title.setText(bean.getCmy_name());
            ImageLoaderUtil.SetImaForNetCril(bean.getCmy_logo(), logo);
            // A fresh listener is set on each bind and captures the final bean, so after recycling
            // a tap opens the record now shown rather than the earlier one.
            itemGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the record's id, contract id, a false flag and the record's type.
                    MyInterViewActivity.getIn(context, bean.getId(), bean.getContract_id(), false, bean.getType());
                }
            });

        }
    }

}
