/*
 * Lets the user write a comment with a star rating and emoji input, and submits both for a
 * question. onCreate runs initView, which reads the question id and wires the click listeners.
 * When the text field gains focus, an emotion input detector and an emoji pager are set up.
 * onClick closes the screen, shows the emoji area, or validates the text and rating and sends them
 * once, with flag blocking repeat sends until a failure.
 */
package com.cynezo.app.ui;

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
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 评分评论页
 */

public class ComQuestionWriteDisActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.btn_back_close)
    Button backClose;
    @Bind(R.id.discuss_send)
    Button send;
    @Bind(R.id.discuss_write_rbar)
    SimpleRatingBar ratingBar;
    @Bind(R.id.discuss_write_ed)
    EditText writeEd;

    private CheckBox sele_icon;
    private LinearLayout emojiLayout;
    private EmotionInputDetector mDetector;

    private RelativeLayout emotionView;
    /**
     * Read from the "questionId" extra in initView and sent with the comment.
     */
    private String questionId;

    /**
     * Guards against duplicate submissions. It turns false on the first valid send and is reset
     * only when the request fails, so other sends are ignored meanwhile.
     */
    private boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        emotionView = (RelativeLayout) findViewById(R.id.emotionView);
        // These emoji views are found by hand rather than bound; sele_icon is handed to the
        // detector as its emotion button.
        sele_icon = (CheckBox) findViewById(R.id.sele_icon);

        emojiLayout = (LinearLayout) findViewById(R.id.discuss_emoji_layout);

        questionId = getIntent().getStringExtra("questionId");

        backClose.setOnClickListener(this);
        send.setOnClickListener(this);
        writeEd.setOnClickListener(this);

        // The detector and the emoji pager are rebuilt every time the field regains focus, not
        // just once.
        writeEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mDetector = EmotionInputDetector.with(ComQuestionWriteDisActivity.this)
                            .setEmotionView(emotionView)
                            .bindToContent(emotionView)
                            .bindToEditText(writeEd)
                            .bindToEmotionButton(sele_icon).build();
                    setUpEmotionViewPager();
                }
            }
        });
    }

    private void setUpEmotionViewPager() {

        String[] titles = {"经典"};

        EmotionAdapter adapter = new EmotionAdapter(getSupportFragmentManager(), titles);
        ViewPager pager = ((ViewPager) findViewById(R.id.discuss_emoji_pager));
        pager.setAdapter(adapter);
        pager.setCurrentItem(1);

        GlobalOnItemClickManager manager = GlobalOnItemClickManager.getInstance();
        EditText editText = (EditText) findViewById(R.id.discuss_write_ed);
        //如果要让图片出现在输入框里，需要为其设置一个EditText
        manager.attachToEditText(editText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_close:
                finish();
                break;
            case R.id.discuss_send:
                // Checks run in order. Empty text shows a prompt for content, then a zero rating
                // shows a prompt for a score, and only when both pass is the request sent.
                if (writeEd.getText().toString().isEmpty())
                    Toast.makeText(getApplicationContext(), "请输入评分内容", Toast.LENGTH_SHORT).show();
                else if (ratingBar.getRating() == 0.0)
                    Toast.makeText(getApplicationContext(), "请给出分数", Toast.LENGTH_SHORT).show();
                else {
                    if (flag) {
                        flag = false;
                        // The "columns" extra is parsed as an int, and the rating is sent as text,
                        // so 4.5 stars becomes "4.5". The first argument is an empty string, and
                        // the fourth and fifth are null.
                        CyneZoApi.addCommontCompany("", questionId, writeEd.getText().toString(), null, null,
                                Integer.parseInt(getIntent().getStringExtra("columns")),
                                String.valueOf(ratingBar.getRating()), new TextHttpResponseHandler() {
                                    @Override
                                    public void onSuccess(int i, Header[] headers, String s) {
                                        // Only status 200 shows the success toast and closes the
                                        // screen.
                                        if (i == 200) {
                                            Toast.makeText(getApplicationContext(), "评分成功", Toast.LENGTH_SHORT).show();
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                        flag = true;
                                        Toast.makeText(getApplicationContext(), "评分失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                }
                break;

            case R.id.discuss_write_ed:
                emojiLayout.setVisibility(View.VISIBLE);
                // mDetector is assigned only in the focus listener, so this branch depends on the
                // field having gained focus first.
                mDetector.hideEmotionLayout(false);
                break;
        }
    }

    @Override
    protected int getContentView() {
        // Layout resource that holds the bound views and the emoji controls found in initView.
        return R.layout.activity_question_write_dis_cuss;
    }
}
