/*
 * Shows one discussion question and then its replies in a RecyclerView. Position 0 always gets the
 * header holder, which renders the InterViewsBean title, reply count, date and first poster. Every
 * later position gets a reply holder fed from the reply list, with the index shifted down by one.
 * getItemViewType decides the holder kind, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder asks getItemViewType again, so creation and binding always agree on the holder
 * class. The Glide request manager is built once in the constructor and shared with every reply
 * holder.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.R;
import com.cynezo.app.bean.ReplyInfoBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.newclassrooms.bean.InterViewsBean;
import com.cynezo.app.newclassrooms.refresh.InterRecordLayout;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.widget.ClassRoomRecordLayout;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class InterViewsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ReplyInfoBean > replyBean = new ArrayList<>();
    private List<ClassRoomItemDataBean> dataBeanList = new ArrayList<>();
    private ClassRoomRecordLayout.ClassRoomRecordLayoutListener layoutListener;
    private InterViewsBean Bean;
    private RequestManager reqManager;

    /**
     * The reply list is kept by reference, so later changes the caller makes to it appear after a
     * notify call. A null list makes the adapter report zero rows.
     */
    public InterViewsAdapter(Context context, InterViewsBean interViews, List<ReplyInfoBean> replyInfoBean) {
        this.context = context;
        // Glide.with(context) ties image loads to the lifecycle of the given context. The reply
        // rows reuse this one manager instead of building one per bind.
        reqManager = Glide.with(context);
        Bean = interViews;
        replyBean = replyInfoBean;
    }

    public List<ClassRoomItemDataBean> getDataBeanList() {
        return dataBeanList;
    }

    public void refreshDataList(int itemposition) {
    }

    public void setClassRoomRecordLayoutListener(ClassRoomRecordLayout.ClassRoomRecordLayoutListener listener) {
        this. layoutListener= listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // View types are enum ordinals. ITEM1 (ordinal 0) inflates the header layout, and any
        // other value inflates the reply layout.
        if (viewType == ITEM_TYPE.ITEM1.ordinal()) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_inter_headr, parent, false);
            vh = new DiscussViewHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_inter_bottom, parent, false);
            vh = new ReplyViewHolder(v);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the header. For example, with three replies, positions 1 to 3 are
        // reply rows.
        if (position == 0) {
            return ITEM_TYPE.ITEM1.ordinal();
        } else {
            return ITEM_TYPE.ITEM2.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reply positions drop by one to skip the header, so position 2 binds reply index 1.
        if (getItemViewType(position) == ITEM_TYPE.ITEM1.ordinal()) {
            ((DiscussViewHolder) holder).setdisView(Bean,context);
        } else {
            ((ReplyViewHolder) holder).setView(reqManager,context,replyBean,position-1);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is added for the header, so two replies give three rows. A null list gives
        // none, which also leaves out the header.
        return replyBean != null ? replyBean.size() + 1 : 0;
    }


    /**
     * Header row: binds the discussion fields and, when a poster is present, the poster's name,
     * details and round avatar.
     */
    private static class DiscussViewHolder extends RecyclerView.ViewHolder {
        ImageView ava,avas;
        LinearLayout Promulgator;
        TextView title,Name,Zy,Date;
        TextView collectNum,tvZj,tvCio,tvTre;
        private InterViewsBean Bean;
        Context context;

        public DiscussViewHolder(View itemView) {
            super(itemView);

            Promulgator = (LinearLayout) itemView.findViewById(R.id.linear_promulgator);
            title = (TextView) itemView.findViewById(R.id.item_top_text_title);
            Name = (TextView) itemView.findViewById(R.id.name);
            Date = (TextView) itemView.findViewById(R.id.item_inter_data);
            Zy = (TextView) itemView.findViewById(R.id.zy);
            collectNum = (TextView) itemView.findViewById(R.id.discuss_text_num);

            ava = (ImageView) itemView.findViewById(R.id.ava);
            tvZj = (TextView) itemView.findViewById(R.id.tv_zj);
            tvCio = (TextView) itemView.findViewById(R.id.tv_cio);
            tvTre = (TextView) itemView.findViewById(R.id.tv_tre);
        }
        public void setdisView(InterViewsBean bean, Context context) {
            Bean =bean;
            this.context =context;
            if (bean!=null){
                title.setText(Bean.getDiscuss_title());
                // The count is followed by a fixed Chinese suffix meaning answers.
                collectNum.setText(Bean.getReply_count()+"个回答");
                // The discussion date must be numeric text for Long.parseLong. It is passed
                // unchanged to StringUtils.convertTimeMdHm.
                long dis = Long.parseLong(Bean.getDiscuss_date());
                Date.setText(StringUtils.convertTimeMdHm(dis));
                // An empty poster list hides both the poster row and the date. Otherwise only the
                // first entry is used. The date text is set before this check, so hiding it
                // changes only its visibility.
                if (bean.getUserinfo().size()==0){
                    Promulgator.setVisibility(View.GONE);
                    Date.setVisibility(View.GONE);
                }else{
                    Promulgator.setVisibility(View.VISIBLE);
                    Date.setVisibility(View.VISIBLE);
                    Name.setText(bean.getUserinfo().get(0).getNickname());
                    // Company and job text are joined with no separator.
                    Zy.setText(bean.getUserinfo().get(0).getGs() + bean.getUserinfo().get(0).getZy());
                    // Loads through a new Glide.with(context) rather than the adapter's manager,
                    // and crops the avatar into a circle.
                    Glide.with(context).load(bean.getUserinfo().get(0).getAvatar()).bitmapTransform(new CropCircleTransformation(context)).into(ava);
                }
            }
        }
    }

    /**
     * Reply row: binds one ReplyInfoBean picked by index and switches between plain text and the
     * record layout by reply type.
     */
    private static class ReplyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageTop, Thumb;
        TextView Name, Gs, Zy, Desc, Time;
        LinearLayout ll_item_cl;
        InterRecordLayout topicRecordLayout;
        private List<ReplyInfoBean > replyBean = new ArrayList<>();
        ReplyInfoBean bean;

        public ReplyViewHolder(View itemView) {
            super(itemView);
            imageTop = (ImageView) itemView.findViewById(R.id.iv_item_dc_image_top);
            Thumb = (ImageView) itemView.findViewById(R.id.im_item_dc_backimg);
            Name = (TextView) itemView.findViewById(R.id.tv_item_dc_tx_name);
            Gs = (TextView) itemView.findViewById(R.id.tv_item_dc_tx_gs);
            Zy = (TextView) itemView.findViewById(R.id.tv_item_dc_tx_zy);
            Time = (TextView) itemView.findViewById(R.id.tv_item_dc_tx_time);
            Desc = (TextView) itemView.findViewById(R.id.tx_item_dc_content);
            ll_item_cl = (LinearLayout) itemView.findViewById(R.id.ll_item_cl);
            topicRecordLayout = (InterRecordLayout) itemView.findViewById(R.id.crl_item_cr_hb_sqa_record);

        }
        public void setView(RequestManager reqManager, Context context, List<ReplyInfoBean > replyBean,int position) {
            this.replyBean = replyBean;
            if (replyBean != null) {
                // The adapter has already subtracted the header, so the index runs from 0 to size
                // minus 1.
                bean = replyBean.get(position);
                String avatar = bean.getAvatar();
                // A null or empty avatar URL loads the default face drawable. A non-empty URL uses
                // that same drawable as placeholder and on error. Both paths crop to a circle.
                if (TextUtils.isEmpty(avatar)) {
                    reqManager.load(R.drawable.widget_dface).bitmapTransform(new CropCircleTransformation(context)).into(imageTop);
                } else {
                    reqManager.load(avatar).bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.widget_dface).error(R.drawable.widget_dface).into(imageTop);
                }

                Name.setText(replyBean.get(position).getNickname());
                // The company and job text are set only when non-null. A null value clears the
                // text.
                if (replyBean.get(position).getGs() !=null){
                    Gs.setText(replyBean.get(position).getGs());
                }else{
                    Gs.setText("");
                }
                if (replyBean.get(position).getZy() !=null){
                    Zy.setText(replyBean.get(position).getZy());
                }else{
                    Zy.setText("");
                }
                // The reply date must be numeric text and goes through the same formatter as the
                // header date.
                long rTime = Long.parseLong(replyBean.get(position).getReply_date());
                Time.setText(StringUtils.convertTimeMdHm(rTime));
                // Type "1" shows the text content and hides the record layout. Type "2" hands the
                // whole bean to the record layout and hides the text. The thumbnail is hidden in
                // both cases. Other type values change no visibility.
                switch (replyBean.get(position).getType()){
                    case "1":
                        Desc.setText(replyBean.get(position).getContent());
                        Desc.setVisibility(View.VISIBLE);
                        topicRecordLayout.setVisibility(View.GONE);
                        Thumb.setVisibility(View.GONE);
                        break;
                    case "2":
                        topicRecordLayout.setLayoutData(replyBean.get(position));
                        topicRecordLayout.setVisibility(View.VISIBLE);
                        Thumb.setVisibility(View.GONE);
                        Desc.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }
    /**
     * The declaration order matters, because the ordinals are the view-type ints given to
     * RecyclerView.
     */
    private enum ITEM_TYPE {
        ITEM1,
        ITEM2
    }

}
