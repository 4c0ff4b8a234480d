/*
 * Shows the introduction of one discussion and lets the user collect or uncollect it. initData
 * reads the discussId extra from the host activity's intent and requests the introduction through
 * Retrofit, with the fragment itself as the callback. A non-null body is passed to advanceBottom
 * to fill its layout. A tap on the collect container calls discussColl. discussColl uses the
 * CyneZoApi HTTP client to add or remove the collection, depending on collectBoolean. On success
 * it swaps the icon and flips the flag.
 */
package com.cynezo.app.advance.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.advance.bean.DisAdvanceBean;
import com.cynezo.app.advance.retrofit.RetrofitAPI;
import com.cynezo.app.advance.ui.AdvanceBottomView;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntroduceFragment extends BaseFragment implements Callback<DisAdvanceBean> {
    @Bind(R.id.advance_bottom)
    AdvanceBottomView advanceBottom;
    @Bind(R.id.discuss_collect_icon)
    ImageView discussCollectIcon;
    @Bind(R.id.discuss_collect)
    LinearLayout discussCollect;
    @Bind(R.id.discuss_share)
    LinearLayout discussShare;
    @Bind(R.id.ll_user)
    LinearLayout llUser;
    /**
     * Starts as false, so the first tap sends an add. The flag changes only in the two success
     * callbacks.
     */
    private boolean collectBoolean;//控制收藏或者取消收藏
    private String discussId;


    @Override
    public void initView(View view) {
    }


    @Override
    public void initData() {
        Intent intent = getActivity().getIntent();
        // Kept in a field because onViewClicked later passes it to discussColl.
        discussId = intent.getStringExtra("discussId");
        RetrofitAPI.getInstance().getIntroduceBean(discussId, this);
    }


    @Override
    public void onResponse(Call<DisAdvanceBean> call, Response<DisAdvanceBean> response) {
        // A null body, such as the one from a non-2xx reply, leaves advanceBottom unfilled.
        DisAdvanceBean data = response.body();
        if (data != null) {
            advanceBottom.setLayoutData(data, false);
        }
    }

    @Override
    public void onFailure(Call<DisAdvanceBean> call, Throwable t) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.introduce_view;
    }

    /**
     * 收藏或取消收藏
     */
    private void discussColl(String discussId) {
        // The endpoint follows collectBoolean. When it is false, CollectAdd is called. On success
        // the filled icon is shown and the flag becomes true, so the next tap calls CollectRemove.
        if (collectBoolean) {
            CyneZoApi.CollectRemove(discussId, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(responseString);

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    ShowToast("取消收藏成功!");
                    // The icon and the flag are updated together, so the next tap sends the
                    // opposite request to what the icon shows.
                    discussCollectIcon.setBackgroundResource(R.drawable.icon_collect_discuss);
                    collectBoolean = false;

                }
            });
        } else {
            CyneZoApi.CollectAdd(discussId, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(responseString);

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    ShowToast("收藏成功!");
                    discussCollectIcon.setBackgroundResource(R.drawable.icon_collect_discuss_fill);
                    collectBoolean = true;
                }
            });
        }
    }

    @OnClick({R.id.discuss_collect, R.id.discuss_share})
    public void onViewClicked(View view) {
        // Only discuss_collect acts. A click on discuss_share is matched but does nothing in this
        // switch.
        switch (view.getId()) {
            case R.id.discuss_collect:
                discussColl(discussId);
                break;
            case R.id.discuss_share:
                break;
        }
    }
}
