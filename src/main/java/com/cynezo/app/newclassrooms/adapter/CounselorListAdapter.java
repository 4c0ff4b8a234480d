/*
 * Backs a paged, selectable RecyclerView of counselors on top of BaseLoadMoreRecyclerAdapter,
 * inflating counselor_item rows and binding each CounselorBean through MyHolder.setData. Every
 * holder writes to the adapter's shared checkedState map. setData seeds a row's entry from the
 * ansId list of user ids, taps on the row or the box update the entry, and getCheckbox reads the
 * checked positions back out.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.bean.CounselorBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Selectable list of counselors. Selection is kept as a map from adapter position to that row's
 * checked state, and rows whose user id is in ansId start checked.
 */
public class CounselorListAdapter extends BaseLoadMoreRecyclerAdapter <CounselorBean,CounselorListAdapter.MyHolder>{
    Context context;
    private ArrayList<String > ansid = new ArrayList<>();
    private OnItemClickListener listener;
    private OnItemLongClickListener mLongClickListener;
    private HashMap<Integer,Boolean> checkedState = new HashMap<>();
    public CounselorListAdapter(Context context,OnItemClickListener listener,OnItemLongClickListener mLongClickListener,ArrayList<String > ansId) {
        this.context = context;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
        this.ansid = ansId;
        }

    public interface OnItemClickListener {
        void onItemClick(CounselorBean counselorBean, int position, CheckBox isCheckBox);
    }
    /**
     * Gathers every key mapped to true and returns those adapter positions as decimal strings, not
     * user ids. For example, {0=true, 1=false, 4=true} gives "0" and "4". The order follows
     * HashMap iteration, not row order, and an empty map gives an empty array, not null.
     */
    public  String [] getCheckbox(){
        String [] id = null;
        List<Integer> list = new ArrayList<>();
        for(Integer integer:checkedState.keySet()){//遍历hashmap
            if (checkedState.get(integer)){
                list.add(integer);
            }
        }
        id  = new String[list.size()];
        for (int i = 0;i<list.size();i++){
            id[i] = list.get(i)+"";
        }
        return id;
    }

    @Override
    public MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so layout params on its XML root are not resolved
        // against the RecyclerView.
        View view = View.inflate(context, R.layout.counselor_item, null);

        return new MyHolder(view,listener,mLongClickListener);
    }

    @Override
    public void onBindItemViewHolder(MyHolder holder, int position) {
        // The same position is the key this row uses in checkedState.
        holder.setData(getItem(position),position);

    }
    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView company_ll_logo;
        private final TextView company_ll_title;
        private final TextView company_zy;
        private final CheckBox company_ll_sure;
        private final LinearLayout company_ll;
        private OnItemLongClickListener mLongClickListener;
        private OnItemClickListener listener;
        CounselorBean  bean;
        int position;
        public MyHolder(View view, OnItemClickListener listener,OnItemLongClickListener mLongClickListener) {
            super(view);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
            company_ll_logo = (ImageView) view.findViewById(R.id.company_ll_logo);
            company_ll_sure = (CheckBox) view.findViewById(R.id.company_ll_sure);
            company_ll_title = (TextView) view.findViewById(R.id.company_ll_title);
            company_zy = (TextView) view.findViewById(R.id.company_ll_zy);
            company_ll = (LinearLayout) view.findViewById(R.id.company_ll);
            company_ll.setOnClickListener(this);
            company_ll_sure.setOnClickListener(this);
        }

        public void setData(CounselorBean bean, int position) {
            this.bean = bean;
            this.position = position;
            ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(),company_ll_logo);
            company_ll_title.setText(bean.getNickname());
            company_zy.setText(bean.getGs()+" "+bean.getZy());
            // The box is cleared first because holders are reused. Without this, a row could show
            // the previous row's tick before the ansId check runs.
            company_ll_sure.setChecked(false);
            // Any ansId entry equal to this row's user id ticks the box. With ansId ["7"], the row
            // for user "7" starts ticked. Once the user unticks it, checkedState holds false, and
            // later binds show it unticked despite ansId.
            if (ansid != null){
                for(int i = 0;i< ansid.size();i++){
                    if (ansid.get(i).equals(bean.getUserid())){
                        company_ll_sure.setChecked(true);
                    }
                }
            }
            // A row bound before keeps the state the user gave it.
            if (checkedState.containsKey(position)){
                company_ll_sure.setChecked(checkedState.get(position));
            }
            // Recording the state as shown lets getCheckbox also count pre-selected rows that were
            // never tapped.
            checkedState.put(position, company_ll_sure.isChecked());

        }
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.company_ll:
                    // Tapping anywhere on the row toggles the box.
                    boolean it = !company_ll_sure.isChecked();
                    company_ll_sure.setChecked(it);
                    // The key is the position stored by the last setData, so the tap is saved
                    // against the row this holder currently displays.
                    checkedState.put(position, it);
                    break;
                case R.id.company_ll_sure:
                    // A tap on the box itself has already toggled it.
                    checkedState.put(position, company_ll_sure.isChecked());
                    break;
            }
        }



    }
    /**
     * This second callback is passed to the constructor and to every holder. Each holder keeps it,
     * but the click handling shown only updates checkedState.
     */
    public interface OnItemLongClickListener {

        void onCheckBoxClicks();
        void onItemLongClick(int position);
    }


}
