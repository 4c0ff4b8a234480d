/*
 * Shows search results as rows of users, each with an avatar, a nickname, a role label and an
 * invite button. Every row uses one layout and one VHWork holder. The adapter passes its
 * listeners, the target id and the isCompany flag into each holder, and onBindViewHolder hands the
 * holder the user at that position. Tapping the user area calls the item listener. Tapping the
 * invite button sends an invitation request through CyneZoApi and marks the user as invited on
 * success.
 */
package com.cynezo.app.newclassrooms.adapter;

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
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.other.bean.SearchUserBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class SearchNewAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SearchUserBean> list;
    private OnItemClickListener listener;
    private OnItemLongClickListener mLongClickListener;
    private OnInviteClickListener listenerInvite;
    /**
     * Target id sent with every invitation, alongside the user's id.
     */
    private String id;
    /**
     * Selects the company invitation endpoint instead of the plain one.
     */
    private boolean isCompany;
    /**
     * The raw List is stored as given; its items must be SearchUserBean, or binding fails with a
     * ClassCastException.
     */
    public SearchNewAdapter(Context context, List list, OnItemClickListener listener, OnItemLongClickListener mLongClickListener,OnInviteClickListener listenerInvite,String id,boolean isCompany) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.listenerInvite = listenerInvite;
        this.mLongClickListener = mLongClickListener;
        this.id = id;
        this.isCompany = isCompany;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = LayoutInflater.from(context).inflate(R.layout.user_view_item_search,parent,false);
        // Each holder keeps its own references to the listeners, id and flag, taken when it is
        // created.
        holder = new VHWork(view,listener,mLongClickListener,listenerInvite,id,isCompany);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHWork) {
            VHWork vh = (VHWork) holder;
            vh.setView(context, list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return list != null ? list.size() : 0;
    }

    public interface OnItemClickListener {
        public abstract void onItemClick(SearchUserBean bean);
    }

    public interface OnItemLongClickListener {
        public abstract void onItemLongClick(int postion);
    }
    public interface OnInviteClickListener {
        public abstract void onInviteBtClick(SearchUserBean userBean, int postion,Button bt);
    }

    /**
     * Static nested class, so it reaches adapter state only through what its constructor receives.
     */
    private static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final ImageView user_icon;
        private final TextView userview_title;
        private final TextView userview_des;
        private final LinearLayout ll_user_infos;
        private final Button classroom_invite_bt;
        SearchUserBean bean;
        OnItemClickListener listener;
        OnItemLongClickListener mLongClickListener;
        OnInviteClickListener listenerInvite;
        int position;
        private boolean isCompany;
        private String id;

        public VHWork(View view, OnItemClickListener listener, OnItemLongClickListener mLongClickListener,OnInviteClickListener listenerInvite,String id,boolean isCompany) {
            super(view);
            user_icon = (ImageView) view.findViewById(R.id.user_icon);
            userview_title = (TextView) view.findViewById(R.id.userview_title);
            userview_des = (TextView) view.findViewById(R.id.userview_des);
            ll_user_infos = (LinearLayout) view.findViewById(R.id.ll_user_infos);
            classroom_invite_bt = (Button) view.findViewById(R.id.classroom_invite_bt);
            this.listener = listener;
            this.listenerInvite = listenerInvite;
            this.mLongClickListener = mLongClickListener;
            // The user-area listener is set once here, while the invite button's listener is set
            // on every bind in setView.
            ll_user_infos.setOnClickListener(this);
            this.id = id;
            this.isCompany = isCompany;

        }

        /**
         * Refreshes every view from the bean and records the bean and position that the click
         * handlers will use.
         */
        public void setView(Context context, SearchUserBean bean, int position) {
            userview_title.setText(bean.getNickname());
            String groupid = bean.getGroupid();
            String identity = bean.getIdentity();
            // groupid must be a numeric string. The values 4, 9 and 10 pick fixed labels; any
            // other value, for example 5, shows the bean's identity text instead.
            switch (Integer.parseInt(groupid)) {
                case 4:
                    userview_des.setText("认证CIO");
                    break;
                case 9:
                    userview_des.setText("认证专家");
                    break;
                case 10:
                    userview_des.setText("认证教师");
                    break;
                default:
                    userview_des.setText(identity);
                    break;
            }
            // Is_invite must be non-null; only the exact string "1" counts as invited, and any
            // other value gets the active button style.
            if (bean.getIs_invite().equals("1")){
                classroom_invite_bt.setText("已邀请");
                classroom_invite_bt.setBackgroundResource(R.drawable.gray_bg_search);
            }else {
                classroom_invite_bt.setText("邀请");
                classroom_invite_bt.setBackgroundResource(R.drawable.blue_bg);
            }
            // Glide loads the avatar asynchronously and applies GlideCircleTransform before
            // showing it.
            Glide.with(context).load(bean.getAvatar()).transform(new GlideCircleTransform(context)).into(user_icon);
            this.bean = bean;
            this.position = position;
            classroom_invite_bt.setOnClickListener(this);



        }

        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.ll_user_infos:
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;
                case R.id.classroom_invite_bt:
                {
                    // The bean is captured before the request goes out, because the holder may be
                    // rebound to another user by the time the response arrives.
                    final SearchUserBean invitedBean = bean;
                    TextHttpResponseHandler asyncHttpResponseHandler = new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            // On failure nothing else changes: the bean stays uninvited and the
                            // button keeps its state, so the user can tap again.
                            ErrorBeanUtil.getErrorMessage(responseString);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            ToastUtils.showToast(v.getContext(), "邀请成功!");
                            // Success marks the invited bean, and updates the button only if
                            // this holder still shows that bean.
                            invitedBean.setIs_invite("1");
                            if (bean == invitedBean) {
                                classroom_invite_bt.setText("已邀请");
                                classroom_invite_bt.setBackgroundResource(R.drawable.gray_bg_search);
                            }
                        }
                    };
                    // Both calls send the user's id and the adapter's id with the same handler;
                    // only the endpoint differs.
                    if (isCompany){
                        CyneZoApi.InviteDiscussCompany(bean.getUserid(), id, asyncHttpResponseHandler);
                    }else {
                        CyneZoApi.InviteDiscuss(bean.getUserid(), id, asyncHttpResponseHandler);
                    }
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
            return false;
        }
    }

}
