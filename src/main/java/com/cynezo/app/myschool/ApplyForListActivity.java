/*
 * Shows the first application record returned for the intent's "id". onResume asks SchoolEditList
 * for the list and fills the school, applicant, zw and time views from element 0. Tapping bj opens
 * ApplyForActivity with that record's values and the same id. Returning from it triggers onResume
 * again, which fetches and shows the updated record.
 */
package com.cynezo.app.myschool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.bean.ApplyBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ApplyForListActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.bj)
    TextView bj;
    @Bind(R.id.school)
    TextView school;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.zw)
    TextView zw;
    @Bind(R.id.time)
    TextView time;
    /**
     * Starts empty, so a bj tap before any data arrives does nothing. Each successful response
     * replaces it, and a parse that yields null leaves it null.
     */
    List<ApplyBean> bean=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.apply_forlist_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in initView makes the screen load again each time it comes back
        // to the foreground, for example after a resubmission.
        getData(getIntent().getStringExtra("id"));
    }

    @Override
    public void initData() {

    }
    private void getData(String id){
        TextHttpResponseHandler handler=new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                try {
                    Type goodlist = new TypeToken<List<ApplyBean>>() {
                    }.getType();

                    bean = AppContext.createGson().fromJson(s, goodlist);
                    // For an empty or null result, only a toast shows. The text views keep
                    // whatever they showed before.
                    if (bean==null||bean.size()==0){
                        ToastUtils.showToast(ApplyForListActivity.this,"未查找到相关数据");
                        return;
                    }
                    school.setText(bean.get(0).getSchool_name());
                    name.setText("申请人："+bean.get(0).getName());
                    zw.setText(bean.get(0).getPosition());
                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy MM/dd");
                    // apply_time is multiplied by 1000 as seconds to milliseconds, for example 60
                    // becomes 60000, then formatted as "yyyy MM/dd".
                    Long lt=new Long(bean.get(0).getApply_time())*1000L;
                    String res=sdf.format(new Date(lt));
                    time.setText(res);
                }catch (Exception e){
                    ToastUtils.showToast(ApplyForListActivity.this,"查找相关数据出错了");
                    e.printStackTrace();
                    onFailure(statusCode,headers,s,e);
                }
            }
        };
        CyneZoApi.SchoolEditList(id,handler);

    }


    @Override
    @OnClick({R.id.back, R.id.bj})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.bj:
                // Guards against opening the editor before a record has loaded, or when the fetch
                // found none.
                if (bean==null||bean.size()==0){
                    return;
                }
                Intent i=new Intent(ApplyForListActivity.this,ApplyForActivity.class);
                i.putExtra("name",bean.get(0).getName());
                i.putExtra("phone",bean.get(0).getPhone());
                i.putExtra("school",bean.get(0).getSchool_name());
                i.putExtra("zw",bean.get(0).getPosition());
                i.putExtra("id",getIntent().getStringExtra("id"));
                startActivity(i);
                break;
        }
    }
}
