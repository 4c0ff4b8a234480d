/*
 * Binds each User in the private-message list to a list_cell_mail row with a display name, a
 * description line and an avatar loaded from the network. Every position uses the same layout.
 * BaseListAdapter, given the Callback at construction, is what drives these hooks.
 */
package com.cynezo.app.improve.adapter.general;

import android.widget.ImageView;

import com.cynezo.app.R;
import com.cynezo.app.adapter.ViewHolder;
import com.cynezo.app.bean.User;
import com.cynezo.app.improve.adapter.base.BaseListAdapter;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

/**
 * 私信列表：头像、名字、公司职位
 */
public class MailAdapter extends BaseListAdapter<User> {

    private String systemTime;

    public MailAdapter(Callback callback) {
        super(callback);
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    @Override
    protected void convert(ViewHolder vh, User user, int position) {
        // 用户组2显示昵称，其他显示用户名
        vh.setText(R.id.tv_mail_name, "2".equals(user.getGroupid()) ? user.getNickname() : user.getUsername());
        // gs and zy are joined with one space between them, and an empty one becomes "". For
        // example, an empty gs and a zy of "X" give " X", and both empty give a single space.
        String gs = StringUtils.isEmpty(user.getGs()) ? "" : user.getGs();
        String zy = StringUtils.isEmpty(user.getZy()) ? "" : user.getZy();
        vh.setText(R.id.tv_mail_desc, gs + " " + zy);
        ImageView avatar = vh.getView(R.id.iv_mail_avatar);
        ImageLoaderUtil.SetImaForNetCril(user.getAvatar(), avatar);
    }

    @Override
    protected int getLayoutId(int position, User item) {
        return R.layout.list_cell_mail;
    }
}
