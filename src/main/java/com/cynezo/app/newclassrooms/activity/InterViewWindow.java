/*
 * Shows a full-width choice panel for joining an interview: one option opens InterQuestionAction,
 * the other InterTextActivity, each receiving the contract_id, discuss_id, type and isdismiss
 * extras read in onCreate. Every click, including one on the dismiss area, finishes the panel, so
 * it closes as soon as a choice is made.
 */
package com.cynezo.app.newclassrooms.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cynezo.app.R;

public class InterViewWindow extends Activity implements View.OnClickListener {
    LinearLayout imRecord, imText;
    String contract_id, discuss_id, type, isdismiss;
    private LinearLayout dismiss_linear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_dialog);
        // Stretches the window to full screen width while its height follows the layout's content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        imRecord = (LinearLayout) findViewById(R.id.ll_record);
        imText = (LinearLayout) findViewById(R.id.ll_text);
        dismiss_linear = (LinearLayout) findViewById(R.id.dismiss_linear);
        imRecord.setOnClickListener(this);
        imText.setOnClickListener(this);
        dismiss_linear.setOnClickListener(this);
        Intent intent = getIntent();
        contract_id = intent.getStringExtra("contract_id");
        discuss_id = intent.getStringExtra("discuss_id");
        type = intent.getStringExtra("type");
        isdismiss = intent.getStringExtra("isdismiss");
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_record:
                intent = new Intent(InterViewWindow.this, InterQuestionAction.class);
                intent.putExtra("contract_id", contract_id);
                intent.putExtra("discuss_id", discuss_id);
                intent.putExtra("type", type);
                intent.putExtra("isdismiss", isdismiss);
                startActivity(intent);
                break;
            case R.id.ll_text:
                intent = new Intent(InterViewWindow.this, InterTextActivity.class);
                intent.putExtra("contract_id", contract_id);
                intent.putExtra("discuss_id", discuss_id);
                intent.putExtra("type", type);
                intent.putExtra("isdismiss", isdismiss);
                startActivity(intent);
                break;
            case R.id.dismiss_linear:
                finish();
                break;
        }
        // Runs for every click, so after starting either screen the panel closes and going back
        // from that screen leads past it.
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
