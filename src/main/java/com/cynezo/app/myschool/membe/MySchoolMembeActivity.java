/*
 * Lists a school's teachers or a class's members, with a letter index bar for jumping through the
 * list. When "membe_title" is "0", the screen shows teachers and requests MyTeacherMembe by
 * cmy_id. Any other value becomes the title and selects MyClassMembe by cmy_id and class_id. The
 * response is parsed into TeacherMembe, and initAdapter places teachers first and the sorted
 * classmates after them in beans, which drives both the list and row taps. Index bar letters
 * scroll to the first classmate whose pinyin starts with that letter, offset by the number of
 * teachers.
 */
package com.cynezo.app.myschool.membe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.myschool.adapter.MySchoolAdapter;
import com.cynezo.app.myschool.bean.membe.ClassmateDataBean;
import com.cynezo.app.myschool.bean.membe.TeacherMembe;
import com.cynezo.app.newclassrooms.activity.ClassMemberDetails;
import com.cynezo.app.other.UI.QuickIndexBar;
import com.cynezo.app.ui.MainActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 校园成员
 */
public class MySchoolMembeActivity extends AppCompatActivity {
    private Context context;
    private MySchoolAdapter mAdapter;
    private QuickIndexBar bar;
    private ListView lv,lv_head;
    private ImageView imgLogo, image_nextsiz;
    private TextView textTitle, textTitles;
    private LinearLayout none_msg;
    private UserDao userDao;
    /**
     * The Handler is created while the activity is constructed on the main thread, so the hide
     * runnable posted in showLetter runs on the UI thread.
     */
    private Handler mHandler = new Handler();
    private TextView tv_center,text;
    private TeacherMembe Bean;
    private int PERSONNERL = 1;
    private ArrayList<String> companyid = new ArrayList<>();
    private ArrayList<String> chid = new ArrayList<>();
    private String TAG = "EnterpeiseMembeActivity";
    /**
     * Holds the adapter's rows: teacher entries first, then classmates. The row click handler
     * indexes the same list by position.
     */
    private List<ClassmateDataBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        userDao = new UserDao(this);
        setContentView(R.layout.activity_enter_membe);
        tv_center = (TextView) findViewById(R.id.tv_center);
        text=(TextView)findViewById(R.id.textView13);
        // getStringExtra returns null when the extra is missing, and calling equals on null
        // throws, so every launch must supply "membe_title".
        if(getIntent().getStringExtra("membe_title").equals("0")){
            text.setText("学校教师");
        }else{
            text.setText(getIntent().getStringExtra("membe_title"));
        }
        none_msg = (LinearLayout) findViewById(R.id.none_msg);
        lv = (ListView) findViewById(R.id.lv);
        bar = (QuickIndexBar) findViewById(R.id.bar);
        LayoutInflater inflater = getLayoutInflater();
        View view_title = inflater.inflate(R.layout.service_me_hea_lv, null);
        lv_head=(ListView) view_title.findViewById(R.id.lv_head);


        initData();
        ImageView image_back=(ImageView)findViewById(R.id.Fri_back);
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initData() {
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // A JSON body whose "code" is "3033" opens MainActivity; this screen is not
                    // finished. A body that is not JSON, or has no "code", throws and is only
                    // logged.
                    if (jsonObject.getString("code").equals("3033")) {// 返回码为3033时回到主页
                        Intent intent = new Intent(MySchoolMembeActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Type typeInformation = new TypeToken<TeacherMembe>() {
                    }.getType();
                    Bean = AppContext.createGson().fromJson(responseString, typeInformation);
                    // Gson returns null for an empty body, and in that case no adapter is set.
                    if (Bean != null) {
                        if (Bean.getTeach_data() != null) {
                            // The second argument is the teacher count, which is also the list
                            // position of the first classmate.
                            initAdapter(Bean.getClassmate_data(),Bean.getTeach_data().size());
                        } else {
                            initAdapter(Bean.getClassmate_data(),0);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse error is passed on as a failure, so the "3033" check also runs on
                    // bodies that do not match TeacherMembe.
                    onFailure(statusCode, headers, responseString, e);
                }
            }
        };
        /* 通过班级名称判断   教师成员 还是 同班成员 */
        if(getIntent().getStringExtra("membe_title").equals("0")){
            CyneZoApi.MyTeacherMembe(getIntent().getStringExtra("cmy_id"),textHttpResponseHandler);

        }else{
            CyneZoApi.MyClassMembe(getIntent().getStringExtra("cmy_id"),getIntent().getStringExtra("class_id"),textHttpResponseHandler);
        }


        // The click listener is attached right after the request starts. beans stays empty until
        // the response arrives, but the list has no rows until then either.
        setListener();
    }

    /**
     * 用于展示数据
     */
    private void initAdapter(final List<ClassmateDataBean> classmates,final int teach) {
        // 排序
        fillAndSortData(classmates);
        // 设置Adapter
        beans.clear();
        // With 3 teachers and 5 classmates, beans holds teachers at indices 0 to 2 and classmates
        // at 3 to 7.
        if (Bean.getTeach_data() != null) {
            beans.addAll(Bean.getTeach_data());
        }
        beans.addAll(classmates);
        mAdapter = new MySchoolAdapter(beans,teach,getIntent().getStringExtra("membe_title"),this);
        lv.setAdapter(mAdapter);
        bar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                // 更新中间的字母
                showLetter(letter);
                // The scan covers only the sorted classmates and stops at the first match. With 3
                // teachers and the first "M" classmate at i = 5, the list jumps to row 8. A letter
                // with no match leaves the list where it is.
                for (int i = 0; i < classmates.size(); i++) {
                    char firstC = classmates.get(i).getPinyin().charAt(0);
                    String firstLette = "" + firstC;
                    if (TextUtils.equals(letter, firstLette)) {
                        lv.setSelection(i + teach);
                        return;
                    }
                }
            }
        });
    }

    private void setListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /* cmy_id 为 48 的成员进入课堂成员详情 */
                if(beans.get(position).getCmy_id().equals("48")){
                    Intent intent=new Intent(MySchoolMembeActivity.this, ClassMemberDetails.class);
                    intent.putExtra("type","cio");
                    intent.putExtra("userid",beans.get(position).getUserid());
                    intent.putExtra("cmyid",beans.get(position).getCmy_id());
                    intent.putExtra("classid",beans.get(position).getClass_id());
                    startActivity(intent);
                }else{
                    Intent intent=new Intent(MySchoolMembeActivity.this,MySchoolMemberDetails.class);
                    intent.putExtra("userid",beans.get(position).getUserid());
                    intent.putExtra("cmyid",beans.get(position).getCmy_id());
                    intent.putExtra("classid",beans.get(position).getClass_id());
                    startActivity(intent);
                }
            }
        });
    }

    protected void showLetter(String letter) {
        tv_center.setText(letter);
        tv_center.setVisibility(View.VISIBLE);
        // Cancelling any pending hide makes the letter stay visible for 2000 ms after the latest
        // update, not the first one.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_center.setVisibility(View.GONE);
            }
        }, 2000L);
    }

    /**
     * 对填充的数据进行排序
     */
    private void fillAndSortData(List<ClassmateDataBean> list) {
        // Sorts the list in place by ClassmateDataBean's own ordering, which the index bar's
        // first-match scan relies on. A null list throws here, and the catch in onSuccess turns
        // that into onFailure.
        Collections.sort(list);
    }


}
