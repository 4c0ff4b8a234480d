/*
 * Shows a list of members fetched for a discussion. initView sets the title from the "title" extra
 * and registers the list's item listener. initData requests the answer list using ids from Utils
 * plus the "type", "class_id" and "discuss_id" extras. A successful response fills
 * InviteMemberAdapter, and the back button finishes the activity.
 */
package com.cynezo.app.myschool;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.myschool.adapter.InviteMemberAdapter;
import com.cynezo.app.myschool.bean.quiz.QuizListBean;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class InviteMemberActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Used as the log tag; it holds the runtime class's simple name, so a subclass logs under its
     * own name.
     */
    private String TAG = this.getClass().getSimpleName();
    @Bind(R.id.btn_back_close)
    Button btnBackClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.top)
    RelativeLayout top;
    @Bind(R.id.view_hen)
    View viewHen;
    @Bind(R.id.listview)
    ListView listview;
    /**
     * Holds the last parsed response; it is replaced on each successful fetch.
     */
    private List<QuizListBean> bean;
    InviteMemberAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.quiz_member_list;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getIntent().getStringExtra("title"));

        listview.setOnItemClickListener(this);
    }

    private void getData() {
        TextHttpResponseHandler httpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e(TAG, "onFailure: " + responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Type type = new TypeToken<List<QuizListBean>>() {
                    }.getType();
                    // Gson returns null for an empty body, and the null check below then leaves
                    // the list without an adapter.
                    bean = AppContext.createGson().fromJson(responseString, type);
                    if (bean != null) {
                        // The adapter receives the "discuss_id" extra along with the parsed list.
                        adapter = new InviteMemberAdapter(InviteMemberActivity.this, bean, getIntent().getStringExtra("discuss_id"));
                        listview.setAdapter(adapter);
                    }
                } catch (Exception e) {
                    // Any parse error shows the "没有更多了" toast and then logs the raw response
                    // through onFailure.
                    ToastUtils.showToast(InviteMemberActivity.this, "没有更多了");
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }
        };
        // The request is asynchronous; the list stays empty until onSuccess sets the adapter.
        CyneZoNet.getAnswerList(Utils.getCmyid(this), Utils.getContractid(this), getIntent().getStringExtra("type"),
                getIntent().getStringExtra("class_id"), getIntent().getStringExtra("discuss_id"), httpResponseHandler);
    }

    @Override
    @OnClick({R.id.btn_back_close})
    public void onClick(View v) {
        // Only btn_back_close is bound to this handler, so finish is the only action it takes.
        switch (v.getId()) {
            case R.id.btn_back_close:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
