/*
 * Takes a student through a questionnaire one question per page and then submits the answers.
 * initView fetches the questions for the intent's id; the reply fills past_lecture and the pager,
 * which also receives the answers saved earlier under that id. The next button checks the current
 * page, records its answer into question and advances, or on the last page asks for confirmation
 * and posts question. The last button steps back and drops that page's entry. The index item, the
 * question list and the copy written to dataSave are shared by all these steps.
 */
package com.cynezo.app.myschool.questionnaire.student;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.questionnaire.bean.MultipleChoiceBean;
import com.cynezo.app.myschool.questionnaire.utils.ListDataSave;
import com.cynezo.app.myschool.questionnaire.utils.QuestionBean;
import com.cynezo.app.myschool.questionnaire.utils.utils;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MultipleStudentActivity extends BaseActivity implements View.OnClickListener{

    /**
     * num shows the one-based page number and sum shows the question count, giving a counter such
     * as 2 of 5.
     */
    TextView num, bias, sum;
    TextView Title;
    MultipleStudentViewpager viewpager;
    ImageView next;
    ImageView last;
    /**
     * Questions from the server, in page order; item indexes into this list.
     */
    List<MultipleChoiceBean> past_lecture = new ArrayList<>();
    /**
     * item is the zero-based current page. maxitem is set to the question count when the questions
     * arrive.
     */
    int item = 0, maxitem = 0;
    /**
     * Add sets this to whether the current choice question has at least one option selected.
     */
    boolean ischeck = false;
    /**
     * Add fills these two lists together, so the id and description at the same position belong to
     * one selected option.
     */
    private List<String>listid=new ArrayList<>();
    private List<String>listdesc=new ArrayList<>();
    ListDataSave dataSave;
    String id;
    /**
     * Answers gathered so far. next appends one entry for each page it leaves, and del removes
     * entries by item, so entry i belongs to page i.
     */
    ArrayList<QuestionBean> question = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.multiple_student_layout;
    }

    @Override
    public void initView() {
        // The list store is opened under the name "Mutiple"; answers are written to it and read
        // back by questionnaire id.
        dataSave = new ListDataSave(MultipleStudentActivity.this, "Mutiple");
        id = getIntent().getStringExtra("id");
        // getData reads id, so id has to be taken from the intent first.
        getData();
    }
    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up by hand after super.onCreate. The network callbacks write to num,
        // sum, viewpager and next, so these lookups must be done before a reply is handled.
        num = (TextView) findViewById(R.id.num);
        bias = (TextView) findViewById(R.id.bias);
        sum = (TextView) findViewById(R.id.sum);
        Title = (TextView) findViewById(R.id.title);
        viewpager = (MultipleStudentViewpager) findViewById(R.id.viewpager);

        next = (ImageView) findViewById(R.id.next);
        last = (ImageView) findViewById(R.id.last);
        Title.setSelected(true);
        Title.setText(getIntent().getStringExtra("title"));

    }
    private void getData() {
        TextHttpResponseHandler ResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseString) {
              try {
                    Type type = new TypeToken<List<MultipleChoiceBean>>() {
                    }.getType();
                    past_lecture = AppContext.createGson().fromJson(responseString, type);
                  // A null or empty reply leaves the pager and the counter untouched.
                  if (past_lecture != null && past_lecture.size() != 0) {

                      maxitem = past_lecture.size();
                      sum.setText("" + past_lecture.size());
                      num.setText(Integer.toString(item + 1));
                      viewpager.setVisibility(View.VISIBLE);

                      // Sized to the question count, with every entry left null.
                      String[] imageUrls = new String[past_lecture.size()];

                      viewpager.setImageUrls(imageUrls);
                      // The second argument is the list that Save or SaveEditText last wrote under
                      // this questionnaire id.
                      viewpager.setDataList(past_lecture,dataSave.getDataList(id));

                      // With only one question, the first page is also the last, so next shows the
                      // submit icon at once.
                      if (past_lecture.size() == 1) {
                          next.setImageDrawable(getResources().getDrawable(R.drawable.submit_survey));
                      }

                  }

                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        };
        // Sends the questionnaire id and the current cmyid; the handler above runs when the reply
        // comes back.
        CyneZoApi.Questionnaire(id,Utils.getCmyid(MultipleStudentActivity.this),ResponseHandler);
    }
    @Override
    public void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }

    @Override
    @OnClick({R.id.next, R.id.last, R.id.close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                // Guards the get(item) calls below when no questions have loaded, since item is
                // then 0 and the size is 0.
                if (item >= past_lecture.size()) {
                    break;
                }
                // Type "3" is answered with free text from getContent. Required "0" means the
                // question is optional; any other value means an empty answer stops the user with
                // a dialog.
                if (past_lecture.get(item).getType().equals("3")) {
                    if (past_lecture.get(item).getRequired().equals("0")) {
                        // For example, with three questions: on item 0 or 1 the answer is saved
                        // and the page advances; on item 2, the last page, the submit confirmation
                        // opens and the saving is left to it.
                        if (item + 1 < past_lecture.size()) {
                            SaveEditText();
                            nextMultiple();
                        } else {
                            showDialog();
                        }
                    } else if(!StringUtils.isEmpty(past_lecture.get(item).getContent())){
                        if (item + 1 < past_lecture.size()) {
                            SaveEditText();
                            nextMultiple();
                        } else {
                            showDialog();
                        }
                    }else {
                        showRDialog();
                    }
                } else {
                    // Choice questions: Add first gathers the selected options and sets ischeck,
                    // and Save then turns that selection into one entry.
                    if (past_lecture.get(item).getRequired().equals("0")) {
                        Add();
                        if (item + 1 < past_lecture.size()) {
                            Save();
                            nextMultiple();
                        } else {
                            showxDialog();
                        }
                    } else {
                        Add();
                        // A required choice question with nothing selected stays on its page and
                        // shows the choose-at-least-one dialog.
                        if (ischeck) {
                            if (item + 1 < past_lecture.size()) {
                                Save();
                                nextMultiple();
                            } else {
                                showxDialog();
                            }
                        } else {
                            showSDialog();
                        }
                    }
                }
                break;
            case R.id.last:
                // Going back from item 2 to 1 sets the counter to 2 and restores the next icon. It
                // greys the back icon only when the counter reaches 1, and it removes question
                // entry 1 so that page can be answered and saved again.
                if (item != 0) {
                    item--;
                    viewpager.OnClickNext(item);//点击后返回viewpager 指定的页面
                    num.setText(Integer.toString(item + 1));
                    if (item + 1 != past_lecture.size()) {
                        next.setImageDrawable(getResources().getDrawable(R.drawable.next_survey_que));
                    }
                    if (num.getText().toString().equals("1")) {
                        last.setImageDrawable(getResources().getDrawable(R.drawable.last_survey_off));
                    }
                  del();
                }
                break;
            case R.id.close:
                showIsDialog();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key asks for confirmation, as the close button does. super.onKeyDown is
        // skipped, so the key does not close the screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showIsDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void nextMultiple() {
        // Must come after the current page is saved, because Save and SaveEditText read
        // past_lecture at item.
        item++;

        viewpager.OnClickNext(item);


        num.setText(Integer.toString(item + 1));
        // Reaching the last page swaps next to the submit icon; any page after the first turns the
        // back icon on.
        if (item + 1 == past_lecture.size()) {
            next.setImageDrawable(getResources().getDrawable(R.drawable.submit_survey));
        }
        if (item != 0) {
            last.setImageDrawable(getResources().getDrawable(R.drawable.last_survey_on));
        }
    }

    private void showDialog() {
        DialogHelp.getConfirmDialog(MultipleStudentActivity.this, "确认提交该问卷", "提交后将不能再更改",
                "确定", "取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If an entry already sits at index item, it is removed first, so after
                        // the final save the last page is stored once.
                        if (question.size() > item) {
                            del();
                        }
                        SaveEditText();
                        // setData posts question as it stands after this save.
                        setData();
                    }

                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }
    private void showxDialog() {
        DialogHelp.getConfirmDialog(MultipleStudentActivity.this, "确认提交该问卷", "提交后将不能再更改",
                "确定", "取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (question.size() > item) {
                            del();
                        }
                        // Save uses listid and listdesc from the Add call that ran when next was
                        // pressed.
                        Save();
                        setData();
                    }

                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }
    private void showIsDialog() {
        DialogHelp.getConfirmDialog(MultipleStudentActivity.this, "离开问卷调查", "您还没有答完该问卷，确定离开吗？",
                "确定", "取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Before leaving, the current page is saved the same way next would save
                        // it, so the input is kept in dataSave. The bounds checks cover a question
                        // list that has not loaded.
                        if (item < past_lecture.size()&&past_lecture.get(item).getType().equals("3")){
                            SaveEditText();
                        }else if (item < past_lecture.size()) {
                            Add();
                            Save();
                        }
                        finish();
                    }

                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 文本题异常提示框
     */
    private void showRDialog() {
        DialogHelp.getConfirmDialog(MultipleStudentActivity.this, "此题为必答题", "您需填写答案内容",
                "确定", "取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 多选题异常提示框
     */
    private void showSDialog() {
        DialogHelp.getConfirmDialog(MultipleStudentActivity.this, "此题为必答题", "您需要至少选择一项",
                "确定", "取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }
    /**
     * Rebuilds the selection from scratch for the page at item. An option counts as chosen when
     * its selected value is "1": with options "0", "1", "1", ischeck becomes true and listid gets
     * the second and third ids.
     */
    private void Add() {
        ischeck = false;
        //遍历是否被选择
        listid.clear();
        listdesc.clear();
        for (int i = 0; i < past_lecture.get(item).getOption().size(); i++) {
            if (past_lecture.get(item).getOption().get(i).getSelected().equals("1")) {
                ischeck = true;
                listid.add(past_lecture.get(item).getOption().get(i).getId());
                listdesc.add(past_lecture.get(item).getOption().get(i).getOption_desc());
            }
        }
    }
    private void Save() {
        // Copies each selected id and description into an option bean. With nothing selected, the
        // entry is still added, with an empty option list.
        List<QuestionBean.OptionBean> list=new ArrayList<>();
        QuestionBean bean=new QuestionBean();
        list.clear();
        for (int i=0;i<listid.size();i++){
            QuestionBean.OptionBean optionBean=new QuestionBean.OptionBean();
            optionBean.setId(listid.get(i));
            optionBean.setOption_desc(listdesc.get(i));
            list.add(optionBean);
        }
        bean.setId(past_lecture.get(item).getId());
        bean.setAll_desc(past_lecture.get(item).getAll_desc());
        bean.setOption(list);
        // Each entry also carries the signed-in user's uid, read from the app properties.
        bean.setUserid(AppContext.getInstance().getProperty("user.uid"));
        question.add(bean);
        // After each append, the whole question list is written back under the questionnaire id.
        dataSave.setDataList(id,question);

    }
    /**
     * Text questions store only the typed content, with no options.
     */
    private void SaveEditText() {
        QuestionBean bean=new QuestionBean();
        bean.setId(past_lecture.get(item).getId());
        bean.setContent(past_lecture.get(item).getContent());
        bean.setUserid(AppContext.getInstance().getProperty("user.uid"));
        question.add(bean);
        dataSave.setDataList(id,question);
    }
    private void del(){
        // Removes by position, so it relies on entry item belonging to the current page. If
        // question holds item entries or fewer, this throws IndexOutOfBoundsException.
        question.remove(item);
    }
    /**
     * Posts the collected answers. On success it shows a submitted toast, closes the screen and
     * sets the shared static utils.isUdapter to 1 for other code to read.
     */
    private void setData() {
        TextHttpResponseHandler ResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseString) {
                ToastUtils.showToast(MultipleStudentActivity.this,"提交成功！");
                finish();
                utils.isUdapter=1;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        };
        CyneZoApi.subQuestion(id, Utils.getCmyid(this),question,ResponseHandler);
    }

}
