/*
 * Draws a sticky group-title band over the top of a grid RecyclerView after its rows are drawn. It
 * takes the group tag of the first visible row, finds that group's title row, and pushes the band
 * up when the next row is a title scrolling in. When the top group's tag differs from currentTag,
 * it stores the new tag and calls CheckListener.check with the tag as a number.
 */
package com.cynezo.app.improve.adapter.classroom.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * 右侧列表顶部悬停的分组标题。顶部分组变了就通过CheckListener告诉左侧列表
 */
public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Static, so every instance shares it; setCurrentTag lets a caller set it before a scroll so
     * that no check call follows for that group.
     */
    private static String currentTag = "0";

    private List<RightBean> mDatas;
    private CheckListener mCheckListener;
    private final int mTitleHeight;
    private final Paint mBgPaint;
    private final Paint mTextPaint;
    private final Rect mTextBounds = new Rect();

    public ItemHeaderDecoration(Context context, List<RightBean> datas) {
        this.mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 40 dp to pixels; for example, at density 2 the band is 80 px tall.
        mTitleHeight = (int) (40 * density);
        mBgPaint = new Paint();
        mBgPaint.setColor(Color.parseColor("#f5f5f5"));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextSize(14 * density);
    }

    public static void setCurrentTag(String tag) {
        currentTag = tag;
    }

    public void setCheckListener(CheckListener checkListener) {
        this.mCheckListener = checkListener;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDatas == null || mDatas.isEmpty() || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int position = ((GridLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        // findFirstVisibleItemPosition gives -1 when no row is visible, and that case returns
        // here.
        if (position < 0 || position >= mDatas.size()) {
            return;
        }
        String tag = mDatas.get(position).getTag();
        String title = titleOf(tag);
        int top = parent.getPaddingTop();
        // 下一个分组的标题顶上来时，把当前标题往上推
        View child = parent.findViewHolderForLayoutPosition(position) == null ? null
                : parent.findViewHolderForLayoutPosition(position).itemView;
        // With an 80 px band and the first row's bottom at 50 px, offset is -30, so the band is
        // drawn 30 px higher.
        int offset = 0;
        if (child != null && position + 1 < mDatas.size() && mDatas.get(position + 1).isTitle()
                && child.getBottom() < mTitleHeight) {
            offset = child.getBottom() - mTitleHeight;
        }
        c.save();
        c.translate(0, offset);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, mBgPaint);
        mTextPaint.getTextBounds(title, 0, title.length(), mTextBounds);
        // The text starts a third of the band height in from the left; its baseline sits half the
        // text bounds' height below the band's middle, which roughly centres it.
        c.drawText(title, parent.getPaddingLeft() + mTitleHeight / 3f,
                top + mTitleHeight / 2f + mTextBounds.height() / 2f, mTextPaint);
        c.restore();
        if (!tag.equals(currentTag)) {
            currentTag = tag;
            if (mCheckListener != null) {
                // The tag is a decimal group index; a non-numeric tag would throw
                // NumberFormatException here.
                mCheckListener.check(Integer.valueOf(tag), false);
            }
        }
    }

    private String titleOf(String tag) {
        for (RightBean bean : mDatas) {
            if (bean.isTitle() && tag.equals(bean.getTag())) {
                return bean.getName();
            }
        }
        // An empty title is drawn when no title row carries the tag.
        return "";
    }
}
