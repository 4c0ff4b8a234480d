/*
 * Shows an adviser-service dashboard for the signed-in user and routes taps on it to other
 * screens. initView fills in the name and avatar from SpUtils; every onResume calls refreshData,
 * which fetches counts from the server, writes them into the top counters and keeps the latest
 * group and notice max ids. A red dot shows when one of those ids differs from the id saved
 * locally, and tapping the matching row saves the server id. All view fields are set by the view
 * binder.
 */
package com.cynezo.app.newservice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.company.ServiceApplyActivity;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newactivity.activity.ViewBigImageActivity;
import com.cynezo.app.newservice.activity.MySchoolListActivity;
import com.cynezo.app.newservice.activity.MyServiceListActivity;
import com.cynezo.app.newservice.activity.PopupBillActivity;
import com.cynezo.app.newservice.activity.PopupFileActivity;
import com.cynezo.app.newservice.activity.PopupInterActivity;
import com.cynezo.app.newservice.activity.PopupLectureActivity;
import com.cynezo.app.newservice.activity.PopupQuestionActivity;
import com.cynezo.app.newservice.activity.PopupShareActivity;
import com.cynezo.app.newservice.activity.ServiceGroupListActivity;
import com.cynezo.app.newservice.activity.ServiceNoticeActivity;
import com.cynezo.app.newservice.activity.ServiceOpenDisActivity;
import com.cynezo.app.newservice.bean.ServiceNumBean;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

/**
 * initView, refreshData and onViewClicked all write to fields bound by the view binder, so they
 * rely on its bind having run first.
 */
public class ServiceContentFragment extends BaseFragment {


    /**
     * 读取缓存的提示图标数据
     */
    private String sp_noticecount;
    /**
     * Like sp_noticecount, this is read again on every successful refresh and compared against in
     * onViewClicked. It stays null until the first success, and bean is null until then too.
     */
    private String sp_groupmaxid;

    /**
     * The layout returned here must contain every id that the view binder requires, or bind
     * throws.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.service_content_view;
    }

    @Override
    public void initData() {

    }

    /**
     * Both values default to "" when nothing has been cached, so the name shows empty text and the
     * avatar loader receives an empty URL.
     */
    @Override
    public void initView(View v) {

        String userNickname = SpUtils.getString(getActivity(), SpUtils.USER_RUN_NICKNAME, "");
        String userAvatar = SpUtils.getString(getActivity(), SpUtils.USER_RUN_AVATAR, "");//Avatar
        topName.setText(userNickname);
        ImageLoaderUtil.SetImaForNetCril(userAvatar, serviceContentAva);
    }

    /**
     * Refreshing on every resume means that returning from the group or notice screen re-runs the
     * dot comparison against the newly saved ids.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();

    }

    /**
     * The request is asynchronous: the counters, bean and both dots change only when onSuccess
     * runs, and the method itself returns at once.
     */
    private void refreshData() {
        CyneZoNet.getServiceNum(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Once bean is non-null, the im and notice click cases stop returning early.
                bean = JSON.parseObject(s, ServiceNumBean.class);
                topApplyService.setText("申请服务 " + bean.getApply_count());
                // The company and school counters get the raw value with no label, unlike the
                // three counters around them.
                topCompanyService.setText(bean.getCompany_count());
                topFinishedService.setText("完成服务 " + bean.getService_ago_count());
                topIngService.setText("正在服务 " + bean.getService_ing_count());
                topSchoolService.setText(bean.getSchool_count());


                // These server values are kept in fields so a later tap on the group or notice row
                // can write them to the cache.
                group_maxid = bean.getGroup_maxid();
                notice_count = bean.getAdviser_notice_max_id();//最后一条提醒

                // Cache key "noticecount" defaults to "" when it has never been saved.
                sp_noticecount = SpUtils.getString(getActivity(), "noticecount", "");
                //获取到缓存的标签数量,并与服务器返回的标签数量对比,不同显示,相同不显示
                sp_groupmaxid = SpUtils.getString(getActivity(), "groupmaxid", "");
                // Decision: equal means the dot is hidden; different with cache "0" also hides it;
                // different otherwise shows it. Example: server "15" with cache "12" shows the
                // dot, with cache "0" hides it, and with cache "" (never saved) shows it, since ""
                // is neither "15" nor "0".
                if (group_maxid.equals(sp_groupmaxid)) {
                    //进入服务器返回的数量与缓存的数量相同
                    tv_red_radius_group.setVisibility(View.GONE);
                } else {
                    if (sp_groupmaxid.equals("0")) {
                        tv_red_radius_group.setVisibility(View.GONE);
                    } else {
                        //不相等即为新信息,显示红点提示
                        tv_red_radius_group.setVisibility(View.VISIBLE);
                    }
                }
                //获取到缓存的数量,并与服务器返回的数量对比,不同显示,相同不显示
                if (notice_count.equals(sp_noticecount)) {
                    //进入服务器返回的数量与缓存的数量相同
                    tv_red_radius.setVisibility(View.GONE);
                } else {
                    // A cached "0" suppresses the notice dot even though the ids differ, which is
                    // the same rule as for the group dot above.
                    if (sp_noticecount.equals("0")) {
                        tv_red_radius.setVisibility(View.GONE);
                    } else {
                        //不相等即为新信息,显示红点提示
                        tv_red_radius.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Empty, so after a failure the counters, dots and bean keep their previous values;
            // bean stays null if no request has succeeded yet.
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }


    /**
     * Null until the first successful refresh; the im and notice click cases check it.
     */
    private ServiceNumBean bean;
    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.iv_ava)
    ImageView ivAva;
    @Bind(R.id.tv_apply)
    TextView tvApply;
    @Bind(R.id.top_name)
    TextView topName;
    @Bind(R.id.top_share)
    ImageView topShare;
    @Bind(R.id.top_apply_service)
    TextView topApplyService;
    @Bind(R.id.top_ing_service)
    TextView topIngService;
    @Bind(R.id.top_finished_service)
    TextView topFinishedService;
    @Bind(R.id.top_company_service)
    TextView topCompanyService;
    @Bind(R.id.top_school_service)
    TextView topSchoolService;
    @Bind(R.id.service_content_ava)
    ImageView serviceContentAva;
    @Bind(R.id.service_content_im)
    LinearLayout serviceContentIm;
    @Bind(R.id.service_content_notice)
    LinearLayout serviceContentNotice;
    @Bind(R.id.tv_content_lec)
    TextView tvContentLec;
    @Bind(R.id.service_content_lec)
    LinearLayout serviceContentLec;
    @Bind(R.id.tv_content_file)
    TextView tvContentFile;
    @Bind(R.id.service_content_file)
    LinearLayout serviceContentFile;
    @Bind(R.id.tv_content_ques)
    TextView tvContentQues;
    @Bind(R.id.service_content_question)
    LinearLayout serviceContentQuestion;
    @Bind(R.id.tv_content_discuss)
    TextView tvContentDiscuss;
    @Bind(R.id.service_content_discuss)
    LinearLayout serviceContentDiscuss;
    @Bind(R.id.tv_content_inter)
    TextView tvContentInter;
    @Bind(R.id.service_content_interview)
    LinearLayout serviceContentInterview;
    @Bind(R.id.service_content_share)
    LinearLayout service_content_share;
    @Bind(R.id.tv_content_bill)
    TextView tvContentBill;
    @Bind(R.id.service_content_bill)
    LinearLayout serviceContentBill;
    @Bind(R.id.ll_company)
    LinearLayout ll_company;
    @Bind(R.id.ll_sch)
    LinearLayout ll_sch;
    @Bind(R.id.tv_red_radius)
    TextView tv_red_radius;
    @Bind(R.id.tv_red_radius_group)
    TextView tv_red_radius_group;

    /**
     * Latest server ids from refreshData, compared with the cached ids and saved on a tap.
     */
    private String group_maxid;
    private String notice_count;
    @Bind(R.id.ll_card)
    LinearLayout ll_card;
    @Bind(R.id.service_share)
    TextView service_share;

    /**
     * One handler for all 17 bound click ids. A fresh Intent is made on each click, but it is only
     * used by the cases that call setClass.
     */
    @OnClick({R.id.tool_back, R.id.ll_company, R.id.tv_apply, R.id.service_content_im, R.id.service_content_notice, R.id.service_content_lec, R.id.service_content_file, R.id.service_content_question, R.id.service_content_discuss, R.id.service_content_interview, R.id.service_content_share, R.id.top_share, R.id.service_content_ava, R.id.service_share, R.id.tv_red_radius, R.id.service_content_bill, R.id.ll_sch})
    public void onViewClicked(View view) {
        Intent i = new Intent();
        switch (view.getId()) {
            case R.id.tool_back:
                // Closes the hosting activity rather than just this fragment.
                getActivity().finish();
                break;
            case R.id.ll_company:
                i.setClass(getActivity(), MyServiceListActivity.class);
                startActivity(i);
                break;
            case R.id.ll_sch:
                i.setClass(getActivity(), MySchoolListActivity.class);
                startActivity(i);
                break;
            case R.id.tv_apply:
                ZhuGeUtil.getmInstance().addEvent("申请提供顾问服务");
                i.setClass(getActivity(), ServiceApplyActivity.class);
                startActivity(i);
                break;
            case R.id.service_content_im:
                // Before any successful refresh, sp_groupmaxid and group_maxid are still null, so
                // the tap is ignored and no screen opens.
                if (bean == null) {
                    return;
                }
                //获取到缓存的数量,并与服务器返回的数量对比,不同显示,相同不显示
                tv_red_radius_group.setVisibility(View.GONE);
                // sp_groupmaxid is the cached value as read at the last refresh, not re-read here.
                if (sp_groupmaxid.equals(group_maxid)) {
                    //进入服务器返回的数量与缓存的数量相同
                } else {
                    SpUtils.saveString(getActivity(), "groupmaxid", group_maxid);
                }
                i.setClass(getActivity(), ServiceGroupListActivity.class);
                startActivity(i);
                break;
            case R.id.service_content_notice:
                if (bean == null) {
                    return;
                }
                //获取到缓存的数量,并与服务器返回的数量对比,不同显示,相同不显示
                tv_red_radius.setVisibility(View.GONE);
                // Same flow as the group row: hide the notice dot, then persist notice_count so
                // the next refresh sees them as equal.
                if (sp_noticecount.equals(notice_count)) {
                    //进入服务器返回的数量与缓存的数量相同
                } else {
                    SpUtils.saveString(getActivity(), "noticecount", notice_count);
                }
                i.setClass(getActivity(), ServiceNoticeActivity.class);
                startActivity(i);
                break;
            case R.id.service_content_lec:
                i.setClass(getActivity(), PopupLectureActivity.class);
                startActivity(i);
                break;
            case R.id.service_content_file:
                i.setClass(getActivity(), PopupFileActivity.class);
                startActivity(i);
                break;
            case R.id.service_content_question:
                i.setClass(getActivity(), PopupQuestionActivity.class);
                startActivity(i);
                break;
            case R.id.service_content_discuss:
                i.setClass(getActivity(), ServiceOpenDisActivity.class);
                startActivity(i);
                break;
            case R.id.service_content_share:
                i.setClass(getActivity(), PopupShareActivity.class);
                startActivity(i);
                break;
            case R.id.service_content_interview:
                i.setClass(getActivity(), PopupInterActivity.class);
                startActivity(i);
                break;
            case R.id.service_content_bill:
                i.setClass(getActivity(), PopupBillActivity.class);
                startActivity(i);
                break;
            case R.id.service_content_ava:
                // The avatar URL is read again from SpUtils at tap time, so a value cached after
                // initView is used.
                String imageUrAva = SpUtils.getString(getActivity(), SpUtils.USER_RUN_AVATAR, "");
                ArrayList<String> arrayList = new ArrayList<>();
                // The viewer receives a list holding this one URL; the values under "selet" and
                // "code" are passed through as given.
                arrayList.add(imageUrAva);
                Bundle bundle = new Bundle();
                bundle.putInt("selet", 1);
                bundle.putInt("code", 0);
                bundle.putStringArrayList("imageuri", arrayList);
                i.setClass(getActivity(), ViewBigImageActivity.class);
                i.putExtras(bundle);
                startActivity(i);
                break;

            case R.id.service_share:
                // Share handling lives in setShare, which reads everything it needs from SpUtils
                // rather than from bean.
                setShare();
                break;
        }
    }
    /**
     * Builds a share card from cached profile values that all default to "". Missing values leave
     * empty parts; for example, with no USER_RUN_ID cached, the url ends in "userid=".
     */
    private void setShare() {
        ZhuGeUtil.getmInstance().addEvent("分享我的顾问名片");
        String userRunIntro = SpUtils.getString(getActivity(), SpUtils.USER_RUN_INTRO, "");
        String userRunId = SpUtils.getString(getActivity(), SpUtils.USER_RUN_ID, "");
        String userNickname = SpUtils.getString(getActivity(), SpUtils.USER_RUN_NICKNAME, "");
        String userRunGS = SpUtils.getString(getActivity(), SpUtils.USER_RUN_GS, "");
        String userRunZW = SpUtils.getString(getActivity(), SpUtils.USER_RUN_ZW, "");
        String userAvatar = SpUtils.getString(getActivity(), SpUtils.USER_RUN_AVATAR, "");

        String url = "http://www.share-site.example/index.php?m=service&c=index&a=share_card&userid=" + userRunId;
        // Joins USER_RUN_GS, USER_RUN_ZW and the nickname with no separators between them.
        String title = "顾问库|" + userRunGS + userRunZW + userNickname + "加入示例平台顾问专家库成员";

        // The event records the same title that is then shared.
        ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", title);
        // Passes the title, the avatar URL, the card url and the intro text; the two "" arguments
        // and false fill the remaining parameters.
        ShareSheetPop.goInto(getActivity(), "", title, userAvatar, url, userRunIntro, "", false);
    }

}
