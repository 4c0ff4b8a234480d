/*
 * Shows RecommendInfosBean entries in a RecyclerView. Each card has an avatar, a nickname, and the
 * getGs and getZy values joined as one text. Each HorizontalHolder keeps the bean it last bound.
 * When its container layout is tapped, it passes that bean to the OnItemClickListener given at
 * construction. Callers therefore receive the data object, not a position.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.bean.RecommendTeaBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

public class HorizontalAdapter extends RecyclerView.Adapter {
    Context context;

    /**
     * Must be non-null, because getItemCount reads its size directly.
     */
    List<RecommendTeaBean.RecommendInfosBean> recommend_infos;
    /**
     * May be null; in that case HorizontalHolder.onClick ignores clicks.
     */
    private HorizontalAdapter.OnItemClickListener listener;


    public HorizontalAdapter(List<RecommendTeaBean.RecommendInfosBean> recommend_infos, Context context, HorizontalAdapter.OnItemClickListener listener) {
        this.recommend_infos = recommend_infos;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.horizontal_item, parent, false);
        // Every holder shares the single listener reference passed to the adapter's constructor.
        return new HorizontalAdapter.HorizontalHolder(inflate,listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates HorizontalHolder, so this check always passes in
        // this adapter.
        if (holder instanceof HorizontalAdapter.HorizontalHolder) {
            ((HorizontalAdapter.HorizontalHolder) holder).setViewData(context,recommend_infos.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        return recommend_infos.size();
    }

    class HorizontalHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView horizontal_iv;
        private final TextView horizontal_name;
        private final TextView horizontal_gs;
        private final LinearLayout horizontal_ll;
        private HorizontalAdapter.OnItemClickListener listener;

        public HorizontalHolder(View itemView, HorizontalAdapter.OnItemClickListener listener ) {
            super(itemView);
            this.listener = listener;
            horizontal_iv = itemView.findViewById(R.id.horizontal_iv);
            horizontal_name = itemView.findViewById(R.id.horizontal_name);
            horizontal_gs = itemView.findViewById(R.id.horizontal_gs);
            horizontal_ll = itemView.findViewById(R.id.horizontal_ll);
        }

        /**
         * Updated on each bind, so a click after recycling reports the bean now shown, not the one
         * the holder first displayed.
         */
        RecommendTeaBean.RecommendInfosBean bean;

        public void setViewData(Context context, RecommendTeaBean.RecommendInfosBean recommend_info, int position) {
            bean = recommend_info;
            // The two fields are joined by a single space. A null field shows as the text "null",
            // because of string concatenation.
            horizontal_gs.setText(recommend_info.getGs() +" "+ recommend_info.getZy());
            horizontal_name.setText(recommend_info.getNickname());
            ImageLoaderUtil.SetImaForNet(recommend_info.getAvatar(),horizontal_iv);
            // Only the container view gets this listener. Setting it again on each bind just
            // reassigns the same holder.
            horizontal_ll.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only clicks from the container reach the listener. Any other id falls through with
            // no action.
            switch (v.getId()) {
                case R.id.horizontal_ll:
                    if (listener == null) {
                        break;
                    }
                    listener.onItemClick(bean);
                    break;
            }
        }
    }

    /**
     * Callback that receives the bean bound to the tapped card.
     */
    public interface OnItemClickListener {
        void onItemClick(RecommendTeaBean.RecommendInfosBean bean);
    }

}
