/*
 * Shows seminars as a horizontal strip of images. Tapping an image opens LectureSpecialActivity
 * and passes that seminar's id, title and image as extras. A null list gives no cells.
 */
package com.cynezo.app.improve.adapter.classroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynezo.app.R;
import com.cynezo.app.improve.adapter.classroom.activity.LectureSpecialActivity;
import com.cynezo.app.improve.adapter.classroom.bean.AllLectureBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

public class AllLectureHorAdapter extends RecyclerView.Adapter<AllLectureHorAdapter.ViewHolder> {
    private List<AllLectureBean.SeminarBean> seminar;
    private LayoutInflater mInflater;
    private Context context;
    public AllLectureHorAdapter(Context context, List<AllLectureBean.SeminarBean> seminar) {
        mInflater = LayoutInflater.from(context);
        this.seminar=seminar;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        if (seminar!=null){
            return seminar.size();
        }else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.all_item_item, parent,
                false);
        ViewHolder holder = new ViewHolder(view);
        // The two child views are looked up once, when the holder is created, and stored on it.
        holder.image=(ImageView)view.findViewById(R.id.image);
        holder.lin_eight=(LinearLayout)view.findViewById(R.id.lin_eight);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (seminar!=null){

            // lin_eight appears only on the last cell. With 3 seminars, only position 2 shows it.
            if (seminar.size()-1==position){
                holder.lin_eight.setVisibility(View.VISIBLE);
            }else {
                holder.lin_eight.setVisibility(View.GONE);
            }
            ImageLoaderUtil.SetImaForNetCrilTen(seminar.get(position).getImage(), holder.image);
        }

        // The listener captures the bound position, and each rebind replaces it, so a tap always
        // opens the seminar that is currently shown.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(context, LectureSpecialActivity.class);
                // The receiving activity gets the seminar under the extra keys "id", "title" and
                // "img".
                intent.putExtra("id",seminar.get(position).getId());
                intent.putExtra("title",seminar.get(position).getTitle());
                intent.putExtra("img",seminar.get(position).getImage());
                context.startActivity(intent);

            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        LinearLayout lin_eight;
        public ViewHolder(View view) {
            super(view);
        }
    }
}
