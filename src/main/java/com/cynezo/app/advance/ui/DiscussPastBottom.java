/*
 * Frame layout that inflates a vertical RecyclerView and fills it from a DisPastBean through
 * PastBottomAdapter. Every constructor runs the same setup. The list stays without an adapter, and
 * so shows nothing, until setLayoutData is called.
 */
package com.cynezo.app.advance.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cynezo.app.R;
import com.cynezo.app.advance.adapter.PastBottomAdapter;
import com.cynezo.app.advance.bean.DisPastBean;

/**
 * 往期讨论下部：回放、讨论提纲和评论，由PastBottomAdapter填充
 */
public class DiscussPastBottom extends FrameLayout {

    RecyclerView mRecyclerView;
    /**
     * Public, and null until setLayoutData runs; a reference taken earlier goes stale after the
     * next bind.
     */
    public PastBottomAdapter mAdapter;

    public DiscussPastBottom(Context context) {
        super(context);
        initializeView();
    }

    public DiscussPastBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    public DiscussPastBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView();
    }

    /**
     * All three constructors share this method, so the view works the same whether it is built in
     * code or inflated from XML.
     */
    private void initializeView() {
        inflate(getContext(), R.layout.layout_advance_bottom_new, this);
        mRecyclerView = (RecyclerView) findViewById(R.id.lv_advance_bottom);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
    }

    /**
     * 每次都新建adapter替换原来的内容
     */
    public void setLayoutData(DisPastBean body, boolean isWhite) {
        mAdapter = new PastBottomAdapter(getContext(), body, isWhite);
        mRecyclerView.setAdapter(mAdapter);
    }
}
