/*
 * Shows the user's organizations in a full-screen list fetched from the server. On a tap, it opens
 * the next screen for the chosen organization, picked by the "target" extra ("photo", "quiz" or
 * anything else), and then closes itself. The adapter starts empty and is filled only when the
 * request succeeds. The parsed list is kept so a tapped row position can be mapped back to an
 * organization id. The close area simply finishes the activity.
 */
package com.cynezo.app.origanzition.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.origanzition.adapter.MyOrgLvAdapter;
import com.cynezo.app.origanzition.bean.MyOrgListBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.venturecapital.create.ProjectUploadFileActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class ChooseOrgActivity extends Activity {

    @Bind(R.id.title_ll)
    LinearLayout titleLl;
    @Bind(R.id.close_ll)
    LinearLayout closeLl;
    @Bind(R.id.lv)
    ListView lv;
    /**
     * Null until the list request succeeds; row positions from the list view are used directly as
     * indexes into it.
     */
    private List<MyOrgListBean> parse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_org);
        // Binding must come after setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        // Stretches the window to the full screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final MyOrgLvAdapter myOrgLvAdapter = new MyOrgLvAdapter();
        lv.setAdapter(myOrgLvAdapter);
        // Read once here and captured by the click listener below, so it decides the destination
        // for every tap.
        final String target = getIntent().getStringExtra("target");
        CyneZoApi.myOrgList(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the response body is only handed to ErrorBeanUtil, and the list stays
                // empty.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The same list object goes to the adapter and stays in parse, so row i and
                // parse.get(i) refer to the same organization.
                parse = JSON.parseArray(responseString, MyOrgListBean.class);
                myOrgLvAdapter.setList(parse);
            }
        });
        // The chosen organization is passed on to the screen that matches the "target" extra
        this.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (target.equals("photo")){
                    Intent intent = new Intent();
                    intent.setClass(ChooseOrgActivity.this,AddDynamicActivity.class);
                    // Only the organization id of the tapped row is passed on, under the "orgid"
                    // key that all three branches share.
                    intent.putExtra("orgid",parse.get(i).getOrg_id());
                    startActivity(intent);
                    finish();
                }else if (target.equals("quiz")){
                    Intent intent = new Intent();
                    intent.setClass(ChooseOrgActivity.this,OrgAddQuestionActivity.class);
                    intent.putExtra("orgid",parse.get(i).getOrg_id());
                    startActivity(intent);
                    finish();
                }else {
                    Intent intent = new Intent();
                    intent.setClass(ChooseOrgActivity.this,ProjectUploadFileActivity.class);
                    intent.putExtra("orgid",parse.get(i).getOrg_id());
                    startActivity(intent);
                    finish();
                }
            }
        });

    }


    /**
     * Bound to close_ll; it ends this screen without choosing anything.
     */
    @OnClick(R.id.close_ll)
    public void onViewClicked() {
        finish();
    }
}
