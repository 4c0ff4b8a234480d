/*
 * Fills the hooks of the past-lecture base activity for investment roadshows. Only the invest
 * header is created, then bound to this activity as head and share listener and filled with the
 * room's data. The invest chat kind and invest data path choose this replay's content.
 */
package com.cynezo.app.huanxin.chatroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.widget.ClassRoomChatHeadInvestLayout;

/**
 * Replay of a past investment roadshow, as in ClassRoomChatBasePastActivity: the project header
 * and the recorded content as a chat history, without a footer. Extras: "userId" the chat room
 * id, "chatBean" the room's lecture data.
 */
public class InvestClassRoomPastActivity extends ClassRoomChatBasePastActivity implements ClassRoomChatHeadInvestLayout.ChatRoomHeadListener,
        ClassRoomChatHeadInvestLayout.ChatRoomHeadShareListener {

    private ClassRoomChatHeadInvestLayout headLayout;

    public static void goInto(Context context, ClassRoomLectureBean bean) {
        Intent intent = new Intent(context, InvestClassRoomPastActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", bean.getLecturePageId());
        bundle.putInt("chatType", 3);
        bundle.putSerializable("chatBean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected View createHead() {
        // Kept in a field for bindViews and showLecture.
        headLayout = new ClassRoomChatHeadInvestLayout(this);
        return headLayout;
    }

    @Override
    protected View createFooter() {
        // Returns null for the footer, so bindViews and showLecture work on the header alone.
        return null;
    }

    @Override
    protected void bindViews() {
        headLayout.setChatRoomHeadListener(this);
        headLayout.setChatRoomHeadShareListener(this);
    }

    @Override
    protected void showLecture() {
        // False here, where the live invest room passes true.
        headLayout.setLayoutData(lectureBean, false);
    }

    @Override
    protected int chatKind() {
        return ChatRoomFragment.KIND_INVEST;
    }

    @Override
    protected String pastChatDataPath() {
        // The invest data path for the recorded roadshow content.
        return "invest/project/class_room_past_chat_data_invest";
    }
}
