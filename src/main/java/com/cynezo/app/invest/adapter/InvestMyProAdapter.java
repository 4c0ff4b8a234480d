/*
 * Lists investment projects, one row per InvestProjectBean, and forwards taps on a row's edit,
 * delete, post and ll_all views to one OnItemClick callback. The adapter hands its callback to
 * each ViewHolder when the holder is created. On each bind, setData stores the bean and position,
 * fills the texts and logo, and builds a horizontal nested list of the bean's getField strings
 * through BorderTextViewAdapter. It also chooses between the post and posted views from the bean's
 * staticX value. Later clicks read the stored bean and position, so they report whatever setData
 * bound last.
 */
package com.cynezo.app.invest.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.invest.bean.InvestProjectBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

public class InvestMyProAdapter extends BaseRecycleAdapter<InvestProjectBean> {
    /**
     * Handed to every holder this adapter creates; it may be null, and then clicks do nothing.
     */
    OnItemClick onItemClick;

    public InvestMyProAdapter(List list, Context context, OnItemClick onItemClick) {
        super(list, context);
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        // Each holder keeps the callback it was given here, so reassigning onItemClick later
        // affects only holders created afterwards.
        return new ViewHolder(v, onItemClick);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, InvestProjectBean item, int position) {
        // The position is passed through so that callbacks can report which row was tapped.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(item, position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.invest_my_pro_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.rv_list)
        RecyclerView mListView;
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.iv_unlogo)
        ImageView ivUnlogo;
        @Bind(R.id.tv_address)
        TextView tvAddress;

        @Bind(R.id.tv_edit)
        TextView tvEdit;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.tv_post)
        TextView tvPost;
        @Bind(R.id.tv_posted)
        TextView tvPosted;
        @Bind(R.id.ll_all)
        LinearLayout ll_all;

        /**
         * setData sets these and onClick reads them; bean stays null and position stays 0 until
         * the first bind.
         */
        InvestProjectBean bean;
        int position;
        OnItemClick onItemClick;

        ViewHolder(View itemView, OnItemClick onItemClick) {
            super(itemView);
            this.onItemClick = onItemClick;
            ButterKnife.bind(this, itemView);
        }

        /**
         * bean, getStaticX() and getFinancing() must all be non-null, because each is dereferenced
         * here.
         */
        public void setData(InvestProjectBean bean, int position) {
            this.bean = bean;
            this.position = position;
            tvTitle.setText(bean.getTitle());
            String type=bean.getFinancing();
            // getType gives an empty label for any code without a case, such as "19".
            tvType.setText(getType(type));
            tvDesc.setText(bean.getInfo());
            ImageLoaderUtil.SetImaForNetCrilTen(bean.getLogo(), ivLogo);
            tvAddress.setText(bean.getCity());
            // A new layout manager and adapter are built on every bind, so the nested list always
            // shows the current bean's strings.
            setRecycleVIew(bean.getField());
            // With staticX "1", ivUnlogo and tvPost are hidden and tvPosted is shown; any other
            // value does the opposite, so exactly one of tvPost and tvPosted is visible.
            if (bean.getStaticX().equals("1")) {
                ivUnlogo.setVisibility(View.GONE);
                tvPosted.setVisibility(View.VISIBLE);
                tvPost.setVisibility(View.GONE);
            } else {
                ivUnlogo.setVisibility(View.VISIBLE);
                tvPosted.setVisibility(View.GONE);
                tvPost.setVisibility(View.VISIBLE);
            }


            // The listeners are set again on each bind, and this holder is always the listener, so
            // each repeat only replaces the same listener.
            tvEdit.setOnClickListener(this);
            tvDelete.setOnClickListener(this);
            tvPost.setOnClickListener(this);
            ll_all.setOnClickListener(this);
        }

        /**
         * The parameter is the list of strings, not a bean; it goes unchanged to
         * BorderTextViewAdapter.
         */
        private void setRecycleVIew(List<String> bean) {
            // context is the enclosing adapter's field, reached from this inner class.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mListView.setLayoutManager(layoutManager);
            BorderTextViewAdapter adapter = new BorderTextViewAdapter(bean, context);
            mListView.setAdapter(adapter);
        }

        // maps the financing round code to its display label
        public String getType(String type) {
            // kind starts empty, so a code with no case, such as "" or "19", returns an empty
            // string; a null type throws NullPointerException at the string switch.
            String kind = "";
            switch (type) {
                case "0":
                    kind = "种子轮";
                    break;
                case "1":
                    kind = "天使轮";
                    break;
                case "2":
                    kind = "Pre-A轮";
                    break;
                case "3":
                    kind = "A轮";
                    break;
                case "4":
                    kind = "A+轮";
                    break;
                case "5":
                    kind = "B轮";
                    break;
                case "6":
                    kind = "B+轮";
                    break;
                case "7":
                    kind = "C轮";
                    break;
                case "8":
                    kind = "C+轮";
                    break;
                case "9":
                    kind = "D轮";
                    break;
                case "10":
                    kind = "D+轮";
                    break;
                case "11":
                    kind = "E轮";
                    break;
                case "12":
                    kind = "F轮-上市前";
                    break;
                case "13":
                    kind = "IPO上市";
                    break;
                case "14":
                    kind = "IPO上市后";
                    break;
                case "15":
                    kind = "新三板";
                    break;
                case "16":
                    kind = "战略投资";
                    break;
                case "17":
                    kind = "不明确";
                    break;
                case "18":
                    kind = "其他";
                    break;
            }
            return kind;
        }

        @Override
        public void onClick(View v) {
            // Without a callback, every click is ignored.
            if (onItemClick == null) {
                return;
            }
            // Only the four views wired in setData have this listener, so only these ids arrive.
            // For example, tapping tvPost on a row bound at position 3 calls OnPostClick(bean, 3).
            switch (v.getId()) {
                case R.id.tv_edit:
                    onItemClick.OnEditClick(bean, position);
                    break;
                case R.id.tv_delete:
                    onItemClick.OnDeleteClick(bean, position);
                    break;
                case R.id.tv_post:
                    onItemClick.OnPostClick(bean, position);
                    break;
                case R.id.ll_all:
                    onItemClick.OnLLAllClick(bean, position);
                    break;
            }
        }
    }


    /**
     * Each callback receives the bean and the position stored by the last setData, not a position
     * looked up at click time.
     */
    public interface OnItemClick {
        void OnEditClick(InvestProjectBean bean, int position);

        void OnDeleteClick(InvestProjectBean bean, int position);

        void OnPostClick(InvestProjectBean bean, int position);

        void OnLLAllClick(InvestProjectBean bean, int position);
    }
}
