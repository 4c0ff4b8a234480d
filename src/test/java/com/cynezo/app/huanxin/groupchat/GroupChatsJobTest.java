/*
 * Drives user 231's group-chat screens, seeding groups both in the chat SDK through EMClient's
 * groupManager and as server records. Every test reaches a group's details the same way: groups
 * list, the group's chat, a tap on the chat title. Screens that details opens for a result are
 * followed, and their result code and intent are handed back with receiveResult, which the helper
 * confirm also does for the confirm dialog. The first test adds and removes a member, renames,
 * dissolves an owned group and leaves another. The other two check that picker checkboxes show the
 * right state on each row as the rows are visited.
 */
package com.cynezo.app.huanxin.groupchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * MI29: my group chats: the list, a group's chat, its details, adding a friend to my group and removing a member,
 * renaming and dissolving it, leaving another.
 */
public class GroupChatsJobTest extends MiscTestBase {

    @Test
    public void mi29_openAGroupRenameAndDissolveItLeaveAnother() {
        loggedIn(231);
        // g-1 is owned by 231 with 232 as member; g-2 is owned by 232 with 231 as member, so 231
        // can dissolve the first but only leave the second.
        EMClient.getInstance().groupManager().serverCreateGroup("g-1", "Cloud team", "231", Collections.singletonList("232"));
        EMClient.getInstance().groupManager().serverCreateGroup("g-2", "Data team", "232", Collections.singletonList("231"));
        add("group", "id", "5", "chat_id", "g-1", "chat_name", "Cloud team", "avatar", "", "count", 2, "owner_id", "231",
                "u_remark", "Boss", "infos", Arrays.asList(rec("userid", "231", "nickname", "User231", "avatar", ""),
                        rec("userid", "232", "nickname", "Yan", "avatar", "")));
        add("group", "id", "6", "chat_id", "g-2", "chat_name", "Data team", "avatar", "", "count", 2, "owner_id", "232",
                "u_remark", "", "infos", Arrays.asList(rec("userid", "232", "nickname", "Yan", "avatar", ""),
                        rec("userid", "231", "nickname", "User231", "avatar", "")));
        // Wei (233) is 231's only friend and not a member of g-1, so the add-member picker shows
        // one row.
        add("users", "id", 233, "nickname", "Wei", "avatar", "");
        add("friend", "owner", "231", "userid", "233", "username", "233", "nickname", "Wei", "avatar", "");
        // g-3's only member is 232, so it must not appear among 231's groups; this is why the list
        // counts 2, not 3.
        add("group", "id", "7", "chat_id", "g-3", "chat_name", "Yan's friends", "avatar", "", "count", 1, "owner_id", "232",
                "infos", Collections.singletonList(rec("userid", "232", "nickname", "Yan", "avatar", "")));
        // as the contacts screen opens the groups: mine only
        Activity groups = launch(GroupsActivity.class);
        waitUntil(() -> find(groups, ListView.class).getAdapter() != null);
        assertEquals(2, find(groups, ListView.class).getAdapter().getCount());
        Activity details = details(groups, "Cloud team");
        TextView count = (TextView) details.findViewById(R.id.group_detail_person_count);
        // The count label is rendered as the number, "人" and a trailing space.
        assertEquals("2人 ", count.getText().toString());
        // a friend joins: the details count three; a member removed on the member list: two again
        click(details, R.id.group_detail_add_person);
        // The request intent is peeked before following, so it is still at hand for receiveResult
        // once the picker has answered.
        Intent pickOpen = shadowOf(details).peekNextStartedActivityForResult().intent;
        Activity pick = follow(details);
        ListView friends = (ListView) pick.findViewById(R.id.list);
        waitUntil(() -> friends.getAdapter() != null && friends.getAdapter().getCount() == 1);
        // Saving with nothing ticked must only toast "请选择联系人"; the picker's answer is taken after
        // Wei is ticked.
        tap(pick.findViewById(R.id.save_btn));
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());
        tap(rowOf(friends, "Wei"));
        tap(pick.findViewById(R.id.save_btn));
        // Hands the picker's result to details, as the framework would when the picker returns,
        // which is what makes details refresh its count to 3.
        shadowOf(details).receiveResult(pickOpen, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        waitUntil(() -> "3人 ".contentEquals(count.getText()));
        click(details, R.id.group_detail_persons_layout);
        Intent personsOpen = shadowOf(details).peekNextStartedActivityForResult().intent;
        Activity persons = follow(details);
        ListView members = (ListView) persons.findViewById(R.id.group_persons_list);
        assertEquals(3, members.getAdapter().getCount());
        click(persons, R.id.group_persons_more);
        // The member list's "more" dialog offers "删除群成员", which turns the list into a removal
        // picker.
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除群成员"));
        click(persons, R.id.group_persons_del_person);
        // Deleting with no member ticked only toasts "请选择成员"; the count stays at 3.
        assertEquals("请选择成员", ShadowToast.getTextOfLatestToast());
        tap(rowOf(members, "Yan"));
        click(persons, R.id.group_persons_del_person);
        // Removing Yan brings the member list from 3 rows to 2.
        waitUntil(() -> members.getAdapter().getCount() == 2);
        click(persons, R.id.group_persons_back);
        shadowOf(details).receiveResult(personsOpen, shadowOf(persons).getResultCode(), shadowOf(persons).getResultIntent());
        waitUntil(() -> "2人 ".contentEquals(count.getText()));
        click(details, R.id.group_detail_group_name_layout);
        // The rename screen is started without a result request, so its intent is taken as a plain
        // started activity and launched by hand.
        Intent renameOpen = shadowOf(details).getNextStartedActivity();
        Activity rename = launch(renameOpen, GroupUpdataInfoActivity.class);
        ((EditText) find(rename, EditText.class)).setText("Cloud squad");
        click(rename, R.id.btn_save);
        waitUntil(() -> server.lastBody("groupchat/group/updata_group_name") != null);
        settle();
        // The server's group record 5 itself carries the new name, not just the screen.
        assertEquals("Cloud squad", server.record("group", "5").get("chat_name"));
        shadowOf(details).receiveResult(renameOpen, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        settle();
        assertTrue(findText(details, "Cloud squad") != null);

        // the owner dissolves the group; a member, who has no dissolve, leaves the other
        confirm(details, R.id.group_detail_exitdel_btn);
        waitUntil(details::isFinishing);
        assertNull(server.record("group", "5"));
        Activity other = details(groups, "Data team");
        // In g-2, whose owner is 232, the dissolve button is not shown, so 231 leaves through the
        // cancel button instead.
        assertFalse(other.findViewById(R.id.group_detail_exitdel_btn).isShown());
        confirm(other, R.id.group_detail_cancel_btn);
        waitUntil(other::isFinishing);
        // Leaving drops g-2's members from two to one.
        assertEquals(1, ((java.util.List<?>) server.record("group", "6").get("infos")).size());
        Activity again = launch(GroupsActivity.class);
        waitUntil(() -> find(again, ListView.class).getAdapter() != null);
        // With g-1 dissolved and g-2 left, a fresh groups list has no rows.
        assertEquals(0, find(again, ListView.class).getAdapter().getCount());
    }

    @Test
    public void mi29_aMemberTickedForRemovalKeepsTheOnlyTickWhileTheListScrolls() {
        loggedIn(231);
        // Builds members 210 to 229 (nicknames Member10 to Member29) plus the owner: 20 SDK
        // members and 21 infos, enough for the list to need scrolling.
        List<String> ids = new ArrayList<>();
        List<Map<String, Object>> infos = new ArrayList<>(Collections.singletonList(
                rec("userid", "231", "nickname", "User231", "avatar", "")));
        for (int i = 10; i < 30; i++) {
            ids.add("2" + i);
            infos.add(rec("userid", "2" + i, "nickname", "Member" + i, "avatar", ""));
        }
        EMClient.getInstance().groupManager().serverCreateGroup("g-1", "Cloud team", "231", ids);
        add("group", "id", "5", "chat_id", "g-1", "chat_name", "Cloud team", "avatar", "", "count", infos.size(),
                "owner_id", "231", "u_remark", "Boss", "infos", infos);
        Activity details = details(launch(GroupsActivity.class), "Cloud team");
        click(details, R.id.group_detail_persons_layout);
        Activity persons = follow(details);
        ListView members = (ListView) persons.findViewById(R.id.group_persons_list);
        click(persons, R.id.group_persons_more);
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除群成员"));
        // Ticks only Member10 in removal mode.
        tap(rowOf(members, "Member10"));
        // Visits each of the other 19 rows; none may show a tick, so a tick seen anywhere but
        // Member10's row fails.
        for (int i = 11; i < 30; i++) {
            CheckBox box = (CheckBox) rowOf(members, "Member" + i).findViewById(R.id.select_contacts_checkbox);
            assertFalse("Member" + i + " shows a tick", box.isChecked());
        }
        // After all the other rows have been visited, Member10 must still be ticked.
        assertTrue(((CheckBox) rowOf(members, "Member10").findViewById(R.id.select_contacts_checkbox)).isChecked());
    }

    @Test
    public void mi29_friendsWhoAreNoMembersShowTheNormalCheckboxWhileThePickerScrolls() {
        loggedIn(231);
        EMClient.getInstance().groupManager().serverCreateGroup("g-1", "Cloud team", "231", Collections.singletonList("232"));
        add("group", "id", "5", "chat_id", "g-1", "chat_name", "Cloud team", "avatar", "", "count", 2, "owner_id", "231",
                "u_remark", "Boss", "infos", Arrays.asList(rec("userid", "231", "nickname", "User231", "avatar", ""),
                        rec("userid", "232", "nickname", "Amy", "avatar", "")));
        // Amy (232) is both a friend and already a member; Bo1 to Bo9 (241 to 249) are friends
        // only, giving the picker 10 rows.
        add("friend", "owner", "231", "userid", "232", "username", "232", "nickname", "Amy", "avatar", "");
        for (int i = 1; i < 10; i++) {
            add("friend", "owner", "231", "userid", "24" + i, "username", "24" + i, "nickname", "Bo" + i, "avatar", "");
        }
        Activity details = details(launch(GroupsActivity.class), "Cloud team");
        click(details, R.id.group_detail_add_person);
        Activity pick = follow(details);
        ListView friends = (ListView) pick.findViewById(R.id.list);
        waitUntil(() -> friends.getAdapter() != null && friends.getAdapter().getCount() == 10);
        // A friend who is already a member shows the grey choose_gary box.
        assertEquals(R.drawable.choose_gary, button(rowOf(friends, "Amy")));
        for (int i = 1; i < 10; i++) {
            // Each non-member row must show some other box, so a grey box leaking onto later rows
            // fails.
            assertNotEquals("Bo" + i + " shows a member's grey box", R.drawable.choose_gary, button(rowOf(friends, "Bo" + i)));
        }
    }

    /** The drawable resource of the row's checkbox. */
    private static int button(View row) {
        // Robolectric's drawable shadow reports the resource id the drawable was made from, so
        // boxes are compared by resource id.
        return shadowOf(((CheckBox) row.findViewById(R.id.select_contacts_checkbox)).getButtonDrawable()).getCreatedFromResId();
    }

    /** The group's row, its chat, the chat's title: the group's details. */
    private static Activity details(Activity groups, String name) {
        // Taps the group by its visible name, follows into the chat (which must be
        // GroupChatActivity), then taps the chat title to open CioGroupDetailsActivity.
        tap(findText(groups, name));
        Activity chat = follow(groups);
        assertTrue(chat instanceof GroupChatActivity);
        tap(chat.findViewById(R.id.ease_chat_title));
        Activity details = follow(chat);
        assertTrue(details instanceof CioGroupDetailsActivity);
        // The group name appearing on details is taken as the sign that its data has loaded.
        waitUntil(() -> findText(details, name) != null);
        return details;
    }

    /** The button and the confirming dialog's OK, whose answer the details screen gets. */
    private static void confirm(Activity details, int button) {
        click(details, button);
        // The confirm dialog is an activity started for a result; its OK is clicked, and its
        // answer is handed back to details before settling.
        Intent open = shadowOf(details).peekNextStartedActivityForResult().intent;
        Activity dialog = follow(details);
        click(dialog, R.id.btn_exit_group_ok);
        shadowOf(details).receiveResult(open, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        settle();
    }
}
