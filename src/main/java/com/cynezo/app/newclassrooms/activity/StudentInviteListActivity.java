/*
 * Lists the entries returned by the server for the question, community and contract ids in the
 * starting intent, and opens StudentInviteMemberActivity for a tapped entry. initData starts the
 * request in getData. The success callback parses the reply into bean and installs a
 * CreateQuizAdapter over it. onItemClick reads the same bean list by row position, so taps only
 * make sense once a reply has been parsed. The back button closes the screen.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.myschool.adapter.CreateQuizAdapter;
import com.cynezo.app.myschool.bean.quiz.QuizBean;
import com.cynezo.app.myschool.bean.quiz.QuizListBean;
import com.cynezo.app.myschool.util.ListDataSave;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.hitomi.cslibrary.CrazyShadow;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class StudentInviteListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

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
    private CrazyShadow drawCrazyShadow;
    @Bind(R.id.quiz_linear_bottom)
    LinearLayout quizLinearBottom;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.num)
    TextView num;
    private ListDataSave save;
    private CreateQuizAdapter adapter;
    private List<QuizListBean> Datas;
    /**
     * Holds the parsed reply. It is null until a successful response arrives, and both the adapter
     * and onItemClick index into it.
     */
    private List<QuizBean> bean;

    @Override
    public int getLayoutId() {
        return R.layout.create_quiz_list_invite;
    }

    @Override
    public void initData() {

        getData();
    }

    @Override
    public void initView() {

        listview.setOnItemClickListener(this);
        save = new ListDataSave(this, "quiz");
        Type type = new TypeToken<List<QuizListBean>>() {
        }.getType();

    }

    private void getData() {
        TextHttpResponseHandler mTextHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // The TypeToken keeps the generic element type, so Gson builds QuizBean
                    // objects rather than generic maps.
                    Type type = new TypeToken<List<QuizBean>>() {
                    }.getType();
                    bean = (List<QuizBean>) AppContext.createGson().fromJson(responseString, type);
                    // Gson returns null for an empty body. In that case no adapter is set and the
                    // list stays blank.
                    if (bean != null) {
                        adapter = new CreateQuizAdapter(StudentInviteListActivity.this, bean);
                        listview.setAdapter(adapter);
                    }
                } catch (Exception e) {
                    // A reply that fails to parse shows a toast meaning "no more" and then goes to
                    // onFailure. Here onFailure is empty, so the toast and the stack trace are the
                    // only effects.
                    ToastUtils.showToast(StudentInviteListActivity.this, "没有更多了");
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        };
        // Extras that were not supplied come back as null and are passed to the request unchanged.
        String contract_id = getIntent().getStringExtra("contract_id");
        String cmy_id = getIntent().getStringExtra("cmy_id");
        String questionId = getIntent().getStringExtra("questionId");
        // Arguments go in the order questionId, cmy_id, contract_id, which differs from the order
        // in which they are read above.
        CyneZoNet.getselection(questionId, cmy_id, contract_id, mTextHttpResponseHandler);
    }


    public int dip2Px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Multiplies by the screen density, and the +0.5 rounds positive results to the nearest
        // pixel. For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    @OnClick({R.id.btn_back_close, R.id.quiz_linear_bottom})
    public void onClick(View v) {
        // Only the back button has a case here. A click on quizLinearBottom also reaches this
        // method, matches no case and returns without doing anything.
        switch (v.getId()) {
            case R.id.btn_back_close:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent mIntent = new Intent(StudentInviteListActivity.this, StudentInviteMemberActivity.class);
        // Assumes the adapter rows line up one to one with bean by position.
        mIntent.putExtra("type", bean.get(position).getType());
        mIntent.putExtra("class_id", bean.get(position).getClass_id());
        mIntent.putExtra("title", bean.get(position).getTitle());
        // questionId is forwarded under the key discuss_id, which is the key
        // StudentInviteMemberActivity reads, along with type, class_id and title.
        mIntent.putExtra("discuss_id", getIntent().getStringExtra("questionId"));
        mIntent.putExtra("contract_id", getIntent().getStringExtra("contract_id"));
        mIntent.putExtra("cmy_id", getIntent().getStringExtra("cmy_id"));
        startActivity(mIntent);
    }

}
