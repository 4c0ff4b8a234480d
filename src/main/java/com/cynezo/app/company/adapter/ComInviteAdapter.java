/*
 * Feeds contact beans from the load-more base adapter into one row layout showing avatar, name,
 * job, office tag and an invite button. A tap on the invite button goes to
 * OnItemClickListener.onItemBlueClick with the bean, its bound position and the button itself. The
 * listener performs the invite and restyles the button. The adapter keeps no invite state of its
 * own beyond what the bean's is_invite value shows at bind time.
 */
package com.cynezo.app.company.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.CompanyContactBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.util.ImageLoaderUtil;

/**
 * Description：讨论组邀请成员的列表
 * <p>
 */
public class ComInviteAdapter extends BaseLoadMoreRecyclerAdapter<CompanyContactBean, ComInviteAdapter.MyHolder> {

    Context context;
    private OnItemClickListener listener;
    private OnItemLongClickListener mLongClickListener;

    public ComInviteAdapter(Context context, OnItemClickListener listener, OnItemLongClickListener longClickListener) {
        this.context = context;
        this.listener = listener;
        this.mLongClickListener = longClickListener;

    }


    @Override
    public MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.invite_com_view, parent, false);
        return new MyHolder(view, listener, mLongClickListener);
    }

    @Override
    public void onBindItemViewHolder(MyHolder holder, int position) {

        // getItem comes from BaseLoadMoreRecyclerAdapter and maps the item position to its bean.
        // setData accepts a null bean and leaves the row's views as they were.
        holder.setData(getItem(position), position);
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.user_icon)
        ImageView userIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.bt_type)
        Button btType;
        @Bind(R.id.tv_posi)
        TextView tvPosi;
        @Bind(R.id.inview_bt)
        Button inviewBt;

        @Bind(R.id.ll_user_infos)
        LinearLayout llUserInfos;


        private OnItemClickListener listener;
        private OnItemLongClickListener mLongClickListener;

        CompanyContactBean bean;
        int position;


        public MyHolder(View view, OnItemClickListener listener, OnItemLongClickListener mlistener) {
            super(view);
            ButterKnife.bind(this, view);

            this.listener = listener;
            this.mLongClickListener = mlistener;

            inviewBt.setOnClickListener(this);

        }

        /**
         * position is kept so onClick can report it. It is the position at bind time and is not
         * refreshed if items move without a rebind.
         */
        public void setData(CompanyContactBean bean, int position) {
            this.bean = bean;
            this.position = position;
            if (bean != null) {
                ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), userIcon);
                tvName.setText(bean.getNickname());
                if (!TextUtils.isEmpty(bean.getMyjob())) {
                    tvPosi.setVisibility(View.VISIBLE);
                    tvPosi.setText(bean.getMyjob());

                } else {
                    tvPosi.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(bean.getOffice())) {
                    btType.setVisibility(View.VISIBLE);
                    btType.setText(bean.getOffice());

                } else {
                    btType.setVisibility(View.GONE);
                }
                // getIs_invite must not be null here. Only the text and background change;
                // clickability is left to whoever handles the click.
                if (bean.getIs_invite().equals("1")) {
                    inviewBt.setText("已邀请");
                    inviewBt.setBackgroundResource(R.drawable.gray_all_three);
                }else {
                    inviewBt.setText("邀请");
                    inviewBt.setBackgroundResource(R.drawable.blue_bg);
                }

            }

        }


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // The view id picks the listener method, and each call is skipped when no listener
                // was supplied.
                case R.id.lecture_com_ll:
                    if (listener != null) {

                        listener.onItemClick(bean);
                    }
                    break;
                case R.id.inview_bt:
                    if (listener != null) {

                        // The button is passed along so the listener can change its text or state
                        // after acting on the bean.
                        listener.onItemBlueClick(bean, position,inviewBt);
                    }


                    break;
            }
        }
    }

    /**
     * Implemented by the caller. onItemClick receives the bean alone, while onItemBlueClick also
     * gets the position and the button that was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(CompanyContactBean bean);

        void onItemBlueClick(CompanyContactBean bean, int position, Button bt);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
