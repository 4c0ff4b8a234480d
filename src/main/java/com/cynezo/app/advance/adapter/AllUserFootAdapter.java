/*
 * Shows the discuss_listen list of a DiscussNowBean, one row per entry. Each row holds an avatar
 * and a nickname. Tapping the avatar opens one of two profile screens, chosen by the entry's group
 * id.
 */
package com.cynezo.app.advance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.advance.bean.DiscussNowBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UIHelper;

import java.util.List;

public class AllUserFootAdapter  extends RecyclerView.Adapter{


    /**
     * Taken from the bean once, in the constructor. getItemCount and onBindViewHolder both read
     * this reference, so a null list throws on the first size call.
     */
    private final List<DiscussNowBean.DiscussListenBean> discuss_listen;
    Context context;
    DiscussNowBean bean;
    public AllUserFootAdapter(Context context, DiscussNowBean bean) {
        this.context = context;
        this.bean = bean;
        discuss_listen = bean.getDiscuss_listen();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(context).inflate(R.layout.foor_item,parent,false);
        AllUserFootHolder allUserFootHolder = new AllUserFootHolder(view);
        return  allUserFootHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only AllUserFootHolder is ever created here, so the cast always applies.
        if(holder instanceof  AllUserFootHolder){
            ((AllUserFootHolder)holder).setData(discuss_listen.get(position));
        }


    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows and no binds.
        return discuss_listen.size();

    }


    public class AllUserFootHolder extends RecyclerView.ViewHolder{


        @Bind(R.id.iv_foot)
        ImageView ivFoot;
        @Bind(R.id.tv_foot)
        TextView tvFoot;
        public AllUserFootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);


        }

        /**
         * Each bind sets the avatar, the name and a fresh click listener capturing this entry, so
         * a recycled row acts on the entry it now shows.
         */
        public void setData(final DiscussNowBean.DiscussListenBean discussListenBean){
            ImageLoaderUtil.SetImaForNetCril(discussListenBean.getAvatar(),ivFoot);
            tvFoot.setText(discussListenBean.getNickname());
            // Only the avatar is clickable, not the nickname.
            ivFoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Group id "2" opens showCommont and any other value opens showExpertDetail.
                    // The user id is parsed with Long.parseLong on each click, so a non-numeric id
                    // throws NumberFormatException at click time.
                    if(discussListenBean.getGroupid().equals("2")){
                        UIHelper.showCommont(context, Long.parseLong(discussListenBean.getUserid()));
                }else {
                        UIHelper.showExpertDetail(context, Long.parseLong(discussListenBean.getUserid()));
            }

                }
            });
        }
    }
}
