/*
 * Shows the full text from the "text" extra, with a back icon that closes the screen. initView
 * uses the bound fields without null checks, so binding must already be done when it runs.
 */
package com.cynezo.app.myschool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseActivity;

public class AllShareActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.text)
    TextView text;

    @Override
    public int getLayoutId() {
        return R.layout.all_share_layout;
    }

    @Override
    public void initView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // If the extra is missing, getStringExtra returns null and the text view shows nothing.
        text.setText(getIntent().getStringExtra("text"));

    }

    @Override
    public void initData() {

    }
}
