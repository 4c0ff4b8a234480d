/*
 * Lists companies with only a logo and a name, and no selection state. Rows are inflated from a
 * single-row layout and filled by setData. A tap on the row passes the bound item and its position
 * to the listener given to the constructor.
 */
package com.cynezo.app.company.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.ShareCompanyBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.util.ImageLoaderUtil;

public class ShareCompany3Adapter extends BaseLoadMoreRecyclerAdapter<ShareCompanyBean, ShareCompany3Adapter.MyHolder> {

    Context context;
    private OnItemClickListener listener;
    private OnItemLongClickListener mLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(ShareCompanyBean bean,int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    /**
     * Every holder created later receives these listeners.
     */
    public ShareCompany3Adapter(Context context, OnItemClickListener listener, OnItemLongClickListener longClickListener) {
        this.context = context;
        this.listener = listener;
        this.mLongClickListener = longClickListener;
    }

    @Override
    public MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.company_com_view_single, null);
        ShareCompany3Adapter.MyHolder holder = new ShareCompany3Adapter.MyHolder(view, listener, mLongClickListener);
        return holder;
    }

    @Override
    public void onBindItemViewHolder(MyHolder holder, int position) {
        holder.setData(getItem(position), position);
    }

    /**
     * Holds the logo and title views plus the last bound item and position, which onClick reports.
     */
    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView company_ll_logo;
        private final TextView company_ll_title;
        private OnItemClickListener listener;
        private OnItemLongClickListener mLongClickListener;
        private final LinearLayout company_ll;

        public MyHolder(View itemView, OnItemClickListener listener, OnItemLongClickListener longClickListener) {
            super(itemView);
            this.listener = listener;
            this.mLongClickListener = longClickListener;
            company_ll_logo = (ImageView) itemView.findViewById(R.id.company_ll_logo);
            company_ll_title = (TextView) itemView.findViewById(R.id.company_ll_title);
            company_ll = (LinearLayout) itemView.findViewById(R.id.company_ll);
            company_ll.setOnClickListener(this);

        }

        ShareCompanyBean bean;
        int position;

        public void setData(ShareCompanyBean bean, int position) {
            this.bean = bean;
            this.position = position;
            // For a null bean the logo and title are left untouched. A recycled row then keeps
            // showing its previous company, while a tap reports a null bean with the new position.
            if (bean!=null){
                ImageLoaderUtil.SetImaForNetCril(bean.getCmy_logo(),company_ll_logo);
                company_ll_title.setText(bean.getCmy_name());
            }
        }

        @Override
        public void onClick(View v) {
            // Only taps on the company_ll row reach the listener, and only if one was given.
            switch (v.getId()) {
                case R.id.company_ll:
                    if (listener != null) {
                        listener.onItemClick(bean,position);
                    }
                    break;

            }
        }

    }

}
