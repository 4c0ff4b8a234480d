/*
 * Lists open-discussion replies in a load-more recycler list. Each row shows the poster's avatar,
 * name, company and position, a reply time, and a body chosen by the reply's type. The adapter
 * keeps a context for inflation and one click listener, which it passes into every holder it
 * creates. onBindItemViewHolder hands the item at the position to setHolderViewData, which fills
 * the views and wires a tap on the row's sch_ll area to report that reply to the listener.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomDiscussBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.widget.ClassRoomDcRecordLayout;

/**
 * 开放讨论 学堂
 */
public class SchoolOpenDisAdapter extends BaseLoadMoreRecyclerAdapter<ClassRoomDiscussBean.ReplyDiscussBean,SchoolOpenDisAdapter.MyHolder> {

    Context context;
    /**
     * The same listener instance is shared by every holder this adapter creates.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ClassRoomDiscussBean.ReplyDiscussBean bean);
    }

    public SchoolOpenDisAdapter(Context context, OnItemClickListener listener) {
        this.context=context;
        this.listener = listener;
    }

    @Override
    public MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout attributes on the row's root element in
        // the XML are not applied.
        View view=View.inflate(context, R.layout.open_dis_com_view_sch_new,null);

        return new MyHolder(view,listener);
    }

    @Override
    public void onBindItemViewHolder(MyHolder holder, int position) {
        holder.setHolderViewData(getItem(position));
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        OnItemClickListener listener;
        @Bind(R.id.iv_item_dc_image_top)
        ImageView avatar;
        @Bind(R.id.tv_item_dc_title)
        TextView titles;
        @Bind(R.id.tv_item_dc_tx_name)
        TextView nickname;
        @Bind(R.id.tv_item_dc_tx_gs)
        TextView gs;
        @Bind(R.id.tv_item_dc_tx_zy)
        TextView zy;
        @Bind(R.id.sch_ll)
        LinearLayout sch_ll;
        @Bind(R.id.tv_item_dc_tx_time)
        TextView reply_date;
        @Bind(R.id.tx_item_dc_content)
        TextView content;
        @Bind(R.id.im_item_dc_backimg)
        ImageView thumb;
        @Bind(R.id.crl_item_cr_hb_sqa_record)
        ClassRoomDcRecordLayout voice_url;

        public MyHolder(View view, OnItemClickListener listener) {
            super(view);
            ButterKnife.bind(this,view);
            this.listener = listener;
        }


        public void setHolderViewData(final ClassRoomDiscussBean.ReplyDiscussBean replyDiscussBean) {
            if (replyDiscussBean==null){
                // A null reply leaves a recycled holder showing whatever its previous bind set.
                return;
            }
            titles.setText(replyDiscussBean.getTitles());
            ImageLoaderUtil.SetImaForNetCril(replyDiscussBean.getAvatar(),avatar);
            nickname.setText(replyDiscussBean.getNickname());
            // Null or empty company and position values clear these TextViews.
            if(replyDiscussBean.getGs()!=null&&!replyDiscussBean.getGs().equals("")){
                gs.setText(replyDiscussBean.getGs());
            }else{
                gs.setText("");
            }
            if(replyDiscussBean.getZy()!=null&&!replyDiscussBean.getZy().equals("")){
                zy.setText(replyDiscussBean.getZy());
            }else{
                zy.setText("");
            }
            // Set again on each bind so the listener receives the reply this recycled holder shows
            // now.
            sch_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(replyDiscussBean);
                }
            });
            // reply_date must be a decimal number string. Long.parseLong throws
            // NumberFormatException on null, empty or non-numeric text.
            long dataTimes = Long.parseLong(replyDiscussBean.getReply_date());
            reply_date.setText(StringUtils.convertTimeMdHm(dataTimes));


            // The thumb URL is read once here and used only by the image types, 3 and 4.
            String img_url = replyDiscussBean.getThumb();
            // Type 1 shows the text only, 2 the voice record layout only, 3 the image only, and 4
            // the text plus the image. Any other value changes no visibility, so views keep their
            // state from the holder's previous bind. A null type throws NullPointerException in
            // the switch.
            switch (replyDiscussBean.getClassX()){
                case "1":
                    content.setText(replyDiscussBean.getDesc());
                    content.setVisibility(View.VISIBLE);
                    voice_url.setVisibility(View.GONE);
                    thumb.setVisibility(View.GONE);
                    break;
                case "2":
                    // The record layout receives the whole reply bean to set itself up before it
                    // is made visible.
                    voice_url.setLayoutData(replyDiscussBean);
                    voice_url.setVisibility(View.VISIBLE);
                    thumb.setVisibility(View.GONE);
                    content.setVisibility(View.GONE);
                    break;
                case "3":
                    thumb.setVisibility(View.VISIBLE);
                    content.setVisibility(View.GONE);
                    voice_url.setVisibility(View.GONE);
                    ImageLoaderUtil.SetImaForNet(img_url, thumb);
                    break;
                case "4":
                    voice_url.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                    thumb.setVisibility(View.VISIBLE);
                    content.setText(replyDiscussBean.getDesc());
                    ImageLoaderUtil.SetImaForNet(img_url, thumb);
                    break;
            }
        }
    }
}
