/*
 * Shows NeedContentBean entries as RecyclerView rows and opens a detail screen when a row's
 * content area is tapped. onCreateViewHolder inflates one row layout, onBindViewHolder takes the
 * entry at the given position, and MyHolder.setData copies its avatar, texts and time into the
 * bound views. The click listener set in setData captures that entry.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.cynezo.app.need.bean.NeedContentBean;
import com.cynezo.app.other.NewProductBroActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

public class NeedZxDeAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Read by position on every bind and counted by getItemCount, so it must not be null.
     */
    List<NeedContentBean> items;

    public NeedZxDeAdapter(Context context, List<NeedContentBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; parent is
        // still passed so the row gets its layout params from it.
        View view = LayoutInflater.from(context).inflate(R.layout.new_need_zx_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            NeedContentBean needContentBean = items.get(position);
            ((MyHolder) holder).setData(needContentBean, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.need_url)
        ImageView needUrl;
        @Bind(R.id.need_title)
        TextView needTitle;
        @Bind(R.id.need_name)
        TextView needName;
        @Bind(R.id.need_posi)
        TextView needPosi;
        @Bind(R.id.need_des)
        TextView needDes;
        @Bind(R.id.need_time)
        TextView needTime;
        @Bind(R.id.ll_count)
        LinearLayout llCount;
        @Bind(R.id.tv_type)
        TextView tvType;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(final NeedContentBean itemS, int position) {
            ImageLoaderUtil.SetImaForNetCrilThree(itemS.getAvatar(), needUrl);
            final String title = itemS.getTitle();
            String name = itemS.getNickname();
            String des = itemS.getContent();
            // Joins the two parts with no separator, so "A" and "B" give "AB"; string
            // concatenation renders a null part as the text null.
            String posi = itemS.getGs() + itemS.getZy();
            String time = itemS.getInputtime();
            needTitle.setText(title);
            needName.setText(name);
            needPosi.setText(posi);
            needTime.setText(StringUtils.convertTimeMdHm(time));
            needDes.setText(des);
            tvType.setText(itemS.getType_name());
            // setOnClickListener replaces any listener from an earlier bind of this recycled
            // holder, so a tap always opens the entry bound last.
            llCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records an analytics event, then starts NewProductBroActivity with the
                    // entry's title, id and picture list under the keys title, id and pic.
                    ZhuGeUtil.getmInstance().addEvent("服务首页进内容", "内容类型", "需求");
                    Intent intent = new Intent(context, NewProductBroActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("id", itemS.getId());
                    intent.putStringArrayListExtra("pic", itemS.getPicturearr());
                    context.startActivity(intent);
                }
            });
        }
    }
}
