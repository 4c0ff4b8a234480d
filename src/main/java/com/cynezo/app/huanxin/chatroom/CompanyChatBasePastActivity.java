/*
 * Fills the hooks of the past-lecture base activity for company lectures. The header and footer
 * views it creates are kept in fields, and bindViews and showLecture then work on those same
 * views. The chat kind and the past-data path choose the company variant of the replay.
 */
package com.cynezo.app.huanxin.chatroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.widget.ComClassRoomChatHeadLayout;
import com.cynezo.app.widget.CompanyPastCommentLayout;

/**
 * Replay of a past company or school micro-lecture, as in ClassRoomChatBasePastActivity: the
 * header, the recorded content as a chat history and the footer to evaluate or buy the full
 * lecture. Extras: "userId" the chat room id, "chatBean" the lecture, "contract_id" the service
 * contract (when opened from one).
 */
public class CompanyChatBasePastActivity extends ClassRoomChatBasePastActivity implements ComClassRoomChatHeadLayout.ChatRoomHeadListener,
        ComClassRoomChatHeadLayout.ChatRoomHeadShareListener, CompanyPastCommentLayout.PastCommentIsBuyListener {

    private ComClassRoomChatHeadLayout headLayout;
    private CompanyPastCommentLayout commentLayout;
    private String contractId;

    public static void goInto(Context context, ClassRoomLectureBean bean) {
        // With no contract, the footer later gets the one-argument setLayoutData.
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
        // Read before super.onCreate, so the id is already set for any hook the parent's onCreate
        // runs.
        contractId = getIntent().getStringExtra("contract_id");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View createHead() {
        // Kept in a field, because bindViews and showLecture need the same instance that was
        // handed to the parent.
        headLayout = new ComClassRoomChatHeadLayout(this);
        return headLayout;
    }

    @Override
    protected View createFooter() {
        commentLayout = new CompanyPastCommentLayout(this);
        return commentLayout;
    }

    @Override
    protected void bindViews() {
        headLayout.setChatRoomHeadListener(this);
        commentLayout.setCommentIsBuyListener(this);
        headLayout.setChatRoomHeadShareListener(this);
    }

    @Override
    protected void showLecture() {
        headLayout.setLayoutData(lectureBean, false);
        // Opened from a service contract, the footer is also given that contract id.
        if (contractId != null) {
            commentLayout.setLayoutData(lectureBean, contractId);
        } else {
            commentLayout.setLayoutData(lectureBean);
        }
    }

    @Override
    protected int chatKind() {
        return ChatRoomFragment.KIND_COMPANY;
    }

    @Override
    protected String pastChatDataPath() {
        // The company data path, in place of the one other past rooms use.
        return "lecture/lecture/class_room_past_chat_data_company";
    }
}
