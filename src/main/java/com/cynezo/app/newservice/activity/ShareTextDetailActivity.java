/*
 * Displays a block of text handed over in an intent. goIn packs the text under the "content" extra
 * and starts the activity, and initView reads it back into tvContent. Tapping the back icon closes
 * the screen.
 */
package com.cynezo.app.newservice.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseSwipeActivity;

public class ShareTextDetailActivity extends BaseSwipeActivity {
    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_title_right)
    TextView baseTitleRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;

    /**
     * The "content" key written here must match the one initView reads.
     */
    public static void goIn(Context context, String text) {
        Intent intent = new Intent(context, ShareTextDetailActivity.class);
        intent.putExtra("content", text);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.swipe_text_activity;
    }

    @Override
    public void initView() {
        // A missing extra gives null, which a TextView shows as empty text.
        String share = getIntent().getStringExtra("content");
        tvContent.setText(share);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.base_back, R.id.iv_right})
    public void onViewClicked(View view) {
        // Only base_back has a case, so a click on any other id runs nothing.
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
        }
    }
}
