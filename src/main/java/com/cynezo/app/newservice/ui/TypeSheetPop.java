/*
 * Shows a sheet as its own Activity, with a window that fills the width and wraps its height. Its
 * close icon and cancel area just finish it, while the resume-scan button opens DownManager and
 * then finishes. Touches outside the controls are swallowed rather than dismissing it.
 */
package com.cynezo.app.newservice.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.other.DownManager;

public class TypeSheetPop extends Activity {

    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.view_cancel)
    View viewCancel;
    @Bind(R.id.bt_resume_scan)
    Button btResumeScan;

    private static final int REQUEST_CODE = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Unlike ShareSheetPop, the height wraps the content, so the window covers only the
        // inflated layout.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
    }


    public int getLayoutId() {
        return R.layout.type_sheet_view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true without finishing consumes every touch that no child view handles, so
        // taps outside the controls leave the sheet open.
        return true;
    }

    @OnClick({R.id.close, R.id.view_cancel, R.id.bt_resume_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.view_cancel:
                finish();
                break;
            case R.id.bt_resume_scan:
                // DownManager is started as a plain new screen, not for a result, and this sheet
                // finishes straight after.
                startActivity(new Intent(TypeSheetPop.this, DownManager.class));
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

    }


}
