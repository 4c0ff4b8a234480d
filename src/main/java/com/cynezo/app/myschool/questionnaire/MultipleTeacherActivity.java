/*
 * Shows a questionnaire to its author one question at a time and offers delete, settings, publish
 * and statistics actions. initView reads "id" and "title" from the launching intent and calls
 * getData, which fetches the question list with CyneZoApi.Questionnaire and hands the parsed
 * MultipleChoiceBean list to the view pager. onClick then steps a zero-based index, item, through
 * that list, keeping the counter text and arrow icons in step with it. The launching intent must
 * carry an "open" extra, because both onCreate and onClick call equals on it. Static fields in
 * utils pass results between screens: delete and publish set a flag before finishing, and onResume
 * applies a title that another screen saved.
 */
package com.cynezo.app.myschool.questionnaire;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.questionnaire.bean.MultipleChoiceBean;
import com.cynezo.app.myschool.questionnaire.bean.UrlBean;
import com.cynezo.app.myschool.questionnaire.teacher.MultipleSettingActivity;
import com.cynezo.app.myschool.questionnaire.teacher.MultipleTeacherViewPager;
import com.cynezo.app.myschool.questionnaire.teacher.WebViewTeacher;
import com.cynezo.app.myschool.questionnaire.utils.utils;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ErrorBeanUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MultipleTeacherActivity extends BaseActivity implements View.OnClickListener{
    TextView Title;
    TextView sum;
    TextView num;
    TextView bias;
    ImageView last;
    ImageView next;
    ImageView isopen;
    MultipleTeacherViewPager viewpager;
    String id;
    String title;
    /**
     * Set by Add: true when the current question had at least one option whose selected value is
     * "1".
     */
    boolean ischeck = false;
    /**
     * Question list from the last successful fetch; it may be null if parsing produced null, and
     * the next handler guards against that.
     */
    List<MultipleChoiceBean> past_lecture = new ArrayList<>();
    /**
     * Zero-based index of the question on screen; the counter shows item+1.
     */
    int item = 0;
    int maxitem = 0;
    /**
     * Ids and descriptions of the selected options of the current question, rebuilt by Add each
     * time it runs.
     */
    private List<String> listid = new ArrayList<>();
    private List<String> listdesc = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.multiple_teacher_layout;
    }
    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        getData();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        num = (TextView)findViewById(R.id.num);
        bias = (TextView)findViewById(R.id.bias);
        sum = (TextView)findViewById(R.id.sum);
        Title = (TextView)findViewById(R.id.title);
        viewpager = (MultipleTeacherViewPager)findViewById(R.id.viewpager);
        next = (ImageView)findViewById(R.id.next);
        last = (ImageView)findViewById(R.id.last);
        isopen = (ImageView)findViewById(R.id.isopen);
        // Marks the title view as selected, which a TextView needs for marquee scrolling when its
        // layout requests it.
        Title.setSelected(true);
        Title.setText(title);
        // "0" picks the release icon and any other value the statistics icon, matching the two
        // branches of the isopen click.
        if(getIntent().getStringExtra("open").equals("0")){
            isopen.setImageDrawable(getResources().getDrawable(R.drawable.release_survey));
        }else {
            isopen.setImageDrawable(getResources().getDrawable(R.drawable.statistics_survey));
        }
    }

    /**
     * The request runs asynchronously and the handler updates the views when the response arrives.
     * Both the item index and the arrow icons are left as they were.
     */
    private void getData(){
        TextHttpResponseHandler textHttpResponseHandler  =new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Type type = new TypeToken<List<MultipleChoiceBean>>(){}.getType();
                    // Replaces the whole list, so a null or empty result leaves the pager hidden,
                    // the counters untouched, and next inert.
                    past_lecture = AppContext.createGson().fromJson(responseString,type);
                    if (past_lecture != null && past_lecture.size() != 0){
                        maxitem = past_lecture.size();
                        sum.setText(""+past_lecture.size());
                        // item is still 0 at this point, so the counter reads "1"; with 5
                        // questions sum reads "5".
                        num.setText(Integer.toString(item+1));
                        viewpager.setVisibility(View.VISIBLE);
                        // A String array of the list's length, with every entry null, is passed as
                        // image URLs, presumably so the pager gets one page per question.
                        String [] strings = new String[past_lecture.size()];
                        viewpager.setImageUrls(strings);
                        viewpager.setDataList(past_lecture);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Passes the raw response body to ErrorBeanUtil and makes no change to the screen.
                ErrorBeanUtil.getErrorMessage(responseString);
            }
        };

        // The Utils.getCmyid value goes along with the questionnaire id on every request made by
        // this screen.
        CyneZoApi.Questionnaire(id, Utils.getCmyid(this),textHttpResponseHandler);
    }

    @OnClick({R.id.close,R.id.last, R.id.next,R.id.delete,R.id.setting,R.id.isopen})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.last:
                // Does nothing on the first question. From item 2 of 5 it moves to item 1 and the
                // counter reads "2".
                if (item != 0){
                    item --;
                    viewpager.OnClickNext(item);
                    num.setText(Integer.toString(item+1));
                    // Moving back always leaves a later question, so the next arrow is switched
                    // back on. This check compares against the list size, e.g. 2 != 5.
                    if (item+1 != past_lecture.size()){
                        next.setImageDrawable(getResources().getDrawable(R.drawable.next_survey_on));
                    }
                    // Decides from the counter text rather than from item; "1" means the first
                    // question, so the back arrow is dimmed.
                    if (num.getText().toString().equals("1")){
                        last.setImageDrawable(getResources().getDrawable(R.drawable.last_survey_off));
                    }
                }
                break;
            case R.id.next:
                // no questions loaded yet, nothing to move to
                if (past_lecture == null || past_lecture.isEmpty()){
                    break;
                }
                // Type "3" questions advance without collecting selections. For every other type
                // Add runs first. In both cases the getRequired() value does not change how
                // navigation happens.
                if (past_lecture.get(item).getType().equals("3")){
                    if (past_lecture.get(item).getRequired().equals("0")){
                        // On the last question item+1 equals the size and nothing moves. With 5
                        // questions, item 3 becomes 4, the counter reads "5" and the next arrow is
                        // dimmed.
                        if (item+1 <past_lecture.size()){
                            item ++;
                            viewpager.OnClickNext(item);
                            num.setText(Integer.toString(item+1));
                            if (item+1 == past_lecture.size()){
                                next.setImageDrawable(getResources().getDrawable(R.drawable.next_survey_off));
                            }
                            // After a successful step item is at least 1, so the back arrow is
                            // always switched on here.
                            if (item != 0){
                                last.setImageDrawable(getResources().getDrawable(R.drawable.last_survey_on));
                            }
                        }
                    }else {
                        if (item+1 <past_lecture.size()){
                            item ++;
                            viewpager.OnClickNext(item);
                            num.setText(Integer.toString(item+1));
                            if (item+1 == past_lecture.size()){
                                next.setImageDrawable(getResources().getDrawable(R.drawable.next_survey_off));
                            }
                            if (item != 0){
                                last.setImageDrawable(getResources().getDrawable(R.drawable.last_survey_on));
                            }
                        }
                    }
                }else {
                    if (past_lecture.get(item).getRequired().equals("0")){
                        // Records the options selected on the current question before item
                        // changes, because Add reads past_lecture.get(item).
                        Add();
                        if (item+1 <past_lecture.size()){
                            item ++;
                            viewpager.OnClickNext(item);
                            num.setText(Integer.toString(item+1));
                            if (item+1 == past_lecture.size()){
                                next.setImageDrawable(getResources().getDrawable(R.drawable.next_survey_off));
                            }
                            if (item != 0){
                                last.setImageDrawable(getResources().getDrawable(R.drawable.last_survey_on));
                            }
                        }
                    }else {
                        Add();
                        if (item+1 <past_lecture.size()){
                            item ++;
                            viewpager.OnClickNext(item);
                            num.setText(Integer.toString(item+1));
                            if (item+1 == past_lecture.size()){
                                next.setImageDrawable(getResources().getDrawable(R.drawable.next_survey_off));
                            }
                            if (item != 0){
                                last.setImageDrawable(getResources().getDrawable(R.drawable.last_survey_on));
                            }
                        }
                    }


                }
                break;
            case R.id.setting:
                // Hands over the same id and title. A title changed there comes back through utils
                // and is applied in onResume.
                Intent intent = new Intent(this,MultipleSettingActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("title",title);
                startActivity(intent);
                break;
            case R.id.close:
                finish();
                break;
            case R.id.delete:
                showDialog();
                break;
            case R.id.isopen:
                // Reads the same "open" extra as onCreate, so the action always matches the icon
                // shown.
                if(getIntent().getStringExtra("open").equals("0")){
                    showtcDialog();
                }else {
                    // Statistics requests return a UrlBean, whose num value is passed to
                    // WebViewTeacher as a string.
                    CyneZoApi.questionStat(id, Utils.getCmyid(this), new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            ErrorBeanUtil.getErrorMessage(s);
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            try {
                                Type type = new TypeToken<UrlBean>() {
                                }.getType();
                                UrlBean ub = AppContext.createGson().fromJson(s, type);
                                Intent intent = new Intent(MultipleTeacherActivity.this, WebViewTeacher.class);
                                // Concatenating with "" turns the num value into a string whatever
                                // its type, because the extra is sent as a String.
                                intent.putExtra("num", ub.getNum() + "");
                                intent.putExtra("id", id);
                                intent.putExtra("title", title);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onFailure(i, headers, s, e);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Scans only the question at item. For options whose selected values are "1", "0", "1", listid
     * and listdesc each receive two entries and ischeck ends up true. With no selection both lists
     * stay empty and ischeck stays false.
     */
    private void Add(){
        ischeck = false;
        listid.clear();
        listdesc.clear();
        for (int i = 0;i<past_lecture.get(item).getOption().size();i++){
            if (past_lecture.get(item).getOption().get(i).getSelected().equals("1")){
                ischeck = true;
                listid.add(past_lecture.get(item).getOption().get(i).getId());
                listdesc.add(past_lecture.get(item).getOption().get(i).getOption_desc());
            }
        }
    }
    /**
     * The delete request is sent only from the confirm button. Cancel just dismisses the dialog.
     */
    private void showDialog() {
        DialogHelp.getConfirmDialog(this, "确认删除该问卷?", "删除后将不能再更改", "确定", "取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                CyneZoApi.DelQuestion(id, Utils.getCmyid(MultipleTeacherActivity.this), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(s);
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        AppContext.showToast("删除成功", 1000, 0, Gravity.CENTER);
                        // Leaves the static isDels flag at 1 for other screens to read, then
                        // closes this one.
                        utils.isDels = 1;
                        finish();
                    }
                });
            }
        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }
        ).show();
    }

    /**
     * Both buttons only dismiss this dialog, and neither sends a request or changes item.
     */
    private void showRDialog() {
        DialogHelp.getConfirmDialog(this, "此题为必答题", "您需填写答案内容", "确定", "取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }
        ).show();
    }

    /**
     * Same behaviour as showRDialog, with a different message text.
     */
    private void showSDialog() {
        DialogHelp.getConfirmDialog(this, "此题为必答题", "您需要至少选择一项", "确定", "取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }
        ).show();
    }

    /**
     * Confirming publishes with the questionnaire id, Utils.getCmyid and Utils.getContractid. This
     * screen finishes on success rather than updating the isopen icon.
     */
    private void showtcDialog() {
        DialogHelp.getConfirmDialog(this, "发布该调查问卷","", "确定", "取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                CyneZoApi.publishQuestion(id, Utils.getCmyid(MultipleTeacherActivity.this),Utils.getContractid(MultipleTeacherActivity.this), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(s);
                    }
                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        AppContext.showToast("发布成功", 1000, 0, Gravity.CENTER);
                        // The static isOpen flag stays at 1 after this activity finishes, so other
                        // screens can read it.
                        utils.isOpen = 1;
                        finish();
                    }
                });
            }
        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }
        ).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies a title saved by another screen once, then resets the flag and text so the next
        // resume does not apply it again.
        if (utils.isSave == 1){
            Title.setText(utils.title);
            utils.isSave = 0;
            utils.title = "";
        }
    }
}
