/*
 * Lets the user write a rated comment on the question named by the questionId extra. Send checks
 * for non-empty text and a non-zero rating, then posts both with the columns extra as an integer
 * and closes on status 200. The emoji detector is built each time the text field gains focus, and
 * tapping the field shows the emoji area and collapses the emotion panel through that detector.
 * flag lets only one send be pending at a time.
 */
package com.cynezo.app.company;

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

public class CompanyQuestionWriteActivity extends BaseActivity implements View.OnClickListener {

	@Bind(R.id.btn_back_close)
	Button			backClose;
	@Bind(R.id.discuss_send)
	Button			send;
	@Bind(R.id.discuss_write_rbar)
	SimpleRatingBar	ratingBar;
	@Bind(R.id.discuss_write_ed)
	EditText		writeEd;

	private RelativeLayout			emotionView;
	private CheckBox				sele_icon;
	private EmotionInputDetector	mDetector;
	private LinearLayout			emojiLayout;
	private String					questionId;
	/**
	 * Cleared while a request is in flight and set back when it fails, so only one request is
	 * pending at a time and a failed send can be retried.
	 */
	private boolean	flag = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		emotionView = (RelativeLayout) findViewById(R.id.emotionView);
		sele_icon = (CheckBox) findViewById(R.id.sele_icon);
		emojiLayout = (LinearLayout) findViewById(R.id.discuss_emoji_layout);
		questionId = getIntent().getStringExtra("questionId");
		backClose.setOnClickListener(this);
		send.setOnClickListener(this);
		writeEd.setOnClickListener(this);
		// Builds a new detector and emoji pager on each focus gain; the field's click branch uses
		// the detector made here.
		writeEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					mDetector = EmotionInputDetector.with(CompanyQuestionWriteActivity.this).setEmotionView(emotionView).bindToContent(emotionView).bindToEditText(writeEd)
							.bindToEmotionButton(sele_icon).build();
					setUpEmotionViewPager();
				}
			}
		});
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_question_write_dis_cuss;
	}

	private void setUpEmotionViewPager() {
		// 设置表情
		String[] typeDatas = new String[] { "经典" };
		EmotionAdapter emotionAdapter = new EmotionAdapter(getSupportFragmentManager(), typeDatas);
		ViewPager emotionPager = (ViewPager) findViewById(R.id.discuss_emoji_pager);
		emotionPager.setAdapter(emotionAdapter);
		emotionPager.setCurrentItem(1);
		GlobalOnItemClickManager manager = GlobalOnItemClickManager.getInstance();
		manager.attachToEditText((EditText) findViewById(R.id.discuss_write_ed));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.btn_back_close:
				finish();
				break;
			case R.id.discuss_send:
				if(writeEd.getText().toString().isEmpty()){
					Toast.makeText(getApplicationContext(), "请输入评分内容", Toast.LENGTH_SHORT).show();
					return;
				}
				// A rating of 0 counts as no score given.
				if(ratingBar.getRating() == 0){
					Toast.makeText(getApplicationContext(), "请给出分数", Toast.LENGTH_SHORT).show();
					return;
				}
				if(flag){
					flag = false;
					// The columns extra must parse as an integer, or parseInt throws. The rating
					// goes as a string: a rating of 4 is sent as "4.0".
					CyneZoApi.addCommont(questionId, writeEd.getText().toString(), null, null, (Integer.parseInt(getIntent().getStringExtra("columns"))), String.valueOf(ratingBar.getRating()), new TextHttpResponseHandler() {
						@Override
						public void onSuccess(int i, Header[] headers, String s) {
							// Only status 200 shows the success toast and closes the screen.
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
				break;
			case R.id.discuss_write_ed:
				// Shows the emoji area and collapses the emotion panel without reopening it.
				emojiLayout.setVisibility(View.VISIBLE);
				mDetector.hideEmotionLayout(false);
				break;
		}
	}
}
