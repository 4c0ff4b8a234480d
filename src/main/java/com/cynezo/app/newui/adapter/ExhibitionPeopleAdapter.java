/*
 * Adapter listing users with avatar, nickname and the zy text. A contact button opens ChatActivity
 * for the user's id. Each bind also saves the user's id, nickname and avatar through UserDao, so
 * every row shown refreshes the local contact record before the chat can be opened.
 */
package com.cynezo.app.newui.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.huanxin.singlechat.ChatActivity;
import com.cynezo.app.invest.bean.UserBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

public class ExhibitionPeopleAdapter extends BaseRecycleAdapter<UserBean> {


    /**
     * The list is raw; its items must be UserBean, or the cast at bind time fails.
     */
    public ExhibitionPeopleAdapter(List bytes, Context context) {
        super(bytes, context);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        return new ExhibitionPeopleAdapter.ViewHolder(v);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final UserBean item, int position) {
        if(holder instanceof ViewHolder){
            ((ViewHolder) holder).setData(item);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.exhibition_people_item;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_position)
        TextView tvPosition;
        @Bind(R.id.tv_contact)
        TextView tvContact;
        /**
         * One UserDao per holder, built from the adapter's context when the holder is created.
         */
        private final UserDao userDao;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            userDao = new UserDao(context);
        }

        public void setData(final UserBean bean) {
            // Runs on every bind, including rebinds while scrolling, so the same contact may be
            // written many times.
            userDao.saveOrUpdateContact(bean.getUserid(), bean.getNickname(), bean.getAvatar());
            ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(),ivAvatar);
            tvName.setText(bean.getNickname());
            tvPosition.setText(bean.getZy());

            tvContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the chat with this row's user id, using the adapter's context.
                    ChatActivity.goInto(context,bean.getUserid());
                }
            });

        }
    }
    /**
     * Starts a direct call to tel. It returns without a call when tel is empty or the CALL_PHONE
     * permission is not granted, and it never asks for that permission.
     */
    private void CallPhone(Context activity,String tel) {
        if(TextUtils.isEmpty(tel)){
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + tel);
        intent.setData(data);
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        activity.startActivity(intent);
    }
}
