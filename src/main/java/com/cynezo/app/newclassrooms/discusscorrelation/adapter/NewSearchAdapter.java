/*
 * Lists users found by a search; each row shows an avatar, the nickname, the gs text and a button
 * to add the user as a guest. Every row holder gets the host id and the same hbean list object the
 * caller passed, and reads them on each bind and tap. The button shows the host label, the added
 * label or the add label accordingly. A tap on the info area reports the user. A tap on the button
 * marks the row added and reports a HonoreBean copied from the user through OnItemClickListener,
 * unless the user is the host or is already in hbean.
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
import com.cynezo.app.other.bean.NewSearchUserBean;
import com.google.gson.Gson;

import java.util.List;

public class NewSearchAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<NewSearchUserBean> list;
    //点击条目
    private OnItemClickListener listener;
    //点击邀请
    private OnInviteClickListener listenerInvite;

    private String id;
    private OnItemLongClickListener mLongClickListener;

    /**
     * Guests already added, shared by reference with every holder.
     */
    List<HonoreBean> hbean;
    private String Userid;

    //搜索 用户搜索
    public NewSearchAdapter(Context context, List list, OnItemClickListener listener, OnItemLongClickListener mLongClickListener, OnInviteClickListener listenerInvite,String id,List<HonoreBean> hbean,String Userid) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.listenerInvite = listenerInvite;
        this.mLongClickListener = mLongClickListener;
        this.id = id;
        this.Userid = Userid;
        this.hbean = hbean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_view_item_search, parent, false);

        // Every holder receives the same listeners, host id and hbean reference.
        return new VHWork(view,listener,mLongClickListener,listenerInvite,id,hbean,Userid);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHWork) {

            ((VHWork) holder).setView(context, list.get(position),position);
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view instead of failing.
        return null != list ? list.size() : 0;
    }
    private static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener{
        private final ImageView user_icon;
        private final TextView userview_title;
        private final TextView userview_des;
        private final LinearLayout ll_user_infos;
        private final Button classroom_invite_bt;
        OnItemClickListener listener;
        NewSearchUserBean bean;
        int position;
        OnInviteClickListener listenerInvite;
        OnItemLongClickListener mLongClickListener ;
        private String id;
        private String Userid;
        private List<HonoreBean> hbean;
        public VHWork(View itemView, OnItemClickListener listener, OnItemLongClickListener mLongClickListener, OnInviteClickListener listenerInvite,String id, List<HonoreBean> hbean,String Userid) {
            super(itemView);
            user_icon = (ImageView) itemView.findViewById(R.id.user_icon);
            userview_title = (TextView) itemView.findViewById(R.id.userview_title);
            userview_des = (TextView) itemView.findViewById(R.id.userview_des);
            ll_user_infos = (LinearLayout) itemView.findViewById(R.id.ll_user_infos);
            classroom_invite_bt = (Button) itemView.findViewById(R.id.classroom_invite_bt);
            this.listener = listener;
            this.listenerInvite = listenerInvite;
            this.mLongClickListener = mLongClickListener;
            // Only the info area gets its tap listener here; the button is given this holder as
            // its listener on each setView.
            ll_user_infos.setOnClickListener(this);
            this.id = id;
            this.Userid = Userid;
            this.hbean = hbean;

        }

        public void setView(Context context, NewSearchUserBean bean, int position) {
            userview_title.setText(bean.getNickname());
            userview_des.setText(bean.getGs());
            // The add label and the blue background are reset first because holders are reused.
            classroom_invite_bt.setText("添加");
            classroom_invite_bt.setBackgroundResource(R.drawable.blue_bg);
            // The hbean check runs after this host check, so a host who is also in hbean ends up
            // with the added label. For example, Userid "7" with a user whose userid is "7" and
            // who is also in hbean shows the added label.
            if(Userid!=null&&Userid.equals(bean.getUserid())){
                classroom_invite_bt.setText("主持人");
                classroom_invite_bt.setBackgroundResource(R.drawable.gray_bg_search);
            }
            if(hbean!=null){
                for (int j = 0; j < hbean.size(); j++) {
                    if(hbean.get(j).getUserid().equals(bean.getUserid())){
                        classroom_invite_bt.setText("已添加");
                        classroom_invite_bt.setBackgroundResource(R.drawable.gray_bg_search);
                    }
                }
            }

            // The avatar is loaded into a circle crop on every bind, replacing any earlier request
            // for this image view.
            Glide.with(context).load(bean.getAvatar()).transform(new GlideCircleTransform(context)).into(user_icon);

            // The bound user and position are stored so that onClick reports the row now shown.
            this.bean = bean;
            this.position = position;
            classroom_invite_bt.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            // Dispatches on the id of the tapped view, because one holder listens to both the info
            // area and the button.
            switch (v.getId()) {
                case R.id.ll_user_infos:
                    if (null != listener) {
                        listener.onItemClick(bean);
                    }
                    break;
                case R.id.classroom_invite_bt:

                    // Host and already added users are ignored, as on the add button in the expert
                    // grid.
                    if(Userid!=null&&Userid.equals(bean.getUserid())){
                        return;
                    }
                    else{
                        if(hbean!=null){
                            for (int j = 0; j < hbean.size(); j++) {
                                if(hbean.get(j).getUserid().equals(bean.getUserid())){
                                    return;
                                }
                            }
                        }
                        // The label changes at once; hbean itself is not updated here.
                        classroom_invite_bt.setText("已添加");
                        classroom_invite_bt.setBackgroundResource(R.drawable.gray_bg_search);

                        Gson gson = new Gson();
                        HonoreBean honores;
                        //json字符串转java对象
                        String json = gson.toJson(bean);
                        // The JSON round trip copies fields with matching names into a new
                        // HonoreBean.
                        honores = gson.fromJson(json, HonoreBean.class);
                        if (listener != null) {
                            listener.onChildBeanClick(honores);
                        }

                    }

                    break;

            }
        }

        @Override
        public boolean onLongClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.ll_user_infos:

                    break;
            }
            return false;
        }
    }


    /**
     * onItemClick gets the tapped user; onChildBeanClick gets the HonoreBean built when the add
     * button is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(NewSearchUserBean bean);
        void onChildBeanClick(HonoreBean bean);

    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public interface OnInviteClickListener {
        void onInviteBtClick(NewSearchUserBean bean,int position, Button classroom_invite_bt);
    }

}
