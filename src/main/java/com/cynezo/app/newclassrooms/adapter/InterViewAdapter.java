/*
 * Shows a discussion in a RecyclerView. Position 0 is a header built from an InterViewBean, and
 * each later position is one reply from the ReplyInfoBean list. getItemViewType separates the
 * header from the replies, and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * then gives the header bean to DiscussViewHolder, or the reply at position minus one to
 * ReplyViewHolder. The item count is the number of replies plus one, so the header shows even with
 * no replies, while a null reply list shows nothing. Dates in both row kinds are parsed as numbers
 * and formatted with StringUtils.convertTimeMdHm.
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
import com.cynezo.app.improve.bean.classroom.TopicDiscussListBean;
import com.cynezo.app.newclassrooms.bean.InterViewBean;
import com.cynezo.app.newclassrooms.refresh.InterRecordLayout;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.widget.ClassRoomRecordLayout;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class InterViewAdapter extends RecyclerView.Adapter {
    private ClassRoomRecordLayout.ClassRoomRecordLayoutListener layoutListener;
    private List<ClassRoomItemDataBean> dataBeanList = new ArrayList<>();

    private Context context;
    private RequestManager reqManager;
    private InterViewBean Bean;

    private List<ReplyInfoBean> replyBean = new ArrayList<>();

    public InterViewAdapter(Context context, InterViewBean Bean, List<ReplyInfoBean> replyBean) {
        this.context = context;
        // One Glide RequestManager tied to the context is created once and shared by all reply
        // rows for their avatar loads.
        reqManager = Glide.with(context);
        this.Bean = Bean;
        // Replaces the empty default list. A null argument is stored as is, which makes
        // getItemCount return 0 and hides the header too.
        this.replyBean = replyBean;

    }

    public List<ClassRoomItemDataBean> getDataBeanList() {
        return dataBeanList;
    }

    public void setClassRoomRecordLayoutListener(ClassRoomRecordLayout.ClassRoomRecordLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // View type values are ITEM_TYPE ordinals: 0 for the header and 1 for a reply.
        if (viewType == ITEM_TYPE.ITEM1.ordinal()) {
            View headerView = LayoutInflater.from(context).inflate(R.layout.item_inter_headr, parent, false);
            viewHolder = new InterViewAdapter.DiscussViewHolder(headerView);
        } else {
            View bottomView = LayoutInflater.from(context).inflate(R.layout.item_inter_bottom, parent, false);
            viewHolder = new InterViewAdapter.ReplyViewHolder(bottomView);
        }
        return viewHolder;
    }

    //去判断当前哪一个item
    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header, so the list holds at most one.
        if (position == 0) {
            return ITEM_TYPE.ITEM1.ordinal();
        } else {
            return ITEM_TYPE.ITEM2.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // 0 is the ordinal of ITEM1, so this matches the header type returned by getItemViewType.
        if (itemViewType == 0) {
            InterViewAdapter.DiscussViewHolder discussViewHolder = (InterViewAdapter.DiscussViewHolder) holder;
            discussViewHolder.setdisView(Bean, context);
        } else {
            InterViewAdapter.ReplyViewHolder replyViewHolder = (InterViewAdapter.ReplyViewHolder) holder;
            // Subtracts one because the header occupies position 0. For example, adapter position
            // 3 binds replyBean index 2.
            replyViewHolder.setView(reqManager, context, replyBean, position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // Example: four replies give five rows.
        return replyBean != null ? replyBean.size() + 1 : 0;
    }

    public void refreshDataList(int currentItemPosition) {

    }

    /**
     * Header row with the title, answer count, date, publisher details and up to two of three
     * badge views.
     */
    private static class DiscussViewHolder extends RecyclerView.ViewHolder {
        Context context;
        LinearLayout Promulgator;
        //头像
        ImageView ava;
        ImageView avas;
        //标题
        TextView title;
        //名字
        TextView Name;
        //时间
        TextView Date;
        TextView Zy;
        //个数
        TextView collectNum;

        TextView tvZj;
        TextView tvCio;
        TextView tvTre;
        private InterViewBean Bean;

        public DiscussViewHolder(View itemView) {
            super(itemView);
            Promulgator = itemView.findViewById(R.id.linear_promulgator);
            title = itemView.findViewById(R.id.item_top_text_title);
            Name = itemView.findViewById(R.id.name);
            Date = itemView.findViewById(R.id.item_inter_data);
            Zy = itemView.findViewById(R.id.zy);
            collectNum = itemView.findViewById(R.id.discuss_text_num);
            ava = itemView.findViewById(R.id.ava);
            tvZj = itemView.findViewById(R.id.tv_zj);
            tvCio = itemView.findViewById(R.id.tv_cio);
            tvTre = itemView.findViewById(R.id.tv_tre);
        }

        /**
         * A null bean returns without touching any view, so the row keeps whatever it showed
         * before.
         */
        public void setdisView(InterViewBean dataBean, Context context) {
            Bean = dataBean;
            this.context = context;
            if (Bean != null) {
                title.setText(Bean.getDiscuss_title());
                collectNum.setText(Bean.getReply_count() + "个回答");
                // getDiscuss_date must be a decimal number string. Anything else makes parseLong
                // throw NumberFormatException, and the bind fails.
                long timeStamp = Long.parseLong(Bean.getDiscuss_date());
                String postedTime = StringUtils.convertTimeMdHm(timeStamp);
                Date.setText(postedTime);
                // The publisher row and date are hidden when user info is missing or the nickname
                // is exactly the empty string. A null nickname counts as present and keeps them
                // visible.
                if (Bean.getUserinfo() == null || "".equals(Bean.getUserinfo().getNickname())) {
                    Promulgator.setVisibility(View.GONE);
                    Date.setVisibility(View.GONE);
                } else {
                    Promulgator.setVisibility(View.VISIBLE);
                    Date.setVisibility(View.VISIBLE);
                }
                if (dataBean.getUserinfo() != null) {
                    Name.setText(Bean.getUserinfo().getNickname());
                    // The two user fields are joined with no separator, unlike the single space
                    // used in HorizontalAdapter.
                    Zy.setText(Bean.getUserinfo().getGs() + Bean.getUserinfo().getZy());

                    Glide.with(context).load(Bean.getUserinfo().getAvatar()).transform(new GlideCircleTransform(context)).into(ava);
                    // A switch on a String needs getLdentity to be non-null. "1" shows tvZj and
                    // tvCio, "2" shows tvZj and tvTre, and "0" picks one badge by group id. Any
                    // other value leaves the badges as an earlier bind set them.
                    switch (Bean.getUserinfo().getLdentity()) {
                        case "1":
                            tvZj.setVisibility(View.VISIBLE);
                            tvCio.setVisibility(View.VISIBLE);
                            tvTre.setVisibility(View.GONE);
                            break;
                        case "2":
                            tvZj.setVisibility(View.VISIBLE);
                            tvCio.setVisibility(View.GONE);
                            tvTre.setVisibility(View.VISIBLE);
                            break;
                        case "0":
                            // getGroupid must be non-null here. "4" shows only tvCio, "9" shows
                            // only tvZj, and any other value shows only tvTre.
                            if (Bean.getUserinfo().getGroupid().equals("4")) {
                                tvZj.setVisibility(View.GONE);
                                tvCio.setVisibility(View.VISIBLE);
                                tvTre.setVisibility(View.GONE);
                            } else if (Bean.getUserinfo().getGroupid().equals("9")) {
                                tvZj.setVisibility(View.VISIBLE);
                                tvCio.setVisibility(View.GONE);
                                tvTre.setVisibility(View.GONE);
                            } else {
                                tvZj.setVisibility(View.GONE);
                                tvCio.setVisibility(View.GONE);
                                tvTre.setVisibility(View.VISIBLE);
                            }

                            break;
                        default:
                    }
                }
            }
        }
    }

    /**
     * Reply row with an avatar, name, the getGs and getZy texts, a date, and either text content
     * or an InterRecordLayout.
     */
    private static class ReplyViewHolder extends RecyclerView.ViewHolder {
        ReplyInfoBean bean;
        private List<ReplyInfoBean> replyBean = new ArrayList<>();
        ImageView imageTop;
        ImageView Thumb;
        TextView Name;
        TextView Gs;
        TextView Zy;
        TextView Date;
        TextView Desc;
        LinearLayout ll_item_cl;
        InterRecordLayout topicRecordLayout;
        TopicDiscussListBean.ReplyBean replyBeans;

        public ReplyViewHolder(View itemView) {
            super(itemView);
            imageTop = itemView.findViewById(R.id.iv_item_dc_image_top);
            Thumb = itemView.findViewById(R.id.im_item_dc_backimg);
            Name = itemView.findViewById(R.id.tv_item_dc_tx_name);
            Gs = itemView.findViewById(R.id.tv_item_dc_tx_gs);
            Zy = itemView.findViewById(R.id.tv_item_dc_tx_zy);
            Date = itemView.findViewById(R.id.tv_item_dc_tx_time);
            Desc = itemView.findViewById(R.id.tx_item_dc_content);
            ll_item_cl = itemView.findViewById(R.id.ll_item_cl);
            topicRecordLayout = itemView.findViewById(R.id.crl_item_cr_hb_sqa_record);

        }

        /**
         * Takes the whole list and an index instead of a single item. A null list returns before
         * any view is changed.
         */
        public void setView(RequestManager reqManager, Context context, List<ReplyInfoBean> replyBean, int position) {
            this.replyBean = replyBean;
            if (replyBean == null) {
                return;
            }
            bean = replyBean.get(position);
            final String ava = bean.getAvatar();
            // A missing or empty avatar loads the bundled default face directly. Otherwise that
            // same drawable is the placeholder while loading and the fallback on error.
            if (TextUtils.isEmpty(ava)) {
                reqManager.load(R.drawable.widget_dface)
                        .bitmapTransform(new CropCircleTransformation(context))
                        .into(imageTop);
            } else {
                reqManager.load(ava)
                        .bitmapTransform(new CropCircleTransformation(context))
                        .placeholder(R.drawable.widget_dface)//占位图
                        .error(R.drawable.widget_dface)//加载失败
                        .into(imageTop);
            }
            Name.setText(replyBean.get(position).getNickname());
            // A null field skips setText, so a recycled row keeps the previous reply's text in
            // that view.
            if (replyBean.get(position).getGs() != null) {
                Gs.setText(replyBean.get(position).getGs());
            }
            if (replyBean.get(position).getZy() != null) {
                Zy.setText(replyBean.get(position).getZy());
            }
            // Same numeric parse rule as the header date: a non-numeric string throws
            // NumberFormatException.
            long timeStamp = Long.parseLong(replyBean.get(position).getReply_date());
            String postedTime = StringUtils.convertTimeMdHm(timeStamp);
            Date.setText(postedTime);
            // getType must be non-null. "1" shows the content text and hides the record layout and
            // Thumb. "2" gives the whole bean to the record layout and hides the text and Thumb.
            // Any other value changes no visibility.
            switch (replyBean.get(position).getType()) {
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
                default:
            }
        }
    }

    /**
     * Row kinds. Their order matters, because the ordinals serve as view type values and
     * onBindViewHolder tests for 0 directly.
     */
    private enum ITEM_TYPE {
        ITEM1,
        ITEM2
    }
}
