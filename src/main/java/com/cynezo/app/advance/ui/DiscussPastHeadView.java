/*
 * Header view for a past discussion. It inflates its layout and wires three click targets and a
 * horizontal guest list once. Then setLayoutData binds a DisPastBean and an id, which onClick
 * reads later. The host is always element 0 of discuss_master, and the first discuss_infos entry
 * gives the background and the time. Clicks go to a registered back listener, to a detail screen
 * chosen by the host's groupid, or to DiscussAllUserAcTivity with the stored id.
 */
package com.cynezo.app.advance.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.advance.DiscussAllUserAcTivity;
import com.cynezo.app.advance.adapter.PastHeadAdapter;
import com.cynezo.app.advance.bean.DisPastBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.UIHelper;

import java.util.List;

/**
 * 往期讨论头部：背景图、主持人头像和名字、讨论时间、嘉宾横排
 */
public class DiscussPastHeadView extends FrameLayout implements View.OnClickListener {

    /**
     * Set by setLayoutData; onClick ignores avatar taps while this is still null.
     */
    DisPastBean body;
    /**
     * Sent as the "id" extra when the participants screen opens; it is null before setLayoutData
     * runs.
     */
    String id;
    ImageView ivAdvanceBack;
    ImageView ivAdvanceAva;
    TextView tvAdvanceName;
    TextView tvAdvanceTime;
    RecyclerView mRecyclerView;
    ImageView ivAdvanceBg;
    private PastHeadAdapter mAdapter;
    OnAdvanceHeadBackClickLintener onAdvanceHeadBackClickLintener;

    public DiscussPastHeadView(Context context) {
        super(context);
        initializeView();
    }

    public DiscussPastHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    public DiscussPastHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView();
    }

    private void initializeView() {
        inflate(getContext(), R.layout.layout_advance_head_top, this);
        ivAdvanceBack = (ImageView) findViewById(R.id.iv_advance_back);
        ivAdvanceAva = (ImageView) findViewById(R.id.iv_advance_ava);
        tvAdvanceName = (TextView) findViewById(R.id.tv_advance_name);
        tvAdvanceTime = (TextView) findViewById(R.id.tv_advance_time);
        mRecyclerView = (RecyclerView) findViewById(R.id.lv_class_room_head_top);
        ivAdvanceBg = (ImageView) findViewById(R.id.iv_advance_bg);
        ivAdvanceBack.setOnClickListener(this);
        ivAdvanceAva.setOnClickListener(this);
        // This button is not kept in a field; onClick matches only its id.
        findViewById(R.id.btn_advcance_head_top).setOnClickListener(this);
        // The adapter is attached once here, and later calls refill it through clear and
        // appendToList instead of replacing it.
        mAdapter = new PastHeadAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 主持人取discuss_master的第一个，时间是discuss_infos第一个的开始时间（秒）
     */
    public void setLayoutData(DisPastBean body, String id) {
        this.body = body;
        this.id = id;
        // Precondition: discuss_master must be non-null and hold at least one entry.
        DisPastBean.DiscussMasterBean master = body.getDiscuss_master().get(0);
        ImageLoaderUtil.SetImaForNetCril(master.getAvatar(), ivAdvanceAva);
        tvAdvanceName.setText(master.getNickname());
        if (body.getDiscuss_infos() != null && body.getDiscuss_infos().size() > 0) {
            DisPastBean.DiscussInfosBean infos = body.getDiscuss_infos().get(0);
            ImageLoaderUtil.SetImaForNet(infos.getDis_img(), ivAdvanceBg);
            if (!TextUtils.isEmpty(infos.getBegin_date())) {
                // begin_date goes through Long.parseLong, so it must be an integer string, or
                // NumberFormatException is thrown.
                tvAdvanceTime.setText(StringUtils.convertTimeMdHm(Long.parseLong(infos.getBegin_date())));
            }
        }
        List<DisPastBean.DiscussGurstBean> list = body.getDiscuss_gurst();
        // A null or empty guest list leaves the earlier guests on screen, because clear runs only
        // when there are new entries.
        if (list != null && list.size() > 0) {
            mAdapter.clear();
            mAdapter.appendToList(list);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_advance_back:
                // When no listener is registered, the back tap is ignored.
                if (onAdvanceHeadBackClickLintener != null) {
                    onAdvanceHeadBackClickLintener.OnHeadBackClick();
                }
                break;
            case R.id.iv_advance_ava:
                if (body == null) {
                    break;
                }
                DisPastBean.DiscussMasterBean master = body.getDiscuss_master().get(0);
                // Group id "2" opens showCommont, and any other value, null included, opens
                // showExpertDetail. Both paths need userid to parse as a long.
                if ("2".equals(master.getGroupid())) {
                    UIHelper.showCommont(getContext(), Long.parseLong(master.getUserid()));
                } else {
                    UIHelper.showExpertDetail(getContext(), Long.parseLong(master.getUserid()));
                }
                break;
            case R.id.btn_advcance_head_top:
                // 嘉宾一栏打开全部参与者
                Intent intent = new Intent(getContext(), DiscussAllUserAcTivity.class);
                intent.putExtra("id", id);
                getContext().startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Only one listener is held: a later call replaces the earlier one, and passing null turns off
     * back handling.
     */
    public void setOnAdvanceHeadBackClickLintener(OnAdvanceHeadBackClickLintener onAdvanceHeadBackClickLintener) {
        this.onAdvanceHeadBackClickLintener = onAdvanceHeadBackClickLintener;
    }

    public interface OnAdvanceHeadBackClickLintener {
        void OnHeadBackClick();
    }
}
