package com.cynezo.app.origanzition.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.loopj.android.http.TextHttpResponseHandler;
import com.makeramen.roundedimageview.RoundedImageView;

import cz.msebera.android.httpclient.Header;

/**
 * Lets the user accept or reject an invitation to join an organization from a notice. It always
 * uses request and result code 1002.
 */
public class NoticeInviteOrgActivity extends BaseActivity {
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
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    private String userId;
    private String groupId;
    private String articleId;
    private String noticeId;
    private String targetId;
    private String typeContent;
    private String typeDesc;

    /**
     * Starts this screen for a result with request code 1002. The result sent back by onSuccess
     * uses that same code.
     */
    public static void goInto(Activity activity, String articleId, String userId, String groupId, String userName,
                              String userAva, String noticeId, String targetId, String typeContent, String typeDesc, int position) {
        Intent intent = new Intent(activity, NoticeInviteOrgActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("userId", userId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("userName", userName);
        intent.putExtra("userAva", userAva);
        intent.putExtra("noticeId", noticeId);
        intent.putExtra("targetId", targetId);
        intent.putExtra("typeContent", typeContent);
        intent.putExtra("typeDesc", typeDesc);
        // Passed back unchanged in the result so the caller can update that list row.
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 1002);
    }

    @Override
    public void initData() {
        userId = getIntent().getStringExtra("userId");
        groupId = getIntent().getStringExtra("groupId");
        articleId = getIntent().getStringExtra("articleId");
        noticeId = getIntent().getStringExtra("noticeId");
        targetId = getIntent().getStringExtra("targetId");
        typeContent = getIntent().getStringExtra("typeContent");
        typeDesc = getIntent().getStringExtra("typeDesc");
        String userName = getIntent().getStringExtra("userName");
        String userAva = getIntent().getStringExtra("userAva");
        tvName.setText(userName);
        ImageLoaderUtil.SetImaForNet(userAva, imAvatar);
        // Shown as a label, with ": " in front of the typeDesc text.
        tvContent.setText(typeContent + ": ");
        // Set directly, without an emptiness check.
        tvDesc.setText(typeDesc);
    }

    @Override
    public int getLayoutId() {
        return R.layout.notice_invite_org_view;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.base_back, R.id.im_avatar, R.id.bt_agree, R.id.bt_refuse})
    public void onViewClicked(View view) {
        // The handler reports the choice captured for its own request.
        final boolean allowType = view.getId() == R.id.bt_agree;
        TextHttpResponseHandler jsonResponseHandler = new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Intent intent = new Intent();
                intent.putExtra("allow_type", allowType);
                // -1 when the launcher supplied no position.
                intent.putExtra("position", getIntent().getIntExtra("position", -1));
                setResult(1002, intent);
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
                // Listed in @OnClick so the avatar is bound as clickable, but a tap here does
                // nothing.
                break;
            case R.id.bt_agree:
                // "1" is sent for agree and "2" for refuse, along with the notice, article and
                // target ids.
                CyneZoDataApi.agreeApplyJoinOrg(noticeId, articleId, "1",
                        targetId, jsonResponseHandler);
                break;
            case R.id.bt_refuse:
                CyneZoDataApi.agreeApplyJoinOrg(noticeId, articleId, "2",
                        targetId, jsonResponseHandler);
                break;
        }
    }
}
