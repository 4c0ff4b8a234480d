/*
 * Fetches the CIO tags of one discussion, shows them as a three-column grid of toggles headed by
 * an "all" entry, and opens CioListDiscussActivity with the chosen ones. Data flows from
 * getDataFromServer through mHandler into tagList, then convertData turns it into beanList and
 * initAdapter attaches the grid. Taps come back through onSelectCioClick, which updates the beans'
 * selection state and the confirm button; onClick then reads that state. The "id" extra is sent to
 * the server as discuss_id and forwarded, together with editType, to the next screen.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.SelectCioAdapter;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.bean.SelectCioBean;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.newclassrooms.bean.CioTagBean;
import com.cynezo.app.widget.TitleView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class SelectCioDiscussActivity extends BaseActivity implements SelectCioAdapter.SelectCioClickListener,
        View.OnClickListener, TitleView.OnChildClickListener {

    @Bind(R.id.title_bar_cio_type)
    TitleView mTitleBar;
    @Bind(R.id.rl_select_cio)
    RecyclerView mRlSelectCio;
    @Bind(R.id.btn_rl_select_cio)
    Button mBtnRlSelectCio;
    @Bind(R.id.ll_rv_data_area)
    LinearLayout llRvDataArea;
    @Bind(R.id.ll_rv_loading_area)
    LinearLayout llRvLoadingArea;

    private List<SelectCioBean> beanList = new ArrayList<>();
    /**
     * Raw server reply; beanList mirrors it one entry later because the "all" item takes index 0.
     */
    private List<CioTagBean> tagList;
    private SelectCioAdapter adapter;
    //记录是哪个页面点击发布进来的
    private String editType;
    private Intent mIntent;
    /**
     * Reused for each confirm click and cleared at its start.
     */
    private ArrayList<Integer> selectPosList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_secect_cio;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            editType = intent.getStringExtra("editType");
        }
        mBtnRlSelectCio.setOnClickListener(this);
        mTitleBar.setOnChildClickListener(this);
        getDataFromServer();
    }

    /**
     * Shows the loading area first; it is hidden again in onFailure or on a 200 reply, and any
     * other success code leaves the loading area showing.
     */
    private void getDataFromServer() {
        isShowLoading(true);
        JSONObject params = new JSONObject();
        params.put("userid", AppContext.getInstance().getLoginUser().getUserid());
        params.put("discuss_id", getIntent().getStringExtra("id"));
        ApiHttpClient_CIO.post("ask/all_cio",params,mHandler);
    }

    TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            isShowLoading(false);
            Log.e("selectExpertDomain", "ask/all_cio failed", throwable);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            if(statusCode==200){
                isShowLoading(false);
                tagList = JSONObject.parseArray(responseString,CioTagBean.class);
                convertData();
            }
        }
    };

    /**
     * A null or empty tagList leaves beanList and the grid untouched. Otherwise it rebuilds
     * beanList with every tag unselected and the "全部" entry inserted at index 0, so tags [A, B, C]
     * become [全部, A, B, C].
     */
    private void convertData() {
        if (tagList != null && !tagList.isEmpty()) {
            beanList.clear();
            for (CioTagBean bean : tagList) {
                SelectCioBean cioBean = new SelectCioBean();
                cioBean.setSelectCio(bean.getTag_name());
                cioBean.setSelect(false);
                beanList.add(cioBean);
            }
            SelectCioBean bean = new SelectCioBean();
            bean.setSelectCio("全部");
            bean.setSelect(false);
            beanList.add(0,bean);
            initAdapter();
        }
    }

    private void initAdapter() {
        adapter = new SelectCioAdapter(this, beanList, this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRlSelectCio.setLayoutManager(manager);
        mRlSelectCio.setNestedScrollingEnabled(false);
        mRlSelectCio.setAdapter(adapter);
    }

    /**
     * Position 0 clears every selection and opens the list screen with no expertPos extra. Any
     * other position toggles that bean and stores its own position as selectPos, or -1 when
     * deselected; with [全部, A, B, C], tapping B sets selectPos 2, which is tagList index 1.
     */
    @Override
    public void onSelectCioClick(int position) {
        if (position == 0) {
            for (SelectCioBean bean : beanList) {
                bean.setSelect(false);
                bean.setSelectPos(-1);
                adapter.notifyDataSetChanged();
            }
            handelListSatate();
            mIntent = new Intent(this, CioListDiscussActivity.class);
            mIntent.putExtra("editType", editType);
            mIntent.putExtra("id", getIntent().getStringExtra("id"));
            startActivity(mIntent);
        } else {
            SelectCioBean cioBean = beanList.get(position);
            if (cioBean.isSelect()) {
                cioBean.setSelect(false);
                cioBean.setSelectPos(-1);
            } else {
                cioBean.setSelect(true);
                cioBean.setSelectPos(position);
            }
            adapter.notifyDataSetChanged();
            handelListSatate();
        }

    }

    /**
     * Enables the confirm button only while at least one bean is selected; the collected positions
     * are used only for their count.
     */
    private void handelListSatate() {
        List<Integer> state = new ArrayList<>();
        for (SelectCioBean bean : beanList) {
            if (bean.isSelect())
                state.add(bean.getSelectPos());
        }
        if (state.size() > 0) {
            mBtnRlSelectCio.setEnabled(true);
        } else {
            mBtnRlSelectCio.setEnabled(false);
        }
    }

    /**
     * Collects the selectPos of each selected bean in beanList order, skipping repeats, and passes
     * them as expertPos; selecting C then A yields [1, 3].
     */
    @Override
    public void onClick(View v) {
        selectPosList.clear();
        for (SelectCioBean bean : beanList) {
            if (bean.isSelect()) {
                int pos = bean.getSelectPos();
                if (!selectPosList.contains(pos)) {
                    selectPosList.add(pos);
                }
            }
        }

        mIntent = new Intent(this, CioListDiscussActivity.class);
        mIntent.putIntegerArrayListExtra("expertPos", selectPosList);
        mIntent.putExtra("editType", editType);
        mIntent.putExtra("id", getIntent().getStringExtra("id"));
        startActivity(mIntent);
    }

    /**
     * Both title-bar side buttons act as back.
     */
    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    /**
     * Entry point for callers; id becomes discuss_id for the request and is forwarded on every
     * launch of CioListDiscussActivity.
     */
    public static void getIn(Context context, String editType,String id) {
        Intent intent = new Intent(context, SelectCioDiscussActivity.class);
        intent.putExtra("editType", editType);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    public void onRightClick() {
        onBackPressed();
    }

    @Override
    public void onNameClick() {

    }

    /**
     * Shows exactly one of the data and loading areas.
     */
    private void isShowLoading(boolean isShowLoading) {
        llRvDataArea.setVisibility(isShowLoading ? View.GONE : View.VISIBLE);
        llRvLoadingArea.setVisibility(isShowLoading ? View.VISIBLE : View.GONE);
    }
}
