/*
 * Drives the invite screen of topic 3 through the test server. Each test seeds people the screen
 * can offer and launches ClassRoomInviteActivity with the questionId and isCompany extras. The
 * main test checks the search, the label of the invite button and the request body sent to
 * discuss/discuss/invite_discuss. It then signs in as the invited user and finds the invitation in
 * his messages. The other two tests check that the delete button clears the shown rows and that
 * the invited label survives a rebind of its row.
 */
package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.ui.MessActivity;

import org.junit.Test;

import java.util.Map;

/** NC7: the invite screen of a topic (DiscussDetail's invite button) finds people by name and invites one. */
public class ClassRoomInviteJobTest extends NcTestBase {

    @Test
    public void nc7_searchFindsAPersonAndInvitesThemToTheTopic() {
        member();
        // Topic 3, owned by user 7, is the topic the intent's questionId names; its title is what
        // Wu later finds among his messages.
        add("topic", "id", 3, "titles", "Who owns the data?", "userid", "7");
        // This users record, with its phone and password, lets the later loginAs sign in as user
        // 31.
        add("users", "id", 31, "phone", "13800000031", "password", "secret31", "nickname", "Wu Ming", "groupid", "4");
        // Two searchable people start listed, so the first wait expects two rows; Wu starts with
        // is_invite 0, Zhao with is_invite 1.
        add("class_room_seacher", "userid", "31", "nickname", "Wu Ming", "groupid", "4", "is_invite", "0");
        add("class_room_seacher", "userid", "32", "nickname", "Zhao Lei", "groupid", "1", "identity", "Student",
                "is_invite", "1");
        Intent intent = new Intent(context(), ClassRoomInviteActivity.class);
        intent.putExtra("questionId", "3");
        intent.putExtra("isCompany", false);
        Activity invite = launch(intent, ClassRoomInviteActivity.class);
        RecyclerView list = (RecyclerView) invite.findViewById(R.id.classroom_invite_lv);
        // The list fills asynchronously, so the test waits for both seeded rows instead of
        // asserting at once.
        waitUntil(() -> count(list) == 2);

        ((EditText) invite.findViewById(R.id.classroom_invite_search)).setText("Wu");
        // The search for "Wu" narrows the two rows to one, because only Wu Ming's nickname
        // contains it.
        click(invite, R.id.classroom_invite_tv_search);
        waitUntil(() -> count(list) == 1);
        // Row 0 is now Wu, with groupid 4, and this pins the description that row shows.
        assertEquals("认证CIO", ((TextView) row(list, 0).findViewById(R.id.userview_des)).getText().toString());
        Button inviteButton = (Button) row(list, 0).findViewById(R.id.classroom_invite_bt);
        assertEquals("邀请", inviteButton.getText().toString());

        // The label changes only after the invite is handled, so the test waits for it rather than
        // checking right after the tap.
        tap(inviteButton);
        waitUntil(() -> "已邀请".contentEquals(inviteButton.getText()));
        // The request carries the invitee as userid (31) and the topic as id (3, taken from the
        // questionId extra).
        Map<String, Object> sent = server.lastBody("discuss/discuss/invite_discuss");
        assertEquals("31", sent.get("userid"));
        assertEquals("3", sent.get("id"));

        // Wu, signed in on his phone, finds the invitation among his messages: the topic, from Li, unread
        loginAs("13800000031", "secret31");
        Activity messages = launch(MessActivity.class);
        click(messages, R.id.rl_discuss);
        // follow gives the screen that the discussion entry opened; its list holds the
        // invitations.
        RecyclerView invitations = (RecyclerView) follow(messages).findViewById(R.id.recyclerview_mess);
        waitUntil(() -> findText(invitations, "Who owns the data?") != null);
        View invitation = rowOf(invitations, "Who owns the data?");
        assertEquals("Li", ((TextView) invitation.findViewById(R.id.mess_dis_name)).getText().toString());
        // Only the invitation just sent is listed for Wu.
        assertEquals(1, invitations.getAdapter().getItemCount());
    }

    @Test
    public void theDeleteButtonClearsTheShownResults() {
        member();
        add("class_room_seacher", "userid", "31", "nickname", "Wu Ming", "groupid", "4", "is_invite", "0");
        add("class_room_seacher", "userid", "32", "nickname", "Zhao Lei", "groupid", "1", "is_invite", "0");
        Intent intent = new Intent(context(), ClassRoomInviteActivity.class);
        intent.putExtra("questionId", "3");
        intent.putExtra("isCompany", false);
        Activity invite = launch(intent, ClassRoomInviteActivity.class);
        RecyclerView list = (RecyclerView) invite.findViewById(R.id.classroom_invite_lv);
        waitUntil(() -> count(list) == 2);
        ((EditText) invite.findViewById(R.id.classroom_invite_search)).setText("Wu");
        click(invite, R.id.classroom_invite_tv_search);
        // The extra check on getChildCount makes sure the one row is laid out, so the later zero
        // count shows that the delete removed it.
        waitUntil(() -> count(list) == 1 && list.getChildCount() == 1);

        click(invite, R.id.classroom_invite_tv_delete);
        // settle lets the clearing reach the layout before the child count is read.
        settle();
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void invitedPersonStaysInvitedWhenTheRowIsDrawnAgain() {
        member();
        add("topic", "id", 3, "titles", "Who owns the data?", "userid", "7");
        add("class_room_seacher", "userid", "31", "nickname", "Wu Ming", "groupid", "4", "is_invite", "0");
        Intent intent = new Intent(context(), ClassRoomInviteActivity.class);
        intent.putExtra("questionId", "3");
        intent.putExtra("isCompany", false);
        Activity invite = launch(intent, ClassRoomInviteActivity.class);
        RecyclerView list = (RecyclerView) invite.findViewById(R.id.classroom_invite_lv);
        waitUntil(() -> count(list) == 1);
        Button inviteButton = (Button) row(list, 0).findViewById(R.id.classroom_invite_bt);
        tap(inviteButton);
        waitUntil(() -> "已邀请".contentEquals(inviteButton.getText()));

        list.getAdapter().notifyDataSetChanged(); // as scrolling the row out and back draws it again
        settle();
        // The button is looked up again after the rebind, because a rebound row may hold a
        // different view; its label must still be the invited one.
        assertEquals("已邀请", ((Button) row(list, 0).findViewById(R.id.classroom_invite_bt)).getText().toString());
    }
}
