/*
 * Shows every lecture result from a keyword search, with no row cap, using the same row layout,
 * binding and tap behaviour as UserLectureAdapter. onCreateViewHolder inflates search_lecture_view
 * into CommonHolder, and onBindViewHolder gives setData the bean at each position. setData
 * highlights text with the shared keyWords, loads the avatar, stores the lecturer through the
 * adapter's UserDao and sets the tap that opens the past lecture chat room.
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
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.other.bean.NewSearchItemBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class UserLectureFragAdapter extends RecyclerView.Adapter {
    Context context;
    List<NewSearchItemBean> listBean;
    String keyWords;
    UserDao userDao;
    public UserLectureFragAdapter(Context context, List<NewSearchItemBean> list,String keyWords) {
        this.listBean=list;
        this.context=context;
        this.keyWords=keyWords;
        // Created once and shared by all holders of this adapter.
        userDao=new UserDao(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.search_lecture_view,parent, false);
        return new CommonHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CommonHolder){
            ((CommonHolder)holder).setData(listBean.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // No cap here, unlike the other search adapters in this package: 20 beans give 20 rows,
        // and an empty list gives none.
        return listBean.size();
    }

    public class CommonHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.lecture_title)
        TextView lectureTitle;
        @Bind(R.id.user_icon)
        ImageView userIcon;
        @Bind(R.id.userview_title)
        TextView userviewTitle;
        @Bind(R.id.userview_des)
        TextView userviewDes;
        @Bind(R.id.ll_user_infos)
        LinearLayout llUserInfos;

        public CommonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void setData(final NewSearchItemBean bean) {
            lectureTitle.setText(StringUtils.highlight(context,keyWords,bean.getTitle()));
            userviewTitle.setText(StringUtils.highlight(context,keyWords,bean.getNickname()));
            // getGs and getZy are concatenated with no separator, then highlighted.
            userviewDes.setText(StringUtils.highlight(context,keyWords,bean.getGs()+""+bean.getZy()));
            ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), userIcon);
            // Called on every bind, so a row scrolled back into view writes the same contact
            // again.
            userDao.saveOrUpdateContact(bean.getUserid(),bean.getNickname(),bean.getAvatar());
            // Each bind replaces the listener, so a recycled row opens its current bean. Only the
            // id reaches the ClassRoomLectureBean given to goInto.
            llUserInfos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClassRoomLectureBean value=new ClassRoomLectureBean();
                    value.setId(bean.getId());
                    ClassRoomChatBasePastActivity.goInto(context, value);
                }
            });
        }
    }
}
