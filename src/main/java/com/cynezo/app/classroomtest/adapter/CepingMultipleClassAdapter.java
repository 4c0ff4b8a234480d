/*
 * Shows a list of class ranges in a RecyclerView, where each row has a name and a check image that
 * reflects the row's is_share flag. setRangeBeanList supplies the list and the click callback
 * together, then redraws. Tapping a row flips is_share between 1 and 0 on the list item itself,
 * then reports the position and the new value to the callback. Because the bean is changed in
 * place, the list held by the caller sees the toggle too.
 */
package com.cynezo.app.classroomtest.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.classroomtest.bean.SelectClassBean;

import java.util.List;

public class CepingMultipleClassAdapter extends RecyclerView.Adapter<CepingMultipleClassAdapter.Holder>{
    private List<SelectClassBean.RangeBean> rangeBeanList;
    private Context context;
    /**
     * The list is kept by reference, not copied, and notifyDataSetChanged redraws every row from
     * it.
     */
    public void setRangeBeanList(List<SelectClassBean.RangeBean> rangeBeanList, CepingMultipleClassAdapter.ClickListener listener){
        this.rangeBeanList = rangeBeanList;
        this.listener = listener;
        notifyDataSetChanged();
    }
    ClickListener listener;
    public interface ClickListener{
        public void onClick(int pos,int is_Select);
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.multiple_scope_item_new,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(rangeBeanList.get(position).getClass_name());
        // Only the value 1 counts as selected; 0 or any other value shows the unchecked image.
        if(rangeBeanList.get(position).getIs_share() == 1){
            holder.check.setImageResource(R.drawable.choose);
        }else{
            holder.check.setImageResource(R.drawable.choose_off);
        }

        holder.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles in place, so 1 becomes 0 and any other value becomes 1; a row holding 2
                // turns selected on its first tap. This handler changes only the data, and the
                // row's image changes when the row is next bound.
                if(rangeBeanList.get(position).getIs_share() == 1){
                    rangeBeanList.get(position).setIs_share(0);
                }else{
                    rangeBeanList.get(position).setIs_share(1);
                }
                listener.onClick(position,rangeBeanList.get(position).getIs_share());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as before setRangeBeanList is first called, gives zero rows.
        if(rangeBeanList == null){
            return 0;
        }
        return rangeBeanList.size();
    }

    class Holder extends RecyclerView.ViewHolder{
        @Bind(R.id.check)
        ImageView check;
        @Bind(R.id.text)
        TextView text;
        @Bind(R.id.linear)
        LinearLayout linear;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
