/*
 * Searches study-hour records by keyword within the id passed in the intent. initView gives the
 * result list a vertical layout and watches the text field: Enter starts a search, and the clear
 * icon is shown only while the field has text. goSearch reads the trimmed text, calls the search
 * endpoint and, on success, sets a new adapter built from the results. Each window focus change
 * queues a delayed message, and the handler then focuses the field and opens the soft keyboard.
 */
package com.cynezo.app.myschool;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.myschool.adapter.PeriodSeaAvaAdapter;
import com.cynezo.app.myschool.bean.schservice.PeriodSeaBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class PeriodSeachActivity extends BaseSwipeActivity {

    @Bind(R.id.shop_back)
    ImageView shopBack;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.seach)
    TextView seach;
    @Bind(R.id.rv_search)
    RecyclerView rvSearch;
    private String TAG=getClass().getSimpleName();
    /**
     * Holds the last searched text; goSearch reads it from the field again before each request.
     */
    private String result;//搜索关键字

    /**
     * Created during construction on the main thread, so its messages run on the main looper,
     * where touching editContent and the keyboard is allowed.
     */
    private Handler hander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //获取焦点
            editContent.setFocusable(true);
            editContent.setFocusableInTouchMode(true);
            editContent.requestFocus();
            ((InputMethodManager) editContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editContent, 0);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.period_search_ac;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        rvSearch.setLayoutManager(layoutManager);
        editContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is consumed for both down and up, so the field does not get a newline. The
                // search runs only on ACTION_DOWN, once per press.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        result = editContent.getText().toString().trim();
                        goSearch();
                    }
                    return true;
                }
                return false;
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing one character shows the clear icon. Tapping it sets the text
                // to "", which calls this method again and hides the icon.
                if (s.length() > 0) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void goSearch() {
        String id = getIntent().getStringExtra("id");
        // Reading the field here means the Enter path and the search-button path send the same
        // trimmed query; an empty query is sent as it is.
        result = editContent.getText().toString().trim();
        CyneZoNet.PeriodSearchInfosKey(id, result, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Failures are only logged; the adapter is not replaced, so earlier results stay
                // on screen.
                Log.e(TAG, "onFailure: "+s );
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                List<PeriodSeaBean> parseArray = JSON.parseArray(s, PeriodSeaBean.class);
                // A new adapter per response replaces the earlier results rather than adding to
                // them.
                PeriodSeaAvaAdapter periodSeaAdapter=new PeriodSeaAvaAdapter(parseArray,PeriodSeachActivity.this);
                rvSearch.setAdapter(periodSeaAdapter);
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.shop_back, R.id.seach, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_back:
                finish();
                break;
            case R.id.seach:
                goSearch();
                break;
            case R.id.iv_close:
                editContent.setText("");
                break;
        }
    }

    //该方法会在activity oncreate执行时，第一个获取焦点,第二个之后onresume也会调用
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // This runs when the window gains focus and when it loses focus, and each call queues
        // another message. The field is focused and the keyboard shown about one second after each
        // change.
        hander.sendEmptyMessageDelayed(0, 1000);
    }
}
