/*
 * Backs a ListView of the people currently selected. Each row shows a rounded avatar, the nickname
 * and a delete icon. setSelet keeps the caller's list by reference, so deleting a row also removes
 * that person from the caller's list. After a deletion the list redraws and OrgQuizWindow.instance
 * recounts.
 */
package com.cynezo.app.origanzition.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.origanzition.activity.OrgQuizWindow;
import com.cynezo.app.origanzition.bean.PeoPleBean;
import com.cynezo.app.service.util.GlideLoaderUtil;

import java.util.List;

public class OrgQuizWinAdapter extends BaseAdapter {
    private List<PeoPleBean.UserInfoBean> selet;

    public void setSelet(List<PeoPleBean.UserInfoBean> selet) {
        this.selet = selet;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (selet == null) {
            return 0;
        } else {
            return selet.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a holder is created once per inflated view and kept in that view's
        // tag.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_win_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GlideLoaderUtil.getmInstance().displayImageRound(selet.get(position).getAvatar(), viewHolder.avatar);
        viewHolder.name.setText(selet.get(position).getNickname());
        // The listener is reattached on every call, so it captures this call's position.
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind, then rebinds every row so later taps
                // use updated positions. For example, removing index 1 of three people moves the
                // third person to index 1.
                selet.remove(position);
                notifyDataSetChanged();
                // OrgQuizWindow.instance must be set while rows can be tapped.
                OrgQuizWindow.instance.refreshNum();

            }
        });
        return convertView;
    }

    public class ViewHolder {
        @Bind(R.id.linear_bottom)
        LinearLayout linearBottom;
        @Bind(R.id.avatar)
        ImageView avatar;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.delete)
        ImageView delete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
