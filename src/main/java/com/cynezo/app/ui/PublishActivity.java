/*
 * Builds a screen with a title field, a content field and a shared header bar configured for
 * posting. onCreate inflates the layout, then initView looks up each view, then initData
 * configures the header. initData relies on the views that initView found, so the order matters.
 * Taps on the back image button or on the header area around it close the screen.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.util.AdapterViewUtil;

public class PublishActivity extends Activity implements View.OnClickListener {
    private LinearLayout ll_header_back;
    private LinearLayout ll_header_confirm;
    private ImageButton ib_header_back;
    private TextView tv_header_confirm;
    private TextView tv_header_title;
    private TextView tv_header_back;
    private EditText et_title;
    private EditText et_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        initView();
        initData();
    }

    public void initView() {
        ll_header_back = (LinearLayout) findViewById(R.id.ll_header_back);
        ll_header_confirm = (LinearLayout) findViewById(R.id.ll_header_confirm);
        ib_header_back = (ImageButton) findViewById(R.id.ib_header_back);
        tv_header_confirm = (TextView) findViewById(R.id.tv_header_confirm);
        tv_header_title = (TextView) findViewById(R.id.tv_header_title);
        tv_header_back = (TextView) findViewById(R.id.tv_header_back);
        et_title = (EditText) findViewById(R.id.et_title);
        et_content = (EditText) findViewById(R.id.et_content);
    }

    public void initData() {
        // Hides the header's text back label so only the image button shows, then fills in the
        // confirm and title captions.
        tv_header_back.setVisibility(View.GONE);
        tv_header_confirm.setText("发布");
        tv_header_title.setText("发表需求");
        ib_header_back.setOnClickListener(this);
        ll_header_confirm.setOnClickListener(this);
        ll_header_back.setOnClickListener(this);

        // Passes the back button to AdapterViewUtil with the values 66 and 66 and the name of a
        // layout class.
        AdapterViewUtil.AdaptSmallView(this, ib_header_back, 66f, 66f, "LinearLayout");
    }

    @Override
    public void onClick(View v) {
        // The image button and the row around it both finish the activity, so either tap target
        // closes the screen.
        switch (v.getId()) {
            case R.id.ib_header_back:
                finish();
                break;
            case R.id.ll_header_back:
                finish();
                break;
            case R.id.ll_header_confirm:
                break;
        }
    }

}
