/*
 * Composes a message and publishes it to classes chosen in PostMessageActivity. Tapping ll_choice
 * starts the picker with the same "id" extra and request code 1. onActivityResult stores the
 * returned class ids in list, and tapping ll_right publishes only once list is set. A text watcher
 * shows the typed length out of 500 in tvNum and shows a toast when the text is longer than 500.
 * The activity closes after a successful publish.
 */
package com.cynezo.app.myschool;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class PostMsgActivity extends BaseSwipeActivity {
    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.base_title_right)
    TextView baseTitleRight;
    @Bind(R.id.ll_right)
    LinearLayout llRight;
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;
    @Bind(R.id.post_et)
    EditText postEt;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.ll_choice)
    LinearLayout llChoice;
    /**
     * Stays null until the picker returns; a returned empty list still counts as chosen, so
     * publishing goes ahead with no class ids.
     */
    private ArrayList<String> list;
    private int POST_CODE = 1;

    @Override
    public int getLayoutId() {
        return R.layout.post_message_view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        postEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int
                    start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters: 512 typed characters show "512/500" and trigger the toast on
                // each further change.
                int counts = s.length();
                tvNum.setText(counts + "/500");
                if (counts > 500) {
                    ShowToast("超出字数限制");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 1 and data must be non-null. Leaving the picker with Back gives
        // RESULT_CANCELED, which keeps the previous list.
        if (requestCode == POST_CODE && resultCode == POST_CODE && data != null) {
            list = data.getStringArrayListExtra("list");
        }
    }


    @OnClick({R.id.base_back, R.id.ll_right, R.id.ll_choice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.ll_right:
                if (list != null) {
                    postToServer();
                } else {
                    ShowToast("请选择范围");
                }
                break;

            case R.id.ll_choice:
                Intent intent = new Intent(PostMsgActivity.this, PostMessageActivity.class);
                intent.putExtra("id", this.getIntent().getStringExtra("id"));
                // POST_CODE doubles as the request code, and PostMessageActivity sends the same
                // value back as its result code.
                startActivityForResult(intent, POST_CODE);
                break;
        }
    }


    private void postToServer() {
        // Sends the id extra, the current text and the chosen class ids. On failure,
        // responseString goes to ErrorBeanUtil.getErrorMessage and the activity stays open so the
        // user can try again.
        CyneZoNet.postMsgInfos(this.getIntent().getStringExtra("id"), postEt.getText().toString(), list, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ShowToast("发布成功");
                finish();
            }
        });
    }

}
