/*
 * Binds each RecommendBean to a row with an avatar loaded through ImageLoaderUtil, a nickname, and
 * a line built from getGs() and getZy(). The first row also shows a spacer view, and the last row
 * shows a footer that opens RecommendTeaActivity. Every other row hides both, which matters
 * because holders are reused. Tapping the avatar logs an event through ZhuGeUtil and opens one of
 * two UIHelper screens, chosen by the entry's group id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomDemandBean;
import com.cynezo.app.newclassrooms.activity.RecommendTeaActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

public class ClassRoomJSAdapter extends RecyclerView.Adapter<ClassRoomJSAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private List<ClassRoomDemandBean.RecommendBean> recommend;

    public ClassRoomJSAdapter(Context context, List<ClassRoomDemandBean.RecommendBean> recommend) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.recommend = recommend;
    }


    @Override
    public int getItemCount() {
        // The row count is the list's size, so the constructor's list must not be null.
        return recommend.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = mInflater.inflate(R.layout.class_room_item_js, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.lin_item=(LinearLayout)view.findViewById(R.id.lin_item);
        holder.lin_end=(LinearLayout)view.findViewById(R.id.lin_end);
        holder.rl_all=(RelativeLayout)view.findViewById(R.id.rl_all);
        holder.js_ava=(ImageView)view.findViewById(R.id.js_ava);
        holder.js_name=(TextView) view.findViewById(R.id.js_name);
        holder.js_zw=(TextView)view.findViewById(R.id.js_zw);
        holder.spaceview=view.findViewById(R.id.spaceview);
        return holder;
    }


    public interface OnItemClickListener {

    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (recommend == null) {
        } else {
            // The "see all" footer only shows after the last item
            if(recommend.size()-1==position){
                holder.lin_end.setVisibility(View.VISIBLE);
            }else{
                // The GONE branch is required because a holder last bound at the end would
                // otherwise keep its footer after being recycled. With 5 items, only position 4
                // shows the footer.
                holder.lin_end.setVisibility(View.GONE);
            }
            // With a single item, position 0 is both the first and the last row, so both the
            // spacer and the footer show.
            if(position==0){
                holder.spaceview.setVisibility(View.VISIBLE);
            }else{
                holder.spaceview.setVisibility(View.GONE);
            }
            ImageLoaderUtil.SetImaForNetCrilTen(recommend.get(position).getRecommend_img(),holder.js_ava);
            holder.js_name.setText(recommend.get(position).getNickname());
            // The two strings are joined directly, with no separator between them.
            holder.js_zw.setText(recommend.get(position).getGs() +recommend.get(position).getZy());
            holder.js_ava.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZhuGeUtil.getmInstance().addEvent("分享首页进内容","内容类型","讲师");
                    // A group id of "2" routes to showCommont; any other value routes to
                    // showExpertDetail. getGroupid() must be non-null, since equals is called on
                    // it. getUserid() must be a decimal integer string, or parseInt throws
                    // NumberFormatException.
                    if(recommend.get(position).getGroupid().equals("2")){
                        UIHelper.showCommont(context, Integer.parseInt(recommend.get(position).getUserid()));
                    }else{
                        UIHelper.showExpertDetail(context, Integer.parseInt(recommend.get(position).getUserid()));
                    }

                }
            });

            // This listener is set on every row, but it only takes effect where the footer is
            // visible.
            holder.lin_end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No extras are added, so the opened screen does not depend on which row was
                    // tapped.
                    Intent intent = new Intent(context, RecommendTeaActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lin_item,lin_end;
        RelativeLayout rl_all;
        ImageView js_ava;
        View spaceview;
        TextView js_name,js_zw;
        public ViewHolder(View arg0) {
            super(arg0);
        }
    }


}
