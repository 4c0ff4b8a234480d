/*
 * Lets the user write a discussion topic, choose who can see it, and publish it. initView wires
 * the screen: a text watcher updates the character counter, and the submit bar validates input,
 * shows a progress dialog and calls getData. The visibility row opens CheckBoxChairActivity for a
 * result. onActivityResult stores the returned id list and type string, which getData and the
 * chooser later read. getData posts through sendDiscussInit when there is no "id" extra, and
 * otherwise through CreateDiscuss. On success it closes this screen, dismisses the MoreWindow
 * popup, refreshes NewMySchDisActivity and opens the new discussion.
 */
package com.cynezo.app.myschool;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.bean.chair.CreateDisBean;
import com.cynezo.app.myschool.chair.CheckBoxChairActivity;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.myschool.window.MoreWindow;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.QuickClickUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CreateTopicActivity extends BaseActivity {


    @Bind(R.id.btn_back_close)
    Button btnBackClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.submit_linear)
    LinearLayout submitLinear;
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.ed_discuss_initiation)
    EditText edDiscussInitiation;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.edit_num)
    TextView editNum;
    @Bind(R.id.answers_accept)
    RelativeLayout answersAccept;
    @Bind(R.id.tv_do_asks)
    TextView tvDoAsks;
    
    /**
     * This comes from the "id" extra. When it is non-empty, the input hint changes and getData
     * uses CreateDiscuss instead of sendDiscussInit.
     */
    String id;
    /**
     * Created by the submit click. It is dismissed either by getData's empty-title check or by the
     * response handler's onFinish.
     */
    private android.app.ProgressDialog pd;
    /**
     * Ids returned by the chooser. They are passed back to the chooser when it reopens and are
     * sent with CreateDiscuss. Public and private visibility clear them.
     */
    private ArrayList<String> checkbox = new ArrayList<>();
    /**
     * Serves as both the request code and the expected result code for the chooser.
     */
    private int INTEGER_CODE = 1;

    PointF downP = new PointF();
    PointF curP = new PointF();
    /**
     * "-1" is the switch case that shows the unselected label, and it is passed to the chooser
     * until a result replaces it.
     */
    private String type="-1";

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_initiation_v2;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            edDiscussInitiation.setHint("请输入公开讨论的话题");
        }

        edDiscussInitiation.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200. For example, 15 characters displays
                // "15/200". This line only displays the count and does not cut the text.
                editNum.setText(s.length()+"/200");
            }
        });
        submitLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input is rejected here, before any dialog appears.
                if (edDiscussInitiation.getText().toString().trim().equals("")) {
                    Toast.makeText(CreateTopicActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                    return;

                }
                // Visibility is checked by the label text, not by type. The label stays at its
                // default until a result sets another case.
                if (tvDoAsks.getText().toString().trim().equals("选择")) {
                    Toast.makeText(CreateTopicActivity.this, "请选择可见范围", Toast.LENGTH_SHORT).show();
                    return;

                }
                // The repeat-tap guard sits after validation, so an invalid submit still shows its
                // toast. Rapid valid taps stop before a second dialog or request is created.
                if (QuickClickUtil.getmInstance().isQuickClick())
                    return;
                pd = ProgressDialog.show(CreateTopicActivity.this, "", "发布中...");
                pd.show();
                 // The untrimmed text is sent. Leading and trailing spaces survive, even though
                 // validation trimmed them.
                 getData(edDiscussInitiation.getText().toString());
            }
        });


        btnBackClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        answersAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NetUtil.checkNet(CreateTopicActivity.this)){
                    Intent i = new Intent();
                    i.setClass(CreateTopicActivity.this,
                            CheckBoxChairActivity.class);
                    i.putExtra("type",type);
                    i.putExtra("checkbox", checkbox);
                    i.putExtra("appid", "4");
                    startActivityForResult(i, INTEGER_CODE);
                }else{
                    ToastUtils.showToast(CreateTopicActivity.this,"当前网络不可用,请检查网络连接");
                }


            }
        });

    }



    private void getData(String title) {

        // Only a zero-length title reaches this branch. The dialog must be closed here because it
        // was already shown and no handler will run.
        if(TextUtils.isEmpty(title)){
            pd.dismiss();
            ShowToast("至少输入一个字");
            return;
        }
        TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the dialog closes whichever way
                // the request ends.
                pd.dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Type type = new TypeToken<CreateDisBean>() {
                }.getType();
                CreateDisBean bean = AppContext.createGson()
                        .fromJson(responseString, type);
                // Checking for an empty status first avoids calling equals on a null status. Any
                // status other than "success" leaves the screen open with no message.
                if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("success")) {
                    ToastUtils.showToast(getApplicationContext(), "发表成功!");
                    // After finishing, the static popup and list instances are touched only if
                    // they currently exist.
                    finish();
                    if(MoreWindow.windows!=null) {
                        MoreWindow.windows.dismiss();
                    }
                    if(NewMySchDisActivity.instance!=null){
                        NewMySchDisActivity.instance.getData(true,0);
                    }
                        // Opens the new discussion using the id from the response, the stored user
                        // uid and the contract id from Utils.
                        SchDiscussListActivity.getIn(CreateTopicActivity.this,
                                bean.getId()
                                        + "", AppContext.getInstance().getProperty("user.uid"),
                                Utils.getContractid(CreateTopicActivity.this), true, true, true);


                }
            }
        };


          // Without an "id" extra, only the title is sent. With one, the chosen ids and type go
          // along with it.
          if(TextUtils.isEmpty(id)) {
              CyneZoApi.sendDiscussInit( title,mHandler);
          }
        else {
              CyneZoApi.CreateDiscuss(checkbox,type, title, id, mHandler);
          }



    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields of this activity through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser must both answer this request and return the same code 1 as its result, or
        // the data is ignored.
        if (requestCode == INTEGER_CODE) {
            //主要是这里进行的数据处理，返回多选框返回的集合

            if (resultCode == INTEGER_CODE) {
                if (data != null) {
                    checkbox = data.getStringArrayListExtra("id");

                   // "0" (public) and "2" (private) clear the id list, so no ids go with
                   // CreateDiscuss. "1" (class) keeps them. Any other value leaves the label
                   // unchanged.
                   type=data.getStringExtra("type");
                    switch (type){
                        case "-1":
                            tvDoAsks.setText("选择");
                            break;
                        case "0":
                            tvDoAsks.setText("公开");
                            if(checkbox!=null){
                                checkbox.clear();
                            }
                            break;
                        case "1":
                            tvDoAsks.setText("班级");
                            break;
                        case "2":
                            tvDoAsks.setText("私有");
                            if(checkbox!=null){
                                checkbox.clear();
                            }
                            break;
                    }

                }
            }
        }
    }


}
