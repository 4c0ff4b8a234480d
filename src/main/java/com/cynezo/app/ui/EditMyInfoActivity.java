/*
 * Edits the company, post and introduction fields of the user's profile. onCreate clears the three
 * inputs, adjusts the window for a translucent status bar and requests the current user info. The
 * success handler fills the inputs from the reply, while a failure closes the screen. The done
 * button sends the three current texts through CyneZoApi.modifyUser, and a centred toast reports
 * the outcome; the screen stays open either way.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.User;
import com.cynezo.app.util.JsonUtil;
import com.cynezo.app.util.TDevice;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class EditMyInfoActivity extends Activity {
    View btnBack;
    TextView tvTitle;
    View btnDone;
    /**
     * Filled from the user info reply by getHandler.
     */
    User user;


    EditText input_company;
    EditText input_post;
    EditText input_introduce;
    /**
     * Two independent id checks send back to finish() and done to Commit().
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if ( v.getId() == R.id.btn_navi_back) {
                finish();
            }
            if ( v.getId() == R.id.btn_done) {
                Commit();
            }
        }
    };

    TextHttpResponseHandler getHandler = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            // getGs fills input_company, getZy fills input_post, and getIntroduction fills
            // input_introduce.
            user = JsonUtil.json2Bean(s, User.class);

            input_company.setText(user.getGs());
            input_post.setText(user.getZy());
            input_introduce.setText(user.getIntroduction());
        }

        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            Toast.makeText(EditMyInfoActivity.this, "加载失败", Toast.LENGTH_LONG).show();
            // After the toast the screen is closed, so editing is only possible once a load has
            // succeeded.
            finish();
        }
    };

    TextHttpResponseHandler doneHandler = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            // Centred toast; the activity is not finished after a successful save.
            Toast toast=Toast.makeText(EditMyInfoActivity.this,"修改成功",Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            Toast toast=Toast.makeText(EditMyInfoActivity.this,"修改失败",Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_myinfo);

        btnBack = findViewById(R.id.btn_navi_back);
        tvTitle = (TextView) findViewById(R.id.nav_title);
        btnDone = findViewById(R.id.btn_done);
        input_company = (EditText) findViewById(R.id.input_company);
        input_post = (EditText) findViewById(R.id.input_post);
        input_introduce = (EditText) findViewById(R.id.input_introduce);

        // The fields start empty until getHandler fills them.
        input_company.setText(null);
        input_post.setText(null);
        input_introduce.setText(null);

        btnBack.setOnClickListener(clickListener);
        btnDone.setOnClickListener(clickListener);

        // Runs after setContentView because it inspects and changes the content view's children.
        initWindow(this);
        CyneZoApi.getUserInfo(getHandler);
    }

    /**
     * From API 19 on, makes the status bar translucent, pushes the layout down by the status-bar
     * height and inserts a white bar of that height at the top. Below API 19 it does nothing.
     */
    public void initWindow(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);

            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int statusBarHeight = TDevice.getStatusBarHeight(); //通知栏目高度
            //如果是顶层页面，给一个通知栏等高的View
            View childAt = contentView.getChildAt(0);
            if ( childAt != null) {
                // android.R.id.content is a FrameLayout, so its child's params are
                // FrameLayout.LayoutParams.
                FrameLayout.LayoutParams injectFitsSystemWindowsLayoutParams = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                // Keeps the margin from being added twice. With a 72 px status bar and topMargin
                // 0, the margin becomes 72; a later call sees 72, which is not below 72, and
                // skips.
                if (injectFitsSystemWindowsLayoutParams != null
                        && injectFitsSystemWindowsLayoutParams.topMargin < statusBarHeight
                        && injectFitsSystemWindowsLayoutParams.height != statusBarHeight) {
                    //防止重复调用的保护
                    ViewCompat.setFitsSystemWindows(childAt, false);
                    injectFitsSystemWindowsLayoutParams.topMargin += statusBarHeight;
                    childAt.setLayoutParams(injectFitsSystemWindowsLayoutParams);
                }

            }
            View view = contentView.getChildAt(0);
            // A first child of exactly status-bar height means the bar was added earlier, so it is
            // only recoloured.
            if (view != null && view.getLayoutParams() != null && view.getLayoutParams().height == statusBarHeight) {//避免重复添加
                view.setBackgroundColor(activity.getResources().getColor(R.color.white));
                return;
            }
            view = new View(activity);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            view.setBackgroundColor(activity.getResources().getColor(R.color.white));
            // Index 0 places the bar before the layout, at the top of the screen.
            contentView.addView(view, 0, layoutParams);
        }
    }

    /**
     * Sends the current text of all three inputs, empty strings included, and doneHandler reports
     * the result.
     */
    void Commit() {
        CyneZoApi.modifyUser(input_company.getText().toString(),
                input_post.getText().toString(),
                input_introduce.getText().toString(),
                doneHandler);
    }
}
