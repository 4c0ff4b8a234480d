/*
 * Screen for writing a rated comment. The user types text, picks a star rating and sends both
 * through CyneZoApi.addCommontCompany with ids taken from the launching intent. The @Bind fields
 * must be set by the time super.onCreate returns, because initView uses them immediately. The
 * emoji panel is wired whenever the edit box gains focus. A flag allows one send at a time, and
 * only a failure re-enables it.
 */
package com.cynezo.app.ui;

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
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * @ClassName: FirmWriteDisCussActivity
 * @Description: 写评论页面
 */

public class FirmWriteDisCussActivity extends BaseActivity implements
        View.OnClickListener {

    @Bind(R.id.btn_back_close)
    Button backClose;  // 返回按钮
    @Bind(R.id.discuss_send)
    Button send;  // 发送按钮
    @Bind(R.id.discuss_write_rbar)
    SimpleRatingBar ratingBar;  // 自制评分bar
    @Bind(R.id.discuss_write_ed)
    EditText writeEd;  // 编辑框

    /**
     * All three are read once from the intent; columns must hold a decimal integer string because
     * it is parsed with Integer.parseInt on send.
     */
    private String article_id, contract_id, columns;
    private LinearLayout emojiLayout;
    /**
     * True while no rating request is pending. It is cleared just before sending and reset only in
     * onFailure, so a double tap sends once.
     */
    private boolean flag = true;
    private RelativeLayout emotionView;
    private EmotionInputDetector mDetector;
    private CheckBox sele_icon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * @Title: initView
     * @Description: 初始化界面
     */
    private void initView() {
        emotionView = (RelativeLayout) findViewById(R.id.emotionView);
        sele_icon = (CheckBox) findViewById(R.id.sele_icon);
        emojiLayout = (LinearLayout) findViewById(R.id.discuss_emoji_layout);

        Intent intent = getIntent();
        article_id = intent.getStringExtra("article_id");
        contract_id = intent.getStringExtra("contract_id");
        columns = intent.getStringExtra("columns");
        backClose.setOnClickListener(this);
        send.setOnClickListener(this);
        writeEd.setOnClickListener(this);
        // Each gain of focus builds a new detector and a new pager adapter. mDetector stays null
        // until the box has first had focus.
        writeEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mDetector = EmotionInputDetector.with(FirmWriteDisCussActivity.this)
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
        final String[] titles = {"经典"};
        EmotionAdapter emotionAdapter = new EmotionAdapter(getSupportFragmentManager(), titles);
        final ViewPager emotionPager = (ViewPager) findViewById(R.id.discuss_emoji_pager);
        emotionPager.setAdapter(emotionAdapter);
        emotionPager.setCurrentItem(1);
        // The shared click manager is attached to the edit box so that emoji picks are written
        // into it; this is the same view as writeEd.
        GlobalOnItemClickManager manager = GlobalOnItemClickManager.getInstance();
        final EditText editText = (EditText) findViewById(R.id.discuss_write_ed);
        manager.attachToEditText(editText);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_back_close:
                finish();
                break;
            case R.id.discuss_send:
                // isEmpty does not trim, so text of only spaces is sent.
                if (writeEd.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请输入评分内容",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else if (ratingBar.getRating() == 0) {
                    Toast.makeText(getApplicationContext(), "请给出分数",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else if (flag) {
                    flag = false;
                    // 评分
                    CyneZoApi.addCommontCompany(contract_id, article_id, writeEd.getText().toString(),
                            null, null, Integer.parseInt(columns), String.valueOf(ratingBar.getRating()),
                            new TextHttpResponseHandler() {
                                @Override
                                public void onFailure(int arg0, Header[] arg1,
                                                      String arg2, Throwable arg3) {
                                    // Failure keeps the screen open, shows a message and allows sending again.
                                    flag = true;
                                    Toast.makeText(getApplicationContext(), "评分失败，请重试", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onSuccess(int arg0, Header[] arg1,
                                                      String arg2) {
                                    // A success callback with any other status, such as 201,
                                    // neither toasts nor closes. The flag also stays false, so no
                                    // further send is possible from this screen.
                                    if (arg0 == 200) {
                                        Toast.makeText(getApplicationContext(), "评分成功", Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                }
                            });
                }

                break;
            // Tapping the box shows the emoji area and calls the detector, which relies on the
            // focus listener having already built mDetector.
            case R.id.discuss_write_ed:
                emojiLayout.setVisibility(View.VISIBLE);
                mDetector.hideEmotionLayout(false);
                break;
        }
    }

    /**
     * Supplies the layout id that BaseActivity uses for this screen.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_question_write_dis_cuss;
    }

}
