/*
 * Searches classmates by a typed keyword and lists the results. getLayoutId supplies the screen
 * layout. initView reads the cmy_id extra. initData sets up the list's layout manager and creates
 * the adapter, so it must have run before a search succeeds. A click on the search button hides
 * the keyboard and calls search. The asynchronous HTTP callback then parses the JSON array and
 * either fills the RecyclerView or shows the empty-state layout.
 */
package com.cynezo.app.myschool;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.NewNewAdressListBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class SeacrhScoolClassmateActivity extends BaseActivity {
    private ClassMateAdapter classMateAdapter;
    @Bind(R.id.shop_back)
    ImageView shopBack;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.seach)
    TextView seach;
    @Bind(R.id.fafafa)
    RelativeLayout fafafa;
    @Bind(R.id.iv_null)
    ImageView ivNull;
    @Bind(R.id.tv_null)
    TextView tvNull;
    @Bind(R.id.line_null)
    LinearLayout lineNull;
    @Bind(R.id.rv)
    RecyclerView rv;
    /**
     * School id taken from the launching intent. search reads the extra again instead of using
     * this field.
     */
    private String cmy_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_seacrh_scool_classmate;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        cmy_id = intent.getStringExtra("cmy_id");
    }

    @Override
    public void initData() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created here but is attached to rv only when a search returns rows.
        classMateAdapter = new ClassMateAdapter();
    }



    @OnClick({R.id.shop_back, R.id.seach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_back:
                finish();
                break;
            case R.id.seach:
                // Input made only of whitespace counts as empty: "  " trims to length 0, so only
                // the prompt toast appears and no request is sent.
                if (editContent.getText().toString().trim().length() == 0) {
                    ToastUtils.showToast(this, "请输入搜索内容");
                } else {
                    // Hides the soft keyboard using the search button's window token so the
                    // keyboard does not cover the results.
                    InputMethodManager imm = (InputMethodManager) seach.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(seach.getWindowToken(), 0);
                    }
                    search(editContent.getText().toString().trim());
                }
                break;
        }
    }

    public void search(String key) {
        // The request is asynchronous, and the handler's callbacks update the views later.
        CyneZoApi.v2_cioclass_student_search(key, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the raw response only goes to the error helper. The list and the
                // empty-state view keep whatever they showed before.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.d("SeacreAct",responseString);
                // Parses the body as a JSON array of NewNewAdressListBean.
                List<NewNewAdressListBean> newNewAdressListBeans = JSON.parseArray(responseString, NewNewAdressListBean.class);
                // A null or empty result shows the empty-state layout and detaches the adapter,
                // so no earlier rows stay behind it.
                if (newNewAdressListBeans != null && newNewAdressListBeans.size() != 0) {
                    lineNull.setVisibility(View.GONE);
                    // Passes the school id from the intent along with the rows. Setting the
                    // adapter on every search reattaches it after an earlier empty result removed
                    // it.
                    classMateAdapter.setClassMateBeans(newNewAdressListBeans, getIntent().getStringExtra("cmy_id"));
                    rv.setAdapter(classMateAdapter);
                } else {
                    rv.setAdapter(null);
                    lineNull.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
