/*
 * Lets the user write a text comment with a star rating for an item whose id and title come from
 * the starting Intent, then sends both to the server. initView reads the extras, shows the logo
 * and title, and registers click listeners. The emoji input detector and the emotion pager are
 * built only when the text field gains focus. onClick closes the screen, shows the emoji panel, or
 * validates and submits the rating. A boolean flag blocks repeat submits while a request is
 * pending.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.other.UI.EmotionInputDetector;
import com.cynezo.app.other.viewpager.EmotionAdapter;
import com.cynezo.app.other.viewpager.GlobalOnItemClickManager;
import com.cynezo.app.ui.MainActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 企业提问评分活动
 */
public class FirmWriteDisActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.btn_back_close)
    Button backClose;
    @Bind(R.id.discuss_send)
    Button send;
    @Bind(R.id.discuss_write_rbar)
    SimpleRatingBar ratingBar;
    @Bind(R.id.discuss_write_ed)
    EditText writeEd;
    @Bind(R.id.image_logo)
    ImageView icon;
    @Bind(R.id.title_firm)
    TextView title;


    /**
     * 表情面板
     */
    private RelativeLayout emotionView;
    /**
     * 表情盘帽
     */
    private LinearLayout emojiLayout;
    /**
     * 键盘面板
     */
    private EmotionInputDetector mDetector;
    /**
     * 表情icon
     */
   private CheckBox sele_icon;
    /**
     * Value of the "id" extra, passed as the first argument of CyneZoApi.AddEnterprise. It is null
     * if the extra is absent.
     */
    private String questionId;
    private String  Title;

    /**
     * True while no submission is pending. It is cleared before the request starts and set back
     * only in onFailure, so a second tap on send during a request does nothing.
     */
    private boolean flag = true;

    @Override
    protected int getContentView() {
        return R.layout.firm_write_dis_cuss;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        questionId = getIntent().getStringExtra("id");
        Title = getIntent().getStringExtra("title");
        emotionView = (RelativeLayout) findViewById(R.id.emotionView);
        sele_icon = (CheckBox) findViewById(R.id.sele_icon);
        emojiLayout = (LinearLayout) findViewById(R.id.discuss_emoji_layout);
        Glide.with(this).load(R.drawable.icon_cynezo)
                .transform(new GlideCircleTransform(this))
                .into(icon);
        title.setText(Title);
        backClose.setOnClickListener(this);
        send.setOnClickListener(this);
        writeEd.setOnClickListener(this);
        writeEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // mDetector stays null until the field first gains focus. Each later focus
                    // builds a new detector and sets up the pager again.
                    mDetector = EmotionInputDetector.with(FirmWriteDisActivity.this)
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
        // A single title, so the adapter receives one tab label.
        String[] titles = {"经典"};

        EmotionAdapter emotionAdapter = new EmotionAdapter(getSupportFragmentManager(), titles);
        ViewPager viewPager = (ViewPager) findViewById(R.id.discuss_emoji_pager);
        viewPager.setAdapter(emotionAdapter);
        viewPager.setCurrentItem(1);

        // This is the same view as writeEd. It is attached to the instance returned by
        // GlobalOnItemClickManager.getInstance.
        EditText editText = (EditText) findViewById(R.id.discuss_write_ed);
        // 设置GlobalOnItemClickListener
        GlobalOnItemClickManager manager = GlobalOnItemClickManager.getInstance();
        manager.attachToEditText(editText);
    }
    @Override
    public void onClick(View v) {

        // Only three ids are handled, matching the three views given this listener in initView.
        switch (v.getId()) {

            case R.id.btn_back_close:
                FirmWriteDisActivity.this.finish();
                break;
            case R.id.discuss_write_ed:
                emojiLayout.setVisibility(View.VISIBLE);
                mDetector.hideEmotionLayout(false);
                break;

            case R.id.discuss_send:
                // Text is checked before the rating, and both checks return without changing flag.
                // For example, text "ok" with no stars shows the "请给出分数" toast and sends nothing.
                if (writeEd.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请输入评分内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A rating of 0 means no star was chosen.
                if (ratingBar.getRating() == 0) {
                    Toast.makeText(getApplicationContext(), "请给出分数", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (flag) {
                    flag = false;
                    // The float rating is sent as text, so 4 stars become "4.0".
                    CyneZoApi.AddEnterprise(questionId, writeEd.getText().toString(), String.valueOf(ratingBar.getRating()), new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            // allow the user to submit again after a failed request
                            flag = true;
                            ErrorBeanUtil.getErrorMessage(responseString);
                            try {
                                // The error body is parsed as JSON, and if its "code" field equals
                                // "3033" MainActivity is started. A body that is not JSON or lacks
                                // "code" falls into the catch, which only prints the stack trace.
                                JSONObject object = new JSONObject(responseString);
                                if ((((object.getString("code"))).equals("3033"))) {
                                    Intent intent = new Intent(FirmWriteDisActivity.this,MainActivity.class);
                                  startActivity(intent);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {

                            // Only status 200 shows the toast, passes the "potions" extra to
                            // MyEnterpriseActivity.isQuiz and closes the screen. Any other success
                            // code leaves flag false, so send stays blocked.
                            if (statusCode == 200) {
                                Toast.makeText(getApplicationContext(),"评分成功",Toast.LENGTH_SHORT).show();
                                MyEnterpriseActivity.isQuiz(getIntent().getStringExtra("potions"));
                                finish();
                            }
                        }
                    });
                }
                break;
        }
    }
}
