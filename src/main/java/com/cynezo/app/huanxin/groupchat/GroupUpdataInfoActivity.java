/*
 * Edits one name for a group chat. The opening intent supplies the page title, the current name
 * and the group id, and the title and name are shown on screen. Saving checks the entered text,
 * then sends it to the server through one of two CyneZoApi calls chosen by the title, and a shared
 * response handler reports the outcome. On success the new name goes back to the caller as the
 * result extra "data" and the page closes.
 */
package com.cynezo.app.huanxin.groupchat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.activities.BaseActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class GroupUpdataInfoActivity extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.zy_name)
    EditText nameEd;
    @Bind(R.id.btn_save)
    Button btnSave;

    private String title;
    private String oldName;
    private String groupId;

    @Override
    protected int getContentView() {
        return R.layout.nick_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView writes into titleTv and nameEd, so the views must be bound before it runs.
        ButterKnife.bind(this);

        initView();
    }

    @OnClick({R.id.rel_back, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                // 退出页面
                finish();
                break;
            case R.id.btn_save:
                // Checks run in order: empty text first, then text equal to the name given at
                // start; only text that passes both is sent. Example: old name "A", entry "B" and
                // title "修改群名称" calls updataGroupName(groupId, "B").
                if (nameEd.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "名称不能为空", Toast.LENGTH_LONG).show();
                } else if (nameEd.getText().toString().equals(oldName)) {
                    Toast.makeText(getApplicationContext(), "未做任何修改", Toast.LENGTH_LONG).show();
                } else {
                    // Only the exact title "修改群名称" selects updataGroupName; any other title calls
                    // updataMyselfName with the same group id and text.
                    if (title.equals("修改群名称")) {
                        CyneZoApi.updataGroupName(groupId, nameEd.getText().toString(), updataHandler);
                    } else {
                        CyneZoApi.updataMyselfName(groupId, nameEd.getText().toString(), updataHandler);
                    }
                }
                break;
        }
    }

    private void initView() {
        // The keys "title", "oldname" and "groupId" must match what the launching screen puts in
        // the intent.
        title = this.getIntent().getStringExtra("title");
        oldName = this.getIntent().getStringExtra("oldname");
        groupId = this.getIntent().getStringExtra("groupId");
        titleTv.setText(title);
        nameEd.setText(oldName);
    }

    /**
     * Shared by both update calls; each callback posts its toast and any activity work to the UI
     * thread with runOnUiThread.
     */
    TextHttpResponseHandler updataHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int i, Header[] headers, final String s, Throwable throwable) {
            GroupUpdataInfoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "服务器连接失败" + s, Toast.LENGTH_LONG).show();
                }
            });
        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            // A response without "success" shows a failure toast, and the page stays open.
            if (s.contains("success")) {
                GroupUpdataInfoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_LONG).show();
                        // The returned name is read from nameEd when the response arrives, not
                        // kept from the click, so it is whatever the field holds at that moment.
                        GroupUpdataInfoActivity.this.setResult(RESULT_OK, new Intent().putExtra("data", nameEd.getText().toString()));
                        finish();
                    }
                });
            } else {
                GroupUpdataInfoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "修改失败", Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    };
}
