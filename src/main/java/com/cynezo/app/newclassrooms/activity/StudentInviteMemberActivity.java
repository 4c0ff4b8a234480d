/*
 * Shows the answer list for one class and discussion. The ids and the title come from the intent
 * that StudentInviteListActivity builds. initView sets the title and the row listener, and
 * initData sends the request. The success callback parses the reply into QuizListBean items and
 * gives them, together with the discussion id, to an InviteMemberAdapter. Parse errors show a
 * toast and are then logged through onFailure. The back button finishes the activity, and tapping
 * a row does nothing.
 */
package com.cynezo.app.newclassrooms.activity;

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
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class StudentInviteMemberActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_back_close)
    Button btnBackClose;
    @Bind(R.id.view_hen)
    View viewHen;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.top)
    RelativeLayout top;
    @Bind(R.id.listview)
    ListView listview;
    private List<QuizListBean> bean;
    InviteMemberAdapter adapter;
    /**
     * Evaluated per instance from the runtime class, so a subclass would log under its own simple
     * name.
     */
    private String TAG = this.getClass().getSimpleName();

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
        // The title was put into the intent from the row the user tapped on the list screen.
        tvTitle.setText(getIntent().getStringExtra("title"));
        listview.setOnItemClickListener(this);
    }

    private void getData() {
        TextHttpResponseHandler mTextHttpResponseHandler = new TextHttpResponseHandler() {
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
                    // The TypeToken makes Gson build QuizListBean elements. For an empty body the
                    // result is null.
                    bean = (List<QuizListBean>) AppContext.createGson().fromJson(responseString, type);
                    // When the result is null, no adapter is attached and the list stays empty.
                    if (bean != null) {
                        // The discussion id is read from the intent again here rather than taken
                        // from the local variable in getData.
                        adapter = new InviteMemberAdapter(StudentInviteMemberActivity.this, bean, getIntent().getStringExtra("discuss_id"));
                        listview.setAdapter(adapter);
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(StudentInviteMemberActivity.this, "没有更多了");
                    e.printStackTrace();
                    // Sends the parse exception to onFailure, which only logs the raw response
                    // text.
                    onFailure(statusCode, headers, responseString, e);
                }
            }
        };

        String cmy_id = getIntent().getStringExtra("cmy_id");
        String contract_id = getIntent().getStringExtra("contract_id");
        String type = getIntent().getStringExtra("type");
        String class_id = getIntent().getStringExtra("class_id");
        String discuss_id = getIntent().getStringExtra("discuss_id");
        // All five values are intent extras; any missing one is sent as null.
        CyneZoNet.getAnswerList(cmy_id, contract_id, type, class_id, discuss_id, mTextHttpResponseHandler);

    }


    @Override
    @OnClick({R.id.btn_back_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_close:
                finish();
                break;
        }
    }

    /**
     * Row taps are received but produce no action.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
