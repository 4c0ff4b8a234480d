/*
 * Loads one resume detail from the server by the "ResumeID" intent extra and shows it. From there
 * the user can open the poster's profile, the company page or a chat, or send a resume. initData
 * starts the request, and the parsed ResumeDetailBean is kept in resumeDetailBean, which stays
 * null until the response arrives and which the click branches read. The send button's image and
 * the send action both depend on the bean's is_deliver flag, which a successful send sets to "1".
 */
package com.cynezo.app.recruit.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.huanxin.singlechat.ChatActivity;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.recruit.bean.ResumeDetailBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UIHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class ResumeDetailActivity extends BaseActivity {
    /**
     * Indexed by the parsed education id (0 to 7). As in ResumeConfirmActivity, "-1" is
     * mapped to 0 here.
     */
    private static final String[] PLANETS = {"不限", "大专", "本科", "硕士", "博士", "Uranus", "Neptune", "Pluto"};
    @Bind(R.id.rec_position)
    TextView recPosition;
    @Bind(R.id.rec_tv_money)
    TextView recTvMoney;
    @Bind(R.id.rec_tv_exp)
    TextView recTvExp;
    @Bind(R.id.rec_tv_address)
    TextView recTvAddress;
    @Bind(R.id.etv)
    ExpandableTextView etv;
    @Bind(R.id.rec_ava)
    ImageView recAva;
    @Bind(R.id.rec_name)
    TextView recName;
    @Bind(R.id.rec_zy)
    TextView recZy;
    @Bind(R.id.rec_gs_ava)
    ImageView recGsAva;
    @Bind(R.id.rec_gs_name)
    TextView recGsName;
    @Bind(R.id.rec_gs_zy)
    TextView recGsZy;
    @Bind(R.id.recruit_resume_back)
    ImageView recruitResumeBack;
    @Bind(R.id.recruit_resume_share)
    ImageView recruitResumeShare;
    @Bind(R.id.online_consultant)
    ImageView onlineConsultant;
    @Bind(R.id.send_resume)
    ImageView sendResume;

    /**
     * Null until getDetailInfos succeeds, so click handlers check it and taps before the response
     * do nothing.
     */
    private ResumeDetailBean resumeDetailBean;
    /**
     * Created in initData and used by the online-consultant branch to store the chat contact.
     */
    private UserDao userDao;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        userDao = new UserDao(ResumeDetailActivity.this);
        // The wait dialog opened here is closed by the request handler's onFinish, after success
        // or failure alike.
        showWaitDialog();
        getDetailInfos();
    }

    private void getDetailInfos() {
        CyneZoApi.ResumeDetailInfos(getIntent().getStringExtra("ResumeID"), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("lalala", "onFailure: "+statusCode+responseString);
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // fastjson maps the response body onto ResumeDetailBean, and the views are filled
                // before the send button's state is chosen.
                resumeDetailBean = JSONObject.parseObject(responseString, ResumeDetailBean.class);
                setViewInfos(resumeDetailBean);
                // An is_deliver of "1" means a resume was already sent, so the button shows the
                // sent image; any other value shows the send image.
                if (resumeDetailBean.getIs_deliver().equals("1")) {
                    sendResume.setBackgroundResource(R.drawable.send_success);
                } else {
                    sendResume.setBackgroundResource(R.drawable.send_resume);

                }
            }
        });
    }

    private void setViewInfos(ResumeDetailBean bean) {
        recGsName.setText(bean.getCmy_name());
        recGsZy.setText(bean.getCmy_address());
        ImageLoaderUtil.SetImaForNet(bean.getCmy_logo(), recGsAva);
        recPosition.setText(bean.getJob_name());
        // The salary is string concatenation, e.g. 10 and 15 give "10K-15K".
        recTvMoney.setText(bean.getJob_low_price() + "K" + "-" + bean.getJob_high_price() + "K");
        recTvAddress.setText("工作地点: " + bean.getArea());
        String id = bean.getEducation_id();
        String planet = PLANETS["-1".equals(id) ? 0 : Integer.parseInt(id)];
        // Unlike the confirm screen, experience is shown as the raw value plus a year suffix, e.g.
        // "3" becomes "3年", with no lookup table.
        recTvExp.setText("工作经验: " + bean.getJob_experience() + "年" + "    " + " 学历:" + planet);
        etv.setText(bean.getDescription());
        recName.setText(bean.getNickname());
        ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), recAva);
        recZy.setText(bean.getCmy_zw());
    }


    @OnClick({R.id.recruit_resume_back, R.id.recruit_resume_share, R.id.rec_ava, R.id.rec_gs_ava, R.id.send_resume, R.id.online_consultant})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.recruit_resume_back:
                finish();
                break;
            case R.id.recruit_resume_share:


                break;
            case R.id.rec_ava:
                // Clicks that come before the detail has loaded are ignored.
                if (resumeDetailBean == null) break;
                // A groupid of "2" opens the profile through showCommont and anything else opens
                // the expert detail; both need userid to parse as an int.
                if (resumeDetailBean.getGroupid().equals("2"))
                    UIHelper.showCommont(this, Integer.parseInt(resumeDetailBean.getUserid()));
                else
                    UIHelper.showExpertDetail(this, Integer.parseInt(resumeDetailBean.getUserid()));
                break;
            case R.id.rec_gs_ava:
                if (resumeDetailBean == null) break;
                intent.setClass(this, CompanyDetailActivity.class);
                // CompanyDetailActivity receives the company id under the key "id".
                intent.putExtra("id", resumeDetailBean.getCmy_id());
                startActivity(intent);
                break;
            case R.id.online_consultant:
                if (resumeDetailBean != null) {
                    // The contact's id, nickname and avatar are saved or updated locally before
                    // the chat opens, keyed by the same userid that is passed to ChatActivity.
                    userDao.saveOrUpdateContact(resumeDetailBean.getUserid(),
                            resumeDetailBean.getNickname(), resumeDetailBean.getAvatar());
                    ChatActivity.goInto(this, resumeDetailBean.getUserid());
                }
                break;
            case R.id.send_resume:
                if (resumeDetailBean != null) {
                    // When the bean is already marked delivered, the tap does nothing; otherwise a
                    // send request is built and sent.
                    if (resumeDetailBean.getIs_deliver().equals("1")) {
                    } else {
                        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                ErrorBeanUtil.getErrorMessage(responseString);
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                // On success the image changes to send_success and the bean is marked delivered.
                                resumeDetailBean.setIs_deliver("1");
                                sendResume.setBackgroundResource(R.drawable.send_success);
                            }
                        };
                        String cmy_email = resumeDetailBean.getCmy_email();
                        // TextUtils.isEmpty covers both null and "", and either is sent to the
                        // server as "-1".
                        if (TextUtils.isEmpty(cmy_email)) {
                            cmy_email = "-1";
                        }
                        // No wait dialog is shown for this request, and the button changes only
                        // once the server confirms.
                        CyneZoApi.sendFirmResume(resumeDetailBean.getId(), cmy_email, handler);
                    }
                }
                break;

        }
    }

    @Override
    public int getLayoutId() {
        // Inflates the detail layout, whose ids the binder requires.
        return R.layout.recruit_detail_item;
    }
}
