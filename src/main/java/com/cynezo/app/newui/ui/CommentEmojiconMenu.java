/*
 * Builds the emoji panel for the comment input bar. init flattens every group's emojis into one
 * list in group order, then replaces its own content with a single seven-column GridView 200dp
 * tall. The adapter shows one cell per emoji plus one trailing delete cell, and the click handler
 * uses the same position test, so a position equal to the list size means delete. Clicks go to the
 * inherited listener and are dropped while it is null.
 */
package com.cynezo.app.newui.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynezo.app.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenuBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论输入条的表情面板：各组表情排成一个网格，最后一格是删除键；点选交给 EaseEmojiconMenuListener。
 */
public class CommentEmojiconMenu extends EaseEmojiconMenuBase {
    private static final int COLUMNS = 7;
    /**
     * Shared by init, the click handler and the adapter; init clears it first, so calling init
     * again replaces the emojis rather than appending to them.
     */
    private final List<EaseEmojicon> mEmojicons = new ArrayList<>();

    public CommentEmojiconMenu(Context context) {
        super(context);
    }

    public CommentEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentEmojiconMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init(List<EaseEmojiconGroupEntity> groupEntities) {
        mEmojicons.clear();
        // A null group list leaves the grid with just the delete cell.
        if (groupEntities != null) {
            for (EaseEmojiconGroupEntity groupEntity : groupEntities) {
                // Groups are concatenated in order, so positions run through the first group's
                // icons, then the next group's.
                mEmojicons.addAll(groupEntity.getEmojiconList());
            }
        }
        setOrientation(VERTICAL);
        // Drops any earlier grid, so repeated init calls don't stack grids.
        removeAllViews();
        // Converts 8dp to pixels, truncated by the cast: 16px at density 2.0, and 21px at density
        // 2.625 (21.0).
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        GridView gridView = new GridView(getContext());
        gridView.setNumColumns(COLUMNS);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setVerticalSpacing(padding);
        gridView.setAdapter(new EmojiconAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener == null) {
                    return;
                }
                // Positions below the size are emojis; the one extra position equal to the size is
                // the delete cell that getCount adds.
                if (position < mEmojicons.size()) {
                    listener.onExpressionClicked(mEmojicons.get(position));
                } else {
                    listener.onDeleteImageClicked();
                }
            }
        });
        // 200dp in pixels, e.g. 400px at density 2.0; the GridView scrolls when its rows need more
        // height than that.
        int height = (int) (200 * getResources().getDisplayMetrics().density);
        addView(gridView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
    }

    private class EmojiconAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One more than the emoji count for the delete cell: with 20 emojis there are 21
            // cells, and the delete cell is at position 20.
            return mEmojicons.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The delete cell has no data item, so it returns null.
            return position < mEmojicons.size() ? mEmojicons.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled view when one is given; the cast holds because this adapter only
            // ever returns ImageViews.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                // 32dp square cells, sized only when a new view is created; recycled views keep
                // their size.
                int size = (int) (32 * parent.getResources().getDisplayMetrics().density);
                imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            // Sets the image on every call, recycled or not, so a reused cell never shows a stale
            // icon.
            if (position < mEmojicons.size()) {
                imageView.setImageResource(mEmojicons.get(position).getIcon());
            } else {
                imageView.setImageResource(R.drawable.compose_emotion_delete);
            }
            return imageView;
        }
    }
}
