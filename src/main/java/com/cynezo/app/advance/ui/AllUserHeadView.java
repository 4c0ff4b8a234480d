/*
 * Shows the users of a DiscussNowBean in a single horizontal row and opens a user's detail screen
 * when one is tapped. The view passes itself to DisAllUserAdapter as the click listener, so the
 * adapter's taps come back to OnItemClick here.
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
import com.cynezo.app.advance.adapter.DisAllUserAdapter;
import com.cynezo.app.advance.bean.DiscussNowBean;
import com.cynezo.app.advance.bean.DisscussGrustBean;
import com.cynezo.app.util.UIHelper;

public class AllUserHeadView extends FrameLayout implements DisAllUserAdapter.OnItemClickListener {


    @Bind(R.id.lv_class_room_head_top)
    RecyclerView mRecyclerView;


    public AllUserHeadView(Context context) {
        super(context);
        initializeView();
    }

    public AllUserHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    public AllUserHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView();
    }

    private void initializeView() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.layout_all_user_head_top, this));


        // Vertical scrolling is turned off so that this row does not consume vertical gestures.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRecyclerView.setLayoutManager(manager);

    }

    public void setLayoutData(DiscussNowBean bean) {

        // A new adapter is created on each call and replaces the previous rows.
        DisAllUserAdapter adapter = new DisAllUserAdapter(getContext(), bean, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void OnItemClick(DisscussGrustBean bean) {
        // A group id of "2" opens showCommont and any other opens showExpertDetail; both paths
        // need a non-null group id and a user id that parses as a long.
        if (bean.getGroupid().equals("2")) {
            UIHelper.showCommont(getContext(), Long.parseLong(bean.getUserid()));
        } else {
            UIHelper.showExpertDetail(getContext(), Long.parseLong(bean.getUserid()));
        }
    }
}
