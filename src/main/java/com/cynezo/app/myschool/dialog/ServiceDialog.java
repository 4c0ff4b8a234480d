/*
 * A themed AlertDialog whose content is service_dialog_layout. That layout is set in onCreate, so
 * the dis view and its click listener only exist once the dialog is first shown.
 */
package com.cynezo.app.myschool.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.util.UtilsIsShow;

/**
 * 描述：导师服务提示对话框。Closing it clears UtilsIsShow.isShowl, so it shows once per run.
 */
public class ServiceDialog extends AlertDialog implements View.OnClickListener {

    ImageView dis;

    public ServiceDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_dialog_layout);
        dis = (ImageView) findViewById(R.id.dis);
        dis.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dis:
                dismiss();
                // isShowl is a static field, so this "0" remains after the dialog is gone and is
                // seen by any later check of that field.
                UtilsIsShow.isShowl = "0";
                break;
        }
    }
}
