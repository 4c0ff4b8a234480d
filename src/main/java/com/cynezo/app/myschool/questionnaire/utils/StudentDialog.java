/*
 * A dialog that shows a rounded banner image and a button that closes it. onCreate inflates the
 * dialog_student layout, loads the image from a fixed URL through ImageLoaderUtil with a
 * placeholder drawable, and sets the button to dismiss the dialog.
 */
package com.cynezo.app.myschool.questionnaire.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.util.ImageLoaderUtil;

public class StudentDialog extends AlertDialog {
    public StudentDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before the findViewById calls, otherwise those lookups
        // have no views to find.
        setContentView(R.layout.dialog_student);
        TextView btn = (TextView) findViewById(R.id.btn);
        ImageView iv_luck_banner = (ImageView) findViewById(R.id.iv_luck_banner);
        ImageLoaderUtil.getInstance().setRoundedImage("http://images.media-host.example/20180314184652_2.png", 80, 3, R.drawable.ease_default_image, iv_luck_banner);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
    }
}
