package com.cynezo.app.myschool.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;
import com.cynezo.app.newclassrooms.group.activity.GroupCozeActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** MS11: create a group chat of the school from picked members (from the "+" menu). */
public class CreateGroupJobTest extends SchoolTestBase {

    @Test
    public void ms11_createAGroupChatOfPickedMembers() {
        schoolMember("1");
        feed("11", "1", "0", Arrays.asList("5", "Groups"));
        add("group_members", "cmy_id", "5", "title", Collections.singletonList("Class One"), "list",
                Collections.singletonList(Arrays.asList(
                        rec("id", "1", "userid", "8", "nickname", "Wang", "avatar", "", "position", "Teacher"),
                        rec("id", "2", "userid", "9", "nickname", "Zhao", "avatar", "", "position", "Student"))));
        Activity home = home();
        click(home, R.id.layout_guanjia_pager);
        Activity menu = follow(home);
        row((RecyclerView) menu.findViewById(R.id.rv), 0).findViewById(R.id.item).performClick();
        Activity create = follow(menu);
        assertTrue(create instanceof CreateGroupActivity);
        ((EditText) create.findViewById(R.id.et_question)).setText("Sports team");
        click(create, R.id.answers_accept);
        Intent pickRequest = started(create);
        Activity picker = open(pickRequest);
        ExpandableListView members = (ExpandableListView) picker.findViewById(R.id.expandableListView);
        waitUntil(() -> members.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = members.getExpandableListAdapter();
        View zhao = adapter.getChildView(0, 1, true, null, members);
        zhao.findViewById(R.id.liner_item).performClick();
        click(picker, R.id.btn_over);
        deliver(create, pickRequest, picker);
        assertEquals("已选择1人", ((TextView) create.findViewById(R.id.tv_do_asks)).getText().toString());

        click(create, R.id.btn_over);
        waitUntil(create::isFinishing);
        Map<String, Object> sent = server.lastBody("groupchat/group/create_group");
        assertEquals("Sports team", sent.get("question"));
        assertEquals(Collections.singletonList("9"), sent.get("checkbox"));
        Intent chat = started(create);
        assertEquals(GroupCozeActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Sports team", chat.getStringExtra("group"));
    }
}
