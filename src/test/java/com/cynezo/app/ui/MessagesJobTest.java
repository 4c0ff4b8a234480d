/*
 * Seeds notices, invitations, questions and a chat message, opens the messages screen, and checks
 * the badge numbers and where each entry leads. The seeded rows mix user 7's with user 8's, so the
 * expected counts show that only the logged-in user's rows are counted. Chat messages are saved
 * straight into the EMClient chat manager, which gives the conversation list one entry with no
 * network step. The group test adds a group_ease row that maps the chat's conversation id to the
 * app's group id 88.
 */
package com.cynezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.groupchat.GroupChatActivity;
import com.cynezo.app.huanxin.singlechat.ChatActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;

/** UI22: my messages: chat conversations and the counts of pending questions, unread invitations and notices. */
public class MessagesJobTest extends AreaJobTest {

    @Test
    public void ui22_messagesShowCountsAndOpenAChat() {
        // the badges count what the screens they open list for me (7): my notices, my unread invitations, the
        // questions put to me that I have not answered
        for (int i = 0; i < 3; i++) {
            // Three notices for user 7, so notice_red must read 3.
            add("notice", "userid", "7", "notification_type", "4", "content", "Hi " + i);
        }
        add("notice", "userid", "8", "notification_type", "4", "content", "Not mine");
        // User 7's only invitation has is_read 1, so none is unread and the count view is hidden;
        // user 8's unread one does not count.
        add("invite", "userid", "7", "discuss_id", "3", "titles", "Who owns the data?", "is_read", "1");
        add("invite", "userid", "8", "discuss_id", "5", "titles", "Not mine", "is_read", "0");
        // Of four questions, two are for user 7 with answer_status 0; one of user 7's is answered
        // and one belongs to user 8, so nember must read 2.
        add("ask_question", "ask_id", "9", "answer_id", 7, "answer_status", "0");
        add("ask_question", "ask_id", "9", "answer_id", 7, "answer_status", "0");
        add("ask_question", "ask_id", "9", "answer_id", 7, "answer_status", "1");
        add("ask_question", "ask_id", "9", "answer_id", 8, "answer_status", "0");
        Activity main = loginUser();
        EMMessage hello = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        hello.setFrom("9");
        hello.addBody(new EMTextMessageBody("Shall we talk about the cloud move?"));
        hello.setMsgTime(System.currentTimeMillis());
        // A received message from user 9, saved locally, gives the conversation list one single
        // chat.
        EMClient.getInstance().chatManager().saveMessage(hello);

        Activity messages = launch(new Intent(main, MessActivity.class), MessActivity.class);
        TextView pending = messages.findViewById(R.id.nember);
        waitUntil(() -> "2".equals(pending.getText().toString()));
        assertEquals(View.GONE, messages.findViewById(R.id.count).getVisibility());
        assertEquals("3", ((TextView) messages.findViewById(R.id.notice_red)).getText().toString());

        ListView chats = messages.findViewById(R.id.ease_conversation_list);
        // Both the adapter count and the child count are awaited, so a row view exists to tap.
        waitUntil(() -> chats.getAdapter().getCount() == 1 && chats.getChildCount() == 1);
        tap(chats.getChildAt(0));
        Intent chat = shadowOf(messages).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The single chat opens ChatActivity with the sender 9 as userId.
        assertEquals("9", chat.getStringExtra("userId"));

        click(messages, R.id.unans);
        assertEquals(UnanswerQuestionActivity.class.getName(),
                shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGroupConversationOpensTheGroupChatWithTheAppsGroupId() {
        // This row ties the chat's conversation id to group id 88, which GroupChatActivity must
        // receive.
        add("group_ease", "conversation_id", "150000000000001", "id", "88");
        Activity main = loginUser();
        EMMessage hello = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        hello.setChatType(EMMessage.ChatType.GroupChat);
        hello.setFrom("9");
        hello.setTo("150000000000001");
        hello.addBody(new EMTextMessageBody("Agenda for Friday"));
        hello.setMsgTime(System.currentTimeMillis());
        EMClient.getInstance().chatManager().saveMessage(hello);

        Activity messages = launch(new Intent(main, MessActivity.class), MessActivity.class);
        ListView chats = messages.findViewById(R.id.ease_conversation_list);
        waitUntil(() -> chats.getAdapter().getCount() == 1 && chats.getChildCount() == 1);
        tap(chats.getChildAt(0));
        // The group chat is expected to start only after the group_by_ease request, so the test
        // waits for a started activity instead of reading it at once.
        waitUntil(() -> shadowOf(messages).peekNextStartedActivity() != null);
        Intent group = shadowOf(messages).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("88", group.getStringExtra("groupId"));
        assertEquals("150000000000001", server.lastBody("groupchat/group/group_by_ease").get("conversation_id"));
    }
}
