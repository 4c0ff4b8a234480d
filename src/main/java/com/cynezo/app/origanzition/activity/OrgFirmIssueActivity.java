/*
 * Loads the data for one id taken from the launching intent and shows it in a RecyclerView. goInto
 * starts the screen with that id, onCreate binds views and sends an asynchronous request, and the
 * success callback parses the JSON into a FirmWriteDisBean and hands it to an OrgFirmIssueAdapter.
 * The activity is also that adapter's click and layout listener; only answer clicks and the back
 * view act. Pausing stops playback on the app-wide record helper.
 */
package com.cynezo.app.origanzition.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.FirmWriteDisBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.origanzition.adapter.OrgFirmIssueAdapter;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.ClassRoomFirmLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

/**
 * 企业的已发布问题列表
 */
public class OrgFirmIssueActivity extends AppCompatActivity implements ClassRoomFirmLayout.ClassRoomRecordLayoutListener, OrgFirmIssueAdapter.OnItemClickListener {
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.rv_list_view)
    RecyclerView rvListView;
    /**
     * Holds the last parsed response; it is null until the success callback assigns it.
     */
    private FirmWriteDisBean discussBean;

    /**
     * Stores the id under the "id" extra, the same key onCreate reads back.
     */
    public static void goInto(Context context,String id){
        Intent intent=new Intent(context,OrgFirmIssueActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has its own back view, so the action bar is hidden when present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_org_firm_issue);
        // Must follow setContentView, because the bound views are looked up in the inflated layout
        // and rvListView is used just below.
        ButterKnife.bind(this);
        String id = getIntent().getStringExtra("id");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvListView.setLayoutManager(linearLayoutManager);
        // The adapter is set only inside the success callback, so the list stays empty while
        // loading and after a failure.
        CyneZoApi.org_dynamic_org_answer_index(id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Toast.makeText(OrgFirmIssueActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Type type = new TypeToken<FirmWriteDisBean>() {
                    }.getType();
                    discussBean = AppContext.createGson().fromJson(s, type);
                    // Passes the first answer_info element together with the whole bean; a parse
                    // error or an empty answer_info lands in the catch and shows the same failure
                    // toast.
                    OrgFirmIssueAdapter orgFirmIssueAdapter = new OrgFirmIssueAdapter(OrgFirmIssueActivity.this, discussBean.getAnswer_info().get(0), discussBean, OrgFirmIssueActivity.this);
                    orgFirmIssueAdapter.setLayoutListener(OrgFirmIssueActivity.this);
                    rvListView.setAdapter(orgFirmIssueAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(OrgFirmIssueActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    @OnClick(R.id.rel_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onAskerClick(ClassRoomItemDataBean askerData) {

    }

    @Override
    public void onAnswerClick(ClassRoomItemDataBean answerData) {
        // The answer id is held as a String and converted with Integer.parseInt, so it must be a
        // decimal integer.
        UIHelper.showExpertDetail(OrgFirmIssueActivity.this, Integer.parseInt(answerData.getAnswerId()));
    }


    @Override
    public void onRecordViewClick(String reco_url) {

    }

    @Override
    public void onListenLinClick() {

    }

    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int requestType) {

    }
    /**
     * Runs on every pause, not just on exit, so leaving the screen by any route stops playback.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 停止当前播放
        AppContext.getInstance().getRecordButtonUtils().stopPlay();
    }
}
