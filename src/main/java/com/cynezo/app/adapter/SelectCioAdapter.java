/*
 * Shows a list of SelectCioBean choices in a RecyclerView, each row with the choice text and a
 * state marker. A row whose bean reports selected shows the marker and blue text, and other rows
 * hide the marker and use black. Clicks on a row reach the SelectCioClickListener given to the
 * constructor as an adapter position, which leaves the caller to change the selection flags and
 * refresh.
 */
package com.cynezo.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.bean.SelectCioBean;

import java.util.List;

public class SelectCioAdapter extends RecyclerView.Adapter<SelectCioAdapter.SelectCioHolder>{
    private Context context;
    private List<SelectCioBean> beanList;
    private SelectCioClickListener listener;

    public SelectCioAdapter(Context c, List<SelectCioBean> bl, SelectCioClickListener l) {
        context = c;
        // The caller's list is kept by reference, so changes to it only show after a notify call
        // on this adapter.
        beanList = bl;
        listener = l;
    }

    public interface SelectCioClickListener {
        void onSelectCioClick(int position);
    }

    @Override
    public SelectCioHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_cio, parent, false);
        SelectCioHolder holder = new SelectCioHolder(view, listener);

        return holder;
    }

    @Override
    public void onBindViewHolder(SelectCioHolder holder, int position) {
        SelectCioBean bean = beanList.get(position);
        holder.tvSelect.setText(bean.getSelectCio());

        if (bean.isSelect()) {
            holder.tvSelectCioState.setVisibility(View.VISIBLE);
            holder.tvSelect.setTextColor(ContextCompat.getColor(context, R.color.blue));
        } else {
            // INVISIBLE keeps the marker's space, unlike GONE, so the row layout does not shift
            // when the selection changes.
            holder.tvSelectCioState.setVisibility(View.INVISIBLE);
            holder.tvSelect.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is never reached with it.
        return beanList == null ? 0 : beanList.size();
    }

    static class SelectCioHolder extends RecyclerView.ViewHolder{
        private SelectCioClickListener listener;

        @Bind(R.id.tv_select_cio)
        TextView tvSelect;
        @Bind(R.id.tv_select_cio_state)
        TextView tvSelectCioState;

        SelectCioHolder(View v, SelectCioClickListener l) {
            super(v);

            ButterKnife.bind(this, v);

            listener = l;
        }

        @OnClick(R.id.real_item_select_cio_area)
        void select() {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION while an adapter change is
                // pending, and it is passed on unchanged.
                listener.onSelectCioClick(getAdapterPosition());
            }
        }
    }
}
