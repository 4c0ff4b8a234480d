/*
 * Collects free-text feedback and sends it through CyneZoApi.feedback. onCreate sets the layout,
 * then initWindow makes the status bar translucent and reserves space for it, then initView and
 * initData look up the views and wire clicks. The handler built in initData shows a toast on
 * failure and closes the screen on success. Empty input never reaches the API.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.AdapterViewUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TDevice;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * @ClassName: FeedBackActivity
 * @Description: 反馈界面
 */
public class FeedBackActivity extends Activity implements View.OnClickListener {
    private EditText et_feedback;
    private ImageButton ib_header_back;
    private LinearLayout ll_header_back, ll_header_confirm;
    private TextView tv_header_confirm;
    TextHttpResponseHandler textHttpResponseHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_feedback);
        initWindow(this);
        initView();
        initData();
    }

    public void initView() {
        et_feedback = (EditText) findViewById(R.id.et_feedback);
        ll_header_back = (LinearLayout) findViewById(R.id.ll_header_back);
        ll_header_confirm = (LinearLayout) findViewById(R.id.ll_header_confirm);
        ib_header_back = (ImageButton) findViewById(R.id.ib_header_back);
        tv_header_confirm = (TextView) findViewById(R.id.tv_header_confirm);
    }

    /**
     * Takes effect only on API 19 and later; on older devices the window is left unchanged.
     */
    public void initWindow(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            ViewGroup mContentView = (ViewGroup) activity
                    .findViewById(Window.ID_ANDROID_CONTENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int statusBarHeight = TDevice.getStatusBarHeight();
            // The first child of the content frame is either the inflated layout on a first call,
            // or the white bar inserted at index 0 by an earlier call.
            View mChildView = mContentView.getChildAt(0);
            if (mChildView != null) {
                // 注意不是设置 ContentView 的 FitsSystemWindows, 而是设置 ContentView 的第一个子 View
                // 预留出系统 View 的空间.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mChildView
                        .getLayoutParams();
                // The height test skips an inserted bar. On a first call with a status bar of 48
                // px and a top margin of 0, the margin becomes 48. A margin that is already 48 or
                // more is left alone.
                if (lp != null && lp.topMargin < statusBarHeight
                        && lp.height != statusBarHeight) {
                    // if margin is ERROR, set to fixed value.
                    ViewCompat.setFitsSystemWindows(mChildView, false);
                    lp.topMargin += statusBarHeight;
                    mChildView.setLayoutParams(lp);
                }
            }

            // Re-reads index 0 to detect a bar from an earlier call: a child exactly one status
            // bar tall is treated as that bar and only recoloured.
            View statusBarView = mContentView.getChildAt(0);
            if (statusBarView != null
                    && statusBarView.getLayoutParams() != null
                    && statusBarView.getLayoutParams().height == statusBarHeight) {
                // if already added StatusBarView, just set backgroud color.
                statusBarView.setBackgroundColor(activity.getResources()
                        .getColor(R.color.white));
                return;
            }
            // First translucent decor view.
            statusBarView = new View(activity);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            statusBarView.setBackgroundColor(activity.getResources().getColor(
                    R.color.white));
            // Inserting at index 0 puts the white bar behind the translucent status bar and moves
            // the layout to index 1.
            mContentView.addView(statusBarView, 0, lp);
        }
    }

    public void initData() {
        tv_header_confirm.setText("提交");
        ib_header_back.setOnClickListener(this);
        ll_header_confirm.setOnClickListener(this);
        ll_header_back.setOnClickListener(this);
        ll_header_confirm.setVisibility(View.VISIBLE);
        AdapterViewUtil.AdaptSmallView(this, ib_header_back, 66, 66,
                "LinearLayout");
        // Success closes the screen after the toast; failure keeps the typed text so the user can
        // submit again.
        textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
                AppContext.showToast("反馈失败，请重新尝试。");
            }

            @Override
            public void onSuccess(int arg0, Header[] arg1, String arg2) {
                AppContext.showToast("反馈成功...");
                finish();
            }
        };
    }

    /**
     * Both back controls close the screen; the confirm slot submits.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_header_confirm:
                feedback();
                break;
            case R.id.ll_header_back:
                this.finish();
                break;
            case R.id.ib_header_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 反馈信息
     */
    public void feedback() {
        String feedbacker = et_feedback.getText().toString();
        // Only when StringUtils.isEmpty reports the text empty is the user warned; otherwise the
        // text goes to the API unchanged.
        if (StringUtils.isEmpty(feedbacker)) {
            AppContext.showToast("反馈信息不可为空");
        } else {
            CyneZoApi.feedback(feedbacker, textHttpResponseHandler);
        }
    }
}
