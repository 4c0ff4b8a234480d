/*
 * Shows a group's members with a letter header, an avatar, the nickname, a tag marking the
 * signed-in user and a tag marking the group owner. When isShowCb is set, every row after the
 * first gets a checkbox whose tick comes from userids, which the caller keeps. A header appears on
 * a row whose pinyin initial differs from the one before it, so headers group members only when
 * the list is ordered by pinyin.
 */
package com.cynezo.app.huanxin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.huanxin.bean.GroupDetailsBean;
import com.cynezo.app.util.StringUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * desc:群成员
 */

public class GroupPersonsAdapter extends BaseAdapter {

    private Context context;
    GroupDetailsBean detailsBean;
    private LayoutInflater layoutInflater;
    private List<GroupDetailsBean.InfosBean> infosBeen;
    /**
     * When true, rows from position 1 on show a checkbox; position 0 never does.
     */
    public boolean isShowCb;
    /**
     * Ids of the members ticked for removal, the activity's own list, so a reused row shows its
     * own member's tick.
     */
    public List<String> userids = new ArrayList<>();

    public GroupPersonsAdapter() {
    }

    public GroupPersonsAdapter(Context context, List<GroupDetailsBean.InfosBean> list, GroupDetailsBean detailsBean) {
        this.context = context;
        this.detailsBean = detailsBean;
        this.infosBeen = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return infosBeen.size();
    }

    @Override
    public GroupDetailsBean.InfosBean getItem(int position) {
        return infosBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_selector_contacts, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.select_contacts_avater);
            holder.nameView = (TextView) convertView.findViewById(R.id.select_contacts_name);
            holder.text_me = (TextView) convertView.findViewById(R.id.text_me);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.select_contacts_checkbox);
            holder.headerView = (TextView) convertView.findViewById(R.id.select_contacts_index_tv);
            holder.ownerView = (TextView) convertView.findViewById(R.id.group_persons_owner);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (isShowCb && position != 0) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // The tick is set from userids every time, because the row view may have shown another
            // member before.
            holder.checkBox.setChecked(userids.contains(infosBeen.get(position).getUserid()));
        } else {
            // The tick is cleared before the box is hidden, so a reused row carries no old tick.
            holder.checkBox.setChecked(false);
            holder.checkBox.setVisibility(View.GONE);
        }

        GroupDetailsBean.InfosBean bean = infosBeen.get(position);
        if (bean != null) {
            // Marks the row whose userid equals the "user.uid" property held by AppContext.
            if (AppContext.getInstance().getProperty("user.uid").equals(bean.getUserid())) {
                holder.text_me.setVisibility(View.VISIBLE);
            } else {
                holder.text_me.setVisibility(View.GONE);
            }
            String ownerId = detailsBean.getOwner_id();
            //获得首字母
            String firstChar = bean.getPinyin().charAt(0) + "";
            //判断是否显示该条目的首字母
            String previousChar = position > 0 ? infosBeen.get(position - 1).getPinyin().charAt(0) + "" : "";
            // The initial is kept only when it differs from the previous row's. Pinyin "li",
            // "liu", "wang" give headers on rows 0 and 2. Row 0 compares with "", and a
            // one-character initial never equals that, so row 0 always gets a header.
            firstChar = !TextUtils.equals(previousChar, firstChar) ? firstChar : null;
            holder.headerView.setVisibility(firstChar != null ? View.VISIBLE : View.GONE);
            if (!StringUtils.isEmpty(firstChar)) {
                // firstChar holds exactly one character here, so the pattern matches a single
                // digit; a row starting with "3" shows "#".
                if (Pattern.compile("[0-9]*").matcher(firstChar).matches()) {//如果是数字就显示#
                    holder.headerView.setText("#");
                } else {
                    holder.headerView.setText(bean.getPinyin().charAt(0) + "");
                }
            } else {
                // A hidden header still gets its letter, so a reused row never keeps another
                // member's text.
                holder.headerView.setText(bean.getPinyin().charAt(0) + "");
            }
            EaseUserUtils.setUserNick(bean.getNickname(), holder.nameView, EMMessage.ChatType.Chat);
            // When an avatar is given, the owner tag follows an exact userid match. The avatar
            // value containing "http" anywhere is loaded as a URL; any other value is parsed as a
            // drawable resource id.
            if (bean != null && bean.getAvatar() != null) {

                if (bean.getUserid().equals(ownerId)) {
                    holder.ownerView.setVisibility(View.VISIBLE);
                } else {
                    holder.ownerView.setVisibility(View.GONE);
                }

                try {
                    String strAvater = bean.getAvatar();
                    if (strAvater.contains("http")) {
                        Glide.with(context).load(strAvater).
                                bitmapTransform(new CropCircleTransformation(context))
                                .into(holder.avatar);
                    } else {
                        // A value that is not a number, such as "abc", throws
                        // NumberFormatException here, and the catch below loads the default
                        // avatar.
                        int avatarResId = Integer.parseInt(strAvater);
                        Glide.with(context).load(avatarResId)
                                .bitmapTransform(new CropCircleTransformation(context))
                                .into(holder.avatar);
                    }
                } catch (Exception e) {
                    Glide.with(context).load(R.drawable.ease_default_avatar)
                            .bitmapTransform(new CropCircleTransformation(context))
                            .into(holder.avatar);
                }
            } else {
                // TextUtils.equals also accepts a null userid, where the branch above calls equals
                // on it.
                holder.ownerView.setVisibility(TextUtils.equals(bean.getUserid(), ownerId) ? View.VISIBLE : View.GONE);
                Glide.with(context).load(R.drawable.ease_default_avatar)
                        .bitmapTransform(new CropCircleTransformation(context))
                        .into(holder.avatar);
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView headerView;
        ImageView avatar;
        TextView text_me;
        TextView nameView;
        TextView ownerView;
        CheckBox checkBox;
    }
}
