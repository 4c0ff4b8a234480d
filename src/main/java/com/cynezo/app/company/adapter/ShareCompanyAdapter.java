/*
 * Lists companies with a logo, a name and a check box whose starting state comes from each item's
 * is_share flag. As each row is bound, its box is filed in the adapter's map under the row
 * position. getCheckbox turns the positions of checked boxes into a string array. A row tap
 * forwards the item, position and box to the listener, which handles any change to the box.
 */
package com.cynezo.app.company.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.ShareCompanyBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareCompanyAdapter extends BaseLoadMoreRecyclerAdapter<ShareCompanyBean, ShareCompanyAdapter.MyHolder> {

    Context context;
    private OnItemClickListener listener;
    private OnItemLongClickListener mLongClickListener;
    /**
     * Maps a row position to the check box of the holder last bound there. Entries appear only
     * once rows have been bound.
     */
    private HashMap<Integer, CheckBox> map;

    public interface OnItemClickListener {
        void onItemClick(ShareCompanyBean bean,int position,CheckBox checkBox);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public ShareCompanyAdapter(Context context, OnItemClickListener listener, OnItemLongClickListener longClickListener) {
        this.context = context;
        this.listener = listener;
        this.mLongClickListener = longClickListener;
        map = new HashMap<>();
    }
    /**
     * Collects the keys of checked boxes, then converts each to a decimal string. For example,
     * checked boxes at positions 0 and 5 give "0" and "5". With no rows bound yet the result is an
     * empty array.
     */
    public String[] getCheckbox(){
        List<Integer> maplist = new ArrayList<>();
        for(Integer key: map.keySet()){
            CheckBox  check = map.get(key);
            if(check.isChecked()){
                maplist.add(key);
            }
        }
        String[] array = new String[maplist.size()];
        for(int i=0;i<maplist.size();i++){
            array[i] = maplist.get(i)+"";
        }
        return array;
    }

    @Override
    public MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.company_com_view, null);
        ShareCompanyAdapter.MyHolder holder = new ShareCompanyAdapter.MyHolder(view, listener, mLongClickListener);
        return holder;
    }

    @Override
    public void onBindItemViewHolder(MyHolder holder, int position) {
        holder.setData(getItem(position), position);
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView company_ll_logo;
        private final CheckBox company_ll_sure;
        private final TextView company_ll_title;
        private OnItemClickListener listener;
        private OnItemLongClickListener mLongClickListener;
        private final LinearLayout company_ll;

        public MyHolder(View itemView, OnItemClickListener listener, OnItemLongClickListener longClickListener) {
            super(itemView);
            this.listener = listener;
            this.mLongClickListener = longClickListener;
            company_ll_logo = (ImageView) itemView.findViewById(R.id.company_ll_logo);
            company_ll_sure = (CheckBox) itemView.findViewById(R.id.company_ll_sure);
            company_ll_title = (TextView) itemView.findViewById(R.id.company_ll_title);
            company_ll = (LinearLayout) itemView.findViewById(R.id.company_ll);
            company_ll.setOnClickListener(this);

        }

        ShareCompanyBean bean;
        int position;

        public void setData(ShareCompanyBean bean, int position) {
            this.bean = bean;
            this.position = position;
            ImageLoaderUtil.SetImaForNetCril(bean.getCmy_logo(),company_ll_logo);
            company_ll_title.setText(bean.getCmy_name());
            // is_share must not be null. Any value other than "1", including "true", leaves the
            // box unchecked.
            if (bean.getIs_share().equals("1")){
                company_ll_sure.setChecked(true);
            }else {
                company_ll_sure.setChecked(false);
            }
            // Removes this box's old entry before filing it again. For example, a holder first
            // bound at 2 and then rebound at 9 leaves only key 9 for its box.
            map.values().remove(company_ll_sure);
            // If another box was filed under this position, put replaces it.
            map.put(position,company_ll_sure);
        }

        @Override
        public void onClick(View v) {
            // The check box goes to the listener so it can toggle or read it.
            switch (v.getId()) {
                case R.id.company_ll:
                    if (listener != null) {
                        listener.onItemClick(bean,position,company_ll_sure);
                    }
                    break;

            }
        }

    }

}
