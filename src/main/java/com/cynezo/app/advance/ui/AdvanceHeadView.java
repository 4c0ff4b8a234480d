/*
 * Shows the header of an advance: a background image, the master's avatar and name, a formatted
 * preview time and a horizontal strip of guests. initializeView sets up the strip with an empty
 * AdvanceTopAdapter. setLayoutData later fills every view from a DisAdvanceBean and keeps that
 * bean for click handling. A tap on the back image goes to an optional listener, and a tap on the
 * avatar opens one of two detail screens for the master.
 */
package com.cynezo.app.advance.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.advance.adapter.AdvanceTopAdapter;
import com.cynezo.app.advance.bean.DisAdvanceBean;
import com.cynezo.app.advance.bean.DisscussGrustBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.UIHelper;

import java.util.List;

public class AdvanceHeadView extends FrameLayout {

    /**
     * Set by setLayoutData and read by onClick; it is null until then, so an avatar tap before any
     * data has arrived throws NullPointerException.
     */
    DisAdvanceBean body;
    @Bind(R.id.iv_advance_back)
    ImageView ivAdvanceBack;
    @Bind(R.id.btn_advcance_head_top)
    RelativeLayout btnAdvcanceHeadTop;
    @Bind(R.id.iv_advance_ava)
    ImageView ivAdvanceAva;
    @Bind(R.id.tv_advance_name)
    TextView tvAdvanceName;
    @Bind(R.id.tv_advance_time)
    TextView tvAdvanceTime;
    @Bind(R.id.lv_class_room_head_top)
    RecyclerView mRecyclerView;
    private AdvanceTopAdapter mAdapter;
    @Bind(R.id.iv_advance_bg)
    ImageView iv_advance_bg;
    public AdvanceHeadView(Context context) {
        super(context);
        initializeView();
    }

    public AdvanceHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    public AdvanceHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView();
    }
    private void initializeView() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.layout_advance_head_top, this));


        // This adapter is created once here and reused, and setLayoutData only clears and refills
        // it.
        mAdapter = new AdvanceTopAdapter(getContext());

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setLayoutData(DisAdvanceBean body) {

        this.body = body;
        List<DisscussGrustBean> list = body.getGuest_infos();
        tvAdvanceName.setText(body.getDis_desc());
        ImageLoaderUtil.SetImaForNet(body.getDis_img(),iv_advance_bg);
        // Both the bean and its discuss master must be non-null here, because their fields are
        // read directly.
        DisscussGrustBean master = body.getDiscuss_master();
        ImageLoaderUtil.SetImaForNetCril(master.getAvatar(), ivAdvanceAva);
        tvAdvanceName.setText(master.getNickname());

        // The preview date must be a decimal string that Long.parseLong accepts; a null or
        // non-numeric value throws before the guest list is updated.
        String time = body.getPreview_date();
        tvAdvanceTime.setText(
                StringUtils.convertTimeMdHm(Long.parseLong(time)));


        // A null or empty guest list leaves the adapter's earlier rows in place instead of
        // clearing them.
        if (list != null && list.size() > 0) {
            mAdapter.clear();
            mAdapter.appendToList(list);
        }
    }

    @OnClick({R.id.iv_advance_ava, R.id.iv_advance_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_advance_back:
                // If no listener is registered, a tap on the back image does nothing.
                if(onAdvanceHeadBackClickLintener!=null){
                    onAdvanceHeadBackClickLintener.OnHeadBackClick();
                }
                break;
            case R.id.iv_advance_ava:
                // A group id of "2" goes to showCommont and any other group id to
                // showExpertDetail; in both cases the user id must parse as a long.
                String status = body.getDiscuss_master().getGroupid();
                String userId = body.getDiscuss_master().getUserid();
                if (status.equals("2")) {
                    UIHelper.showCommont(getContext(), Long.parseLong(userId));
                } else {
                    UIHelper.showExpertDetail(getContext(), Long.parseLong(userId));
                }
                break;
        }
    }

    OnAdvanceHeadBackClickLintener onAdvanceHeadBackClickLintener;

    public void setOnAdvanceHeadBackClickLintener(OnAdvanceHeadBackClickLintener onAdvanceHeadBackClickLintener) {
        this.onAdvanceHeadBackClickLintener = onAdvanceHeadBackClickLintener;
    }

    public interface OnAdvanceHeadBackClickLintener {
        void OnHeadBackClick();
    }
}
