/*
 * Turns a list of SearchResult items into list rows, reusing a recycled row and its ViewHolder
 * when the view carries one. Each bind writes the title, then shows or hides the description,
 * author and time views depending on whether the item has that text. Every branch sets visibility
 * both ways, so a reused row never keeps the previous item's state.
 */
package com.cynezo.app.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.base.ListBaseAdapter;
import com.cynezo.app.bean.SearchResult;
import com.cynezo.app.util.StringUtils;

public class SearchAdapter extends ListBaseAdapter<SearchResult> {

    @Override
    @SuppressLint("InflateParams")
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view with no tag has no holder to reuse, so it is inflated fresh, just as
        // when no view is given.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.list_cell_news, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // mDatas is inherited from ListBaseAdapter, and position must lie inside its bounds.
        SearchResult item = mDatas.get(position);
        holder.title.setText(item.getTitle());
        // The else branch must set VISIBLE again because the holder may come from an item whose
        // description was hidden.
        if (item.getDescription() == null || StringUtils.isEmpty(item.getDescription())) {
            holder.description.setVisibility(View.GONE);
        } else {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(item.getDescription());
        }
        if (!StringUtils.isEmpty(item.getAuthor())) {
            holder.source.setVisibility(View.VISIBLE);
            holder.source.setText(item.getAuthor());
        } else {
            holder.source.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(item.getPubDate())) {
            holder.time.setVisibility(View.VISIBLE);
            // The raw publication date string goes through StringUtils.friendly_time before it is
            // displayed.
            holder.time.setText(StringUtils.friendly_time(item.getPubDate()));
        } else {
            holder.time.setVisibility(View.GONE);
        }
        holder.comment_count.setVisibility(View.VISIBLE);
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.tv_title)
        TextView title;
        @Bind(R.id.tv_description)
        TextView description;
        @Bind(R.id.tv_source)
        TextView source;
        @Bind(R.id.tv_time)
        TextView time;
        @Bind(R.id.tv_comment_count)
        TextView comment_count;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
