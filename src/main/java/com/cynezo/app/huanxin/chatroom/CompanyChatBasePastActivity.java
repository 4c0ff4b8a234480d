package com.cynezo.app.huanxin.chatroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsManager;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.widget.ComClassRoomChatHeadLayout;
import com.cynezo.app.widget.CompanyPastCommentLayout;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Replay of a past company or school micro-lecture: the header, the recorded content as a chat
 * history and the footer to evaluate or buy the full lecture. Extras: "userId" the chat room id,
 * "chatBean" the lecture, "contract_id" the service contract (when opened from one).
 */
public class CompanyChatBasePastActivity extends EaseBaseActivity implements ComClassRoomChatHeadLayout.ChatRoomHeadListener,
        ComClassRoomChatHeadLayout.ChatRoomHeadShareListener, CompanyPastCommentLayout.PastCommentIsBuyListener {

    private ClassRoomLectureBean lectureBean;
    private ChatRoomFragment chatFragment;
    private ComClassRoomChatHeadLayout headLayout;
    private CompanyPastCommentLayout commentLayout;
    private String toChatUsername;
    private String contractId;

    public static void goInto(Context context, ClassRoomLectureBean bean) {
        goInto(context, bean, null);
    }

    public static void goInto(Context context, ClassRoomLectureBean bean, String contractId) {
        Intent intent = new Intent(context, CompanyChatBasePastActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", bean.getLecturePageId());
        bundle.putInt("chatType", 3);
        bundle.putSerializable("chatBean", bean);
        bundle.putString("contract_id", contractId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lectureBean = (ClassRoomLectureBean) getIntent().getSerializableExtra("chatBean");
        if (lectureBean == null) {
            lectureBean = new ClassRoomLectureBean();
        }
        contractId = getIntent().getStringExtra("contract_id");
        toChatUsername = getIntent().getStringExtra("userId");
        if (toChatUsername == null) {
            toChatUsername = lectureBean.getLecturePageId();
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        headLayout = new ComClassRoomChatHeadLayout(this);
        root.addView(headLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.chat_room_container);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        commentLayout = new CompanyPastCommentLayout(this);
        root.addView(commentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        headLayout.setChatRoomHeadListener(this);
        headLayout.setChatRoomHeadShareListener(this);
        commentLayout.setCommentIsBuyListener(this);
        showLecture();

        chatFragment = ChatRoomFragment.newInstance(toChatUsername, lectureBean, ChatRoomFragment.KIND_COMPANY, true);
        getSupportFragmentManager().beginTransaction().add(R.id.chat_room_container, chatFragment).commit();
        loadLecture();
    }

    private void showLecture() {
        headLayout.setLayoutData(lectureBean, false);
        if (contractId != null) {
            commentLayout.setLayoutData(lectureBean, contractId);
        } else {
            commentLayout.setLayoutData(lectureBean);
        }
    }

    /**
     * Reads the lecture with its recorded content and shows it.
     */
    private void loadLecture() {
        JSONObject params = new JSONObject();
        params.put("lecture_id", lectureBean.getId());
        ApiHttpClient_CIO.post("lecture/lecture/class_room_past_chat_data_company", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ClassRoomLectureBean bean = AppContext.createGson().fromJson(responseString, ClassRoomLectureBean.class);
                if (bean == null) {
                    return;
                }
                if (TextUtils.isEmpty(bean.getLecturePageId())) {
                    bean.setLecturePageId(lectureBean.getLecturePageId());
                }
                lectureBean = bean;
                showLecture();
                chatFragment.setLectureBean(lectureBean);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }
        });
    }

    @Override
    public void isHadSuccessBuy(boolean isBuy) {
        lectureBean.setIsListen(String.valueOf(isBuy));
        loadLecture();
    }

    @Override
    public void onWorkShareClick() {
        String url = TextUtils.isEmpty(lectureBean.getShare_url()) ? lectureBean.getUrl() : lectureBean.getShare_url();
        ShareSheetPop.goInto(this, lectureBean.getId(), lectureBean.getTitle(), lectureBean.getThumbImage(), url,
                lectureBean.getDescription(), "8");
    }

    @Override
    public void onCharHeadBack() {
        finish();
    }

    @Override
    public void onWorkOverWay(boolean isNoShow) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
