/*
 * Shows a list of FingerpostBean items in a RecyclerView, one TextView row per item showing its
 * content text. ButterKnife fills each row holder through the generated binder, and then
 * bindBeginSlider looks up the bean for the holder's position and sets the text.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.util.FingerpostBean;

import java.util.ArrayList;
import java.util.List;

public class FingerpostAdapter extends RecyclerView.Adapter {
    private final FingerpostAdapter.OnItemClickListener listener;
    /**
     * The constructor replaces this empty list with its argument, which may be null; getItemCount
     * then reports no rows.
     */
    List<FingerpostBean> bean = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    public FingerpostAdapter(Context con, List<FingerpostBean> users, FingerpostAdapter.OnItemClickListener lis) {
        context = con;
        layoutInflater = LayoutInflater.from(context);
        listener = lis;
        bean = users;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderBeginSlider(layoutInflater.inflate(R.layout.fingetpost_adapter_item, parent, false), listener, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HolderBeginSlider) holder).bindBeginSlider(position, bean);
    }

    @Override
    public int getItemCount() {
        return bean != null ? bean.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

    /**
     * Not static, so each holder keeps a reference to its adapter instance.
     */
    public class HolderBeginSlider extends RecyclerView.ViewHolder {
        FingerpostBean Fingerpost;
        @Bind(R.id.con)
        TextView con;
        Context context;

        public HolderBeginSlider(final View itemView, OnItemClickListener listener, Context context) {// 获取View对象
            super(itemView);
            this.context = context;
            // Must run before bindBeginSlider, because this call is what assigns con through the
            // generated ViewBinder.
            ButterKnife.bind(this, itemView);
        }

        public void bindBeginSlider(int position, List<FingerpostBean> bean) {
            // position comes from RecyclerView and stays below getItemCount, so get is in range
            // for the same list.
            Fingerpost = bean.get(position);
            con.setText(Fingerpost.getContent());
        }
    }

}
