/*
 * Shows a screen that fills the window and displays the text passed in the "str" extra. Tapping
 * the close icon or the wzdl area finishes it.
 */
package com.cynezo.app.newnet.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;

public class ActivityFreeCallActivity extends Activity {

    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.wzdl)
    RelativeLayout wzdl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_call);
        ButterKnife.bind(this);
        // This runs after setContentView so that the window is stretched to match its parent in
        // both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // If the extra is absent this is null, and the TextView shows empty text.
        String content = getIntent().getStringExtra("str");
        tv.setText(content);
    }


    @OnClick({R.id.close, R.id.tv, R.id.wzdl})
    public void onViewClicked(View view) {
        // A tap on tv reaches here too, but it matches no case, so nothing happens.
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.wzdl:
                finish();
                break;
        }
    }
}
