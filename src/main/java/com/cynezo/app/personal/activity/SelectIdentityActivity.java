/*
 * Shows a three-column grid of identity tags fetched from the server, lets the user mark up to
 * two, and submits the marked ones. initView reads the launch extras and builds the adapter over
 * mList, and initData's response callback fills that list and relies on mAdapter already existing.
 * Tags whose ids came in the currentSelectdList extra start marked and go into mSelectList, which
 * the adapter's selection callback then grows or shrinks. On save, a successful submission stores
 * two preference flags and either opens MainPersonalActivity or returns the result to the caller,
 * depending on needReturnMain.
 */
package com.cynezo.app.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.other.bean.ZyTagBean;
import com.cynezo.app.personal.MainPersonalActivity;
import com.cynezo.app.personal.adapter.SelectIdentityAdapter;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class SelectIdentityActivity extends BaseActivity implements SelectIdentityAdapter.OnSelectdListener {

    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_title_right)
    TextView baseTitleRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;
    @Bind(R.id.identity_list)
    RecyclerView mListView;
    @Bind(R.id.bt_save)
    Button btSave;

    /**
     * mList feeds the adapter and is filled from the server response; mSelectList holds the marked
     * tags that bt_save submits, and tags preselected in initData are the same objects that are
     * added to mList.
     */
    List<ZyTagBean> mList = new ArrayList<>();
    List<ZyTagBean> mSelectList = new ArrayList<>();

    private SelectIdentityAdapter mAdapter;
    private String TAG = getClass().getSimpleName();
    /**
     * Result code passed to setResult on success; it equals the request code 1000 that goInto
     * passes to startActivityForResult.
     */
    private int IDENTITY_CODE = 1000;
    private boolean needReturnMain;

    @Override
    public int getLayoutId() {
        return R.layout.select_identity_list;
    }

    /**
     * Ids of tags already chosen, replaced in initView by the launch extra;
     * getStringArrayListExtra returns null when the extra is absent, which the null check in
     * initData allows for.
     */
    ArrayList<String> mIntentList = new ArrayList<>();


    @Override
    public void initData() {
        CyneZoNet.getIdentityInfos(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ShowToast("加载失败，请检查网络后重试");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<ZyTagBean> ZyTagBeans = JSON.parseArray(responseString, ZyTagBean.class);
                // Each incoming id is compared with every parsed tag, so 2 ids and 10 tags make 20
                // comparisons; a matching tag is flagged and added to mSelectList before the grid
                // is drawn.
                if (mIntentList != null && mIntentList.size() > 0 && ZyTagBeans.size() > 0) {
                    for (String s : mIntentList) {
                        for (ZyTagBean ZyTagBean : ZyTagBeans) {
                            if (s.equals(ZyTagBean.getIdentity_id())) {
                                ZyTagBean.setSelectd(true);
                                mSelectList.add(ZyTagBean);
                            }
                        }
                    }
                }
                mList.addAll(ZyTagBeans);
                // A single full refresh redraws the grid after the preselected flags are already
                // set, so marked cells appear marked on first display.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Starts this screen for a result with request code 1000, passing the ids to preselect and
     * whether a successful save should open MainPersonalActivity instead of returning a result.
     */
    public static void goInto(Activity c, ArrayList<String> list, boolean needReturnMain) {
        Intent intent = new Intent(c, SelectIdentityActivity.class);
        intent.putExtra("currentSelectdList", list);
        intent.putExtra("needReturnMain", needReturnMain);
        c.startActivityForResult(intent, 1000);
    }

    @Override
    public void initView() {
        mIntentList = getIntent().getStringArrayListExtra("currentSelectdList");
        needReturnMain = getIntent().getBooleanExtra("needReturnMain", false);
        mAdapter = new SelectIdentityAdapter(this, mList, this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mListView.setLayoutManager(manager);
        mListView.setAdapter(mAdapter);

    }

    @OnClick({R.id.base_back, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.bt_save:
                // Submission needs at least one marked tag; with none, a toast asks the user to
                // pick one and nothing is sent.
                if (mSelectList.size() > 0) {
                    CyneZoNet.SelectIdentity(mSelectList, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            ErrorBeanUtil.getErrorMessage(responseString);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            SpUtils.saveBoolean(SelectIdentityActivity.this, "isShoWritePersonalData", true);
                            SpUtils.saveBoolean(SelectIdentityActivity.this, "isSelectdIdentity", true);
                            Intent intent = new Intent(SelectIdentityActivity.this, MainPersonalActivity.class);
                            // The response body is parsed into an ErrorBean and attached as the
                            // bean extra; with needReturnMain the main screen is started directly,
                            // otherwise the caller receives this intent with code 1000, and the
                            // activity finishes either way.
                            ErrorBean errorBean = JSON.parseObject(responseString, ErrorBean.class);
                            intent.putExtra("bean", errorBean);

                            if (needReturnMain) {
                                startActivity(intent);
                            } else {
                                setResult(IDENTITY_CODE, intent);
                            }
                            finish();
                        }
                    });
                } else {
                    ShowToast("至少选择一项");
                }
                break;
        }
    }

    @Override
    public void OnSelectItemListener(int position, ZyTagBean item) {
        boolean isSelectd = item.isSelectd();
        if (mSelectList.size() > 1) {
            if (!isSelectd) {
                ShowToast("您已经选择了两个");
                return;
            }
        }
        // The flag flips first and the cell is redrawn, then mSelectList is brought in line with
        // the new state.
        item.setSelectd(!isSelectd);
        mAdapter.notifyItemChanged(position);
        if (item.isSelectd()) {
            mSelectList.add(item);
        } else {
            // List.remove(Object) matches by equals and drops only the first equal element; the
            // contains check makes removal happen only when the tag is present.
            if (mSelectList.contains(item)) {
                mSelectList.remove(item);
            }
        }
    }
}
