/*
 * Loads a list of entries for one discussion from the server and opens the member-invite screen
 * for the entry the user taps. The overridden BaseActivity hooks supply the layout, wire the list,
 * and start the load. getData sends the intent's "questionId" and "contract_id" extras, plus a
 * company id from Utils, to CyneZoNet.getselection. The JSON reply becomes the bean list behind
 * CreateQuizAdapter. onItemClick reads that same list by position, so a tap only makes sense after
 * a successful load.
 */
package com.cynezo.app.myschool;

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
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.hitomi.cslibrary.CrazyShadow;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class CreateInviteListActivity extends BaseActivity implements View
        .OnClickListener, AdapterView
        .OnItemClickListener {
    @Bind(R.id.quiz_linear_bottom)
    LinearLayout quizLinearBottom;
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
    @Bind(R.id.num)
    TextView num;
    private List<QuizListBean> Datas;
    /**
     * Holds the list from the last parsed response. The adapter and onItemClick share it, so list
     * row positions index straight into it.
     */
    private List<QuizBean> bean;
    private CrazyShadow drawCrazyShadow;
    private ListDataSave save;
    private CreateQuizAdapter adapter;

    @Override
    public void initView() {
        // Row taps are handled by onItemClick below.
        listview.setOnItemClickListener(this);
        save = new ListDataSave(this, "quiz");
        Type type = new TypeToken<List<QuizListBean>>() {
        }.getType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.create_quiz_list_invite;
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // A TypeToken is needed because erasure hides the element type of a List from
                    // Gson.
                    Type type = new TypeToken<List<QuizBean>>() {
                    }.getType();
                    bean = AppContext.createGson()
                            .fromJson(responseString, type);
                    // Gson returns null for an empty body. In that case no adapter is set, and the
                    // list keeps whatever it showed before.
                    if (bean != null) {
                        adapter = new CreateQuizAdapter(CreateInviteListActivity.this, bean);
                        listview.setAdapter(adapter);
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(CreateInviteListActivity.this, "没有更多了");
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable
                    throwable) {
                ToastUtils.showToast(CreateInviteListActivity.this, "加载失败");
            }
        };
        // The "questionId" extra is sent as the discussion id, and onItemClick forwards it again.
        String discuss_id = getIntent().getStringExtra("questionId");
        String contract_id = getIntent().getStringExtra("contract_id");
        CyneZoNet.getselection(discuss_id, Utils.getCmyid(this), contract_id, textHttpResponseHandler);

    }

    /**
     * Scales by screen density and adds 0.5 before the int cast truncates, which rounds to the
     * nearest pixel. For example, 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
     */
    public int dip2Px(float dip) {
        int px = (int) (dip * this.getResources().getDisplayMetrics().density + 0.5F);
        return px;
    }

    @OnClick({
            R.id.quiz_linear_bottom,
            R.id.btn_back_close
    })
    @Override
    public void onClick(View v) {
        // The bottom bar is also routed here, but it matches no case, so tapping it does nothing.
        switch (v.getId()) {
            case R.id.btn_back_close:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes bean directly. This relies on the adapter showing bean in the same
        // order with no header rows.
        Intent intent = new Intent(this, InviteMemberActivity.class);
        intent.putExtra("type", bean.get(position).getType());
        intent.putExtra("class_id", bean.get(position).getClass_id());
        intent.putExtra("title", bean.get(position).getTitle());
        intent.putExtra("discuss_id", getIntent().getStringExtra("questionId"));
        startActivity(intent);
    }
}
