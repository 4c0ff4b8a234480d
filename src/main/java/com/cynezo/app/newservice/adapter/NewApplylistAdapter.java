/*
 * Feeds a RecyclerView with one header row followed by one row per entry of mList. The header
 * shows the count and surplus from a ServiceApplyListBean, and each row shows one applicant's
 * details with give-up, agree and look-all controls. Adapter position 0 is the header, so a row at
 * adapter position p shows mList entry p - 1. Clicks reach the shared OnButtonClickLintener with
 * that list index rather than the adapter position.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.newservice.bean.ServiceApplyListBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class NewApplylistAdapter extends RecyclerView.Adapter {

    List<ServiceApplyListBean.ListBean> mList;
    ServiceApplyListBean bean;
    Context context;
    OnButtonClickLintener onButtonClickLintener;


    /**
     * The list is kept by reference, so changes the caller makes to it appear after the caller
     * notifies the adapter.
     */
    public NewApplylistAdapter(ServiceApplyListBean bean, OnButtonClickLintener onButtonClickLintener, List<ServiceApplyListBean.ListBean> list, Context context) {
        this.mList = list;
        this.context = context;
        this.bean = bean;
        this.onButtonClickLintener = onButtonClickLintener;
    }

    /**
     * Only swaps the field, so the header shows the new counts after the caller triggers a rebind.
     */
    public void setDataBean(ServiceApplyListBean bean) {
        this.bean = bean;
    }


    /**
     * View type 1, which only position 0 gets, inflates the header layout, and every other type
     * inflates the row layout returned by getLayoutId.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(context);
        if (viewType == 1) {
            View view = from.inflate(R.layout.new_apply_list_item_header, parent, false);
            return new ViewHolderHeader(view);
        } else {
            View view = from.inflate(getLayoutId(), parent, false);
            return new MyViewHolder(view, onButtonClickLintener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            // For example, with three entries the item count is 4, and position 2 binds
            // mList.get(1) with index 1.
            if (mList.size() > 0) {
                MyViewHolder viewHolder = ((MyViewHolder) holder);
                viewHolder.setData(mList.get(position - 1), position - 1);

            }
        } else if (holder instanceof ViewHolderHeader) {
            ViewHolderHeader viewHolderHeader = (ViewHolderHeader) holder;
            viewHolderHeader.setData(bean);
        }


    }

    @Override
    public int getItemCount() {
        // The extra item is the header, so an empty list still shows one row.
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * This is the single place that chooses the row layout for onCreateViewHolder.
     */
    public int getLayoutId() {

        return R.layout.new_apply_list_item;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_ava)
        ImageView ivAva;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_posi)
        TextView tvPosi;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.bt_giveup)
        Button btGiveup;
        @Bind(R.id.bt_agree)
        Button btAgree;
        @Bind(R.id.tv_lookall)
        TextView tv_lookall;
        OnButtonClickLintener onButtonClickLintener;
        /**
         * Holds the list index from the latest setData. Holders are recycled, so onClick must read
         * this field instead of an index captured when the holder was created.
         */
        int position;

        MyViewHolder(View view, OnButtonClickLintener onButtonClickLintener) {
            super(view);
            this.onButtonClickLintener = onButtonClickLintener;
            ButterKnife.bind(this, view);
        }

        public void setData(final ServiceApplyListBean.ListBean listBean, int position) {
            this.position = position;
            tvName.setText(listBean.getNickname());
            tvPosi.setText(listBean.getClass_name());
            tvTime.setText(StringUtils.convertTimeNoYEARStyleHas(listBean.getAdd_time()));
            tvContent.setText("申请说明: " + listBean.getContent());
            // The line count is read in a posted Runnable because a TextView reports 0 lines until
            // it has been laid out. The look-all link is shown only when the text takes exactly
            // three lines.
            tvContent.post(new Runnable() {
                @Override
                public void run() {
                    if (tvContent.getLineCount() == 3) {
                        tv_lookall.setVisibility(View.VISIBLE);
                    } else {
                        tv_lookall.setVisibility(View.GONE);
                    }
                }
            });
            ImageLoaderUtil.SetImaForNetCril(listBean.getAvatar(), ivAva);
            // The holder itself is the click listener for all three controls, and onClick tells
            // them apart by view id.
            btGiveup.setOnClickListener(this);
            btAgree.setOnClickListener(this);
            tv_lookall.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Without a listener, all clicks are ignored.
            if (onButtonClickLintener == null) return;
            switch (view.getId()) {
                case R.id.bt_giveup:
                    onButtonClickLintener.OnButtonGiveUpClick(position);
                    break;
                case R.id.bt_agree:
                    onButtonClickLintener.OnButtonAgreeClick(position);
                    break;
                case R.id.tv_lookall:
                    onButtonClickLintener.OnLookAllClick(position);
                    break;
            }
        }
    }

    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;

        ViewHolderHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * A null bean returns early and leaves the title from the previous bind. With count 12 and
         * surplus 3, the title contains 12 and 3 in that order.
         */
        public void setData(ServiceApplyListBean bean) {
            if (bean == null) return;
            int count = bean.getCount();
            int surplus = bean.getSurplus();
            tvTitle.setText("共" + count + "名学生申请" + "  剩余" + surplus + "个名额");


        }
    }

    /**
     * Each callback receives the 0-based index into the adapter's list, not the adapter position,
     * so the header is already accounted for.
     */
    public interface OnButtonClickLintener {
        void OnButtonGiveUpClick(int position);

        void OnButtonAgreeClick(int position);

        void OnLookAllClick(int position);
    }
}
