/*
 * Fills the hooks of the company live-room activity for investment roadshows. The head is the
 * invest header, filled with the room's data and wired to this activity as both head and share
 * listener. The chat kind is invest, and cleanup goes to the invest task manager that matches
 * whether the room is a project BP.
 */
package com.cynezo.app.huanxin.chatroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cynezo.app.huanxin.manager.InvestWorkChatInformManage;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.widget.ClassRoomChatHeadInvestLayout;

/**
 * Live investment roadshow room (an idea or a project's BP): the project header over its chat
 * room, as in ClassRoomCRCompanyActivity. Extras: "userId" the chat room id, "chatBean" the room's
 * lecture data.
 */
public class InvestChatRoomActivity extends ClassRoomCRCompanyActivity implements ClassRoomChatHeadInvestLayout.ChatRoomHeadListener,
        ClassRoomChatHeadInvestLayout.ChatRoomHeadShareListener {

    /**
     * Same extras as the other rooms' goInto, with chatType 3.
     */
    public static void goInto(Context context, ClassRoomLectureBean bean) {
        Intent intent = new Intent(context, InvestChatRoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", bean.getLecturePageId());
        bundle.putInt("chatType", 3);
        bundle.putSerializable("chatBean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected View createHead() {
        return new ClassRoomChatHeadInvestLayout(this);
    }

    @Override
    protected void bindHead(View head) {
        ClassRoomChatHeadInvestLayout headLayout = (ClassRoomChatHeadInvestLayout) head;
        // Live rooms pass true here; the replay passes false for the same header.
        headLayout.setLayoutData(lectureBean, true);
        headLayout.setChatRoomHeadListener(this);
        headLayout.setChatRoomHeadShareListener(this);
    }

    @Override
    protected int chatKind() {
        return ChatRoomFragment.KIND_INVEST;
    }

    @Override
    protected void clearTask() {
        // The manager instance is chosen by isProBp(), and lectureBean must be non-null when this
        // runs.
        InvestWorkChatInformManage.getInstance(lectureBean.isProBp()).clearTask();
    }
}
