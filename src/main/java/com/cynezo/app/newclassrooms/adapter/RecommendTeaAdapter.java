/*
 * Builds a four-row recommendation screen from one RecommendTeaBean: row 0 is a horizontal
 * carousel of recommended people, and rows 1 to 3 are titled lists of experts, CIOs and teachers.
 * getItemViewType maps each position to a type constant, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder dispatches by holder class to a bind method. Each list row gets a
 * fresh RecommendTypeAdapter over its slice of the shared bean. A tap in the carousel or in any
 * list opens the expert detail screen for the tapped user's numeric id. The carousel is filled
 * once, when its holder is constructed, not on bind.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.bean.RecommendTeaBean;
import com.cynezo.app.util.LvHeightUtil;
import com.cynezo.app.util.UIHelper;

import java.util.List;

public class RecommendTeaAdapter extends RecyclerView.Adapter {
    /**
     * View type constants handed out by position: 1 for position 0, 2 for position 1, 3 for
     * position 2, and 4 for every later position.
     */
    public static final int TYPE_SLIDER = 1;
    public static final int TYPE_EX = 2;
    public static final int TYPE_CIO = 3;
    public static final int TYPE_TEC = 4;
    private Context context;
    private OnItemClickListener listener;
    /**
     * Source of all four rows; the three list rows are filled only while it is non-null.
     */
    RecommendTeaBean bean;
    public RecommendTeaAdapter(Context context, RecommendTeaBean bean,OnItemClickListener listener) {
        this.context = context;
        this.bean = bean;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            case TYPE_SLIDER:
                holder = new HolderSlider(LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_recycle,parent,false));
                break;
            case TYPE_EX:
                holder = new HoldertypeEx(LayoutInflater.from(parent.getContext()).inflate(R.layout.onerecycle_item_list,parent,false));
                break;
            case TYPE_CIO:
                holder = new HoldertypeCio(LayoutInflater.from(parent.getContext()).inflate(R.layout.onerecycle_item_list,parent,false));
                break;
            case TYPE_TEC:
                holder = new HoldertypeTec(LayoutInflater.from(parent.getContext()).inflate(R.layout.onerecycle_item_list,parent,false));
                break;
            // A viewType outside 1 to 4 only logs and returns null; getItemViewType never produces
            // such a value.
            default:
                Log.d("error","viewholder is null");
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatch goes by the holder's runtime class rather than the position; since each
        // position has a fixed type, each holder class always lands on its own row.
        if (holder instanceof HolderSlider){
            bindTypeSlider((HolderSlider) holder,position);
        }else if (holder instanceof HoldertypeEx){
            bindTypeEx((HoldertypeEx) holder,position);
        }else if (holder instanceof HoldertypeCio){
            bindTypeCio((HoldertypeCio) holder,position);
        }else if (holder instanceof HoldertypeTec){
            bindTypeTec((HoldertypeTec) holder,position);
        }
    }
    /**
     * A new RecommendTypeAdapter is built on every bind, so the row shows whatever expert list the
     * bean holds at that moment.
     */
    private void bindTypeEx(HoldertypeEx holder,int position){
        if (bean != null){
            RecommendTypeAdapter recommendTypeAdapter = new RecommendTypeAdapter(context,bean.getExpert_infos());
            holder.recycle_lv.setAdapter(recommendTypeAdapter);
            holder.tv_title.setText("热门专家");
            // Called only after setAdapter, so the height helper works on the newly attached list.
            LvHeightUtil.setListViewHeightBasedOnChildren(holder.recycle_lv);
            recommendTypeAdapter.notifyDataSetChanged();
            holder.recycle_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The click position indexes the same expert list the row adapter was built
                    // from, and it shadows the row position. userid must be a numeric string,
                    // since Integer.parseInt throws otherwise.
                    UIHelper.showExpertDetail(context,Integer.parseInt(bean.getExpert_infos().get(position).getUserid()));
                }
            });

        }
    }
    /**
     * Same steps as bindTypeEx over the CIO list, except the title is set before the adapter is
     * attached.
     */
    private void bindTypeCio(HoldertypeCio holder,int position){
        if (bean != null){
            holder.tv_title.setText("热门CIO");
            RecommendTypeAdapter recommendTypeAdapter = new RecommendTypeAdapter(context,bean.getCio_infos());
            holder.recycle_lv.setAdapter(recommendTypeAdapter);
            LvHeightUtil.setListViewHeightBasedOnChildren(holder.recycle_lv);
            recommendTypeAdapter.notifyDataSetChanged();
            holder.recycle_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    UIHelper.showExpertDetail(context,Integer.parseInt(bean.getCio_infos().get(position).getUserid()));
                }
            });
        }
    }
    /**
     * Same steps as bindTypeCio, applied to the teacher list.
     */
    private void bindTypeTec(HoldertypeTec holder,int position){
        if (bean != null){
            holder.tv_title.setText("热门教师");
            RecommendTypeAdapter recommendTypeAdapter = new RecommendTypeAdapter(context,bean .getTeacher_infos());
            holder.recycle_lv.setAdapter(recommendTypeAdapter);
            LvHeightUtil.setListViewHeightBasedOnChildren(holder.recycle_lv);
            recommendTypeAdapter.notifyDataSetChanged();
            holder.recycle_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    UIHelper.showExpertDetail(context,Integer.parseInt(bean.getTeacher_infos().get(position).getUserid()));
                }
            });
        }
    }
    /**
     * Nothing is bound here, because the carousel's adapter is set up in the HolderSlider
     * constructor.
     */
    private void bindTypeSlider(HolderSlider holder,int position){
    }

    @Override
    public int getItemCount() {
        // Fixed at four rows, one per type, however many entries the bean's lists hold; an empty
        // list still yields its titled row.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 3, and any higher position, falls to the final branch and becomes TYPE_TEC.
        int types = 0;
        if (position == 0){
            types = TYPE_SLIDER;
        }else if (position == 1){
            types = TYPE_EX;
        }else if (position == 2){
            types = TYPE_CIO;
        }else {
            types = TYPE_TEC;
        }
        return types;
    }

    public interface OnItemClickListener {
        public abstract void onItemClick(RecommendTeaBean bean);
    }

    /**
     * Inner (non-static) class so it can read the adapter's bean and context. The carousel is
     * wired up once, when the holder is created, and keeps the recommend list it captured then.
     */
    public class HolderSlider extends RecyclerView.ViewHolder{
        private final RecyclerView recommend_rv;

        public HolderSlider(View itemView) {
            super(itemView);
            List<RecommendTeaBean.RecommendInfosBean> recommend_infos = bean.getRecommend_infos();
            recommend_rv = (RecyclerView) itemView.findViewById(R.id.recommend_rv);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            // Horizontal orientation turns the nested RecyclerView into a side-scrolling strip.
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recommend_rv.setLayoutManager(mLayoutManager);

            HorizontalAdapter horizontalAdapter = new HorizontalAdapter(recommend_infos, context, new HorizontalAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecommendTeaBean.RecommendInfosBean bean) {
                    UIHelper.showExpertDetail(context,Integer.parseInt(bean.getUserid()));
                }
            });
            recommend_rv.setAdapter(horizontalAdapter);
            horizontalAdapter.notifyDataSetChanged();
        }
    }
    /**
     * The three list holders share one layout and differ only in class, which is what
     * onBindViewHolder uses to pick the bind method.
     */
    public class HoldertypeEx extends RecyclerView.ViewHolder{
        private final ListView recycle_lv;
        private final TextView tv_title;

        public HoldertypeEx(View itemView) {
            super(itemView);
            recycle_lv = (ListView) itemView.findViewById(R.id.recycle_lv);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
    public class HoldertypeCio extends RecyclerView.ViewHolder{
        private final ListView recycle_lv;
        private final TextView tv_title;

        public HoldertypeCio(View itemView) {
            super(itemView);
            recycle_lv = (ListView) itemView.findViewById(R.id.recycle_lv);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
    public class HoldertypeTec extends RecyclerView.ViewHolder{
        private final ListView recycle_lv;
        private final TextView tv_title;

        public HoldertypeTec(View itemView) {
            super(itemView);
            recycle_lv = (ListView) itemView.findViewById(R.id.recycle_lv);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
