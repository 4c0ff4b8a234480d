/*
 * Shows a list of CioSpecialBean items as image cards in a RecyclerView. onCreateViewHolder
 * inflates recommend_item and looks up the views once per holder. onBindViewHolder loads each
 * item's image, shows an end block only on the last row, and wires the clicks. Tapping an image
 * asks for login when the user is logged out; otherwise it logs analytics events and opens
 * VideoDetailActivity for that course. Tapping the end block switches MainActivity to its net
 * school tab, so the context must be a MainActivity.
 */
package com.cynezo.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.bean.CioSpecialBean;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.ui.MainActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

public class RecommendItemAdapter extends RecyclerView.Adapter<RecommendItemAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to the list show once the adapter
     * is notified.
     */
    private List<CioSpecialBean> cio_special;
    private Context context;
    private LayoutInflater mInflater;

    public RecommendItemAdapter(Context context, List<CioSpecialBean> cio_special) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.cio_special = cio_special;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView js_ava;    //头像
        TextView js_name;   //名字
        TextView js_zw;   //职务
        LinearLayout lin_end;
        LinearLayout lin_item;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return cio_special.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.recommend_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.lin_item = (LinearLayout) view.findViewById(R.id.lin_item);
        viewHolder.lin_end = (LinearLayout) view.findViewById(R.id.lin_end);
        viewHolder.js_ava = (ImageView) view.findViewById(R.id.js_ava);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if(cio_special != null){
            // lin_end shows only on the last row. With 3 items, position 2 equals size minus 1 and
            // shows it, while positions 0 and 1 hide it. The else branch matters because holders
            // are reused.
            if (cio_special.size() - 1 == position) {
                holder.lin_end.setVisibility(View.VISIBLE);
            } else {
                holder.lin_end.setVisibility(View.GONE);
            }
            ImageLoaderUtil.SetImaForNetCrilInt(cio_special.get(position).getRecommend_image(), 10, holder.js_ava);
            // position is final so the listener can read it; the listener uses the position as of
            // this bind.
            holder.js_ava.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                    } else {
                        // Both events share one event name and differ in their property: the first
                        // records the content type, the second the course title.
                        ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容类型", "课程banner");
                        ZhuGeUtil.getmInstance().addEvent("查看资讯首页", "内容标题", cio_special.get(position).getCourse_name());
                        Intent intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("id", cio_special.get(position).getCourse_id());
                        context.startActivity(intent);
                    }
                }
            });
            holder.lin_end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) context).goToSelectTab(MainActivity.TAB_NET_SCHOOL);
                }
            });
        }
    }
}
