/*
 * Shows a company's detail page. initData requests the company using the id extra of the launching
 * intent, and fastjson parses the reply into a CompanyInfosBean. The header views are then filled
 * from it, and one RecruitTypeView section is appended to detailLayout for each job list that has
 * entries. The back button closes the screen.
 */
package com.cynezo.app.recruit.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.recruit.bean.CompanyInfosBean;
import com.cynezo.app.recruit.widget.RecruitTypeView;
import com.cynezo.app.util.ImageLoaderUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

/**
 * 类描述  公司详情页面
 */

public class CompanyDetailActivity extends BaseActivity {
    @Bind(R.id.recruit_com_back)
    ImageView recruitComBack;
    @Bind(R.id.recruit_com_share)
    ImageView recruitComShare;
    @Bind(R.id.rec_gs_ava)
    ImageView recGsAva;
    @Bind(R.id.rec_gs_name)
    TextView recGsName;
    @Bind(R.id.rec_gs_zy)
    TextView recGsZy;
    @Bind(R.id.recruit_com_type)
    TextView recruitComType;
    @Bind(R.id.etv)
    ExpandableTextView etv;
    @Bind(R.id.recruit_com_lv)
    RecyclerView recruitComLv;
    @Bind(R.id.recruit_detail_layout)
    LinearLayout detailLayout;


    /**
     * Holds the last parsed reply; the posted runnable reads it after onSuccess has returned.
     */
    private CompanyInfosBean companyInfosBean;

    /**
     * Reassigned for every section created, so after loading it refers only to the last one.
     * Earlier sections remain only as children of detailLayout.
     */
    private RecruitTypeView typeView;



    @Override
    public int getLayoutId() {
        return R.layout.company_detail_view;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        getCompanyInfos();
    }

    private void getCompanyInfos(){
        // The id comes from the intent's "id" string extra. If the extra is missing,
        // getStringExtra yields null and that null is passed to the API unchanged.
        CyneZoApi.CompanyDetailInfos(getIntent().getStringExtra("id"),new TextHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The header fields are set immediately, while the job sections are deferred
                // through postRunnable.
                companyInfosBean = JSONObject.parseObject(responseString,CompanyInfosBean.class);
                setViewInfos(companyInfosBean);
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // A section is added only for a list that is non-null and non-empty, in
                        // the fixed order getPractice_job, getGraduate_job, getWorld_job. For
                        // example, a reply with two graduate jobs and the other two lists empty or
                        // null adds exactly one section.
                        if(companyInfosBean.getPractice_job()!=null && companyInfosBean.getPractice_job().size()>0){
                            typeView = new RecruitTypeView(CompanyDetailActivity.this,companyInfosBean.getPractice_job());
                            typeView.setTitle("实习招聘");
                            // addView appends, so sections stack beneath whatever detailLayout
                            // already holds, in the order they were added.
                            detailLayout.addView(typeView.getView());
                        }
                        if(companyInfosBean.getGraduate_job()!=null && companyInfosBean.getGraduate_job().size()>0){
                            typeView = new RecruitTypeView(CompanyDetailActivity.this,companyInfosBean.getGraduate_job());
                            typeView.setTitle("应届招聘");
                            detailLayout.addView(typeView.getView());
                        }
                        if(companyInfosBean.getWorld_job()!=null && companyInfosBean.getWorld_job().size()>0){
                            typeView = new RecruitTypeView(CompanyDetailActivity.this,companyInfosBean.getWorld_job());
                            typeView.setTitle("社会招聘");
                            detailLayout.addView(typeView.getView());
                        }
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    private void setViewInfos(CompanyInfosBean bean){
        // ImageLoaderUtil receives the logo URL and the avatar view. The address goes into recGsZy
        // and the introduction into the expandable text view.
        ImageLoaderUtil.SetImaForNet(bean.getCmy_logo(),recGsAva);
        recGsName.setText(bean.getCmy_name());
        recGsZy.setText(bean.getCmy_address());
        etv.setText(bean.getCmy_introduction());
    }


    @OnClick({R.id.recruit_com_back, R.id.recruit_com_share, R.id.rec_gs_ava, R.id.etv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the back button has an action, which is finishing the activity. The other bound
            // ids reach the empty cases or default.
            case R.id.recruit_com_back:
                finish();
                break;
            case R.id.recruit_com_share:
                break;
            case R.id.rec_gs_ava:
                break;
            default:
                break;
        }
    }


}
