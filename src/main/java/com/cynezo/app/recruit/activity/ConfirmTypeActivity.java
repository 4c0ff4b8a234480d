/*
 * Loads company types from the server into a plain text list; a tap hands the chosen type back
 * through setResult and closes. initView wires the back button and the tap handler, and initData
 * fetches the list. types and the adapter's name list are filled in the same order, so a tap
 * position indexes both.
 */
package com.cynezo.app.recruit.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.recruit.bean.EnterpriseType;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * 类描述  企业类型选择: the company types from the server; a tap returns the type id ("comtype")
 * and name ("comtypename").
 */
public class ConfirmTypeActivity extends BaseActivity {

    /**
     * Sent as the result code, not a request code; FirmSettingActivity compares resultCode with
     * the same 2000.
     */
    private int CONFIRMTYPE_CODE = 2000;
    private ListView typeList;
    private List<EnterpriseType> types = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.confirm_type_view;
    }

    @Override
    public void initView() {
        ImageView back = (ImageView) findViewById(R.id.confirm_type_back);
        typeList = (ListView) findViewById(R.id.confirm_type_list);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        typeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Valid because the names shown were built from types in order.
                EnterpriseType type = types.get(position);
                Intent i = new Intent(ConfirmTypeActivity.this, FirmSettingActivity.class);
                i.putExtra("comtype", type.getId());
                i.putExtra("comtypename", type.getCmy_class());
                // Only the extras matter to the caller; the Intent's target class is not used for
                // a result.
                setResult(CONFIRMTYPE_CODE, i);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        CyneZoApi.getEnterpriseType(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<EnterpriseType> list = JSONObject.parseArray(responseString, EnterpriseType.class);
                // Cleared before refilling so a repeated load does not duplicate entries; a null
                // parse leaves the list empty.
                types.clear();
                if (list != null) {
                    types.addAll(list);
                }
                List<String> names = new ArrayList<>();
                for (EnterpriseType t : types) {
                    names.add(t.getCmy_class());
                }
                typeList.setAdapter(new ArrayAdapter<String>(ConfirmTypeActivity.this,
                        android.R.layout.simple_list_item_1, names));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure only ErrorBeanUtil is called; the list stays as it was, empty on the
                // first load.
                ErrorBeanUtil.getErrorMessage(responseString);
            }
        });
    }
}
