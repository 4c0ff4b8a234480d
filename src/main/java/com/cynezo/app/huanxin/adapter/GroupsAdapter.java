/*
 * Builds the rows of a list of group chats from GroupBean items, each showing the group's name and
 * a round avatar. Rows are recycled: a new row is inflated only when the list passes none, and its
 * two views are kept in a ViewHolder stored as the row's tag.
 */
package com.cynezo.app.huanxin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.bean.GroupBean;
import com.cynezo.app.service.util.GlideLoaderUtil;

import java.util.List;

/**
 * Rows of the group chat list: the group's avatar and name.
 */
public class GroupsAdapter extends ArrayAdapter<GroupBean> {

    private LayoutInflater inflater;

    public GroupsAdapter(Context context, List<GroupBean> groups) {
        // Resource id 0 is never used because getView inflates its own row layout instead of
        // ArrayAdapter's default one.
        super(context, 0, groups);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as its tag, so findViewById runs once per
        // inflated row, not per bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.em_row_group, parent, false);
            holder = new ViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.group_avatar);
            holder.name = (TextView) convertView.findViewById(R.id.group_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GroupBean group = getItem(position);
        holder.name.setText(group.getChat_name());
        // Name and avatar are set on every call because a recycled row still shows the previous
        // group; a null or empty avatar URL sets the default group image so no earlier avatar is
        // left behind.
        if (group.getAvatar() != null && !group.getAvatar().isEmpty()) {
            GlideLoaderUtil.getmInstance().displayImageRound(group.getAvatar(), holder.avatar);
        } else {
            holder.avatar.setImageResource(R.drawable.group_chat_default);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView avatar;
        TextView name;
    }
}
