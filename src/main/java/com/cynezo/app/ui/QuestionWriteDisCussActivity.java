/*
 * Screen where the user writes a text comment with a star rating for a question and posts it to
 * the server. initView dereferences the @Bind fields, so they must already be bound when
 * super.onCreate returns. The question id, title and a "columns" value come from intent extras.
 * Focusing the text field builds the emotion input detector and the emoji pager, and a later click
 * on the field uses that detector. Sending checks for text and a nonzero rating, posts once
 * through CyneZoApi.addCommont, and on a 200 reply records two analytics events and closes the
 * screen.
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
import com.cynezo.app.util.ZhuGeUtil;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class QuestionWriteDisCussActivity extends BaseActivity implements View.OnClickListener{
	@Bind(R.id.btn_back_close)
	Button backClose;
	@Bind(R.id.discuss_send)
	Button send;
	@Bind(R.id.discuss_write_rbar)
	SimpleRatingBar ratingBar;
	@Bind(R.id.discuss_write_ed)
	EditText writeEd;
	private RelativeLayout emotionView;
	private CheckBox sele_icon;
	private LinearLayout emojiLayout;
	/**
	 * Assigned only inside the focus listener, so it stays null until the text field first gains
	 * focus.
	 */
	private EmotionInputDetector mDetector;
	private String title;
	/**
	 * Set to false just before the request goes out, so repeated taps on send cause one request.
	 * Only a failed request sets it back to true, so the user can send again after a failure.
	 */
	private boolean flag = true;
	/**
	 * Read from the "questionId" extra and passed unchanged to addCommont; getStringExtra gives
	 * null when the extra is absent.
	 */
	private String questionId;
	@Override
	protected int getContentView() {
		return R.layout.activity_question_write_dis_cuss;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}
	
	private void initView(){
		emotionView = (RelativeLayout) findViewById(R.id.emotionView);
		sele_icon = (CheckBox) findViewById(R.id.sele_icon);
		emojiLayout = (LinearLayout) findViewById(R.id.discuss_emoji_layout);
		questionId = getIntent().getStringExtra("questionId");
		title = getIntent().getStringExtra("title");
		backClose.setOnClickListener(this);
		send.setOnClickListener(this);
		writeEd.setOnClickListener(this);
		// Runs on every focus gain, not once, so each time the field regains focus a new detector
		// replaces mDetector and the pager gets a new adapter.
		writeEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {	
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					mDetector = EmotionInputDetector.with(QuestionWriteDisCussActivity.this)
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
	
	/**
	 * Gives the emoji pager an adapter with a single tab title and routes emoji taps into the
	 * comment field.
	 */
	private void setUpEmotionViewPager() {
        String[] titles = {"经典"};
        EmotionAdapter emojiAdapter = new EmotionAdapter(getSupportFragmentManager(),titles);
        ViewPager emojiPager = (ViewPager) findViewById(R.id.discuss_emoji_pager);
        emojiPager.setAdapter(emojiAdapter);
        emojiPager.setCurrentItem(1);
                //attachToEditText为emoji表情设置单击监听事件,单击后可以将表情添加到输入框中
        GlobalOnItemClickManager.getInstance().attachToEditText((EditText) findViewById(R.id.discuss_write_ed));
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back_close:
			finish();
			break;
		case R.id.discuss_write_ed:
			emojiLayout.setVisibility(View.VISIBLE);
			mDetector.hideEmotionLayout(false);
			break;
		case R.id.discuss_send:
			// The checks run in order, so a user who left both the text and the rating empty sees
			// only the text prompt.
			if(writeEd.getText().toString().isEmpty()){
				Toast.makeText(getApplicationContext(), "请输入评分内容", Toast.LENGTH_SHORT).show();
			}else if(ratingBar.getRating() == 0.0){
				Toast.makeText(getApplicationContext(), "请给出分数", Toast.LENGTH_SHORT).show();
			}else{
				if(flag){
					flag = false;
					// The "columns" extra must hold a decimal integer string for parseInt. The
					// rating is sent as its string form, for example 3.5 becomes "3.5", and the
					// two nulls are passed through as they are.
					CyneZoApi.addCommont(questionId,
		    				writeEd.getText().toString(), null, null,Integer.parseInt(getIntent().getStringExtra("columns")), String.valueOf(ratingBar.getRating()), new TextHttpResponseHandler() {					
		    					@Override
		    					public void onSuccess(int arg0, Header[] arg1, String arg2) {
		    						// Only status 200 closes the screen; any other success status
		    						// neither closes it nor sets flag back to true.
		    						if(arg0==200){
		    							// Two events with the same name are recorded, one carrying
		    							// the content type and one carrying the title from the
		    							// intent.
		    							ZhuGeUtil.getmInstance().addEvent("点击评价", "内容类型", "问答");
										ZhuGeUtil.getmInstance().addEvent("点击评价", "内容标题", title);
		    							Toast.makeText(getApplicationContext(), "评分成功", Toast.LENGTH_SHORT).show();
		    							finish();
		    						}					
		    					}				
		    					@Override
		    					public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
		    						// A failed request keeps the screen open with the typed
		    						// comment, tells the user and allows another send.
		    						flag = true;
		    						Toast.makeText(getApplicationContext(), "评分失败", Toast.LENGTH_SHORT).show();
		    					}});
				}
			}
	        break;
		}
	}
}
