/*
 * Lists SelectExpertDomainBean choices in a RecyclerView, each row with an image loaded through
 * Glide, a text and a state marker. The adapter only reflects each bean's selected flag: selected
 * rows show the marker and blue text, and other rows hide it and use black. A click on a row's
 * area is reported as an adapter position to the SelectExpertDomainClickListener passed in, so the
 * caller changes the flags and refreshes the list.
 */
package com.cynezo.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.bean.SelectExpertDomainBean;

import java.util.List;

public class SelectExpertDomainAdapter extends RecyclerView.Adapter<SelectExpertDomainAdapter.SelectExpertDomainHolder> {
    private Context context;
    private List<SelectExpertDomainBean> beanList;
    private SelectExpertDomainClickListener listener;

    public SelectExpertDomainAdapter(Context c, List<SelectExpertDomainBean> bl, SelectExpertDomainClickListener l) {
        context = c;
        // The list is held by reference. Null is allowed and reads as empty in getItemCount.
        beanList = bl;
        listener = l;
    }

    public interface SelectExpertDomainClickListener {
        void onSelectExpertDomainClick(int position);
    }

    @Override
    public SelectExpertDomainHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_expert_domain, parent, false);
        // Each holder receives the listener when it is created, and the adapter has no setter for
        // it, so the listener stays fixed for the adapter's life.
        SelectExpertDomainHolder holder = new SelectExpertDomainHolder(view, listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(SelectExpertDomainHolder holder, int position) {
        SelectExpertDomainBean bean = beanList.get(position);
        // Loading into the same ImageView on every bind lets Glide replace the request left over
        // from the holder's previous item.
        Glide.with(context).load(bean.getSelectExpertImg()).into(holder.imgSelect);
        holder.tvSelect.setText(bean.getSelectExpertTxtId());
        if (bean.isSelect()) {
            holder.tvSelectExpertDomainState.setVisibility(View.VISIBLE);
            holder.tvSelect.setTextColor(ContextCompat.getColor(context, R.color.blue));
        } else {
            holder.tvSelectExpertDomainState.setVisibility(View.INVISIBLE);
            holder.tvSelect.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }

    static class SelectExpertDomainHolder extends RecyclerView.ViewHolder {
        private SelectExpertDomainClickListener listener;

        @Bind(R.id.img_select_expert_domain)
        ImageView imgSelect;
        @Bind(R.id.tv_select_expert_domain)
        TextView tvSelect;
        @Bind(R.id.tv_select_expert_domain_state)
        TextView tvSelectExpertDomainState;

        SelectExpertDomainHolder(View v, SelectExpertDomainClickListener l) {
            super(v);

            ButterKnife.bind(this, v);

            listener = l;
        }

        @OnClick(R.id.real_item_select_expert_area)
        void select() {
            if (listener != null) {
                listener.onSelectExpertDomainClick(getAdapterPosition());
            }
        }
    }
}
