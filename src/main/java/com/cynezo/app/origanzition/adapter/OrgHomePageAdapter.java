/*
 * Lists the entries on an organisation's home page in a RecyclerView. Each entry shows an image, a
 * title, the latest message with its sender, the message time and an unread badge. The base
 * adapter supplies the row layout and holder. Each row tap is forwarded, with the entry and its
 * bind-time position, to the listener given at construction.
 */
package com.cynezo.app.origanzition.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.origanzition.bean.OrgHomePageBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.List;

/**
 *   公司主页
 */
public class OrgHomePageAdapter extends BaseRecycleAdapter<OrgHomePageBean> {

    /**
     * May be null; the row click checks for that before calling it.
     */
    OnItemClickListener onItemClickListener;


    public OrgHomePageAdapter(List<OrgHomePageBean> data, Context context, OnItemClickListener onItemClickListener) {
        super(data, context);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final OrgHomePageBean model, final int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(model,position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.org_home_page_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.riv_ava)
        RoundedImageView rivAva;
        @Bind(R.id.tv_red)
        TextView tvRed;
        @Bind(R.id.rl_ava)
        RelativeLayout rlAva;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.ll_item)
        RelativeLayout llItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(final OrgHomePageBean orgHomePageBean, final int position){

            String icon = orgHomePageBean.getImage();
            String title = orgHomePageBean.getTitle();
            ImageLoaderUtil.SetImaForNet(icon, rivAva);
            tvTitle.setText(title);

            String msgNickName = orgHomePageBean.getMsgNickName();
            String msgContent = orgHomePageBean.getMsgContent();
            int msgUnRead = orgHomePageBean.getMsgUnRead();
            String msgTime = orgHomePageBean.getMsgTime();
            // Every branch below sets its view explicitly, so a recycled holder never keeps the
            // previous entry's time, badge or preview.
            if (TextUtils.isEmpty(msgTime)){
                tvTime.setText("");
            }else {
                tvTime.setText(msgTime);
            }
            // A count above zero shows the badge, for example 3 shows "3". Zero or a negative
            // count clears and hides it.
            if (msgUnRead>0){
                tvRed.setText(msgUnRead+"");
                tvRed.setVisibility(View.VISIBLE);
            }else {
                tvRed.setText("");
                tvRed.setVisibility(View.GONE);
            }
            // An empty message clears the preview. Otherwise it shows sender and content joined by
            // a colon, for example "Li:hi".
            if (TextUtils.isEmpty(msgContent)){
                tvDesc.setText("");
            }else {
                tvDesc.setText(msgNickName+":"+msgContent);
            }
            // The listener captures the position passed at bind time, so it reports that value
            // even if the list changes before the next bind.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener!=null){
                        onItemClickListener.OnItemClick(orgHomePageBean,position);
                    }
                }
            });

        }
    }

    /**
     * Receives the tapped entry and its position.
     */
    public  interface  OnItemClickListener{
        void OnItemClick(OrgHomePageBean orgHomePageBean, int position);
    }

}
