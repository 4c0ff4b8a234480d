/*
 * Lets the user write a text evaluation with a star rating for the item named by the questionId
 * extra, and submits both through CyneZoApi.addCourse2. Views come from @Bind fields and from
 * findViewById in initView, which also routes clicks to the single onClick switch. The emoji panel
 * is set up lazily: the detector and the emoji pager are built only when the text box gains focus.
 * On a 200 response the screen returns result code 4 with the caller's position extra and closes.
 */
package com.cynezo.app.classroom;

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
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class EvaluateActivity2 extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.btn_back_close)
    Button backClose;
    @Bind(R.id.discuss_send)
    Button send;
    @Bind(R.id.discuss_write_rbar)
    com.iarcuschin.simpleratingbar.SimpleRatingBar ratingBar;
    @Bind(R.id.discuss_write_ed)
    EditText writeEd;
    private String questionId;
    private boolean flag = true;
    /**
     * Stays null until the text box first gains focus, since the detector is only built in the
     * focus listener.
     */
    private EmotionInputDetector mDetector;
    private CheckBox sele_icon;
    private LinearLayout emojiLayout;
    private RelativeLayout emotionView;

    private  String title;
    @Override
    protected int getContentView() {
        return R.layout.activity_evaluate2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept after super.onCreate: initView uses findViewById and the bound fields, which need
        // the layout already set.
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

        // Each time focus is gained, a new detector and a new pager adapter are built, replacing
        // the previous ones.
        writeEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mDetector = EmotionInputDetector.with(EvaluateActivity2.this)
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
        String[] strings = new String[]{"经典"};
        EmotionAdapter adapter = new EmotionAdapter(getSupportFragmentManager(), strings);
        ViewPager emojiPager = (ViewPager) findViewById(R.id.discuss_emoji_pager);
        emojiPager.setAdapter(adapter);
        emojiPager.setCurrentItem(1);
        // Routes emoji picks from the shared GlobalOnItemClickManager into the same text box that
        // the detector is bound to.
        GlobalOnItemClickManager.getInstance().attachToEditText((EditText) findViewById(R.id.discuss_write_ed));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back_close:
                finish();
                break;
            case R.id.discuss_send:
                //点击提交
                if(QuickClickUtil.getmInstance().isQuickClickMoreTime(3000)){
                    return;
                }
                // Text is checked before the rating, so with both missing only the text prompt
                // appears. Trimming makes whitespace-only input count as empty.
                if (writeEd.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请输入评分内容", Toast.LENGTH_SHORT).show();
                    return;
                } else if (ratingBar.getRating() == 0) {
                    Toast.makeText(getApplicationContext(), "请给出分数", Toast.LENGTH_SHORT).show();
                    return;
                }
                // flag is set back to true only when the request fails, so each screen sends at most
                // one successful evaluation.
                if (flag) {
                    flag = false;
                    TextHttpResponseHandler handler = new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            // Stays open with the typed text so the user can send again.
                            flag = true;
                            Toast.makeText(getApplicationContext(), "提交失败，请重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            // Only status 200 closes the screen. The caller gets result code 4 and
                            // the position it passed in, or -1 if it passed none.
                            if (i == 200) {
                                Intent intent = new Intent();
                                intent.putExtra("position", getIntent().getIntExtra("position", -1));
                                setResult(4, intent);
                                finish();
                            }
                        }
                    };
                    // The rating is sent as String.valueOf of a float, so four stars go out as
                    // "4.0". The text is sent untrimmed.
                    CyneZoApi.addCourse2(questionId, writeEd.getText().toString(), String.valueOf(ratingBar.getRating()), handler);
                }
                break;

            case R.id.discuss_write_ed:
                // Tapping the text box shows the emoji container and asks the detector to hide its
                // emotion panel, relying on mDetector having been built by the focus listener.
                emojiLayout.setVisibility(View.VISIBLE);
                mDetector.hideEmotionLayout(false);
                break;
        }
    }
}
