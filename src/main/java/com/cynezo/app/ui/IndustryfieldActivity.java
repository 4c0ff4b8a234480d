/*
 * Shows 22 fixed industry labels as selectable tags, with at most three selected at once. The
 * labels come from the local array, and each tag is a TextView inflated from the shared tv layout.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.flowlayout.FlowLayout;
import com.cynezo.app.flowlayout.TagAdapter;
import com.cynezo.app.flowlayout.TagFlowLayout;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class IndustryfieldActivity extends Activity {
    private TagFlowLayout mFlowLayout;
    /**
     * Labels in display order. A tag's position in the layout is its index in this array.
     */
    private String[] mVals = new String[]
            {"房地产", "建筑", "金融", "化工", "政府", "能源", "交通", "医疗",
                    "医药", "教育", "农业", "物流", "商贸", "酒店", "旅游", "冶金", "机械", "IT",
                    "食品","餐饮","服装","其他"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industryfield);
        initView();
    }

    private void initData() {
        CyneZoApi.getExpertDetailJson(AppContext.getInstance().getLoginUser().getId(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    private void initView() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        mFlowLayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        // Once three tags are selected, the flow layout refuses a fourth.
        mFlowLayout.setMaxSelectCount(3);
        mFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Passing mFlowLayout as the parent with attachToRoot false gives the view layout
                // params from that parent. The tag layout then adds the view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }
}
