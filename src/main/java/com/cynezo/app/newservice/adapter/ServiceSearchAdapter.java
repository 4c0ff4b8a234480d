/*
 * Shows GroupListsBean.ListBean members in a RecyclerView, one row per bean with a display name,
 * an avatar and a subtitle chosen by the member's identity, and hands the bean of a tapped row to
 * the caller. onCreateViewHolder builds a VHWork that holds the adapter's listeners.
 * onBindViewHolder feeds it the bean at the bound position through setView, and the holder's
 * onClick reports the bean from its latest bind. A null list gives an empty view rather than an
 * error.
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

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.myschool.bean.group.GroupListsBean;
import com.cynezo.app.other.GlideCircleTransform;

import java.util.List;

public class ServiceSearchAdapter extends RecyclerView.Adapter {
    private List<GroupListsBean.ListBean> list;
    private Context context;
    private final OnItemClickListener listener;
    private final OnItemLongClickListener mLongClickListener;
    String cmy_id;

    /**
     * The raw List must hold only GroupListsBean.ListBean elements; a wrong type fails with a
     * ClassCastException only when its row is bound.
     */
    public ServiceSearchAdapter(Context context, List list, OnItemClickListener listener, OnItemLongClickListener mLongClickListener, String cmy_id) {
        this.context = context;
        this.list = list;
        this.cmy_id = cmy_id;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.srearch_service_item, parent, false);
        return new VHWork(view, listener, mLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHWork) {
            ((VHWork) holder).setView(context, list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return (list != null) ? list.size() : 0;
    }

    /**
     * As a non-static inner class, each holder keeps an implicit reference to its adapter.
     */
    private class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final TextView tv_name, tv_posi;
        private final ImageView user_icon;
        GroupListsBean.ListBean bean;
        int position;
        OnItemClickListener listener;
        private final LinearLayout ll_friend;
        OnItemLongClickListener mLongClickListener;

        public VHWork(View view, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_posi = view.findViewById(R.id.tv_posi);
            user_icon = view.findViewById(R.id.user_icon);
            ll_friend = view.findViewById(R.id.ll_friend);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
            ll_friend.setOnClickListener(this);
        }

        public void setView(Context context, GroupListsBean.ListBean bean, int position) {
            this.bean = bean;
            this.position = position;
            // The community nickname wins when it is non-empty and the plain nickname is shown
            // otherwise, e.g. comm_nickname "" and nickname "N" shows "N".
            if (TextUtils.isEmpty(bean.getComm_nickname())) {
                tv_name.setText(bean.getNickname());
            } else {
                tv_name.setText(bean.getComm_nickname());
            }
//            如果是身份是员工，显示公司 职务
            if (bean.getIdentity().equals("1")) {
                // Identity must be non-null, since equals is called on it. Company and position
                // are joined with no separator and nulls are dropped, e.g. "Acme" and "Lead" give
                // "AcmeLead". The line hides only when both are empty.
                String is_teacher = (bean.getCompnay() == null ? "" : bean.getCompnay())
                        + (bean.getPosition() == null ? "" : bean.getPosition());
                if (TextUtils.isEmpty(is_teacher)) {
                    tv_posi.setVisibility(View.GONE);
                } else {
                    tv_posi.setVisibility(View.VISIBLE);
                }
                // The text is set even when it is empty, so a recycled row never keeps an old
                // subtitle.
                tv_posi.setText(is_teacher);
            } else {
//                        班级名
                String class_name = bean.getClass_name();
                // Here the text is set only when the view is shown. A hidden view may keep old
                // text, but it becomes visible again only together with new text.
                if (TextUtils.isEmpty(class_name)) {
                    tv_posi.setVisibility(View.GONE);
                } else {
                    tv_posi.setText(class_name);
                    tv_posi.setVisibility(View.VISIBLE);
                }
            }
            // The avatar is reloaded on every bind, and this replaces any earlier Glide request on
            // the same ImageView.
            Glide.with(context)
                    .load(bean.getAvatar())
                    .transform(new GlideCircleTransform(context))
                    .into(user_icon);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_friend:
                    // With no listener a tap does nothing.
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;
            }

        }

        @Override
        public boolean onLongClick(View view) {
            switch (view.getId()) {
            }
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(GroupListsBean.ListBean bean);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int pos);
    }
}
