/*
 * Shows a dialog that fills its layout from a LuckBean, with its description text and a rounded
 * banner image. The close icon dismisses the dialog. The button icon opens LuckBroswerActivity in
 * the dialog's context and then dismisses.
 */
package com.cynezo.app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.recruit.activity.LuckBroswerActivity;
import com.cynezo.app.recruit.bean.LuckBean;
import com.cynezo.app.util.ImageLoaderUtil;

public class SelectDialog extends AlertDialog implements View.OnClickListener{
    LuckBean luckBean;


    /**
     * The LuckBean is kept until onCreate, which reads its desc and img; a null bean would fail
     * there.
     */
    public SelectDialog(Context context, int themeResId, LuckBean luckBean) {
        super(context, themeResId);
        this.luckBean = luckBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fragment_luck);
        ImageView ivBanner = (ImageView) findViewById(R.id.iv_luck_banner);
        ImageView ivBt = (ImageView) findViewById(R.id.iv_luck_bt);
        ImageView ivClose = (ImageView) findViewById(R.id.iv_luck_close);
        TextView dialogDesc = (TextView) findViewById(R.id.dialog_desc);
        LinearLayout llLuckBt = (LinearLayout) findViewById(R.id.ll_luck_bt);
        dialogDesc.setText(luckBean.getDesc());
        ImageLoaderUtil.getInstance().setRoundedImage(luckBean.getImg(), 90, 3, R.drawable.ease_default_image, ivBanner);
        ivClose.setOnClickListener(this);
        // Only these two icons get the listener, so they are the only ids onClick can receive.
        ivBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_luck_close:
                SelectDialog.this.dismiss();
                break;
            case R.id.iv_luck_bt:
                // No extras are put on the intent, so the opened activity gets nothing from
                // luckBean.
                Intent intent = new Intent(getContext(), LuckBroswerActivity.class);
                getContext().startActivity(intent);
                // The activity is started before the dialog is dismissed, while getContext() still
                // refers to the dialog's context.
                SelectDialog.this.dismiss();
                break;
        }
    }
}
