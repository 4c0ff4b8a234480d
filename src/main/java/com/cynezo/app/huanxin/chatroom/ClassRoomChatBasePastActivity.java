/*
 * Builds the replay screen in code as a header, a chat frame taking the remaining height and an
 * optional footer, and hosts a ChatRoomFragment in replay mode. It first shows the lecture from
 * the intent, then posts the lecture id to pastChatDataPath and, on success, swaps in the answered
 * lecture and refreshes the header, footer and fragment. A purchase reported by the footer marks
 * the lecture as listened and reloads it. Subclasses change views, room kind and request path
 * through the protected methods.
 */
package com.cynezo.app.huanxin.chatroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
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
import com.cynezo.app.widget.ClassRoomChatHeadLayout;
import com.cynezo.app.widget.ClassRoomPastCommentLayout;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Replay of a past lecture: the lecture header, the recorded lecture content as a chat history,
 * and the footer to ask, evaluate, collect, share or buy the full lecture. Extras: "userId" the
 * chat room id, "chatBean" the lecture, "position" its row in RecommendFragment's feed (-100: opened elsewhere).
 */
public class ClassRoomChatBasePastActivity extends EaseBaseActivity implements ClassRoomChatHeadLayout.ChatRoomHeadListener,
        ClassRoomPastCommentLayout.PastCommentIsBuyListener, ClassRoomPastCommentLayout.ChatRoomHeadShareListener {

    protected ClassRoomLectureBean lectureBean;
    private ChatRoomFragment chatFragment;
    private ClassRoomChatHeadLayout headLayout;
    private ClassRoomPastCommentLayout commentLayout;
    private String toChatUsername;

    public static void goInto(Context context, ClassRoomLectureBean bean) {
        // -100 marks that the screen was not opened from a feed row.
        goInto(context, bean, -100);
    }

    public static void goInto(Context context, ClassRoomLectureBean bean, int position) {
        Intent intent = new Intent(context, ClassRoomChatBasePastActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", bean.getLecturePageId());
        bundle.putInt("chatType", 3);
        bundle.putSerializable("chatBean", bean);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lectureBean = (ClassRoomLectureBean) getIntent().getSerializableExtra("chatBean");
        if (lectureBean == null) {
            // A missing lecture becomes an empty bean so later getters need no null checks; its id
            // is then null in the request.
            lectureBean = new ClassRoomLectureBean();
        }
        toChatUsername = getIntent().getStringExtra("userId");
        if (toChatUsername == null) {
            toChatUsername = lectureBean.getLecturePageId();
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(createHead(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.chat_room_container);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        View footer = createFooter();
        // A subclass returning null gets no footer, but then must also override bindViews and
        // showLecture, which use commentLayout.
        if (footer != null) {
            root.addView(footer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);

        bindViews();
        // The intent's lecture is shown at once so the screen is filled before loadLecture
        // answers.
        showLecture();

        // A fragment restored after recreation is reused; otherwise a new one in replay mode is
        // added.
        chatFragment = (ChatRoomFragment) getSupportFragmentManager().findFragmentById(R.id.chat_room_container);
        if (chatFragment == null) {
            chatFragment = ChatRoomFragment.newInstance(toChatUsername, lectureBean, chatKind(), true);
            getSupportFragmentManager().beginTransaction().add(R.id.chat_room_container, chatFragment).commit();
        }
        // Runs after chatFragment is set, because the success callback calls setLectureBean on it.
        loadLecture();
    }

    /**
     * The header over the chat history.
     */
    protected View createHead() {
        headLayout = new ClassRoomChatHeadLayout(this);
        return headLayout;
    }

    /**
     * The footer under the chat history, or null for none.
     */
    protected View createFooter() {
        commentLayout = new ClassRoomPastCommentLayout(this);
        return commentLayout;
    }

    /**
     * Listens to the header and the footer.
     */
    protected void bindViews() {
        headLayout.setChatRoomHeadListener(this);
        commentLayout.setCommentIsBuyListener(this);
        commentLayout.setChatRoomHeadShareListener(this);
        // the feed row to write the 收藏 state back to; -100 (opened elsewhere): none
        commentLayout.setPosition(getIntent().getIntExtra("position", -100));
    }

    /**
     * Shows lectureBean in the header and the footer.
     */
    protected void showLecture() {
        headLayout.setLayoutData(lectureBean, false);
        commentLayout.setLayoutData(lectureBean);
    }

    /**
     * The ChatRoomFragment kind of this replay.
     */
    protected int chatKind() {
        return ChatRoomFragment.KIND_LECTURE;
    }

    /**
     * The path that answers the lecture with its recorded content.
     */
    protected String pastChatDataPath() {
        return "lecture/lecture/class_room_past_chat_data";
    }

    /**
     * Reads the lecture with its recorded content and shows it.
     */
    private void loadLecture() {
        JSONObject params = new JSONObject();
        // The request body is a JSON object holding only lecture_id.
        params.put("lecture_id", lectureBean.getId());
        ApiHttpClient_CIO.post(pastChatDataPath(), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The whole answer is parsed as a lecture; a null result, as Gson gives for an
                // empty body, leaves the screen as it is.
                ClassRoomLectureBean bean = AppContext.createGson().fromJson(responseString, ClassRoomLectureBean.class);
                if (bean == null) {
                    return;
                }
                if (TextUtils.isEmpty(bean.getLecturePageId())) {
                    // Keeps the room id when the answer lacks a page id, so the new bean still
                    // names the chat room.
                    bean.setLecturePageId(lectureBean.getLecturePageId());
                }
                lectureBean = bean;
                showLecture();
                // In replay mode the fragment rebuilds the recorded messages from the new bean.
                chatFragment.setLectureBean(lectureBean);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the screen keeps the lecture it last showed.
                ErrorBeanUtil.getErrorMessage(responseString);
            }
        });
    }

    @Override
    public void isHadSuccessBuy(boolean isBuy) {
        // Stores "true" or "false" as text, then reloads so the header, footer and content follow
        // the purchase.
        lectureBean.setIsListen(String.valueOf(isBuy));
        loadLecture();
    }

    @Override
    public void onWorkShareClick() {
        // Shares share_url, or the plain url when share_url is null or empty.
        String url = TextUtils.isEmpty(lectureBean.getShare_url()) ? lectureBean.getUrl() : lectureBean.getShare_url();
        ShareSheetPop.goInto(this, lectureBean.getId(), lectureBean.getTitle(), lectureBean.getThumbImage(), url,
                lectureBean.getDescription(), "8");
    }

    @Override
    public void onCloseLeature() {
        finish();
    }

    @Override
    public void onDialogLeature() {
    }

    @Override
    public void onWorkOverWay(boolean isShow) {
    }

    @Override
    public void onIsBuyListener() {
        // The footer's buy callback always counts as a successful purchase.
        isHadSuccessBuy(true);
    }

    @Override
    public void onCharHeadBack() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
