/*
 * Opens a school's home page from a pushed notice. It fetches the user's class list and works out
 * which school to make current before opening HomeSchoolActivity. The response is parsed with
 * fastjson into ClassListBean entries, one per school, each holding a class array. The stored
 * class and school ids and the cmy_id extra of the incoming intent decide which school and first
 * class are saved to SpUtils and Utils. One shared Intent is then filled with cmy_id, id,
 * contract_id and isNotice extras, started, and this screen finishes; a failed request shows a
 * toast and finishes without opening anything.
 */
package com.cynezo.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.ClassListBean;
import com.cynezo.app.myschool.HomeSchoolActivity;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * 单独处理中心推送跳转页面
 */

public class CenterPushActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_push);
        // Created before the request so the callback can fill it in; each success branch sets its
        // target class before startActivity runs.
        final Intent intent = new Intent();
        CyneZoApi.classlist(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Log.d("CenterPushActivityss","fail:"+s);
                Toast.makeText(CenterPushActivity.this,"推送失败",Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Log.d("CenterPushActivityss",s);
                // Parsing expects a JSON array; the branches below read index 0 of both the school
                // list and its class array, so the response must hold at least one school with at
                // least one class.
                List<ClassListBean> classListBeen = JSON.parseArray(s, ClassListBean.class);
                // With no class saved yet there is nothing to compare against, so the first school
                // and its first class become the current selection.
                if (TextUtils.isEmpty(SpUtils.getString(CenterPushActivity.this, SpUtils.CLASSID, ""))) {
                    //保存数据到sp并跳转到学校主页
                    SpUtils.saveString(CenterPushActivity.this, SpUtils.CLASSID,
                            classListBeen.get(0).getClass_arr().get(0).getClass_id());
                    SpUtils.saveString(CenterPushActivity.this, SpUtils.CLASSNAME,
                            classListBeen.get(0).getClass_arr().get(0).getClass_name());
                    SpUtils.saveString(CenterPushActivity.this, SpUtils.SCHOOLid,
                            classListBeen.get(0).getCmy_id());
                    SpUtils.saveString(CenterPushActivity.this, SpUtils.SCHOOLNAME,
                            classListBeen.get(0).getCmy_name());
                    SpUtils.saveString(CenterPushActivity.this, SpUtils.CMY_logo,
                            classListBeen.get(0).getCmy_logo());
                    // The school and contract ids are also stored through Utils; the extras below
                    // read them back from storage, so these saves must come first.
                    Utils.setCmyid(CenterPushActivity.this,classListBeen.get(0).getCmy_id());
                    Utils.setContractid(CenterPushActivity.this,classListBeen.get(0).getContract_id());
                    intent.setClass(CenterPushActivity.this, HomeSchoolActivity.class);
                    intent.putExtra("cmy_id", SpUtils.getString(CenterPushActivity.this, SpUtils.SCHOOLid, ""));
                    intent.putExtra("id", SpUtils.getString(CenterPushActivity.this, SpUtils.SCHOOLid, ""));
                    intent.putExtra("contract_id", Utils.getContractid(CenterPushActivity.this));
                    // isNotice is passed through from the incoming intent and is false when
                    // absent.
                    intent.putExtra("isNotice",getIntent().getBooleanExtra("isNotice",false));
                }else {
                    // Checks whether the school named in the incoming intent is still among the
                    // user's schools; a missing cmy_id extra gives null, which equals() never
                    // matches, so that case also lands in the not-found branch.
                    boolean isContrail = false;
                    for (int j = 0; j < classListBeen.size(); j++) {
                        if (classListBeen.get(j).getCmy_id().equals(getIntent().getStringExtra("cmy_id"))){
                            isContrail = true;
                        }
                    }
                    if (!isContrail){
                        //假如用户已经从学校移除，取首个学校存储并跳转
                        //保存数据到sp并跳转到学校主页
                        SpUtils.saveString(CenterPushActivity.this, SpUtils.CLASSID,
                                classListBeen.get(0).getClass_arr().get(0).getClass_id());
                        SpUtils.saveString(CenterPushActivity.this, SpUtils.CLASSNAME,
                                classListBeen.get(0).getClass_arr().get(0).getClass_name());
                        SpUtils.saveString(CenterPushActivity.this, SpUtils.SCHOOLid,
                                classListBeen.get(0).getCmy_id());
                        SpUtils.saveString(CenterPushActivity.this, SpUtils.SCHOOLNAME,
                                classListBeen.get(0).getCmy_name());
                        SpUtils.saveString(CenterPushActivity.this, SpUtils.CMY_logo,
                                classListBeen.get(0).getCmy_logo());
                        Utils.setCmyid(CenterPushActivity.this,classListBeen.get(0).getCmy_id());
                        Utils.setContractid(CenterPushActivity.this,classListBeen.get(0).getContract_id());
                        intent.setClass(CenterPushActivity.this, HomeSchoolActivity.class);
                        intent.putExtra("cmy_id", SpUtils.getString(CenterPushActivity.this, SpUtils.SCHOOLid, ""));
                        intent.putExtra("id", SpUtils.getString(CenterPushActivity.this, SpUtils.SCHOOLid, ""));
                        intent.putExtra("contract_id", Utils.getContractid(CenterPushActivity.this));
                        intent.putExtra("isNotice",getIntent().getBooleanExtra("isNotice",false));
                    }else {
                        // When the incoming school is already the current one, the stored class
                        // and contract are kept unchanged.
                        if (SpUtils.getString(CenterPushActivity.this,SpUtils.SCHOOLid,"")
                                .equals(getIntent().getStringExtra("cmy_id"))){
                            //假如学校相同，直接进行跳转
                            intent.setClass(CenterPushActivity.this, HomeSchoolActivity.class);
                            intent.putExtra("cmy_id", SpUtils.getString(CenterPushActivity.this, SpUtils.SCHOOLid, ""));
                            intent.putExtra("id", SpUtils.getString(CenterPushActivity.this, SpUtils.SCHOOLid, ""));
                            intent.putExtra("contract_id", Utils.getContractid(CenterPushActivity.this));
                            intent.putExtra("isNotice",getIntent().getBooleanExtra("isNotice",false));
                        }else {
                        //否则，拿到自己已经关联的学校id再对比并跳转
                        for (int i1 = 0; i1 < classListBeen.size(); i1++) {
                            // Example: with stored school "12", incoming "34" and a list holding
                            // both, this match saves school 34 and its first class. The loop does
                            // not stop at a match, so if the same id appeared twice, the later
                            // entry would win.
                            if (classListBeen.get(i1).getCmy_id().equals(getIntent().getStringExtra("cmy_id"))){
                                SpUtils.saveString(CenterPushActivity.this, SpUtils.CLASSID,
                                        classListBeen.get(i1).getClass_arr().get(0).getClass_id());
                                SpUtils.saveString(CenterPushActivity.this, SpUtils.CLASSNAME,
                                        classListBeen.get(i1).getClass_arr().get(0).getClass_name());
                                SpUtils.saveString(CenterPushActivity.this, SpUtils.SCHOOLid,
                                        classListBeen.get(i1).getCmy_id());
                                SpUtils.saveString(CenterPushActivity.this, SpUtils.SCHOOLNAME,
                                        classListBeen.get(i1).getCmy_name());
                                SpUtils.saveString(CenterPushActivity.this, SpUtils.CMY_logo,
                                        classListBeen.get(i1).getCmy_logo());
                                Utils.setCmyid(CenterPushActivity.this,classListBeen.get(i1).getCmy_id());
                                Utils.setContractid(CenterPushActivity.this,classListBeen.get(i1).getContract_id());
                                intent.setClass(CenterPushActivity.this, HomeSchoolActivity.class);
                                intent.putExtra("cmy_id", SpUtils.getString(CenterPushActivity.this, SpUtils.SCHOOLid, ""));
                                intent.putExtra("id", SpUtils.getString(CenterPushActivity.this, SpUtils.SCHOOLid, ""));
                                intent.putExtra("contract_id", Utils.getContractid(CenterPushActivity.this));
                                intent.putExtra("isNotice",getIntent().getBooleanExtra("isNotice",false));
                            }
                        }
                        }
                    }
            }
                // Runs after whichever success branch filled the intent, then closes this screen
                // so it does not stay in the back stack.
                startActivity(intent);
                CenterPushActivity.this.finish();
            }
        });
    }
}
