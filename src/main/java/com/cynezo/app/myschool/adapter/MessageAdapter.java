/*
 * Shows school-service messages in a RecyclerView and reports row taps to a listener the caller
 * supplies. createHolder wraps each inflated message_item row in a ViewHolder, and
 * onBindDefaultViewHolder passes the row's ListBean to setData. setData fills in the time, the
 * content, a category label and a circular icon. The holder keeps the last item bound to it, so a
 * tap on the row container passes that item to the listener.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.myschool.bean.schservice.SchMessageBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class MessageAdapter extends BaseRecycleAdapter<SchMessageBean.ListBean> {

    OnItemClickListener onItemClickListener;

    /**
     * dataList is raw-typed and goes straight to the base class, so its elements must be
     * SchMessageBean.ListBean to match the type parameter; onItemClickListener may be null.
     */
    public MessageAdapter(List dataList, Context context, OnItemClickListener onItemClickListener) {
        super(dataList, context);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, SchMessageBean.ListBean item, int position) {
        // Holders from createHolder are ViewHolder instances; any other holder that reaches this
        // method is left unbound.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(item);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.message_item;
    }
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.mes_time)
        TextView mesTime;
        @Bind(R.id.mes_content)
        TextView mesContent;
        @Bind(R.id.mes_logo)
        ImageView mesLogo;
        @Bind(R.id.tv_sys)
        TextView tv_sys;
        @Bind(R.id.ll_all)
        LinearLayout ll_all;


        @Bind(R.id.tv_posi)
        TextView tv_posi;
        /**
         * The item most recently passed to setData; onClick reads it at tap time, so a recycled
         * row reports the item it currently shows.
         */
        SchMessageBean.ListBean item;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is attached once per holder rather than on each bind, because it reads
            // item only when the row is clicked.
            ll_all.setOnClickListener(this);

        }

        public void setData(SchMessageBean.ListBean item) {
            this.item = item;
            mesContent.setText(item.getContent());
            // setData needs a non-null type, since equals is called on it below.
            final String type = item.getType();
            mesTime.setText(StringUtils.convertTimeMdHm(item.getAdd_time()));

            // Types "1", "2" and "4" each get a fixed label and icon with tv_posi hidden; any
            // other value, for example "3", falls to the last branch, which shows tv_posi holding
            // getIntview_nickname() plus a fixed suffix.
            if (type.equals("1")) {
                tv_posi.setVisibility(View.GONE);

                tv_sys.setText("系统消息");
                // Each icon is a bundled drawable cropped to a circle by GlideCircleTransform;
                // context comes from the enclosing adapter.
                Glide.with(context).load(R.drawable.notice).
                        transform(new GlideCircleTransform(context)).into(mesLogo);

            } else if (type.equals("2")) {
                tv_posi.setVisibility(View.GONE);

                tv_sys.setText("通知消息");
                Glide.with(context).load(R.drawable.logo_cio_f).
                        transform(new GlideCircleTransform(context)).into(mesLogo);
            } else if (type.equals("4")) {
                tv_posi.setVisibility(View.GONE);

                tv_sys.setText("调查问卷");
                Glide.with(context).load(R.drawable.notice_survey).
                        transform(new GlideCircleTransform(context)).into(mesLogo);
            } else {
                // Every branch sets tv_posi's visibility because holders are reused, so a recycled
                // row that showed tv_posi must hide it again.
                tv_posi.setVisibility(View.VISIBLE);
                tv_posi.setText(item.getIntview_nickname() + "   第二导师");
                tv_sys.setText("访谈");
                Glide.with(context).load(R.drawable.interview).
                        transform(new GlideCircleTransform(context)).into(mesLogo);
            }


        }

        @Override
        public void onClick(View v) {
            // With no listener, taps on the row do nothing.
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(item);
            }
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the ListBean bound to the tapped row.
         */
        void OnItemClick(SchMessageBean.ListBean item);
    }

}
