/*
 * Shows, in a vertical list, the answers a student already gave to one questionnaire. initView
 * reads the questionnaire id and title from the launching intent and prepares the list. initData
 * then requests the stored answers for that id and the current cmyid, parses the JSON reply into
 * beans and attaches a new adapter that holds them. Both steps share the id field, so initData
 * must run after initView.
 */
package com.cynezo.app.myschool.questionnaire.student;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.questionnaire.adapter.AlreadyAnsweredAdapter;
import com.cynezo.app.myschool.questionnaire.bean.AlreadyAnsweredBean;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AlreadyAnsweredActivity extends BaseActivity {


    @Bind(R.id.Down_back)
    ImageView DownBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.recycel)
    RecyclerView recycel;
    AlreadyAnsweredAdapter mAdapter;
    /**
     * The parsed reply replaces this list wholesale. It starts empty, so it is not null before the
     * request returns.
     */
    List<AlreadyAnsweredBean> bean=new ArrayList<>();
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
    @Override
    public int getLayoutId() {
        return R.layout.already_answered_layout;
    }

    @Override
    public void initData() {
        TextHttpResponseHandler ResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseString) {
                try {
                    Type type = new TypeToken<List<AlreadyAnsweredBean>>() {}.getType();
                        // The TypeToken keeps the generic List<AlreadyAnsweredBean> type, which
                        // Gson needs in order to build typed beans rather than raw maps.
                        bean = AppContext.createGson().fromJson(responseString, type);

                    mAdapter=new AlreadyAnsweredAdapter(AlreadyAnsweredActivity.this,bean);
                    recycel.setAdapter(mAdapter);

                } catch (Exception e) {
                    // A parse failure ends in onFailure, which does nothing, so the list gets no
                    // adapter and shows no rows.
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }
        };
        // This uses the id set in initView; if initView has not run, id is still null here.
        CyneZoApi.answerShow(id, Utils.getCmyid(this),ResponseHandler );
    }

    @Override
    public void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        recycel.setLayoutManager(mLinearLayoutManager);
        id=getIntent().getStringExtra("id");
        // Marks the title as selected, which a marquee-styled TextView needs before it will scroll
        // long text.
        title.setSelected(true);
        title.setText(getIntent().getStringExtra("title"));
        DownBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


}
