/*
 * Stand-in for the hyphenate EaseUI kit: a confirm dialog (title, message, OK and optional Cancel)
 * that reports the choice and the caller's bundle to AlertDialogUser.
 */
package com.hyphenate.easeui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.hyphenate.easeui.R;

public class EaseAlertDialog extends Dialog {
    private final String title;
    private final String msg;
    private final Bundle bundle;
    private final AlertDialogUser user;
    private final boolean showCancel;

    /**
     * This stub offers only this full constructor, while EaseUI's dialog also has shorter ones
     * that take just a message, or a title and a message.
     */
    public EaseAlertDialog(Context context, String title, String msg, Bundle bundle, AlertDialogUser user, boolean showCancel) {
        super(context);
        this.title = title;
        this.msg = msg;
        this.bundle = bundle;
        this.user = user;
        this.showCancel = showCancel;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ease_alert_dialog);

        TextView titleView = (TextView) findViewById(R.id.ease_alert_title);
        TextView messageView = (TextView) findViewById(R.id.ease_alert_message);
        Button okButton = (Button) findViewById(R.id.ease_alert_ok);
        Button cancelButton = (Button) findViewById(R.id.ease_alert_cancel);

        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (msg != null) {
            messageView.setText(msg);
        } else {
            messageView.setVisibility(View.GONE);
        }
        cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResult(true);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResult(false);
            }
        });
    }

    private void onResult(boolean confirmed) {
        dismiss();
        if (user != null) {
            user.onResult(confirmed, bundle);
        }
    }

    public interface AlertDialogUser {
        void onResult(boolean confirmed, Bundle bundle);
    }
}
