/*
 * Shows a list of SearchUserBean users as rows with a circular avatar, the nickname, the gs text
 * and one button each. The adapter builds VHWork holders and hands each one its listeners and the
 * Userid. Every bind fills the row and stores the bean and position in the holder, so clicks act
 * on the data bound at that moment. A row whose userid equals Userid shows the host label on a
 * gray background, and its button ignores taps. Tapping a row's info area reports its bean through
 * onItemClick, and tapping any other row's button reports its nickname and userid through
 * onChildBeanClick.
 */
package com.cynezo.app.newclassrooms.discusscorrelation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.discusscorrelation.bean.HonoreBean;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.other.bean.SearchUserBean;
import com.google.gson.Gson;

import java.util.List;

public class NewSiAdapter extends RecyclerView.Adapter {
    /**
     * Read live by getItemCount and onBindViewHolder, so whoever changes it must notify the
     * adapter. The constructor takes a raw List, so each element must be a SearchUserBean or
     * binding that row throws ClassCastException.
     */
    private List<SearchUserBean> list;
    private OnItemClickListener listener;
    private OnInviteClickListener listenerInvite;
    private OnItemLongClickListener mLongClickListener;

    private Context context;
    private String id="";
    /**
     * User id compared with each row's userid to pick the host row; when it is null, no row is
     * treated as host.
     */
    private String Userid="";

    public NewSiAdapter(Context context, List list, OnItemClickListener listener, OnItemLongClickListener mLongClickListener, OnInviteClickListener listenerInvite, String id, String userid) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.listenerInvite = listenerInvite;
        this.mLongClickListener = mLongClickListener;
        this.id=id;
        this.Userid=userid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout; passing parent with attachToRoot false lets
        // the row take its layout params while RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(
                R.layout.user_view_item_search, parent, false);
        VHWork mVHWork = new VHWork(view, listener, mLongClickListener, listenerInvite,id,Userid);

        return mVHWork;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHWork) {
            ((VHWork) holder).setView(context, list.get(position), position);
        }
    }


    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return list != null ? list.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(SearchUserBean item);
        void onChildBeanClick(String name, String userid);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }


    public interface OnInviteClickListener {
        void onInviteBtClick(SearchUserBean item, int position, Button timeTextView);
    }

    /**
     * Static, so it keeps no reference to the adapter; listeners and Userid come in through the
     * constructor, and one onClick serves both the info area and the button by checking the view
     * id.
     */
    private static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        OnItemClickListener listener;
        OnInviteClickListener listenerInvite;
        OnItemLongClickListener mLongClickListener;
        SearchUserBean bean;
        private final Button classroom_invite_bt;
        private final TextView userview_title;
        private final TextView userview_des;
        private final LinearLayout ll_user_infos;
        private final ImageView user_icon;
        int position;
        private String id="";
        private String Userid="";

        public VHWork(View itemView, OnItemClickListener listener, OnItemLongClickListener mLongClickListener, OnInviteClickListener listenerInvite, String id, String Userid) {
            super(itemView);
            user_icon =itemView.findViewById(R.id.user_icon);
            userview_title = itemView.findViewById(R.id.userview_title);
            userview_des = itemView.findViewById(R.id.userview_des);
            ll_user_infos = itemView.findViewById(R.id.ll_user_infos);
            classroom_invite_bt = itemView.findViewById(R.id.classroom_invite_bt);

            this.listener = listener;
            this.listenerInvite = listenerInvite;
            this.mLongClickListener = mLongClickListener;

            ll_user_infos.setOnClickListener(this);
            this.id=id;
            this.Userid=Userid;


        }

        public void setView(Context context, SearchUserBean bean, int position) {
            userview_title.setText(bean.getNickname());
            userview_des.setText(bean.getGs());
            bean.getIs_invite();
            // Label and background are reset on each bind because holders are recycled: a holder
            // last used for the host row would otherwise keep the gray host label on another user.
            classroom_invite_bt.setText("选择");
            classroom_invite_bt.setBackgroundResource(R.drawable.blue_bg);
            if(Userid!=null){
                if(Userid.equals(bean.getUserid())){
                    classroom_invite_bt.setText("主持人");
                    classroom_invite_bt.setBackgroundResource(R.drawable.gray_bg_search);
                }
            }
            Glide.with(context).load(bean.getAvatar()).transform(new GlideCircleTransform(context)).into(user_icon);
            // Kept so onClick reports the user bound now, not the one bound when the holder was
            // created.
            this.bean = bean;
            this.position = position;
            classroom_invite_bt.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_user_infos:
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;
                case R.id.classroom_invite_bt:

                    // The host's own button does nothing, matching the host label setView gave it.
                    if(Userid!=null){
                        if(Userid.equals(bean.getUserid())){
                            return;
                        }
                    }
                    classroom_invite_bt.setText("主持人");
                    classroom_invite_bt.setBackgroundResource(R.drawable.gray_bg_search);
                        Gson gson = new Gson();
                     String json=gson.toJson(bean);
                        HonoreBean bean1=gson.fromJson(json,HonoreBean.class);

                      if (this.listener != null) {
                        listener.onChildBeanClick(bean.getNickname(), bean.getUserid());
                    }
                    break;
            }



        }

        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {
                case R.id.ll_user_infos:
                    break;
            }
            // Returns false, so a long press is not consumed and falls through to other handling.
            return false;
        }

    }

}
