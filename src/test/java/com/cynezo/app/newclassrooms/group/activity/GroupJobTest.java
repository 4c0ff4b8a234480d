package com.cynezo.app.newclassrooms.group.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

/** NC23: a contract's group chats (the hub's "小组讨论"): I create a group from two colleagues I pick. */
public class GroupJobTest extends NcTestBase {

    @Test
    public void nc23_groupListShowsTheContractsGroupsAndCreatesOneWithPickedColleagues() {
        member();
        add("group", "contractid", "71", "chat_id", "g-1", "chat_name", "Audit team", "chat_date", "1700000000",
                "cmy_id", "5", "contract_id", "71", "user", Arrays.asList(rec("userid", "7", "nickname", "Li", "remark", "", "avatar", ""),
                        rec("userid", "8", "nickname", "Zhao", "remark", "", "avatar", "")));
        add("group_personnel", "id", "71", "contract_lists", Arrays.asList(),
                "company_members", Arrays.asList(rec("userid", "8", "nickname", "Zhao", "avatar", ""),
                        rec("userid", "9", "nickname", "An", "avatar", "")));
        Intent intent = new Intent(context(), GroupListActivity.class);
        intent.putExtra("id", "71");
        intent.putExtra("type", "1");
        intent.putExtra("userid", "7");
        Activity groups = launch(intent, GroupListActivity.class);
        ListView list = (ListView) groups.findViewById(R.id.list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2); // the group and the add-footer
        assertEquals(1, server.bodies("groupchat/group/groups_list").size());

        click(groups, R.id.createGroup);
        Activity create = follow(groups);
        assertEquals(CreateGroupActivity.class, create.getClass());
        click(create, R.id.answers_accept);
        Activity pick = follow(create);
        ListView people = (ListView) pick.findViewById(R.id.lv);
        waitUntil(() -> people.getAdapter() != null && people.getAdapter().getCount() == 2);
        assertRowsShown(people, 2);
        for (String name : new String[]{"An", "Zhao"}) {
            tap(findText(people, name));
        }
        assertNotNull(findText(pick, "已选择 2"));
        click(pick, R.id.bt_save);
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent,
                shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());

        ((EditText) create.findViewById(R.id.et_question)).setText("Backup drill");
        click(create, R.id.btn_over);
        waitUntil(create::isFinishing);
        Map<String, Object> sent = server.lastBody("groupchat/group/create_group");
        assertEquals("71", sent.get("contract_id"));
        assertEquals("Backup drill", sent.get("question"));
        assertEquals(Arrays.asList("9", "8"), sent.get("checkbox"));
    }
}
