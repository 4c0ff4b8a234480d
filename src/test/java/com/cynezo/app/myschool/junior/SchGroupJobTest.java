/*
 * Covers MS11 from the feed's groups cell into SchGroupActivity. Its list should show only
 * contract 9's group plus a footer, and tapping the group starts GroupCozeActivity with the
 * group's chat id. The test then creates a group in CreateGroupActivity by picking one member in
 * an expandable picker, whose result is delivered back. It checks the create_group request body
 * and the chat screen opened for the new group. A reopened group list must then show the new group
 * first with its members.
 */
package com.cynezo.app.myschool.junior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;
import com.cynezo.app.myschool.group.CreateGroupActivity;
import com.cynezo.app.newclassrooms.group.activity.GroupCozeActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** MS11: the school's group chats (grid "group"): open one, create one of picked members, which is then listed. */
public class SchGroupJobTest extends SchoolTestBase {

    @Test
    public void ms11_schoolGroupListOpensAGroupChatAndCreatesOneOfPickedMembers() {
        schoolMember("1");
        feed("11", "1", "0", Arrays.asList("5", "Groups"));
        // Two groups are seeded, for contracts 9 and 10; the list is expected to hold two entries,
        // which the comment below reads as this school's group and the footer, so the contract 10
        // group is left out.
        add("group", "contractid", "9", "id", "31", "chat_id", "g-31", "chat_name", "Reading circle",
                "chat_date", "1700000000", "cmy_id", "5", "cmy_name", "Sunny School", "cmy_logo", "",
                "infos", Arrays.asList(rec("userid", "7", "nickname", "Li", "remark", "", "avatar", ""),
                        rec("userid", "8", "nickname", "Wang", "remark", "Mr Wang", "avatar", "")));
        add("group", "contractid", "10", "id", "32", "chat_id", "g-32", "chat_name", "Hill club",
                "chat_date", "1700000000", "infos", Collections.singletonList(rec("userid", "7", "nickname", "Li",
                        "remark", "", "avatar", "")));
        // One class title with one member list; the inner list holds Wang (teacher) and Zhao
        // (student), the rows the picker shows under "Class One".
        add("group_members", "cmy_id", "5", "title", Collections.singletonList("Class One"), "list",
                Collections.singletonList(Arrays.asList(
                        rec("id", "1", "userid", "8", "nickname", "Wang", "avatar", "", "position", "Teacher"),
                        rec("id", "2", "userid", "9", "nickname", "Zhao", "avatar", "", "position", "Student"))));
        // A record for user 9, Zhao, the member picked below; Zhao's name is later expected in the
        // new group's member line.
        add("users", "id", 9, "nickname", "Zhao", "avatar", "");
        Activity home = home();
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        tap(row((RecyclerView) row(feed, 0).findViewById(R.id.rv_pager), 0).findViewById(R.id.item));
        Activity groups = follow(home);
        assertTrue(groups instanceof SchGroupActivity);
        ListView list = (ListView) groups.findViewById(R.id.list);
        // Both the adapter count and the child count are awaited, because the adapter can be set
        // before its rows are laid out.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2 && list.getChildCount() == 2); // the school's group and the footer
        View group = list.getChildAt(0);
        assertEquals("Li · Mr Wang", ((TextView) group.findViewById(R.id.name_list)).getText().toString());
        tap(group.findViewById(R.id.item_group));
        Intent open = started(groups);
        assertEquals(GroupCozeActivity.class.getName(), open.getComponent().getClassName());
        // The extra named userId carries the group's chat_id, g-31, not a user id.
        assertEquals("g-31", open.getStringExtra("userId"));

        click(groups, R.id.createGroup);
        Activity create = follow(groups);
        assertTrue(create instanceof CreateGroupActivity);
        ((EditText) create.findViewById(R.id.et_question)).setText("Sports team");
        click(create, R.id.answers_accept);
        Intent pickRequest = started(create);
        Activity picker = open(pickRequest);
        ExpandableListView members = (ExpandableListView) picker.findViewById(R.id.expandableListView);
        // With the class expanded, the children are its header row and its two member rows, so
        // child 2 is Zhao, the member picked.
        waitUntil(() -> members.getExpandableListAdapter() != null && members.getChildCount() == 3);
        tap(members.getChildAt(2).findViewById(R.id.liner_item));
        click(picker, R.id.btn_over);
        deliver(create, pickRequest, picker);
        // The label reports how many members were picked: one.
        assertEquals("已选择1人", ((TextView) create.findViewById(R.id.tv_do_asks)).getText().toString());

        click(create, R.id.btn_over);
        waitUntil(create::isFinishing);
        Map<String, Object> sent = server.lastBody("groupchat/group/create_group");
        assertEquals("Sports team", sent.get("question"));
        // The checkbox field lists exactly the picked member ids, here only "9"; the creator is
        // not in it.
        assertEquals(Collections.singletonList("9"), sent.get("checkbox"));
        Intent chat = started(create);
        assertEquals(GroupCozeActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen receives the new group's name in its group extra.
        assertEquals("Sports team", chat.getStringExtra("group"));

        // back on the school's groups, the new one is listed with its members
        Activity again = open(groups.getIntent());
        ListView groupList = (ListView) again.findViewById(R.id.list);
        waitUntil(() -> groupList.getAdapter() != null && groupList.getAdapter().getCount() == 3);
        // Rows are laid out after the adapter count changes, so the child count needs its own
        // wait.
        waitUntil(() -> groupList.getChildCount() == 3);
        View made = groupList.getChildAt(0);
        assertEquals("Sports team", ((TextView) made.findViewById(R.id.name)).getText().toString());
        // The member line shows Li, the creator, and Zhao, the picked member.
        assertEquals("Li · Zhao", ((TextView) made.findViewById(R.id.name_list)).getText().toString());
    }
}
