/*
 * Dialog-style screen that lets the user pick project fields from a list loaded from the server.
 * onCreate reads the already chosen ids from the "id_list" extra and calls getData. Its response
 * handler parses a FieldBeans, lays the fields out in a four-column grid and gives them, with
 * those ids, to a ProjectFieldAdapter. Pressing done reads the checked ids and names from the
 * adapter and returns them as "id_list" and "name_list" with result code PROJECT_FIELD; back
 * finishes without a result.
 */
package com.cynezo.app.venturecapital.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.venturecapital.adapter.ProjectFieldAdapter;
import com.cynezo.app.venturecapital.bean.FieldBeans;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProjectFieldActivity extends Activity implements View.OnClickListener {
    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.btn_over)
    ImageView btnOver;

    /**
     * Replaced by the parsed response in onSuccess; the initial instance only keeps the field
     * non-null until then.
     */
    FieldBeans bean = new FieldBeans();
    /**
     * Overwritten in onCreate by the caller's extra, which is null when the caller sent none, and
     * again on done by the adapter's selection.
     */
    private ArrayList<String> IdList = new ArrayList<>();
    private ArrayList<String> NameList = new ArrayList<>();

    ProjectFieldAdapter adapter;
    private List<FieldBeans.FieldBean> field = new ArrayList<>();
    /**
     * Result code given to setResult on done.
     */
    public static final int PROJECT_FIELD = 9;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_field);
        ButterKnife.bind(this);
        // The window is full width and its height fits the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        IdList = getIntent().getStringArrayListExtra("id_list");
        // The request is asynchronous; until its response is handled the adapter stays null and
        // done does nothing.
        getData();
    }

    private void getData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler(){

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try{
                    Type type = new TypeToken<FieldBeans>(){}.getType();
                    // If the JSON does not match FieldBeans, the catch passes the exception to
                    // onFailure, which is empty, so no adapter is set.
                    bean = AppContext.createGson().fromJson(responseString, type);
                    field = bean.getField();
                    // Four columns per row, e.g. 10 fields fill 3 rows with 2 in the last;
                    // canScrollVertically returning false stops the grid from scrolling its own
                    // content.
                    recycler.setLayoutManager(new GridLayoutManager(ProjectFieldActivity.this, 4) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    // The adapter receives the field list and the caller's ids; done later reads
                    // the selection back from this same adapter.
                    adapter = new ProjectFieldAdapter(ProjectFieldActivity.this, field,IdList);
                    recycler.setAdapter(adapter);
                }catch (Exception e) {
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString,e);
                }
            }
        };
        CyneZoApi.VentureFieldlists(handler);
    }

    @OnClick({R.id.back, R.id.btn_over})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_over:
                // Covers a press before the response arrives or after parsing failed: with no
                // adapter there is no selection, so the screen stays open.
                if (adapter == null) {
                    break;
                }
                // The checked ids and the checked names come from separate adapter calls and are
                // returned under separate extras.
                IdList = adapter.getCheckbox();
                NameList = adapter.getCheckboxs();
                Intent intent = new Intent();
                intent.putStringArrayListExtra("id_list", IdList);
                intent.putStringArrayListExtra("name_list", NameList);
                setResult(PROJECT_FIELD, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
