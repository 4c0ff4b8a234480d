package com.cynezo.app.origanzition.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UIHelper;
import com.loopj.android.http.TextHttpResponseHandler;
import com.makeramen.roundedimageview.RoundedImageView;

import cz.msebera.android.httpclient.Header;

/**
 * Lets the user accept or reject an organization request from a notice. isApply picks the variant:
 * a request to join, or a request to view profile details. It sets the title, the agree label, the
 * API call and the request and result code.
 */
public class NoticeApplyInfosActivity extends BaseActivity {
    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_title_right)
    TextView baseTitleRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;
    @Bind(R.id.im_avatar)
    RoundedImageView imAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_gs)
    TextView tvGs;
    @Bind(R.id.bt_refuse)
    Button btRefuse;
    @Bind(R.id.bt_agree)
    Button btAgree;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    private boolean isApply;
    private String userId;
    private String groupId;
    private String articleId;
    private String noticeId;
    private String targetId;
    private String typeDesc;

    /**
     * Starts this screen for a result. The request code is 1003 for join requests and 1001
     * otherwise. onSuccess answers with the same number as its result code, so the caller can
     * dispatch on either one.
     */
    public static void goInto(Activity activity, String articleId, String userId, String groupId, String userName,
                              String userAva, String noticeId, String targetId, String typeDesc, int position, boolean isApply) {
        Intent intent = new Intent(activity, NoticeApplyInfosActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("userId", userId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("userName", userName);
        intent.putExtra("userAva", userAva);
        intent.putExtra("noticeId", noticeId);
        intent.putExtra("targetId", targetId);
        intent.putExtra("isApply", isApply);
        intent.putExtra("typeDesc", typeDesc);
        // Passed back unchanged in the result so the caller knows which list row to update.
        intent.putExtra("position", position);
        if (isApply) {
            activity.startActivityForResult(intent, 1003);
        } else {
            activity.startActivityForResult(intent, 1001);
        }
    }

    @Override
    public void initData() {
        userId = getIntent().getStringExtra("userId");
        groupId = getIntent().getStringExtra("groupId");
        articleId = getIntent().getStringExtra("articleId");
        noticeId = getIntent().getStringExtra("noticeId");
        targetId = getIntent().getStringExtra("targetId");
        typeDesc = getIntent().getStringExtra("typeDesc");
        // A missing extra reads as false, which gives the view-profile variant.
        isApply = getIntent().getBooleanExtra("isApply", false);
        String userName = getIntent().getStringExtra("userName");
        String userAva = getIntent().getStringExtra("userAva");
        tvName.setText(userName);
        ImageLoaderUtil.SetImaForNet(userAva, imAvatar);
        if (isApply) {
            baseTitle.setText("申请加入组织");
            btAgree.setText("加入");
        } else {
            baseTitle.setText("申请查看资料");
            btAgree.setText("同意");
        }
        // isEmpty also covers null, so a missing typeDesc shows blank text.
        if(TextUtils.isEmpty(typeDesc)){
            tvDesc.setText("");
        }else{
            tvDesc.setText(typeDesc);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.notice_apply_infos_view;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.base_back, R.id.im_avatar, R.id.bt_agree, R.id.bt_refuse})
    public void onViewClicked(View view) {
        // Each handler keeps the choice of the click that created it, so a later click does not
        // change what it reports.
        final boolean agreed = view.getId() == R.id.bt_agree;
        TextHttpResponseHandler jsonResponseHandler = new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Intent intent = new Intent();
                intent.putExtra("allow_type", agreed);
                // -1 when the launcher supplied no position.
                intent.putExtra("position", getIntent().getIntExtra("position", -1));
                if (isApply) {
                    setResult(1003, intent);
                } else {
                    setResult(1001, intent);
                }
                finish();

            }

            // On failure no result is set and the screen stays open.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

        };
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.im_avatar:
                // The avatar opens the requester's profile for this group.
                UIHelper.goIntoOtherCenter(this, userId, groupId);
                break;
            case R.id.bt_agree:
                if (isApply) {
                    // Both variants send "1" for agree and "2" for refuse, with the same notice,
                    // article and target ids.
                    CyneZoDataApi.agreeApplyOrg(noticeId, articleId, "1",
                            targetId, jsonResponseHandler);
                } else {
                    CyneZoDataApi.agreeApplyLookOrg(noticeId, articleId, "1",
                            targetId, jsonResponseHandler);
                }
                break;
            case R.id.bt_refuse:
                if (isApply) {
                    CyneZoDataApi.agreeApplyOrg(noticeId, articleId, "2",
                            targetId, jsonResponseHandler);
                } else {
                    CyneZoDataApi.agreeApplyLookOrg(noticeId, articleId, "2",
                            targetId, jsonResponseHandler);
                }
                break;
        }
    }
}
