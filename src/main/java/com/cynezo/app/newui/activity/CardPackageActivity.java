/*
 * Loads one exhibition's card list for the given type in initData and shows the counts and rows.
 * Agreeing to a request through the adapter callback posts the agreement and then reloads
 * everything with initData.
 */
package com.cynezo.app.newui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.invest.bean.UserBean;
import com.cynezo.app.newui.adapter.CardPackageAdapter;
import com.cynezo.app.newui.bean.CardPageBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 展会名片夹。type 1 为名片夹（已交换、收到的申请），2 为待交换的名片。顶部显示已换 / 待换 / 收到的数目；
 * 收到的交换申请（有 notice_id）点交换图标即同意；点一行打开此人的资料。
 */
public class CardPackageActivity extends BaseActivity implements CardPackageAdapter.OItemClickListener {

    private String exId;
    private int type;
    private TextView countView;
    private TextView noneView;
    private CardPackageAdapter mAdapter;
    /**
     * This list is handed to the adapter once. Rows are therefore refreshed by clearing and
     * refilling this same list, then notifying the adapter.
     */
    private final List<UserBean> mList = new ArrayList<>();

    /**
     * Starts this screen for exhibition ex_id; initView reads type back from the intent.
     */
    public static void goInto(Context context, String ex_id, int type) {
        Intent intent = new Intent(context, CardPackageActivity.class);
        intent.putExtra("ex_id", ex_id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_package;
    }

    @Override
    public void initView() {
        exId = getIntent().getStringExtra("ex_id");
        // A missing extra falls back to 1, the card holder list.
        type = getIntent().getIntExtra("type", 1);
        ((TextView) findViewById(R.id.card_package_title)).setText(type == 2 ? R.string.card_package_wait_title : R.string.card_package_title);
        findViewById(R.id.card_package_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        countView = (TextView) findViewById(R.id.card_package_count);
        noneView = (TextView) findViewById(R.id.card_package_none);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.card_package_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CardPackageAdapter(mList, this);
        mAdapter.setoItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Sends ex_id and type. Each successful response replaces all rows rather than adding a page.
     */
    @Override
    public void initData() {
        JSONObject params = new JSONObject();
        params.put("ex_id", exId);
        params.put("type", type);
        ApiHttpClient_CIO.post("v2/Government/card_package", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A body that parses to null leaves the counts and rows as they were.
                CardPageBean bean = JSON.parseObject(responseString, CardPageBean.class);
                if (bean == null) {
                    return;
                }
                // With yh_data 3, wait_data 1 and get_data 2, this reads 已换:3   待换:1   收到:2.
                countView.setText("已换:" + bean.getYh_data() + "   待换:" + bean.getWait_data() + "   收到:" + bean.getGet_data());
                mList.clear();
                // A null apply_data leaves the list empty, which shows the empty hint.
                if (bean.getApply_data() != null) {
                    mList.addAll(bean.getApply_data());
                }
                mAdapter.notifyDataSetChanged();
                noneView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void OnCardItemClick(UserBean userBean, int position) {
        // Only a received request carries a notice_id. Tapping the icon on any other row does
        // nothing.
        if (TextUtils.isEmpty(userBean.getNotice_id())) {
            return;
        }
        CyneZoDataApi.agreeExhibitonCard(exId, userBean.getNotice_id(), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ToastUtils.showToast(CardPackageActivity.this, "已交换名片");
                // Reloads the counts and rows so the accepted request shows its new state.
                initData();
            }
        });
    }

    /**
     * Opens the tapped person's profile within this exhibition.
     */
    @Override
    public void OnItemClick(UserBean userBean, int position) {
        MemberDetailsActivity.goInto(this, exId, userBean.getUserid());
    }
}
