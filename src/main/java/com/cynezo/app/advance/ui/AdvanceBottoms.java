/*
 * Inflates layout_advance_bottom_new and shows a DisAdvanceBean as a vertical list whose rows come
 * from AdavaBottomAdapters. The list stays empty until setLayoutData is called, and each call
 * swaps in a fresh adapter built from the bean and the isPast flag.
 */
package com.cynezo.app.advance.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.advance.adapter.AdavaBottomAdapters;
import com.cynezo.app.advance.bean.DisAdvanceBean;

public class AdvanceBottoms extends FrameLayout {

    @Bind(R.id.lv_advance_bottom)
    RecyclerView mRecyclerView;
    private AdavaBottomAdapters mAdapter;

    public AdvanceBottoms(Context context) {
        super(context);
        initializeView();
    }

    public AdvanceBottoms(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    public AdvanceBottoms(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView();
    }

    private void initializeView() {
        // The @Bind field is null until this binding runs, so it must come before the layout
        // manager is set.
        ButterKnife.bind(this, inflate(getContext(), R.layout.layout_advance_bottom_new, this));

        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);


    }

    /**
     * Replaces any earlier adapter, and the old one is dropped together with its data.
     */
    public void setLayoutData(DisAdvanceBean advanceBean, boolean isPast) {
        mAdapter = new AdavaBottomAdapters(getContext(), advanceBean, isPast);
        mRecyclerView.setAdapter(mAdapter);
    }
}
