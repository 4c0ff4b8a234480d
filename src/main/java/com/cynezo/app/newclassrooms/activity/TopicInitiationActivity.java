/*
 * Lets the user type a topic and publish it, as a new discussion or, when the launching intent
 * carries an id, as a discussion under that id. initView reads the id and makes a tap on the
 * scroll view that does not move open the keyboard. It also keeps a live character count and sends
 * the text when submit is tapped. getData posts through one of two API calls. Its handler closes
 * the screen on success, allows another try on failure, and dismisses the progress dialog in both
 * cases. The click listener and the response handler share isSubmit and the dialog field.
 */
package com.cynezo.app.newclassrooms.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.window.MoreWindow;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class TopicInitiationActivity extends BaseActivity {
    @Bind(R.id.btn_back_close)
    Button btnBackClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.submit_linear)
    LinearLayout submitLinear;
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.ed_discuss_initiation)
    EditText edDiscussInitiation;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.edit_num)
    TextView editNum;
    /**
     * Cleared once a request is sent and set again if it fails, so repeated taps on submit never
     * post the same text twice while a request is pending.
     */
    private boolean isSubmit = true;
    /**
     * Intent extra named "id". When it is null or empty, getData calls sendDiscussInit; otherwise
     * it calls CreateDiscuss with this id.
     */
    String id;
    /**
     * Touch positions at ACTION_DOWN and at the latest event. They are compared on ACTION_UP to
     * tell a tap from a scroll.
     */
    PointF downP = new PointF();
    PointF curP = new PointF();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_initiation;
    }

    /**
     * Created on each accepted submit and dismissed in the response handler's onFinish, so it must
     * be assigned before getData sends the request.
     */
    private ProgressDialog pd;

    @Override
    public void initView() {
        id=getIntent().getStringExtra("id");
        // The question-style hint is shown only when posting under an existing id.
        if (!TextUtils.isEmpty(id)){
            edDiscussInitiation.setHint("请以问句的形式发起公开讨论");
        }
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // curP is updated on every event, so on ACTION_UP it holds the release position.
                curP.x = event.getX();
                curP.y = event.getY();

                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        downP.x = event.getX();
                        downP.y = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Uses exact float equality, so any movement between down and up counts as
                        // a scroll and the event goes to the ScrollView. Returning true consumes
                        // the tap.
                        if(downP.x==curP.x&& downP.y==curP.y) {
                            //点击scrollview（未滑动）时弹出软键盘
                            showSoftKeyboard(edDiscussInitiation);
                            return true;
                        }
                        break;
                }
                // Returning false leaves scrolling and every other event to the ScrollView itself.
                return false;
            }

        });
        edDiscussInitiation.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length out of 200; for example, 37 typed characters show as
                // "37/200".
                editNum.setText(s.length()+"/200");

            }
        });

    submitLinear.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            // Text that is blank after trimming is rejected. Text that passes is sent as typed,
            // with its surrounding spaces kept.
            if (edDiscussInitiation.getText().toString().trim().equals("")) {
                AppContext.showToast("话题不能为空", 1000, Gravity.NO_GRAVITY, Gravity.CENTER);
                return;
            }

            // isSubmit is cleared right after the request starts. Further taps then do nothing
            // until onFailure sets it back.
            if (isSubmit) {
                pd = ProgressDialog.show(TopicInitiationActivity.this, "", "发布中...");
                pd.show();
                getData(edDiscussInitiation.getText().toString());
                isSubmit = false;
            }
        }
    });

        btnBackClose.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    });
}
    /**
     * Both endpoints share the handler below, so the outcome on success and failure is the same
     * whichever call id selects.
     */
    private void getData(String discContent){
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ToastUtils.showToast(getApplicationContext(), "发表成功!");
                // Uses editNum's window token, which belongs to the same window as the edit field.
                hideSoftKeyboard();
                finish();
                // If the static MoreWindow.windows field holds a window, it is dismissed as well.
                if (MoreWindow.windows!=null){
                    MoreWindow.windows.dismiss();
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString );
                // Setting isSubmit back lets the user tap submit again to retry with the same
                // text.
                isSubmit = true;
            }
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or failure, so the dialog opened in the click
                // handler closes in both cases.
                pd.dismiss();
            }
        };
        if (TextUtils.isEmpty(id)) {
            CyneZoApi.sendDiscussInit(discContent, textHttpResponseHandler);
        }else {
            CyneZoApi.CreateDiscuss(discContent,id, textHttpResponseHandler);
        }
    }
    /**
     * 显示软键盘
     */
    public void showSoftKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, as hideSoftKeyboard
        // does after a successful post.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        inputMethodManager.hideSoftInputFromWindow(editNum.getWindowToken(),0);
    }
    @Override
    public void initData() {
    }

}
