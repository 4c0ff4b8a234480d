package com.cynezo.app.huanxin.groupchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.hyphenate.chat.EMClient;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** MI29: my group chats: the list, a group's chat, its details, renaming the group. */
public class GroupChatsJobTest extends MiscTestBase {

    @Test
    public void mi29_openAGroupAndRenameIt() {
        loggedIn(231);
        EMClient.getInstance().groupManager().serverCreateGroup("g-1", "Cloud team", "231", Collections.singletonList("232"));
        add("group", "id", "5", "chat_id", "g-1", "chat_name", "Cloud team", "avatar", "", "count", 2, "owner_id", "231",
                "u_remark", "Boss", "infos", Arrays.asList(rec("userid", "231", "nickname", "User231", "avatar", ""),
                        rec("userid", "232", "nickname", "Yan", "avatar", "")));
        // as the contacts screen opens the groups
        Activity groups = launch(GroupsActivity.class);
        waitUntil(() -> server.lastBody("groupchat/group/groups") != null);
        settle();
        ListView list = find(groups, ListView.class);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Activity chat = follow(groups);
        assertTrue(chat instanceof GroupChatActivity);
        assertEquals("g-1", chat.getIntent().getStringExtra("userId"));
        TextView title = (TextView) chat.findViewById(R.id.ease_chat_title);
        assertEquals("Cloud team", title.getText().toString());

        tap(title);
        Activity details = follow(chat);
        assertTrue(details instanceof CioGroupDetailsActivity);
        waitUntil(() -> server.lastBody("groupchat/group/group_details") != null);
        settle();
        click(details, R.id.group_detail_group_name_layout);
        Intent renameOpen = shadowOf(details).getNextStartedActivity();
        Activity rename = launch(renameOpen, GroupUpdataInfoActivity.class);
        ((EditText) find(rename, EditText.class)).setText("Cloud squad");
        click(rename, R.id.btn_save);
        waitUntil(() -> server.lastBody("groupchat/group/updata_group_name") != null);
        settle();
        assertEquals("Cloud squad", server.record("group", "5").get("chat_name"));
        shadowOf(details).receiveResult(renameOpen, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        settle();
        assertTrue(findText(details, "Cloud squad") != null);
    }
}
