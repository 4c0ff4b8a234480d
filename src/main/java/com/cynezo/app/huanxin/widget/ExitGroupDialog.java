/*
 * Shows a confirmation text, replaced by the "deleteToast" extra when present, with OK and cancel
 * buttons. OK finishes with RESULT_OK; cancel finishes without setting a result, so the caller
 * receives RESULT_CANCELED.
 */
package com.cynezo.app.huanxin.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.R;

/**
 * Dialog-styled confirmation before leaving (or, with the "deleteToast" text, dissolving) a group.
 * Confirm returns RESULT_OK to the caller; cancel just closes.
 */
public class ExitGroupDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_exit_group_dialog);
        TextView text = (TextView) findViewById(R.id.tv_exit_group_text);
        String toast = getIntent().getStringExtra("deleteToast");
        // Without the extra the text from the layout stays.
        if (toast != null) {
            text.setText(toast);
        }
        findViewById(R.id.btn_exit_group_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.btn_exit_group_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
