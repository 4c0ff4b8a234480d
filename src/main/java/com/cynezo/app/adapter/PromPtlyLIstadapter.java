/*
 * Lists course topics in a RecyclerView, where each item shows a topic name and a nested vertical
 * RecyclerView of that topic's courses. onBindViewHolder gives the nested list a fresh
 * Recyleradpater built from the course list at that position.
 */
package com.cynezo.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.bean.PromptluListBean;

import java.util.ArrayList;
import java.util.List;

public class PromPtlyLIstadapter extends RecyclerView.Adapter<PromPtlyLIstadapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, so its current size is what getItemCount reports.
     */
    private List<PromptluListBean.CourseInfoBean> courseInfolist;


    public PromPtlyLIstadapter(Context context, ArrayList<PromptluListBean.CourseInfoBean> courseInfolist) {
        this.context = context;
        this.courseInfolist = courseInfolist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent is passed only for layout parameters; false leaves attaching the view to
        // RecyclerView.
        View view = inflater.inflate(R.layout.prom_list_adpater, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        String topic_name = courseInfolist.get(i).getTopic_name();
        // INVISIBLE rather than GONE keeps the heading's space, so rows without a topic name keep
        // the same layout.
        if (topic_name!=null){
            viewHolder.txt_topicName.setVisibility(View.VISIBLE);
            viewHolder.txt_topicName.setText(topic_name);

        }else {
            viewHolder.txt_topicName.setVisibility(View.INVISIBLE);
        }
        List<PromptluListBean.CourseInfoBean.CourseListBean> course_list = courseInfolist.get(i).getCourse_list();
        // A new layout manager and adapter are set on every bind, so a recycled holder shows the
        // courses of its new position, not its previous one.
        viewHolder.recycler.setLayoutManager(new LinearLayoutManager(context));
        Recyleradpater recyleradpater = new Recyleradpater(course_list, context);
        viewHolder.recycler.setAdapter(recyleradpater);

    }



    @Override
    public int getItemCount() {
        return  courseInfolist.size();
    }

    /**
     * Non-static, and finds the topic label and nested list once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recycler;
        private TextView txt_topicName;


        public ViewHolder( View itemView) {
            super(itemView);

            txt_topicName = itemView.findViewById(R.id.txt_topic_name);
            recycler= itemView.findViewById(R.id.recyler_course);

        }
    }
}
