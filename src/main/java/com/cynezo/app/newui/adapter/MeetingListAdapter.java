/*
 * Lists ExhibitionIndexBean.LiveBean.AgendaBean entries, one row each. A row shows the entry's
 * agenda time and title and a nested vertical list of its users, drawn by AgendaUserAdapter.
 * onBindDefaultViewHolder forwards each bean and its position to ViewHolder.setData, and
 * getLayoutId and createHolder give the base adapter the row layout and the holder. Position
 * decides only whether the head view is shown.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.invest.bean.UserBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.newui.bean.ExhibitionIndexBean;

import java.util.List;

public class MeetingListAdapter extends BaseRecycleAdapter<ExhibitionIndexBean.LiveBean.AgendaBean> {

    public MeetingListAdapter(List<ExhibitionIndexBean.LiveBean.AgendaBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ExhibitionIndexBean.LiveBean.AgendaBean data, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(data, position);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.recyclerview)
        RecyclerView recyclerview;
        @Bind(R.id.view_head)
        View viewHead;

        /**
         * View初始化
         *
         * @param view
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * 数据设置
         *
         * @param bean
         */
        public void setData(ExhibitionIndexBean.LiveBean.AgendaBean bean, int position) {
            // setData reads every bound field, so ButterKnife.bind in the constructor has to run
            // first.
            tvTime.setText(bean.getAgenda_time());
            tvTitle.setText(bean.getTitle());
            List<UserBean> data = bean.getUser();
            // A new AgendaUserAdapter and LinearLayoutManager are built on every bind, so a
            // recycled row never keeps the previous entry's users. context is the adapter's
            // context field.
            AgendaUserAdapter adapter = new AgendaUserAdapter(data, context);
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
            recyclerview.setAdapter(adapter);
            // The head view is INVISIBLE rather than GONE, so it keeps its space. For example,
            // position 0 hides it and positions 1, 2 and so on show it.
            if (position == 0) {
                viewHead.setVisibility(View.INVISIBLE);
            } else {
                // Set back to VISIBLE because a holder last bound at position 0 may be reused for
                // a later row.
                viewHead.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.meeting_list_item;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }


}
