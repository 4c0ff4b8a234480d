/*
 * Shows each Favorite in a list as one row with its title. Row views are reused through a
 * ViewHolder, which is bound with ButterKnife and stored as the view's tag.
 */
package com.cynezo.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.base.ListBaseAdapter;
import com.cynezo.app.bean.Favorite;

public class UserFavoriteAdapter extends ListBaseAdapter<Favorite> {

    @Override
    protected View getRealView(int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        // A recycled view with no tag has no holder, so it is inflated again just like a missing
        // view; otherwise its stored holder is reused.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(container.getContext()).inflate(R.layout.list_cell_favorite, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Favorite favorite = mDatas.get(position);
        holder.title.setText(favorite.getTitle());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_favorite_title)
        TextView title;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
