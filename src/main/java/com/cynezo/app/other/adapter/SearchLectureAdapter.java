/*
 * Shows lecture search results in a RecyclerView, one row per LectrueBean, with the lecture title,
 * the speaker's nickname, the gs and zy values joined, and an avatar. The title, the nickname and
 * the joined text are passed through StringUtils.highlight with the adapter's single keyword
 * string. onCreateViewHolder inflates a row and builds a VHWork, and onBindViewHolder hands it the
 * bean at that position. A tap on the user-info area either goes to the item click listener or
 * opens the past classroom for that lecture.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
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
import com.cynezo.app.huanxin.chatroom.ClassRoomChatBasePastActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.other.bean.LectrueBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class SearchLectureAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LectrueBean> list;
    private final OnItemLongClickListener mLongClickListener;
    private final OnItemClickListener listener;
    String keywords;

    /**
     * Keeps a reference to the given list rather than a copy, so later changes to it are seen by
     * the adapter; the raw List is read as holding LectrueBean items.
     */
    public SearchLectureAdapter(Context context, List allLabels, OnItemClickListener listener,
                                OnItemLongClickListener mLongClickListener, String keywords) {
        this.context = context;
        this.list = allLabels;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
        this.keywords = keywords;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lecute_item_new, parent, false);
        // Every row uses the same layout, so viewType is not consulted.
        return new VHWork(view, listener, mLongClickListener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHWork) {
            VHWork vHwork = (VHWork) holder;
            // position indexes the list directly, and the same keywords are highlighted in every
            // row.
            vHwork.setView(context, list.get(position), position, keywords);
        }
    }


    /**
     * 长按点击事件
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(LectrueBean bean);
    }

    /**
     * Holds one row's views and the bean last bound to it, which the click handlers read.
     */
    public static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @Bind(R.id.user_icon)
        ImageView userIcon;
        @Bind(R.id.userview_title)
        TextView userviewTitle;
        @Bind(R.id.userview_des)
        TextView userviewDes;
        @Bind(R.id.lecture_title)
        TextView lectureTitle;
        @Bind(R.id.ll_user_infos)
        LinearLayout llUserInfos;
        LectrueBean bean;
        OnItemLongClickListener mLongClickListener;
        OnItemClickListener listener;
        int position;

        public VHWork(View view, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
            super(view);
            // Fills the @Bind fields before the listener below is attached, since llUserInfos is
            // null until then.
            ButterKnife.bind(this, view);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
            llUserInfos.setOnClickListener(this);
        }

        public void setView(Context context, LectrueBean bean, int position, String keywords) {

            lectureTitle.setText(StringUtils.highlight(context, keywords, bean.getTitle()));
            userviewTitle.setText(StringUtils.highlight(context, keywords, bean.getNickname()));
            // gs and zy are concatenated without a separator before highlighting.
            userviewDes.setText(StringUtils.highlight(context, keywords, bean.getGs() + bean.getZy()));
            ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), userIcon);

            // Reset on every bind, replacing the listener set in the constructor; the tap goes to
            // the item click listener if one was given, else opens the past classroom with a bean
            // whose only field set is the lecture id.
            llUserInfos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(bean);
                        return;
                    }
                    ClassRoomLectureBean classRoomLectureBean = new ClassRoomLectureBean();
                    classRoomLectureBean.setId(bean.getId());
                    ClassRoomChatBasePastActivity.goInto(context, classRoomLectureBean);
                }
            });
            // Stored after the listener is set; the anonymous listener uses the bean parameter,
            // while onClick reads this field.
            this.bean = bean;
            this.position = position;
        }


        @Override
        public void onClick(View view) {
            // Only reached while the constructor's listener is still attached, that is, before the
            // first setView.
            switch (view.getId()) {
                case R.id.ll_user_infos:
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean onLongClick(View view) {
            switch (view.getId()) {
            }
            return false;
        }
    }


}
