package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.ListView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** O3: my friends, in pinyin order under the groups row; deleting one. */
public class ContactsJobTest extends AppTestBase {

    @Test
    public void o3_friendsAreListedAndOneIsDeleted() {
        JobSteps.user(server);
        add("friend", "owner", "7", "userid", "10", "nickname", "李", "avatar", "");
        add("friend", "owner", "7", "userid", "9", "nickname", "张", "avatar", ""); // the server gives the newest first
        add("friend", "owner", "8", "userid", "11", "nickname", "王", "avatar", ""); // another user's
        add("friend", "owner", "8", "userid", "10", "nickname", "李", "avatar", ""); // another user's, of the same friend
        JobSteps.login();
        final Activity contacts = launch(ContactsActivity.class);
        JobSteps.waitText(server, contacts, "张");
        ListView list = (ListView) contacts.findViewById(R.id.lv);
        assertEquals(3, list.getAdapter().getCount());

        // 李 (Li) comes before 张 (Zhang), after the groups row
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        settle();
        JobSteps.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(() -> server.lastBody("groupchat/group/del_friend") != null);
        assertEquals(10, ((Number) server.lastBody("groupchat/group/del_friend").get("userid")).intValue());
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertNull(server.records("friend").stream().filter(r -> "10".equals(r.get("userid")) && "7".equals(r.get("owner"))).findFirst().orElse(null));
        assertEquals(3, server.records("friend").size()); // the other user's record of 10 stays
    }
}
