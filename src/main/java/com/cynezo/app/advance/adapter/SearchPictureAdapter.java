/*
 * Adapter for a grid of images given as a list of URLs. Each cell is a plain ImageView sized in
 * code rather than inflated, and every bind loads the URL at that position into it through
 * ImageLoaderUtil.
 */
package com.cynezo.app.advance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

/**
 * 搜索结果里需求的图片九宫格
 */
public class SearchPictureAdapter extends BaseAdapter {

    private List<String> urls;
    private Context context;

    public SearchPictureAdapter(List<String> urls, Context context) {
        this.urls = urls;
        this.context = context;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(context);
            // The height is 80 dp converted to pixels: at density 2.0 this gives 160 px, truncated
            // to an int. The width fills the column.
            int size = (int) (context.getResources().getDisplayMetrics().density * 80);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            // A recycled cell is reused as it is, since every cell this adapter makes is an
            // ImageView with the same size and scale type.
            imageView = (ImageView) convertView;
        }
        ImageLoaderUtil.SetImaForNet(urls.get(position), imageView);
        return imageView;
    }
}
