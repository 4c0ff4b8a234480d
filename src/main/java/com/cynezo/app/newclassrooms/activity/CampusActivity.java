/*
 * Lets the user enter an identity text, sends it to the server with UpdataPersonne, and then
 * closes. The caller always gets result code 2 with a "campus" extra. On success that extra holds
 * the entered text. On failure, on the back icon, and on the hardware back key it holds a fixed
 * placeholder label. The fields are filled by ButterKnife.bind in onCreate, and the listeners are
 * set in initView.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class CampusActivity extends BaseActivity {


    @Bind(R.id.Msg_back)
    ImageView MsgBack;
    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.bt_gochat)
    Button btGochat;

    /**
     * Read from the "cmyid" intent extra in initView; sent as the first argument of the update
     * request.
     */
    String cmyid;


    @Override
    public void initView() {

        cmyid = getIntent().getStringExtra("cmyid");
        btGochat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editText.getText().toString().equals("")) {
                    ToastUtils.showToast(CampusActivity.this, "请输入身份信息");
                } else {
                    // Sends cmyid, the "userId" intent extra, an empty third argument, and the
                    // trimmed text.
                    CyneZoApi.UpdataPersonne(cmyid, getIntent().getStringExtra("userId"), "", editText.getText().toString().trim(), new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            AppContext.getInstance().showToast("修改失败");
                            // On failure the caller gets the placeholder, not the text that failed
                            // to save.
                            setResult(2, new Intent().putExtra("campus", "身份介绍"));
                            CampusActivity.this.finish();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            AppContext.getInstance().showToast("修改成功");
                            // Reads the field again when the response arrives and returns it
                            // untrimmed.
                            setResult(2, new Intent().putExtra("campus", editText.getText().toString()));
                            CampusActivity.this.finish();
                        }


                    });


                }

            }
        });
        MsgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon returns the same placeholder result as a failed update.
                setResult(2, new Intent().putExtra("campus", "身份介绍"));
                finish();
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills MsgBack, editText and btGochat through the ViewBinder; they stay null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is intercepted so the caller gets result code 2 with the placeholder
        // instead of a default cancel result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(2, new Intent().putExtra("campus", "身份介绍"));
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        // This layout must hold every id the ViewBinder looks up.
        return R.layout.activity_campus;
    }
}
