/*
 * Renders list beans as rows with a thumbnail, a title and a date, on top of BaseRecyclerAdapter,
 * which supplies mContext and passes each item along with its holder. onCreateDefaultViewHolder
 * inflates the row and builds a MyHolder, and onBindDefaultViewHolder forwards the item to
 * setData. A tap on the row's linear layout opens NewWebMeshActivity with the bean's url, title,
 * thumbnail, description and id, then records an event through ZhuGeUtil.
 */
package com.cynezo.app.newactivity.adapter;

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
import com.cynezo.app.bean.WltgLIstBean;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.newxiaohui.NewWebMeshActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;

public class NewWltgListAdapter extends BaseRecyclerAdapter<WltgLIstBean> {
    String parentid;

    public NewWltgListAdapter(Context context,String pid) {
        super(context,2 );
        parentid=pid;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_activity_wtlglist_item_new, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, WltgLIstBean item, final int position) {
        // Holders of other types are left untouched.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).setData(item);
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.im_thumb)
        ImageView circleUrl;
        @Bind(R.id.tv_telte)
        TextView circleTitle;
        @Bind(R.id.tv_times)
        TextView tv_times;
        @Bind(R.id.lin_vi)
        LinearLayout lin_vi;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final WltgLIstBean bean) {
            ImageLoaderUtil.SetImaForNet(bean.getThumb(), circleUrl);
            circleTitle.setText(bean.getTitle());
            // Unlike CRunAdapter, this converts the input time with no emptiness check, then cuts
            // the midnight part from the result.
            String inputtime= StringUtils.convertTimeNoYEARStyle(bean.getInputtime());
            tv_times.setText(inputtime.replace("00:00:00",""));
            lin_vi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extras are read from the bean captured at bind time, so each row opens
                    // its own item.
                    Intent i = new Intent(mContext, NewWebMeshActivity.class);
                    i.putExtra("url", bean.getUrl());
                    i.putExtra("title", bean.getTitle());
                    i.putExtra("Thumb", bean.getThumb());
                    i.putExtra("description", bean.getDescription());
                    i.putExtra("id", bean.getId());
                    mContext.startActivity(i);
                    // The event is recorded after startActivity returns, with the bean title as
                    // its value.
                    ZhuGeUtil.getmInstance().addEvent("查看学院banner","banner标题",bean.getTitle());
                }
            });

        }
    }
}
