/*
 * Adapter for a strip of discussion-topic images. Each item loads its image, and tapping it opens
 * NewDiscussPastActivity with the item's id as the discussId extra. Only the last item shows an
 * extra view, and tapping that view opens SpecialDiscussActivity.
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
import com.cynezo.app.improve.bean.classroom.ClassRoomDemandBean;
import com.cynezo.app.newclassrooms.activity.NewDiscussPastActivity;
import com.cynezo.app.newclassrooms.activity.SpecialDiscussActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

public class ClassRoomZTAdapter extends RecyclerView.Adapter<ClassRoomZTAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    /**
     * Kept by reference, so it must not be null when getItemCount runs.
     */
    private List<ClassRoomDemandBean.DiscussCarouselBean> discuss_carousel;

    public interface OnItemClickListener {
    }

    public ClassRoomZTAdapter(Context context,List<ClassRoomDemandBean.DiscussCarouselBean> discuss_carousel) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.discuss_carousel = discuss_carousel;
    }

    @Override
    public int getItemCount() {
        return discuss_carousel.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(
                R.layout.class_room_item_zt, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The image and trailing views are looked up once per holder and reused on each bind.
        viewHolder.js_ava = (ImageView) view.findViewById(R.id.zt_img);
        viewHolder.LViews = (LinearLayout) view.findViewById(R.id.linear_view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        if (discuss_carousel != null) {
            // With three items, only position 2 shows the trailing view; the other positions hide
            // it.
            if (discuss_carousel.size() - 1 == position) {
                viewHolder.LViews.setVisibility(View.VISIBLE);
            } else {
                viewHolder.LViews.setVisibility(View.GONE);
            }
            // The image URL comes from the item's dis_img and loads into the row's image view.
            ImageLoaderUtil.SetImaForNetCrilThree(discuss_carousel.get(position).getDis_img(), viewHolder.js_ava);
            viewHolder.js_ava.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records an event with the content type before opening the discussion.
                    ZhuGeUtil.getmInstance().addEvent("分享首页进内容", "内容类型", "研讨");
                    goIntoPastDiscuss(discuss_carousel.get(position).getId());
                }
            });
            // This listener is attached on every row, but it can only be reached on the last row,
            // where the view is visible.
            viewHolder.LViews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SpecialDiscussActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }
    /**
     * Passes the topic id to NewDiscussPastActivity under the key discussId.
     */
    private void goIntoPastDiscuss(String id) {
        Intent intent = new Intent(context, NewDiscussPastActivity.class);
        intent.putExtra("discussId", id);
        context.startActivity(intent);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView js_ava;
        LinearLayout LViews;



        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
