/*
 * Shows a discussion's guests in a horizontal row, with one of two tap modes chosen by comparing
 * the stored USER_RUN_ID value with the stored discuss_grust value. When they match, the adapter
 * is built in its three-argument form, and a tap asks the server to change that guest's status and
 * then reloads the row from the response. Otherwise a tap opens the guest's detail screen.
 * setLayoutData should run before any tap so that disId is set.
 */
package com.cynezo.app.advance.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.advance.adapter.AdvanceTopClassroomAdapter;
import com.cynezo.app.advance.bean.DisscussGrustBean;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class DiscussChatHeadLayout extends FrameLayout implements AdvanceTopClassroomAdapter.OnItemClickListener {

    @Bind(R.id.lv_class_room_head_top)
    RecyclerView mRecyclerView;
    private AdvanceTopClassroomAdapter mAdapter;

    boolean isPast;
    private String disId;

    public DiscussChatHeadLayout(Context context) {
        super(context);
        initializeView();
    }

    public DiscussChatHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    private void initializeView() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.layout_discuss_recycle, this));

        // The defaults differ ("1" and "0"), so if neither key is stored the values never match
        // and the two-argument adapter is used.
        String id = SpUtils.getString(getContext(), SpUtils.USER_RUN_ID, "1");
        String reData = SpUtils.getString(getContext(), "discuss_grust", "0");
        if (!id.equals(reData)) {
            mAdapter = new AdvanceTopClassroomAdapter(getContext(), this);
        } else {
            mAdapter = new AdvanceTopClassroomAdapter(getContext(), this, true);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

    }

    public void setLayoutData(List<DisscussGrustBean> list, String disId) {
        this.disId = disId;
        // This overload resets isPast to false, and the success handler below also calls it, so a
        // reload after a status change clears any isPast set earlier.
        isPast = false;
        // A null or empty list keeps the current rows, because the adapter is cleared only when
        // replacement data exists.
        if (list != null && list.size() > 0) {
            mAdapter.clear();
            mAdapter.appendToList(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setLayoutData(List<DisscussGrustBean> list, String disId, boolean isPast) {
        this.disId = disId;
        this.isPast = isPast;
        if (list != null && list.size() > 0) {
            mAdapter.clear();
            mAdapter.appendToList(list);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void OnItemClick(DisscussGrustBean bean, int position) {
        // Both values are read again at tap time, so a later change to either value alters what a
        // tap does, while the adapter keeps the form chosen in initializeView.
        String id = SpUtils.getString(getContext(), SpUtils.USER_RUN_ID, "1");
        String reData = SpUtils.getString(getContext(), "discuss_grust", "0");
        if (id.equals(reData)) {
            //主持人切换状态
            CompereChangeStatus(disId, bean.getUserid(), position);
        } else {
            String status = bean.getGroupid();
            if (status.equals("2")) {
                UIHelper.showCommont(getContext(), Long.parseLong(bean.getUserid()));
            } else {
                UIHelper.showExpertDetail(getContext(), Long.parseLong(bean.getUserid()));
            }
        }
    }

    private void CompereChangeStatus(String disId, String userId, int position) {
        CyneZoApi.getUserStatus(disId, userId, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // On failure the response text is handed to ErrorBeanUtil and the row is left
                // unchanged.
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ToastUtils.showToast(getContext(), "切换成功");
                // The success body is parsed as a JSON array of DisscussGrustBean and replaces the
                // row through setLayoutData, which keeps the current disId.
                List<DisscussGrustBean> list = JSON.parseArray(s, DisscussGrustBean.class);
                setLayoutData(list, DiscussChatHeadLayout.this.disId);
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
