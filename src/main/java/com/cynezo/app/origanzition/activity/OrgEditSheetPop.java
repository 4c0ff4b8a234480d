/*
 * Sheet-style activity with three options: invite friends, a second add option that is returned to
 * the caller as a result, and cancel. onCreate sets the layout, makes the window full width and as
 * tall as its content, binds the views and reads org_id. Any touch event that reaches the activity
 * closes it. goInto starts the sheet for a result, and the options either open the invite screen,
 * return result code 1000, or just close.
 */
package com.cynezo.app.origanzition.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;

/**
 * 企业内编辑成员 弹窗
 */

public class OrgEditSheetPop extends Activity {
    @Bind(R.id.tv_add_friend)
    TextView tvAddFriend;
    @Bind(R.id.tv_add_phone)
    TextView tvAddPhone;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    private String org_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Full width, with height that wraps the content, so the window shows as a strip rather
        // than a full screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        org_id = getIntent().getStringExtra("org_id");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumes arrive here and close the sheet.
        finish();
        return true;
    }

    public static void goInto(Activity context, String org_id) {
        Intent intent = new Intent(context, OrgEditSheetPop.class);
        intent.putExtra("org_id", org_id);
        // Started for a result with request code 2000, so the caller can receive the result code
        // the sheet sets.
        context.startActivityForResult(intent, 2000);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_add_friend, R.id.tv_add_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_add_friend:
                // Opens the member editor in invite mode, then closes without setting a result, so
                // the caller receives the default cancelled result.
                OrgEditMembeActivity.goInto(this, org_id, "invite");
                finish();
                break;
            case R.id.tv_add_phone:
                // Returns result code 1000 with an empty intent to the caller, which started the
                // sheet for a result (goInto does so with request code 2000).
                Intent intent = new Intent();
                setResult(1000, intent);
                finish();
                break;
        }
    }

    /**
     * The layout used in onCreate.
     */
    public int getLayoutId() {
        return R.layout.org_edit_commen_popup;
    }
}
