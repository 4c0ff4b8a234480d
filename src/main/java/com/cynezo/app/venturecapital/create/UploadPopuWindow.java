/*
 * Shows a chooser window as a separate activity. Its phone option returns result code 1 with
 * "isPc" set to "1" to the activity that started it. Its PC option opens ComUploadActivity, and
 * its dismiss option simply closes. Every click, whichever option it is, ends by finishing this
 * activity.
 */
package com.cynezo.app.venturecapital.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cynezo.app.R;
import com.cynezo.app.company.ComUploadActivity;

public class UploadPopuWindow extends Activity implements View.OnClickListener {

    private LinearLayout dismiss_linear;
    LinearLayout imPc, imPhone;
    /**
     * Returned as the result code, not as a request code, and matched by
     * ProjectUploadFileActivity.onActivityResult.
     */
    public static final int PROJECT_UPLOADING_FILE_PHONE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_window);
        // Stretches the window to full width while keeping its height to its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imPhone = (LinearLayout) findViewById(R.id.linear_phone);
        imPc = (LinearLayout) findViewById(R.id.linear_pc);
        dismiss_linear = (LinearLayout) findViewById(R.id.linear_dismiss);
        imPhone.setOnClickListener(this);
        imPc.setOnClickListener(this);
        dismiss_linear.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.linear_phone:
            Intent intent = new Intent();
            intent.putExtra("isPc", "1");
            setResult(PROJECT_UPLOADING_FILE_PHONE, intent);
            finish();
            break;
        case R.id.linear_pc:
            // No result is set on this path, so the caller's check for result code 1 does not
            // match.
            startActivity(new Intent(this, ComUploadActivity.class));

            break;
        case R.id.linear_dismiss:
            finish();
            break;
        }
        // Reached after every case, so the window closes even after starting ComUploadActivity.
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
