/*
 * A dialog-style activity where the user types a question, watches a live count out of 200, and
 * submits it to the server with a points value. The lecture id, user id, title and a lecture-state
 * extra come from the intent; the state only decides which analytics properties are logged on
 * success. onClick maps five option views to point strings, and setIsPoints restyles them to mark
 * the choice. A submit is dropped if QuickClickUtil reports a quick repeat, rejected with a toast
 * if the text is empty, and sent only when isSendQuestion shows no earlier request is still
 * running. Success logs events and closes; failure passes the response to ErrorBeanUtil and
 * closes.
 */
package com.cynezo.app.huanxin.chatroom;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.QuickClickUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class QuizDialog extends Activity implements View.OnClickListener{
    /**
     * Lecture id from the intent; getData's parameter of the same name shadows it, so the request
     * reads it as this.id.
     */
    String id;
    String Userid;
    EditText et;
    /**
     * Points string sent with the question and matched by setIsPoints; "0" until an option case in
     * onClick sets another value.
     */
    String ask_points ="0";
    private String classstate;
    private String title;
    TextView minute_5;
    TextView minute_10;
    TextView minute_15;
    TextView minute_20;
    TextView minute_50;
    /**
     * False from the moment a request starts until its onFinish runs, so a second submit in
     * between is ignored.
     */
    boolean isSendQuestion = true;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.quiz_dialog);
        id = getIntent().getStringExtra("id");
        Userid = getIntent().getStringExtra("userid");
        title = getIntent().getStringExtra("title");
        // The extra key is a Chinese string; a missing extra becomes "" so the equals call in
        // onSuccess cannot hit null.
        classstate = getIntent().getStringExtra("讲座状态");
        if (classstate == null){
            classstate="";
        }
        ImageView close = (ImageView)this. findViewById(R.id.close);
        minute_5 = (TextView) findViewById(R.id.minute_5);
        minute_10 = (TextView) findViewById(R.id.minute_10);
        minute_15 = (TextView) findViewById(R.id.minute_15);
        minute_20 = (TextView) findViewById(R.id.minute_20);
        minute_50 = (TextView) findViewById(R.id.minute_50);
        // "0" matches no case in setIsPoints, so all five options keep the styling the layout
        // gives them.
        ask_points ="0";
        setIsPoints(ask_points);
        final TextView num = (TextView)this. findViewById(R.id.num);
        final LinearLayout linear = (LinearLayout) findViewById(R.id.linear);
        TextView enter = (TextView)this. findViewById(R.id.submit);
        et = (EditText) findViewById(R.id.et_question);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the length only, e.g. 37 typed characters display "37/200"; the watcher does
            // not cap the input.
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                num.setText(length + "/200");
            }
        });
        // Only the close and submit views get this listener here.
        close.setOnClickListener(this);
        enter.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.minute_5:
                ask_points = "5";
                setIsPoints(ask_points);
                break;
            case R.id.minute_10:
                ask_points = "10";
                setIsPoints(ask_points);
                break;
            case R.id.minute_15:
                ask_points = "15";
                setIsPoints(ask_points);
                break;
            case R.id.minute_20:
                ask_points = "20";
                setIsPoints(ask_points);
                break;
            case R.id.minute_50:
                ask_points="50";
                setIsPoints(ask_points);
                break;
            case R.id.submit:
                // A submit that QuickClickUtil flags as too fast returns before any other check.
                if (QuickClickUtil.getmInstance().isQuickClick()){
                    return;
                }
                if (StringUtils.isEmpty(et.getText().toString())) {
                    AppContext.showToast("请输入问题", 1000, 0, Gravity.CENTER);
                } else {

                    // While a request is running, the click does nothing and shows no message.
                    if (isSendQuestion) {
                        getData(et.getText().toString(), false);
                    }
                }

                break;
        }
    }

    /**
     * The id parameter carries the question text, not the lecture id; the lecture id comes from
     * the field.
     */
    private void getData(String id, final boolean isRefresh) {
        // Set before the request starts and reset in onFinish, which the handler reaches after
        // both success and failure.
        isSendQuestion = false;
        //发送问题之后接口请求回调
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable arg3) {
                // The error body goes to ErrorBeanUtil, and the dialog then closes, which loses
                // the typed question.
                ErrorBeanUtil.getErrorMessage(responseString);
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isSendQuestion = true;
            }

            @Override
            public void onSuccess(int arg0, Header[] arg1, String responseString) {
                // If an exception is thrown before finish, it is printed and the dialog stays
                // open.
                try {
                    ZhuGeUtil.getmInstance().addEvent("讲座完成提问");
                    // Both branches log the title. Only the state value differs, so a missing
                    // extra ("") takes the else branch.
                    if(classstate.equals("正在直播")){
                        ZhuGeUtil.getmInstance().addEvent("进入讲座完成提问","讲座状态","正在进行");
                        ZhuGeUtil.getmInstance().addEvent("进入讲座完成提问","讲座标题",title);
                    }else {
                        ZhuGeUtil.getmInstance().addEvent("进入讲座完成提问","讲座状态","往期");
                        ZhuGeUtil.getmInstance().addEvent("进入讲座完成提问","讲座标题",title);
                    }
                    // finish only schedules the close, so getSucceedMessage still runs on the
                    // response afterwards.
                    finish();
                    ErrorBeanUtil.getSucceedMessage(responseString);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        };
        // Arguments in order: lecture id, question text, a fixed "0", user id from the intent, and
        // the chosen points.
        CyneZoApi.setAddAskQuestion(this.id, id, "0",Userid,ask_points,textHttpResponseHandler);
    }

    /**
     * Gives the option matching points white text and the "on" background, and resets the other
     * four to common_blue text and the "off" background. Example: "15" lights minute_15 and dims
     * the 5, 10, 20 and 50 views.
     */
    private void setIsPoints(String points) {
        switch (points) {
            case "5":
                minute_5.setTextColor(getResources().getColor(R.color.white));
                minute_5.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_on));
                minute_10.setTextColor(getResources().getColor(R.color.common_blue));
                minute_10.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_off));
                minute_15.setTextColor(getResources().getColor(R.color.common_blue));
                minute_15.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_off));
                minute_20.setTextColor(getResources().getColor(R.color.common_blue));
                minute_20.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_off));
                minute_50.setTextColor(getResources().getColor(R.color.common_blue));
                minute_50.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_off));
                break;
            case "10":
                minute_5.setTextColor(getResources().getColor(R.color.common_blue));
                minute_5.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_off));
                minute_10.setTextColor(getResources().getColor(R.color.white));
                minute_10.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_on));
                minute_15.setTextColor(getResources().getColor(R.color.common_blue));
                minute_15.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_off));
                minute_20.setTextColor(getResources().getColor(R.color.common_blue));
                minute_20.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_off));
                minute_50.setTextColor(getResources().getColor(R.color.common_blue));
                minute_50.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_off));
                break;
            case "15":
                minute_5.setTextColor(getResources().getColor(R.color.common_blue));
                minute_5.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_off));
                minute_10.setTextColor(getResources().getColor(R.color.common_blue));
                minute_10.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_off));
                minute_15.setTextColor(getResources().getColor(R.color.white));
                minute_15.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_on));
                minute_20.setTextColor(getResources().getColor(R.color.common_blue));
                minute_20.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_off));
                minute_50.setTextColor(getResources().getColor(R.color.common_blue));
                minute_50.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_off));
                break;
            case "20":
                minute_5.setTextColor(getResources().getColor(R.color.common_blue));
                minute_5.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_off));
                minute_10.setTextColor(getResources().getColor(R.color.common_blue));
                minute_10.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_off));
                minute_15.setTextColor(getResources().getColor(R.color.common_blue));
                minute_15.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_off));
                minute_20.setTextColor(getResources().getColor(R.color.white));
                minute_20.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_on));
                minute_50.setTextColor(getResources().getColor(R.color.common_blue));
                minute_50.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_off));
                break;
            case "50":
                minute_5.setTextColor(getResources().getColor(R.color.common_blue));
                minute_5.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_off));
                minute_10.setTextColor(getResources().getColor(R.color.common_blue));
                minute_10.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_off));
                minute_15.setTextColor(getResources().getColor(R.color.common_blue));
                minute_15.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_off));
                minute_20.setTextColor(getResources().getColor(R.color.common_blue));
                minute_20.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_off));
                minute_50.setTextColor(getResources().getColor(R.color.white));
                minute_50.setBackground(getResources().getDrawable(R.drawable.quiz_text_back_on));
                break;
            // Any other value, such as the initial "0", leaves all five views untouched.
            default:

                break;
        }
    }
}
