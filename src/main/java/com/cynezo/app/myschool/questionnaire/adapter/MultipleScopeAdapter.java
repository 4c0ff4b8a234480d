/*
 * Lists classes with a check box each and tracks which are chosen for sharing. The ids list passed
 * in is the source of truth: each bind sets a row's box and is_share to 1 only if its class id is
 * in ids. A click toggles both and adds or removes the id in that same list, so the caller's list
 * changes in place. getCheckbox collects class ids whose is_share is 1, and the listener is told
 * of each click with no details.
 */
package com.cynezo.app.myschool.questionnaire.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.myschool.questionnaire.bean.MultipleScopeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 共享范围（班级）列表的适配器
 */
public class MultipleScopeAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<MultipleScopeBean.RangeBean> bean;
    OnItemClickListener listener;
    /**
     * Checked class ids, shared with the caller and changed by clicks; it must be non-null before
     * any row is clicked.
     */
    ArrayList<String> ids;
    public MultipleScopeAdapter(Context context, List<MultipleScopeBean.RangeBean> bean, ArrayList<String> ids, OnItemClickListener listener) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.bean = bean;
        this.listener = listener;
        this.ids = ids;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderBeginSlider(layoutInflater.inflate(R.layout.multiple_scope_item, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HolderBeginSlider) holder).bindBeginSlider(position, bean, listener);
    }

    @Override
    public int getItemCount() {
        // One row per class; a null list gives none.
        return bean != null ? bean.size() : 0;
    }

    // 返回已勾选班级的 id
    public ArrayList<String> getCheckbox(){
        // Reads is_share, which only binds and clicks set; a row never bound keeps the is_share it
        // arrived with.
        ArrayList<String> checkedIds = new ArrayList<>();
        for (int i = 0;i < bean.size();i++){
            if (bean.get(i).getIs_share() == 1){
                checkedIds.add(bean.get(i).getClass_id());
            }
        }
        return checkedIds;
    }

    public class HolderBeginSlider extends RecyclerView.ViewHolder {
        @Bind(R.id.check)
        CheckBox check;
        @Bind(R.id.text)
        TextView text;
        @Bind(R.id.linear)
        LinearLayout linear;

        Context context;
        int position;
        List<MultipleScopeBean.RangeBean> bean = new ArrayList<>();

        public HolderBeginSlider(View itemView, Context context) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
        }

        public void bindBeginSlider(final int position, final List<MultipleScopeBean.RangeBean> bean, final OnItemClickListener listener) {
            this.position = position;
            this.bean = bean;
            text.setText(bean.get(position).getClass_name());
            // Every bind recomputes the checkbox and is_share from ids alone. It starts at
            // unchecked/0 and becomes checked/1 only when the class id is in ids. A click keeps
            // ids in step, so a rebind keeps the user's choice.
            check.setChecked(false);
            bean.get(position).setIs_share(0);
            // If an id appears twice, the row is still checked once; a click removes only one
            // copy, so the next bind checks it again.
            if (ids != null && ids.size() != 0){
                for (int i = 0;i<ids.size();i++){
                    if (ids.get(i).equals(bean.get(position).getClass_id())){
                        check.setChecked(true);
                        bean.get(position).setIs_share(1);
                    }
                }
            }

            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box and is_share were set together at bind, so flipping both keeps them
                    // in step.
                    check.setChecked(!check.isChecked());

                    if (bean.get(position).getIs_share() == 0){
                        bean.get(position).setIs_share(1);
                        ids.add(bean.get(position).getClass_id());
                    }else{
                        bean.get(position).setIs_share(0);
                        // Removes the first equal string in ids, matching by value.
                        ids.remove(bean.get(position).getClass_id());
                    }

                    if (listener != null){
                        // Carries no details; the listener can read the choice through getCheckbox
                        // or the shared ids.
                        listener.onItemClick();
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
