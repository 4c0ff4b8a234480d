package com.cynezo.app.newservice.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cynezo.app.R;

/**
 * Bottom sheet shown when the user comes back from creating something in a service: it says what
 * was created and leads to the list where it now stands, or just closes.
 */
public abstract class CreateSheetPop extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_create_sheet_view);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        ((TextView) findViewById(R.id.tv_sheet_title)).setText(getSheetTitle());
        ((TextView) findViewById(R.id.tv_sheet_desc)).setText(getSheetDesc());
        findViewById(R.id.bt_sheet_look).setOnClickListener(this);
        findViewById(R.id.bt_sheet_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_sheet_look:
                startActivity(new Intent(this, getLookClass()));
                finish();
                break;
            case R.id.bt_sheet_close:
                finish();
                break;
        }
    }

    protected abstract String getSheetTitle();

    protected abstract String getSheetDesc();

    /**
     * The list screen that shows what was created.
     */
    protected abstract Class<?> getLookClass();
}
