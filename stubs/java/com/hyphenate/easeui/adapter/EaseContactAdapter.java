/*
 * Stand-in for the hyphenate EaseUI kit: the contact list adapter; each row shows the avatar and
 * nickname, and the first row of each initial letter shows the letter as a header.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * No getFilter override here, so search goes through ArrayAdapter's default filter on
 * EaseUser.toString(), the nickname. The EaseUI adapter supplies its own filter for the contact
 * search box.
 */
public class EaseContactAdapter extends ArrayAdapter<EaseUser> implements SectionIndexer {
    private final int res;
    private final LayoutInflater layoutInflater;

    public EaseContactAdapter(Context context, int resource, List<EaseUser> objects) {
        super(context, resource, objects);
        this.res = resource;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(res, parent, false);
        }
        TextView headerView = (TextView) convertView.findViewById(R.id.header);
        ImageView avatarView = (ImageView) convertView.findViewById(R.id.avatar);
        TextView nameView = (TextView) convertView.findViewById(R.id.name);

        EaseUser user = getItem(position);
        String header = user.getInitialLetter();
        if (position == 0 || !header.equals(getItem(position - 1).getInitialLetter())) {
            headerView.setVisibility(View.VISIBLE);
            headerView.setText(header);
        } else {
            headerView.setVisibility(View.GONE);
        }
        nameView.setText(user.getNick());
        if (TextUtils.isEmpty(user.getAvatar())) {
            avatarView.setImageResource(R.drawable.ease_default_avatar);
        } else {
            Glide.with(getContext()).load(user.getAvatar()).placeholder(R.drawable.ease_default_avatar).into(avatarView);
        }
        return convertView;
    }

    private List<String> sections() {
        List<String> sections = new ArrayList<String>();
        for (int i = 0; i < getCount(); i++) {
            String letter = getItem(i).getInitialLetter();
            if (!sections.contains(letter)) {
                sections.add(letter);
            }
        }
        return sections;
    }

    @Override
    public Object[] getSections() {
        return sections().toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int section) {
        List<String> sections = sections();
        if (section < 0 || section >= sections.size()) {
            return 0;
        }
        String letter = sections.get(section);
        for (int i = 0; i < getCount(); i++) {
            if (letter.equals(getItem(i).getInitialLetter())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= getCount()) {
            return 0;
        }
        return sections().indexOf(getItem(position).getInitialLetter());
    }
}
