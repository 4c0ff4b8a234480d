/*
 * Shows up to three user results from a keyword search and opens a user's detail page on tap.
 * search_user_view rows are wrapped in UserHolder, and onBindViewHolder passes the bean at each
 * position to setData. setData highlights the nickname and description with the adapter's
 * keyWords, loads the avatar and sets the click handler. Unlike the lecture adapters, it stores no
 * contact.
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
import com.cynezo.app.other.bean.NewSearchItemBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.UIHelper;

import java.util.List;

public class UserSearchAdapter extends RecyclerView.Adapter {
    Context context;
    List<NewSearchItemBean> listBean;
    String keyWords;
    public UserSearchAdapter(Context context, List<NewSearchItemBean> list,String keyWords) {
        this.listBean=list;
        this.context=context;
        this.keyWords=keyWords;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.search_user_view,parent, false);
        return new UserHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof UserHolder){
            ((UserHolder)holder).setData(listBean.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // Caps at three rows: 10 users show 3, 2 show 2, and an empty list shows none.
        if(listBean.size()>=3){
            return 3;
        }else {
            return listBean.size();
        }

    }
    public class UserHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.user_icon)
        ImageView userIcon;
        @Bind(R.id.userview_title)
        TextView userviewTitle;
        @Bind(R.id.userview_des)
        TextView userviewDes;
        @Bind(R.id.ll_user_infos)
        LinearLayout llUserInfos;

        public UserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void setData(final NewSearchItemBean bean) {
            userviewTitle.setText(StringUtils.highlight(context,keyWords,bean.getNickname()));
            // getGs and getZy are joined with no separator before highlighting.
            userviewDes.setText(StringUtils.highlight(context,keyWords,bean.getGs()+""+bean.getZy()));
            ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), userIcon);
            // Replaced on every bind, so a recycled row opens the user it now shows.
            llUserInfos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The userid string must parse as a decimal int, so "42" gives 42. A
                    // non-numeric or out-of-range id makes parseInt throw NumberFormatException
                    // when the row is tapped.
                    UIHelper.showExpertDetail(context,Integer.parseInt(bean.getUserid()));
                }
            });
        }
    }
}
