/*
 * Exercises a contract's group chats end to end. Rows are seeded in the fake server's group and
 * group_personnel tables, and matching groups are registered on the chat client so the chat and
 * details screens can find them by chat id. The main test walks the list, the create screen and
 * the colleague picker, returns to the list, then goes into one group's chat and details to add a
 * member. The two shorter tests open the picker and the details screen directly. Pickers answer
 * through activity results that the test hands back by hand, so each pick must be delivered before
 * the opener acts on it.
 */
package com.cynezo.app.newclassrooms.group.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;

import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/**
 * NC23: a contract's group chats (the hub's "小组讨论"): I create a group from two colleagues I pick, which the list
 * then shows with its members, and add a colleague to another group from its details (GroupParticularsActivity).
 */
public class GroupJobTest extends NcTestBase {

    @Test
    public void nc23_groupListShowsTheContractsGroupsAndCreatesOneWithPickedColleagues() {
        member();
        add("users", "id", 8, "nickname", "Zhao", "avatar", "");
        add("users", "id", 9, "nickname", "An", "avatar", "");
        // Registers chat group g-1, owned by user 7 with member 8, on the chat client. The list
        // row below points at it through chat_id, and the details screen later counts its members
        // from it.
        EMClient.getInstance().groupManager().serverCreateGroup("g-1", "Audit team", "7", Arrays.asList("8"));
        add("group", "contractid", "71", "chat_id", "g-1", "chat_name", "Audit team", "chat_date", "1700000000",
                "cmy_id", "5", "contract_id", "71", "infos", Arrays.asList(rec("userid", "7", "nickname", "Li", "remark", "", "avatar", ""),
                        rec("userid", "8", "nickname", "Zhao", "remark", "", "avatar", "")));
        // Company members 8 and 9 are what the picker offers; contract_lists is empty, so they are
        // the only candidates.
        add("group_personnel", "id", "71", "contract_lists", Arrays.asList(),
                "company_members", Arrays.asList(rec("userid", "8", "nickname", "Zhao", "avatar", ""),
                        rec("userid", "9", "nickname", "An", "avatar", "")));
        Intent intent = new Intent(context(), GroupListActivity.class);
        intent.putExtra("id", "71");
        intent.putExtra("type", "1");
        intent.putExtra("userid", "7");
        // The id 71 is the contract whose groups are fetched; type and userid are passed as the
        // list screen reads them.
        Activity groups = launch(intent, GroupListActivity.class);
        ListView list = (ListView) groups.findViewById(R.id.list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2); // the group and the add-footer
        // Exactly one list request shows the screen loaded once rather than reloading.
        assertEquals(1, server.bodies("groupchat/group/groups_list").size());

        click(groups, R.id.createGroup);
        Activity create = follow(groups);
        assertEquals(CreateGroupActivity.class, create.getClass());
        click(create, R.id.answers_accept);
        Activity pick = follow(create);
        ListView people = (ListView) pick.findViewById(R.id.lv);
        waitUntil(() -> people.getAdapter() != null && people.getAdapter().getCount() == 2);
        assertRowsShown(people, 2);
        // The create request's checkbox list is later expected in this tap order: 9, then 8.
        for (String name : new String[]{"An", "Zhao"}) {
            tap(findText(people, name));
        }
        assertNotNull(findText(pick, "已选择 2"));
        click(pick, R.id.bt_save);
        // Robolectric does not deliver activity results on its own, so the picker's result code
        // and intent are passed to the create screen by hand. Without this, the create request
        // would carry no colleagues.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent,
                shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());

        ((EditText) create.findViewById(R.id.et_question)).setText("Backup drill");
        // The typed name travels as question in the create request, next to the contract id 71
        // that the list screen was opened with.
        click(create, R.id.btn_over);
        waitUntil(create::isFinishing);
        Map<String, Object> sent = server.lastBody("groupchat/group/create_group");
        assertEquals("71", sent.get("contract_id"));
        assertEquals("Backup drill", sent.get("question"));
        assertEquals(Arrays.asList("9", "8"), sent.get("checkbox"));

        // the list shows the new group with its members; the other group's details add An to it
        Activity again = launch(groups.getIntent(), GroupListActivity.class);
        ListView rows = (ListView) again.findViewById(R.id.list);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        // The new group's row joins its three members' nicknames with a middle dot: the creator
        // and the two picked colleagues.
        assertEquals("Li · Zhao · An", ((TextView) rowOf(rows, "Backup drill").findViewById(R.id.name_list)).getText().toString());
        tap(rowOf(rows, "Audit team"));
        Activity chat = follow(again);
        tap(chat.findViewById(R.id.ease_chat_title));
        Activity details = follow(chat);
        assertEquals(GroupParticularsActivity.class, details.getClass());
        TextView count = (TextView) details.findViewById(R.id.group_detail_person_count);
        // The count text carries a trailing space. Waiting on it confirms the details loaded the
        // two members of g-1.
        waitUntil(() -> "2人 ".contentEquals(count.getText()));
        click(details, R.id.group_detail_add_person);
        Activity colleagues = follow(details);
        ListView offered = (ListView) colleagues.findViewById(R.id.lv);
        waitUntil(() -> offered.getAdapter() != null && offered.getAdapter().getCount() == 2);
        // Saving before any pick must be refused with a toast and return nothing.
        click(colleagues, R.id.bt_save);
        assertEquals("请至少选择一名成员", ShadowToast.getTextOfLatestToast());
        tap(findText(offered, "Zhao")); // a member already: not picked again
        tap(findText(offered, "An"));
        click(colleagues, R.id.bt_save);
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent,
                shadowOf(colleagues).getResultCode(), shadowOf(colleagues).getResultIntent());
        // Once the result is handed back, the details add the new member and the count goes from 2
        // to 3.
        waitUntil(() -> "3人 ".contentEquals(count.getText()));
        // Only 9 is sent, since 8 was already in the group.
        assertEquals(Arrays.asList("9"), server.lastBody("groupchat/group/add_group_pen").get("selected_user_id"));
        click(details, R.id.group_detail_persons_layout);
        Activity persons = follow(details);
        ListView members = (ListView) persons.findViewById(R.id.group_persons_list);
        // The persons screen now lists all three members.
        assertEquals(3, members.getAdapter().getCount());
        assertNotNull(rowOf(members, "An"));
    }

    /**
     * A contract with no contract rows still offers its two company members, and the empty-list
     * note stays hidden because the list is not empty.
     */
    @Test
    public void thePickerOfAContractWithoutContractRowsListsItsCompanyMembersWithoutTheEmptyNote() {
        member();
        add("group_personnel", "id", "71", "contract_lists", Arrays.asList(),
                "company_members", Arrays.asList(rec("userid", "8", "nickname", "Zhao", "avatar", ""),
                        rec("userid", "9", "nickname", "An", "avatar", "")));
        Intent intent = new Intent(context(), CorporateMemberActivity.class);
        intent.putExtra("id", "71");
        Activity pick = launch(intent, CorporateMemberActivity.class);
        ListView people = (ListView) pick.findViewById(R.id.lv);
        waitUntil(() -> people.getAdapter() != null && people.getAdapter().getCount() == 2);
        assertEquals(View.GONE, pick.findViewById(R.id.none_msg).getVisibility());
    }

    @Test
    public void theGroupsOwnerIsOfferedToDissolveItFromItsDetails() {
        member();
        EMClient.getInstance().groupManager().serverCreateGroup("g-1", "Audit team", "7", Arrays.asList("8"));
        // owner_id 7 is the same user id the main test passes as userid; the test expects the
        // details screen to treat the viewer as the owner.
        add("group", "id", "41", "contractid", "71", "chat_id", "g-1", "chat_name", "Audit team", "owner_id", "7",
                "infos", Arrays.asList(rec("userid", "7", "nickname", "Li", "remark", "", "avatar", ""),
                        rec("userid", "8", "nickname", "Zhao", "remark", "", "avatar", "")));
        // userId carries the chat group id and groupId the group row's id 41; campus is passed as
        // the screen reads it.
        Intent intent = new Intent(context(), GroupParticularsActivity.class);
        intent.putExtra("userId", "g-1");
        intent.putExtra("groupId", "41");
        intent.putExtra("campus", "企业");
        Activity details = launch(intent, GroupParticularsActivity.class);
        TextView count = (TextView) details.findViewById(R.id.group_detail_person_count);
        waitUntil(() -> "2人 ".contentEquals(count.getText()));
        // As owner, the dissolve button shows and the cancel button stays hidden.
        assertEquals(View.VISIBLE, details.findViewById(R.id.group_detail_exitdel_btn).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.group_detail_cancel_btn).getVisibility());
    }
}
