/*
 * Shows course-type names as tags in a RecyclerView. setCourse_type replaces the list and redraws;
 * a tap on a tag reports its position to the TagListener given at construction.
 */
package com.cynezo.app.newnet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.bean.NewNetSchoolBean;

import java.util.List;

public class TagRVAdapter extends RecyclerView.Adapter<TagRVAdapter.Holder> {
    List<NewNetSchoolBean.CourseTypeBean> course_type;
    TagListener tagListener;
    public TagRVAdapter(TagListener tagListener) {
        this.tagListener = tagListener;
    }
    public interface TagListener{
        void tagonItem(int i);
    }
    public void setCourse_type(List<NewNetSchoolBean.CourseTypeBean> course_type) {
        this.course_type = course_type;
        // Until this is called the list is null and getItemCount reports zero rows.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tag_rv_item,viewGroup,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int i) {
        holder.textView.setText(course_type.get(i).getType_name());
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position plus one, so the first tag yields 1; i is the position at
                // bind time, captured through the final parameter.
                tagListener.tagonItem(i+1);
            }
        });
        // Only the first row shows its extra view; the else branch hides it again on holders
        // recycled from position 0.
        if (i == 0){
            holder.view.setVisibility(View.VISIBLE);
        }else {
            holder.view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (course_type != null){
            return course_type.size();
        }else {
            return 0;
        }

    }
    class Holder extends RecyclerView.ViewHolder {
        TextView textView;
        View view;
        public Holder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_tag);
            this.view =  view.findViewById(R.id.view);
        }
    }

}
