/*
 * Shows an evaluation result fetched for the "id" extra and, when the user leaves, tells other
 * open screens how to update the matching item. initView issues the request; onSuccess parses the
 * body with fastjson into cepingResultBean and fills the list through ResutlRcAdapter. The back
 * key and the close image run the same branching: depending on is_pass, the "type" extra and have,
 * it calls refreshItem with 4, 2 or 3 on whichever list screens hold a live static instance, then
 * finishes. Before a response arrives the bean is null and leaving only finishes.
 */
package com.cynezo.app.classroomtest.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.classroomtest.adapter.ResutlRcAdapter;
import com.cynezo.app.classroomtest.bean.CepingResultBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class CepingResultActivity extends BaseActivity {

    @Bind(R.id.close_iv)
    ImageView closeIv;
    @Bind(R.id.xrv)
    RecyclerView xrv;
    private String id;
    /**
     * Stays null until a successful response is parsed; both exit paths treat null as no result
     * yet and only finish.
     */
    private CepingResultBean cepingResultBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_ceping_result;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        // The layout manager and adapter are set only inside onSuccess, so the list stays empty
        // until the request succeeds.
        CyneZoApi.school_evaluation_result_index(id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure only the response text is handed to ErrorBeanUtil; the list is not
                // set up and nothing is retried.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                cepingResultBean = JSON.parseObject(responseString, CepingResultBean.class);
                xrv.setLayoutManager(new LinearLayoutManager(CepingResultActivity.this));
                ResutlRcAdapter resutlRcAdapter=new ResutlRcAdapter();
                // The adapter gets both the item list and the whole bean, so rows can read fields
                // outside the list.
                resutlRcAdapter.setList(cepingResultBean.getList(),cepingResultBean);
                xrv.setAdapter(resutlRcAdapter);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Worked case: is_pass "1", no "type" extra and ShiTiShuomingStudentActivity open, so that
        // screen is finished and both list screens get refreshItem(question_id, 4, add_time); with
        // that screen closed, no refresh is sent at all.
        if (cepingResultBean != null) {
            // Once the bean exists, getShow() and its is_pass must be non-null, since equals is
            // called on them directly.
            if (cepingResultBean.getShow().getIs_pass().equals("1")) {
                // Any non-null "type" extra skips every notification, so the screen just closes.
                if (getIntent().getStringExtra("type") == null) {
                    if (ShiTiShuomingStudentActivity.instance != null) {
                        ShiTiShuomingStudentActivity.instance.finish();
                        if (KetangTestIndexActivity.instance != null) {
                            // Each list screen is notified on its own; whichever has no live
                            // instance is skipped.
                            KetangTestIndexActivity.instance.refreshItem(cepingResultBean.getShow().getQuestion_id(), 4, cepingResultBean.getShow().getAdd_time());
                        }
                        if (StudentCepingListSearchActivity.instance != null) {
                            StudentCepingListSearchActivity.instance.refreshItem(cepingResultBean.getShow().getQuestion_id(), 4, cepingResultBean.getShow().getAdd_time());
                        }
                    }
                }
                finish();
            } else {
                if (getIntent().getStringExtra("type") == null) {
                    // Worked case: is_pass not "1" and have 0 sends code 2; any other have, such
                    // as 1, sends code 3.
                    if (cepingResultBean.getShow().getHave() == 0) {
                        if (KetangTestIndexActivity.instance != null) {
                            KetangTestIndexActivity.instance.refreshItem(cepingResultBean.getShow().getQuestion_id(), 2, cepingResultBean.getShow().getAdd_time());
                        }
                        if (StudentCepingListSearchActivity.instance != null) {
                            StudentCepingListSearchActivity.instance.refreshItem(cepingResultBean.getShow().getQuestion_id(), 2, cepingResultBean.getShow().getAdd_time());
                        }
                    } else {
                        if (KetangTestIndexActivity.instance != null) {
                            KetangTestIndexActivity.instance.refreshItem(cepingResultBean.getShow().getQuestion_id(), 3, cepingResultBean.getShow().getAdd_time());
                        }
                        if (StudentCepingListSearchActivity.instance != null) {
                            StudentCepingListSearchActivity.instance.refreshItem(cepingResultBean.getShow().getQuestion_id(), 3, cepingResultBean.getShow().getAdd_time());
                        }
                    }
                }
                finish();
            }
        } else {
            finish();
        }
    }

    @OnClick(R.id.close_iv)
    public void onViewClicked() {
        // Same branching as onBackPressed, so a change to one must be copied to the other to keep
        // the back key and the close image in step.
        if (cepingResultBean != null) {
            if (cepingResultBean.getShow().getIs_pass().equals("1")) {
                if (getIntent().getStringExtra("type") == null) {
                    if (ShiTiShuomingStudentActivity.instance != null) {
                        ShiTiShuomingStudentActivity.instance.finish();
                        if (KetangTestIndexActivity.instance != null) {
                            KetangTestIndexActivity.instance.refreshItem(cepingResultBean.getShow().getQuestion_id(), 4, cepingResultBean.getShow().getAdd_time());
                        }
                        if (StudentCepingListSearchActivity.instance != null) {
                            StudentCepingListSearchActivity.instance.refreshItem(cepingResultBean.getShow().getQuestion_id(), 4, cepingResultBean.getShow().getAdd_time());
                        }
                    }
                }
                finish();
            } else {
                if (getIntent().getStringExtra("type") == null) {
                    if (cepingResultBean.getShow().getHave() == 0) {
                        if (KetangTestIndexActivity.instance != null) {
                            KetangTestIndexActivity.instance.refreshItem(cepingResultBean.getShow().getQuestion_id(), 2, cepingResultBean.getShow().getAdd_time());
                        }
                        if (StudentCepingListSearchActivity.instance != null) {
                            StudentCepingListSearchActivity.instance.refreshItem(cepingResultBean.getShow().getQuestion_id(), 2, cepingResultBean.getShow().getAdd_time());
                        }
                    } else {
                        if (KetangTestIndexActivity.instance != null) {
                            KetangTestIndexActivity.instance.refreshItem(cepingResultBean.getShow().getQuestion_id(), 3, cepingResultBean.getShow().getAdd_time());
                        }
                        if (StudentCepingListSearchActivity.instance != null) {
                            StudentCepingListSearchActivity.instance.refreshItem(cepingResultBean.getShow().getQuestion_id(), 3, cepingResultBean.getShow().getAdd_time());
                        }
                    }
                }
                finish();
            }
        } else {
            finish();
        }
    }
}
