/*
 * Exercises two message-centre flows against the test server. The first seeds three invitations,
 * two for user 7 and one for user 8. It then ignores, answers and deletes the two shown, checking
 * both the request sent each time and the server's invite records. The second makes a
 * pull-to-refresh fail with a 500 and checks that the XRecyclerView header falls back to its idle
 * text. The lists re-read server records, so each check waits for the adapter count to change.
 */
package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** NC8: my discussion invitations (from the message centre): ignore one, answer one, delete one. */
public class MessDiscussJobTest extends NcTestBase {

    @Test
    public void nc8_invitationsAreIgnoredAnsweredAndDeleted() {
        member();
        // add returns the stored record; its id is kept to look the record up later and to match
        // the delete request.
        Object first = add("invite", "userid", "7", "discuss_id", "3", "titles", "Who owns the data?", "nickname", "Wu",
                "groupid", "4", "invite_date", "1700000000", "is_read", "0", "contract_id", "801", "cmy_type", "2").get("id");
        Object second = add("invite", "userid", "7", "discuss_id", "5", "titles", "Is the cloud cheaper?",
                "nickname", "Zhao", "groupid", "1", "identity", "Teacher", "invite_date", "1700000100", "is_read", "0")
                .get("id");
        // User 8's invitation must neither be listed nor removed; it is the one record left at the
        // end.
        add("invite", "userid", "8", "discuss_id", "6", "titles", "Not mine", "nickname", "Qian", "groupid", "1",
                "invite_date", "1700000200", "is_read", "0");
        Activity mess = launch(MessDiscussActivity.class);
        RecyclerView list = (RecyclerView) mess.findViewById(R.id.recyclerview_mess);
        // Two rows, not three, shows the list only holds the current user's invitations.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        tap(rowOf(list, "Is the cloud cheaper?").findViewById(R.id.ignore));
        // Ignoring turns the record's is_read from "0" to "1", and the request carries itype "1".
        waitUntil(() -> "1".equals(server.record("invite", second).get("is_read")));
        assertEquals("1", server.lastBody("discuss/discuss/ignore_discuss").get("itype"));

        tap(rowOf(list, "Who owns the data?").findViewById(R.id.post_tv));
        Intent answer = shadowOf(mess).getNextStartedActivity();
        assertEquals(ToPicPopupWindow.class.getName(), answer.getComponent().getClassName());
        // The answer screen gets the invitation's discuss_id ("3") as questionId, not the
        // invitation's own id.
        assertEquals("3", answer.getStringExtra("questionId"));

        tap(rowOf(list, "Who owns the data?").findViewById(R.id.mess_adapter_delete));
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        // Deleting asks first; only the positive button sends the request.
        tap(sure.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertNull(server.record("invite", first));
        // The id is compared as text because the stored id may not be a string.
        assertEquals(String.valueOf(first), server.lastBody("discuss/discuss/delete_invite_infos_com").get("id"));

        // the other one, of no contract, deleted too: none left, and the other user's invitation stays
        tap(rowOf(list, "Is the cloud cheaper?").findViewById(R.id.mess_adapter_delete));
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        tap(again.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertNull(server.record("invite", second));
        // Only user 8's invitation is left.
        assertEquals(1, server.records("invite").size());
    }

    @Test
    public void nc8_aFailedPullOfAContractsPrivateDiscussionsEndsItsRefreshHeader() {
        member();
        add("messages_discuss", "parent_id", "801", "discuss_id", "3", "titles", "Who owns the data?", "nickname", "Wu",
                "groupid", "4", "invite_date", "1700000000", "is_read", "0", "contract_id", "801");
        Activity discussions = launch(new Intent(context(), PrivateDisscussActivity.class).putExtra("id", "801"),
                PrivateDisscussActivity.class);
        XRecyclerView list = (XRecyclerView) discussions.findViewById(R.id.recyclerview_mess);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);

        // Only the refresh fails; the first load above succeeded.
        server.answerError("discuss/discuss/messages_discuss_list", 500, "500", "Server busy");
        list.refresh(); // the user pulls the list down
        // String.valueOf turns a missing toast into "null", so the check waits instead of
        // throwing.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Server busy"));
        settle();
        View header = row(list, 0);
        // After the failure the header must leave "正在刷新..." (refreshing) and show "下拉刷新" (pull
        // down to refresh) again.
        assertNull("the header still shows it refreshing", findText(header, "正在刷新..."));
        assertNotNull(findText(header, "下拉刷新"));
    }
}
