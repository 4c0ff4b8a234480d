/*
 * Shows the user's point totals and links to WebGradeActivity and to the personal profile.
 * onCreate looks up every view and wires the listeners before initData requests the grades,
 * because the response handler writes straight into those views. Both profile links open
 * MainPersonalActivity. The row does so only when the "isWritePerson" extra is present, and first
 * logs an analytics event recording whether that extra was "0". The icon opens the profile
 * whatever the extra is, without logging.
 */
package com.cynezo.app.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.other.bean.GradeBean;
import com.cynezo.app.personal.MainPersonalActivity;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class MyGradeActivity extends AppCompatActivity {

    private TextView com_grade;
    private TextView share_grade;
    private TextView zl_grade;
    private TextView allGrade;
    private TextView tv_rigister;
    private ImageView white_back;
    private ImageView iv_write_person;
    private LinearLayout ll_write_person;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // getSupportActionBar can return null, so it is checked before hiding.
        if (getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_my_integral);
        allGrade = (TextView) findViewById(R.id.all_grade);
        tv_rigister = (TextView) findViewById(R.id.tv_rigister);
        com_grade = (TextView) findViewById(R.id.com_grade);
        share_grade = (TextView) findViewById(R.id.share_grade);
        zl_grade = (TextView) findViewById(R.id.zl_grade);
        iv_write_person = (ImageView) findViewById(R.id.iv_write_person);
        ll_write_person = (LinearLayout) findViewById(R.id.ll_write_person);
        TextView web_grade = (TextView) findViewById(R.id.web_grade);
        // Null when the launching intent has no such extra; declared final so the click listeners
        // below can read it.
        final String isWritePerson = getIntent().getStringExtra("isWritePerson");

        web_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyGradeActivity.this, WebGradeActivity.class);
                startActivity(intent);
            }
        });
        white_back = (ImageView) findViewById(R.id.white_back);
        white_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_write_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // When the extra is missing, tapping the row does nothing at all.
                if (isWritePerson != null) {


                    // "0" is logged with the "未选身份" source type; any other value, for example "1",
                    // is logged with "已选身份".
                    if (isWritePerson.equals("0")) {
                        ZhuGeUtil.getmInstance().addEvent("点击个人资料", "来源类型", "未选身份");
                    } else {
                        ZhuGeUtil.getmInstance().addEvent("点击个人资料", "来源类型", "已选身份");
                    }

                    Intent intent = new Intent();
                    intent.setClass(MyGradeActivity.this, MainPersonalActivity.class);
                    startActivity(intent);

                }

            }
        });
        iv_write_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                "0".equals(isWritePerson);

                Intent intent = new Intent();
                intent.setClass(MyGradeActivity.this, MainPersonalActivity.class);
                startActivity(intent);
            }
        });
        initData();
    }

    private void initData() {
        CyneZoApi.getMyGrade(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Shows "error" followed by the status code, such as "error500"; the views keep
                // whatever text the layout gave them.
                Toast.makeText(MyGradeActivity.this, "error" + statusCode, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // fastjson fills GradeBean from the JSON fields whose names match its properties.
                GradeBean gradeBean = JSONObject.parseObject(responseString, GradeBean.class);
                allGrade.setText(gradeBean.getPoint());
                // Comment and share scores are shown out of 10 and the number score out of 5; for
                // example, a comment value of 4 shows as "4/10".
                com_grade.setText(gradeBean.getComment() + "/10");
                share_grade.setText(gradeBean.getShare() + "/10");
                zl_grade.setText(gradeBean.getNumber() + "/5");
                // Shows have_integral over user_integral_count; for example, 30 and 100 display as
                // "30/100".
                tv_rigister.setText(gradeBean.getHave_integral() + "/" + gradeBean.getUser_integral_count());
            }
        });
    }

}
