/*
 * Shows course-type names as tags with one highlighted as selected. setCourse_type stores the list
 * and the selected position together and redraws every row. Taps go to an optional
 * SelectTagWindowListener, which gets the raw position; the adapter does not move the highlight
 * itself, so a caller must call setCourse_type again with the new position.
 */
package com.cynezo.app.newnet.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newui.bean.NetSchoolBean;

import java.util.List;

public class TagRvFenLeiAdapter extends RecyclerView.Adapter<TagRvFenLeiAdapter.Holder> {
    List<NetSchoolBean.CourseTypeBean> course_type;
    /**
     * Position of the highlighted tag; any value outside 0 to size minus one leaves every tag
     * unhighlighted.
     */
    int selectInt;
    public SelectTagWindowListener selectTagWindowListener;
    public void setSelectTagWindowListener(SelectTagWindowListener selectTagWindowListener) {
        this.selectTagWindowListener = selectTagWindowListener;
        notifyDataSetChanged();
    }

    public void setCourse_type(List<NetSchoolBean.CourseTypeBean> course_type,int selectInt) {
        this.course_type = course_type;
        this.selectInt = selectInt;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tagrvfenlei_item,viewGroup,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int i) {
        holder.tv.setText(course_type.get(i).getType_name());
        // Both branches set the text color and the background, so a recycled row never keeps the
        // look of a previous selection.
        if (i == selectInt){
            holder.tv.setTextColor(Color.parseColor("#ffffff"));
            holder.ll.setBackgroundResource(R.drawable.tagshapetwo);
        }else {
            holder.tv.setTextColor(Color.parseColor("#0096ff"));
            holder.ll.setBackgroundResource(R.drawable.tagshapeone);
        }
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read when the tap happens, so a listener set later still applies
                // and a null one makes taps do nothing.
                if (selectTagWindowListener != null){
                    selectTagWindowListener.onItemListener(i);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero rows until setCourse_type supplies a list.
        if (course_type != null){
            return course_type.size();
        }else {
            return 0;
        }

    }
    class Holder extends RecyclerView.ViewHolder {
        TextView tv;
        LinearLayout ll;
        public Holder(View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
            ll = view.findViewById(R.id.ll);
        }
    }
    public interface SelectTagWindowListener{
        void onItemListener(int i);
    }

}
