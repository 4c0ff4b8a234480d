/*
 * Keeps one list of SectionBean entries, and both getData and the item-click handler replace the
 * ListView's adapter with a new one built from that list and the current id. The id field starts
 * as the "id" intent extra and is overwritten with the tapped entry's office before the adapter is
 * rebuilt. Loading starts at the end of initView, and the campus extra and UtilsType.type decide
 * which endpoint is used. Tapped entries are sent with the cmyid and userid extras, and the
 * activity finishes after the request ends, whether it succeeded or failed.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.newclassrooms.adapter.SectionAdapter;
import com.cynezo.app.newclassrooms.bean.SectionBean;
import com.cynezo.app.newclassrooms.util.UtilsType;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows SectionBean entries from the server. Tapping one sends CyneZoApi.UpdataPersonne and, on
 * success, returns that entry's office to the caller.
 */
public class SectionActivity extends BaseActivity {

    @Bind(R.id.Msg_back)
    ImageView MsgBack;
    @Bind(R.id.listview)
    ListView listview;
    private String id;
    private String campus;
    List<SectionBean> bean = new ArrayList<>();
    SectionAdapter adapter;
    private String cmyid;
    private String userid;

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        userid = getIntent().getStringExtra("userid");
        campus = getIntent().getStringExtra("campus");
        cmyid = getIntent().getStringExtra("cmyid");
        MsgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                SectionActivity.this.id = bean.get(position).getOffice();
                adapter = new SectionAdapter(bean, SectionActivity.this,
                        SectionActivity.this.id);
                listview.setAdapter(adapter);
                //修改岗位
                CyneZoApi.UpdataPersonne(cmyid, userid, bean.get(position).getId(), "", new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        AppContext.getInstance().showToast("修改失败");
                        finish();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        AppContext.getInstance().showToast("修改成功");
                        setResult(RESULT_OK, new Intent().putExtra("office", bean.get(position).getOffice()));
                        finish();
                    }
                });
            }
        });
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activty_section;
    }

    /**
     * Fills MsgBack and listview through the ViewBinder; initView dereferences both, so they must
     * be bound before it runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Requests the list and replaces bean with the parsed reply; a failed request is ignored and
     * leaves the current list and adapter in place.
     */
    void getData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The TypeToken subclass keeps the List<SectionBean> element type that erasure
                // would drop, so Gson builds SectionBean objects instead of maps.
                Type type = new TypeToken<List<SectionBean>>() {
                }.getType();
                bean.clear();
                bean = AppContext.createGson().fromJson(responseString, type);
                adapter = new SectionAdapter(bean, SectionActivity.this,
                        SectionActivity.this.id);
                listview.setAdapter(adapter);
            }
        };
        // campus "3" uses officesLsit and campus "1" uses officeLsit, but only while
        // UtilsType.type is not "2"; everything else, including a null campus, uses officeLsits.
        // For example, campus "3" with type "2" falls through to officeLsits.
        if (campus != null && campus.equals("3") && !UtilsType.type.equals("2")) {
            CyneZoApi.officesLsit(handler);
        } else if (campus != null && campus.equals("1") && !UtilsType.type.equals("2")) {
            CyneZoApi.officeLsit(handler);
        } else {
            CyneZoApi.officeLsits(handler);
        }
    }

    /**
     * Nothing to do; the data load is started from initView.
     */
    @Override
    public void initData() {

    }
}
