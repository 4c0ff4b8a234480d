/*
 * Lists the listeners of a DiscussNowBean in a five-column grid under a caption that gives their
 * count. setLayoutData fills both parts at once and installs a new AllUserFootAdapter on each
 * call.
 */
package com.cynezo.app.advance.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.advance.adapter.AllUserFootAdapter;
import com.cynezo.app.advance.bean.DiscussNowBean;

public class AllUserFootView extends FrameLayout {

    @Bind(R.id.lv_class_room_head_foot)
    RecyclerView mRecyclerView;
    @Bind(R.id.foot_tv)
    TextView footTv;

    public AllUserFootView(Context context) {
        super(context);
        initializeView();
    }

    public AllUserFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    public AllUserFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView();
    }

    private void initializeView() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.layout_all_user_head_foot, this));

        // Five cells per row, so 12 entries take three rows of 5, 5 and 2.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);

        mRecyclerView.setLayoutManager(manager);
    }

    public void setLayoutData(DiscussNowBean bean) {
        // The count is the size of getDiscuss_listen(), so that list must be non-null; with 3
        // entries the caption reads 听众 (3人).
        footTv.setText("听众 (" + bean.getDiscuss_listen().size() + "人)");
        AllUserFootAdapter adapter = new AllUserFootAdapter(getContext(), bean);
        mRecyclerView.setAdapter(adapter);
    }
}
