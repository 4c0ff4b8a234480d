/*
 * Confirms a share into a chosen organisation and posts it. Everything comes from the intent: the
 * organisation icon, plus the shared item's icon, title, id, type and file URL. On ok it builds a
 * caption, either the typed text or a default chosen by shareType, and sends it with
 * CyneZoApi.add_dynamic_share. On success it closes both this screen and the organisation chooser.
 */
package com.cynezo.app.origanzition.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.service.util.GlideLoaderUtil;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class ShareOrgAddDynamicActivity extends Activity {
    @Bind(R.id.share_iv)
    ImageView shareIv;
    @Bind(R.id.content_iv)
    ImageView contentIv;
    @Bind(R.id.content_tv)
    TextView contentTv;
    @Bind(R.id.et)
    EditText et;
    @Bind(R.id.cancle)
    TextView cancle;
    @Bind(R.id.ok)
    TextView ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_org_add_dynamic);
        // The window spans the full width, and its height wraps the content.
        getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Binding has to come before the views are used on the following lines.
        ButterKnife.bind(this);
        // Both images are drawn with a corner radius of 4.
        GlideLoaderUtil.getmInstance().displayImageRoundRadius(getIntent().getStringExtra("orgicon"), shareIv,4);
        GlideLoaderUtil.getmInstance().displayImageRoundRadius(getIntent().getStringExtra("icon"), contentIv,4);
        contentTv.setText(getIntent().getStringExtra("title"));
    }

    @OnClick({R.id.cancle, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                finish();
                break;
            case R.id.ok:
                String string="";
                // An empty field gets a default caption from shareType. For example, "8" yields
                // the lecture caption, and "14" and "15" yield the same activity caption. A type
                // not listed leaves the caption as an empty string.
                if (et.getText().length()==0) {

                    // shareType is required here, because every branch calls equals on it.
                    if (getIntent().getStringExtra("shareType").equals("7")) {
                        string="分享了文章";
                    }
                    if (getIntent().getStringExtra("shareType").equals("8")) {
                        string="分享了讲座";

                    }
                    if (getIntent().getStringExtra("shareType").equals("9")) {
                        string="分享了问答";

                    }
                    if (getIntent().getStringExtra("shareType").equals("10")) {
                        string="分享了文件";

                    }
                    if (getIntent().getStringExtra("shareType").equals("11")) {
                        string="分享了直播";

                    }
                    if (getIntent().getStringExtra("shareType").equals("13")) {
                        string="分享了话题";

                    }
                    if (getIntent().getStringExtra("shareType").equals("14")) {
                        string="分享了活动";

                    }
                    if (getIntent().getStringExtra("shareType").equals("15")) {
                        string="分享了活动";

                    }

                    if (getIntent().getStringExtra("shareType").equals("16")) {
                        string="分享了网校精品课";

                    }

                    if (getIntent().getStringExtra("shareType").equals("17")) {
                        string="分享了专题课";

                    }

                }else {
                    string=et.getText().toString();
                }
                // Disabled before sending so a second tap cannot post the share again while the
                // request is pending; only a failure turns it back on.
                ok.setEnabled(false);
                CyneZoApi.add_dynamic_share(getIntent().getStringExtra("shareType"), getIntent().getStringExtra("orgid"), string, getIntent().getStringExtra("data_id"), getIntent().getStringExtra("icon"), getIntent().getStringExtra("title"), getIntent().getStringExtra("file_url"), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // The button is enabled again so the user can retry the share.
                        ErrorBeanUtil.getErrorMessage(responseString);
                        ok.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        ToastUtils.showToast(ShareOrgAddDynamicActivity.this, "分享成功");
                        // The chooser may already be gone, so it is finished only while its
                        // instance is still set; this screen then closes too.
                        if (ShareChooseOrgActivity.instance!=null){
                            ShareChooseOrgActivity.instance.finish();
                        }
                        finish();
                    }
                });
                break;
        }
    }
}
