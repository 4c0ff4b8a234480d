/*
 * Builds one page of the emotion panel in code: a seven-column GridView whose cells are the
 * entries of getEmotionMap plus one trailing delete cell. Subclasses override only getEmotionMap,
 * so the grid, the delete cell and the click wiring are shared. Taps go to a listener from
 * GlobalOnItemClickManager, which uses getItem to tell an emotion label from the delete cell, for
 * which getItem returns null.
 */
package com.cynezo.app.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.cynezo.app.R;
import com.cynezo.app.other.viewpager.GlobalOnItemClickManager;
import com.cynezo.app.util.EmotionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 表情面板的“经典”表情页：表情网格，最后一格是删除键。点击交给 GlobalOnItemClickManager。
 */
public class newClassicFragment extends Fragment {

    private static final int COLUMNS = 7;

    /**
     * 本页的表情（标签到图片）
     */
    protected Map<String, Integer> getEmotionMap() {
        return EmotionUtils.getEmojiMap(EmotionUtils.EMOTION_CLASSIC_TYPE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Map<String, Integer> map = getEmotionMap();
        // The key order is fixed once here so that a position means the same label in getCount,
        // getItem and getView; that order is the map's iteration order.
        final List<String> names = new ArrayList<>(map.keySet());
        // 8dp in pixels, used for padding and row spacing; at density 2.0 this is 16px.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        GridView gridView = new GridView(getActivity());
        gridView.setNumColumns(COLUMNS);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setVerticalSpacing(padding);
        gridView.setGravity(Gravity.CENTER);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // One extra cell for delete, so an empty map still gives a grid with that single
                // cell.
                return names.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                // 最后一格是删除键
                return position < names.size() ? names.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells are ImageViews made below, so the cast holds; new ones are 32dp
                // squares, 64px at density 2.0.
                ImageView imageView = (ImageView) convertView;
                if (imageView == null) {
                    int size = (int) (32 * parent.getResources().getDisplayMetrics().density);
                    imageView = new ImageView(parent.getContext());
                    imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                if (position < names.size()) {
                    // The lookup has a value because every name came from this map's keys.
                    imageView.setImageResource(map.get(names.get(position)));
                } else {
                    imageView.setImageResource(R.drawable.compose_emotion_delete);
                }
                return imageView;
            }
        });
        // The listener sends a delete key for the last cell because getItem returns null there.
        gridView.setOnItemClickListener(GlobalOnItemClickManager.getInstance().getOnItemClickListener(EmotionUtils.EMOTION_CLASSIC_TYPE));
        return gridView;
    }
}
