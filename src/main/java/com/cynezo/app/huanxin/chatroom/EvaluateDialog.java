/*
 * Rates and comments on a lecture through one server request. The send path rejects empty text and
 * a zero rating, then stops a second request while one is in flight. On success it logs analytics
 * events, returns RESULT_OK and closes. On failure it shows a toast and allows sending again.
 */
package com.cynezo.app.huanxin.chatroom;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Dialog-styled screen to rate and comment on a lecture. Extras: "questionId" the lecture,
 * "columns" the comment column ("4" for lectures), "bean" the lecture for its title.
 */
public class EvaluateDialog extends Activity implements View.OnClickListener {

    private RatingBar ratingBar;
    private EditText writeEd;
    private String questionId;
    /**
     * Parsed to an int only when sending, so it must be a numeric string such as "4".
     */
    private String columns;
    private ClassRoomLectureBean lectureBean;
    /**
     * Set just before the request. It is cleared only on failure, since success closes the screen.
     */
    private boolean sending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_evaluate);
        questionId = getIntent().getStringExtra("questionId");
        columns = getIntent().getStringExtra("columns");
        lectureBean = (ClassRoomLectureBean) getIntent().getSerializableExtra("bean");
        TextView title = (TextView) findViewById(R.id.evaluate_title);
        ratingBar = (RatingBar) findViewById(R.id.evaluate_rating);
        writeEd = (EditText) findViewById(R.id.evaluate_content);
        if (lectureBean != null && lectureBean.getTitle() != null) {
            title.setText(lectureBean.getTitle());
        }
        findViewById(R.id.evaluate_close).setOnClickListener(this);
        findViewById(R.id.evaluate_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.evaluate_close:
                finish();
                break;
            case R.id.evaluate_send:
                send();
                break;
            default:
                break;
        }
    }

    private void send() {
        // Text is trimmed first, so whitespace-only input counts as empty.
        String content = writeEd.getText().toString().trim();
        if (content.isEmpty()) {
            Toast.makeText(getApplicationContext(), "请输入评价内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // A rating of 0 means no star was picked.
        if (ratingBar.getRating() == 0.0f) {
            Toast.makeText(getApplicationContext(), "请给出分数", Toast.LENGTH_SHORT).show();
            return;
        }
        // Comes after the checks, so the validation toasts still appear while a request is
        // running.
        if (sending) {
            return;
        }
        sending = true;
        // The rating goes as text from the float, so 4 stars is sent as "4.0".
        CyneZoApi.addCommont(questionId, content, null, null, Integer.parseInt(columns),
                String.valueOf(ratingBar.getRating()), new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        ZhuGeUtil.getmInstance().addEvent("点击评价", "内容类型", "讲座");
                        if (lectureBean != null) {
                            // The title event is logged only when the lecture bean came with the
                            // intent.
                            ZhuGeUtil.getmInstance().addEvent("点击评价", "内容标题", lectureBean.getTitle());
                        }
                        Toast.makeText(getApplicationContext(), "评价成功", Toast.LENGTH_SHORT).show();
                        // Lets a caller that started this screen for a result know the comment was
                        // saved.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        sending = false;
                        Toast.makeText(getApplicationContext(), "评价失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
