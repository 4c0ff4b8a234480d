/*
 * Fills each vip_video_item row from an XtkList item: course name as title, speaker details as
 * content, and the course thumbnail loaded into the image view. convert wraps the row in the
 * ButterKnife-bound ViewHolder to reach those three views.
 */
package com.cynezo.app.usersign.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynezo.app.R;
import com.cynezo.app.bean.XtkList;
import com.cynezo.app.util.ImageLoaderUtil;

public class VipVideoAdapter extends BaseQuickAdapter<XtkList, BaseViewHolder> {

    public VipVideoAdapter() {
        super(R.layout.vip_video_item);
    }


    @Override
    protected void convert(BaseViewHolder holder, XtkList listBean) {

        // A new wrapper is built on every convert, so ButterKnife looks up the three views again
        // each time a row is bound.
        VipVideoAdapter.ViewHolder viewWrapper = new VipVideoAdapter.ViewHolder(holder.itemView);
        viewWrapper.tvTitle.setText(listBean.getCourse_name());

        // Nickname and the getGs()/getZy() pair are separated by five spaces, while getGs() and
        // getZy() themselves are joined with nothing between them.
        String s = listBean.getNickname()  + "     " + listBean.getGs() + listBean.getZy();
        viewWrapper.tvContent.setText( s );

        // The thumbnail URL and target view go to ImageLoaderUtil, which does the actual loading.
        ImageLoaderUtil.SetImaForNetCrilTen(listBean.getCourse_thumb(),  viewWrapper.ivThumb);


    }

    /**
     * Field names and ids here must match those in VipVideoAdapter$ViewHolder$$ViewBinder, which
     * assigns these package-private fields directly.
     */
    class ViewHolder{
        @Bind(R.id.iv_thumb)
        ImageView ivThumb;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }




}
