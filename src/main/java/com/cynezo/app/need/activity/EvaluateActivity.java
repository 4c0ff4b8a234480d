/*
 * Collects a star rating and a comment, with an emoji panel, and posts them for the questionId
 * passed in the intent. initView reads the extras and attaches listeners. Each time the text field
 * gains focus, an EmotionInputDetector and the emoji pager are built. The send button checks the
 * input before calling CyneZoApi.addCourse. On status 200 it logs analytics, shows a toast,
 * returns the caller's position extra with result code 4 and finishes; on failure it just
 * finishes.
 */
package com.cynezo.app.need.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.other.UI.EmotionInputDetector;
import com.cynezo.app.other.viewpager.EmotionAdapter;
import com.cynezo.app.other.viewpager.GlobalOnItemClickManager;
import com.cynezo.app.util.QuickClickUtil;
import com.cynezo.app.util.ZhuGeUtil;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * description: 评分输入界面
 */

public class EvaluateActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.btn_back_close)
    Button backClose;
    @Bind(R.id.discuss_send)
    Button send;
    @Bind(R.id.discuss_write_rbar)
    SimpleRatingBar ratingBar;
    @Bind(R.id.discuss_write_ed)
    EditText writeEd;

    private String questionId;
    private EmotionInputDetector mDetector;
    private RelativeLayout emotionView;
    private CheckBox sele_icon;
    private LinearLayout emojiLayout;
    /**
     * 防止重复提交
     */
    private boolean flag = true;
    private String title;

    @Override
    protected int getContentView() {
        return R.layout.activity_question_write_dis_cuss;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, since the bound fields it uses must already be set.
        initView();
    }

    private void initView() {
        emotionView = (RelativeLayout) findViewById(R.id.emotionView);
        sele_icon = (CheckBox) findViewById(R.id.sele_icon);
        emojiLayout = (LinearLayout) findViewById(R.id.discuss_emoji_layout);
        questionId = getIntent().getStringExtra("questionId");
        title = getIntent().getStringExtra("title");

        backClose.setOnClickListener(this);
        send.setOnClickListener(this);
        writeEd.setOnClickListener(this);

        writeEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Only gaining focus does anything; every time it does, mDetector is replaced with
                // a newly built detector and the pager is set up again.
                if (b) {
                    mDetector = EmotionInputDetector.with(EvaluateActivity.this)
                            .setEmotionView(emotionView)
                            .bindToContent(emotionView)
                            .bindToEditText(writeEd)
                            .bindToEmotionButton(sele_icon)
                            .build();
                    setUpEmotionViewPager();
                }
            }
        });
    }

    private void setUpEmotionViewPager() {
        String[] titles = {"经典"};
        // The emoji adapter gets a single tab titled with the one entry in titles.
        EmotionAdapter adapter = new EmotionAdapter(getSupportFragmentManager(), titles);

        ViewPager viewPager = (ViewPager) findViewById(R.id.discuss_emoji_pager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(1);

        GlobalOnItemClickManager manager = GlobalOnItemClickManager.getInstance();

        // This looks up the same view that is bound to writeEd, so emoji picks are inserted into
        // the comment field.
        EditText circleEditText = (EditText) findViewById(R.id.discuss_write_ed);
        manager.attachToEditText(circleEditText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_close:
                finish();
                break;
            case R.id.discuss_write_ed:
                // Shows the emoji row and asks the detector to hide the emoji panel; mDetector is
                // assigned in the focus listener above.
                emojiLayout.setVisibility(View.VISIBLE);
                this.mDetector.hideEmotionLayout(false);//隐藏表情布局
                break;
            case R.id.discuss_send:
                // Returns early when QuickClickUtil reports a repeat tap within its 3000 ms
                // window.
                if (QuickClickUtil.getmInstance().isQuickClickMoreTime(3000)) {
                    return;
                }
                // Trimming makes a whitespace-only comment count as empty.
                if (writeEd.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请输入评分内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A rating of 0 means no stars were chosen, and the request is not sent.
                if (ratingBar.getRating() == 0) {
                    Toast.makeText(getApplicationContext(), "请给出分数", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (flag) {
                    flag = false;

                    // The rating is sent as the float's text, so 4 stars becomes "4.0"; the
                    // comment is sent untrimmed.
                    CyneZoApi.addCourse(
                            questionId,
                            writeEd.getText().toString(),
                            String.valueOf(ratingBar.getRating()),
                            new TextHttpResponseHandler() {
                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                    finish();
                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                    // Only status 200 reports success and closes the screen; any
                                    // other success status leaves it open.
                                    if (statusCode == 200) {
                                        ZhuGeUtil.getmInstance().addEvent("点击评价", "内容类型", "课程");
                                        ZhuGeUtil.getmInstance().addEvent("点击评价", "内容标题", title);

                                        Toast.makeText(getApplicationContext(), "评分成功", Toast.LENGTH_SHORT).show();

                                        Intent in = new Intent();
                                        // Echoes back the position the caller passed in, or -1 if
                                        // it passed none.
                                        in.putExtra("position", getIntent().getIntExtra("position", -1));
                                        setResult(4, in);
                                        finish();
                                    }
                                }
                            });

                }

                break;

        }
    }
}
