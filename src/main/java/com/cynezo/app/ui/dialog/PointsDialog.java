/*
 * An alert dialog that asks for a points value, showing a title, a message and a text field with
 * cancel and confirm buttons. The four-argument constructor stores the callback and texts.
 * onCreate inflates the layout and looks up its views, and initView then fills the texts and wires
 * both buttons to onClick. onClick hands the trimmed field text to the listener and does not
 * dismiss the dialog itself.
 */
package com.cynezo.app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;

public class PointsDialog extends AlertDialog implements View.OnClickListener{

    private String title;
    private String message;
    private String etPointsValue;
    /**
     * Stays null when the themed constructor is used, and then button clicks do nothing.
     */
    private PointsDialogListener listener;
    private View view;
    private TextView messageView;
    private TextView titleView;
    private EditText editText;
    private TextView dialogCancel;
    private TextView dialogConfirm;
    private Context context;

    public interface PointsDialogListener{
        void onpointsDialogConfirm(String value);
        void onpointsDialogCancle();
    }


    public PointsDialog(Context context, int theme) {
        super(context,theme);
        this.context = context;
    }



    /**
     * Only this constructor sets the listener, title and message. onCreate inflates with
     * the stored context.
     */
    public PointsDialog(Context context, PointsDialogListener listener, String title, String message) {
        super(context);
        this.listener = listener;
        this.message = message;
        this.title = title;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_input_points_view,null);
        setContentView(view);
        titleView = (TextView) view.findViewById(R.id.tv_dialog_title);
        messageView = (TextView) view.findViewById(R.id.tv_dialog_message);
        editText = (EditText) view.findViewById(R.id.et_input_points);
        messageView = (TextView) view.findViewById(R.id.tv_dialog_message);
        dialogCancel = (TextView) view.findViewById(R.id.tv_points_dialog_cancel);
        dialogConfirm = (TextView) view.findViewById(R.id.tv_points_dialog_confirm);

        // Runs after the view lookups above, since it writes to titleView and messageView and
        // wires the buttons.
        initView();
    }

    private void initView() {
        // An empty or null title or message leaves whatever text the layout already shows.
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        if(!TextUtils.isEmpty(message)){
            messageView.setText(message);
        }
        dialogCancel.setOnClickListener(this);
        dialogConfirm.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if(listener!=null){
            // Trimmed on every click, e.g. " 25 " becomes "25"; the cancel path reads it too but
            // does not pass it on.
            etPointsValue  = editText.getText().toString().trim();
            switch (v.getId()){
                case R.id.tv_points_dialog_cancel:
                    listener.onpointsDialogCancle();
                    break;
                case R.id.tv_points_dialog_confirm:
                    listener.onpointsDialogConfirm(etPointsValue);
                    break;
            }
        }
    }

    /**
     * Only usable once onCreate has run, because editText is assigned there.
     */
    public void clearEditText(){
        editText.setText(null);
    }
}
