/*
 * Lists ClassRoomLectureBean items as rows with a title, plus either the tvBegin label with the
 * operate icon or the begin time with the delete icon. Each bind passes the bean and its adapter
 * position to ViewHolder.setData, which stores both for the click handler. Clicks go to the shared
 * OnListItemClick: a row click reports only the bean, while the operate and delete icons report
 * the bean and its position.
 */
package com.cynezo.app.invest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.util.StringUtils;

import java.util.List;

/**
 * 创投项目列表
 */
public class VentureCapitalListAdapter extends BaseRecycleAdapter<ClassRoomLectureBean> {
    OnListItemClick onListItemClick;

    public VentureCapitalListAdapter(List<ClassRoomLectureBean> mList, Context mContext, OnListItemClick onListItemClick) {
        super(mList, mContext);
        this.onListItemClick = onListItemClick;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view, onListItemClick);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ClassRoomLectureBean data, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(data, position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.venture_capital_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_begin)
        TextView tvBegin;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.iv_opera)
        ImageView ivOpera;
        @Bind(R.id.iv_delete)
        ImageView ivDelete;
        @Bind(R.id.ll_all)
        LinearLayout llAll;
        @Bind(R.id.view_bottom)
        View viewBottom;
        /**
         * Position given at the last bind, passed back unchanged on operate and delete clicks.
         */
        int position;
        OnListItemClick onListItemClick;
        ClassRoomLectureBean bean;

        ViewHolder(View view, OnListItemClick onListItemClick) {
            super(view);
            this.onListItemClick = onListItemClick;
            ButterKnife.bind(this, view);
        }

        public void setData(ClassRoomLectureBean data, int position) {
            this.bean=data;
            this.position=position;
            tvTitle.setText(data.getTitle());
            // status and begin time are read before the branch; a null status throws at equals.
            String status = data.getStatus();
            String begintime = data.getBeginTime();
            // The time text is set for every row, even when status "0" then hides it.
            tvTime.setText(StringUtils.getFriendTime(begintime));
            // Status "0" shows tvBegin and the operate icon. Any other value shows the time and
            // the delete icon, so each row shows exactly one of the two icons.
            if (status.equals("0")) {
                tvBegin.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.GONE);
                ivOpera.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.GONE);
            } else {
                tvBegin.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);
                ivOpera.setVisibility(View.GONE);
                ivDelete.setVisibility(View.VISIBLE);
            }

            // The bottom view is hidden for every row, whatever the position.
            viewBottom.setVisibility(View.GONE);
            // Listeners are set again on each bind, all pointing at this holder.
            ivDelete.setOnClickListener(this);
            ivOpera.setOnClickListener(this);
            llAll.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Routes by view id. onListItemClick is called without a null check, so the adapter
            // must be built with a listener before rows are clicked.
            switch (v.getId()){
                case R.id.ll_all://点击事件
                    onListItemClick.OnItemClick(bean);
                    break;
                case R.id.iv_opera:
                    onListItemClick.OnOperaClick(bean,position);
                    break;
                case R.id.iv_delete:
                    onListItemClick.OnDeleteClick(bean,position);
                    break;
            }
        }
    }


    /**
     * Callbacks for the three clickable parts of a row; position is the adapter position recorded
     * at bind time.
     */
    public interface OnListItemClick {
        void OnItemClick(ClassRoomLectureBean bean);
        void OnOperaClick(ClassRoomLectureBean bean,int position);
        void OnDeleteClick(ClassRoomLectureBean bean,int position);
    }
}
