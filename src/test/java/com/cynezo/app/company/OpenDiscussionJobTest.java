/*
 * Drives the open-discussion screens end to end against the test server. Records are seeded with
 * add, the user logs in, and each screen is either launched or followed from the one before it.
 * Results are checked on screen and in the request bodies the server last received. The first test
 * creates a discussion for a company picked on a result screen, then answers a topic and likes the
 * answer, checking each answer's like count and icon. The second test checks that an invite button
 * keeps its text after scrolling re-binds its row.
 */
package com.cynezo.app.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** C7: open discussions: the list, and creating one for a chosen company. */
public class OpenDiscussionJobTest extends AppTestBase {

    @Test
    public void c7_openDiscussionsListAndOneIsCreatedForAChosenCompany() {
        JobSteps.user(server);
        add("share_company", "cmy_id", "501", "contract_id", "801", "type", "1", "cmy_name", "ACME Ltd");
        // The topic's parent_id is 801, the same contract, which is what makes it appear in the
        // list launched next.
        add("discuss", "id", "61", "parent_id", "801", "titles", "Which ERP?", "date", "1700000000", "reply_count", "3");
        JobSteps.login();
        final Activity discussions = launch(MyComDisActivity.class);
        JobSteps.waitText(server, discussions, "Which ERP?");

        click(discussions, R.id.topic_add);
        final Activity create = follow(discussions);
        click(create, R.id.invite_company);
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        final Activity companies = follow(create);
        JobSteps.waitText(server, companies, "ACME Ltd");
        JobSteps.clickText(companies, "ACME Ltd");
        shadowOf(create).receiveResult(pick, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());

        ((EditText) create.findViewById(R.id.create_et_title)).setText("Moving ERP to the cloud");
        click(create, R.id.save_dis);

        // The create screen finishing marks that the save call has returned; only then is the
        // request body checked.
        waitUntil(create::isFinishing);
        assertEquals("801", server.lastBody("v2/share/create_open_dis").get("id"));

        // A fresh launch reloads the list from the server, so the new title showing proves it was
        // stored and not only added on screen.
        final Activity again = launch(MyComDisActivity.class);
        JobSteps.waitText(server, again, "Moving ERP to the cloud");

        // Zhao's answer to Which ERP? has another user's like; I answer it too, in text
        add("users", "id", 9, "nickname", "Zhao", "avatar", "", "groupid", "1");
        // The new answer's id is read back from the record add returns, so the like record on the
        // next line can point at it through parent_id.
        Object zhaos = add("discuss_company", "question_id", "61", "userid", "9", "nickname", "Zhao", "reply_date", "1700000100",
                "class", "1", "desc", "SAP", "content", "[{\"title\":\"SAP\"}]").get("id");
        add("discuss_cellection", "parent_id", String.valueOf(zhaos), "userid", "8");
        JobSteps.clickText(again.getWindow().getDecorView(), "Which ERP?");
        Activity topic = follow(again);
        RecyclerView first = (RecyclerView) topic.findViewById(R.id.rv_list_view);
        // The reply is made only once the topic's list has loaded the existing answer.
        waitUntil(() -> findText(first, "SAP") != null);
        replyInText(topic, "Odoo, in the cloud");
        // the topic, opened again from the list, shows my answer; opened, it counts the topic's two answers and no
        // like yet
        topic.finish();
        // Reopening from the list reloads the topic, so the reply is found only if the server
        // returned it.
        JobSteps.clickText(again.getWindow().getDecorView(), "Which ERP?");
        Activity reloaded = follow(again);
        RecyclerView replies = (RecyclerView) reloaded.findViewById(R.id.rv_list_view);
        waitUntil(() -> findText(replies, "Odoo, in the cloud") != null);
        tap(rowOf(replies, "Odoo, in the cloud"));
        Activity mine = follow(reloaded);
        View page = mine.getWindow().getDecorView();
        // "2个讨论" appearing marks that the detail page has loaded. Without this wait, the like
        // checks would read the views' initial state.
        waitUntil(() -> findText(page, "2个讨论") != null);
        View like = mine.findViewById(R.id.discuss_zan);
        assertTrue(like.isShown());
        // The outline drawable zan shows the viewer has not liked this answer yet.
        assertEquals(R.drawable.zan, image((ImageView) like));
        // I like it: its count rises to one, and opened again it shows my like; Zhao's answer keeps its one like
        click(mine, R.id.discuss_zan_ll);
        TextView likes = (TextView) mine.findViewById(R.id.discuss_zan_num);
        // The like call is asynchronous, so the count is polled until it reads "1".
        waitUntil(() -> "1".equals(likes.getText().toString()));
        // A new detail page is opened from the reloaded topic, so the filled icon and count of 1
        // must come back from the server.
        tap(rowOf(replies, "Odoo, in the cloud"));
        Activity reopened = follow(reloaded);
        waitUntil(() -> findText(reopened.getWindow().getDecorView(), "2个讨论") != null);
        assertEquals("1", ((TextView) reopened.findViewById(R.id.discuss_zan_num)).getText().toString());
        assertEquals(R.drawable.zan_fill, image((ImageView) reopened.findViewById(R.id.discuss_zan)));
        // The other answer has a count of 1 from its seeded like but keeps the outline icon. The
        // icon therefore follows only the viewer's own like, not the count.
        tap(rowOf(replies, "SAP"));
        Activity zhao = follow(reloaded);
        waitUntil(() -> findText(zhao.getWindow().getDecorView(), "2个讨论") != null);
        assertEquals("1", ((TextView) zhao.findViewById(R.id.discuss_zan_num)).getText().toString());
        assertEquals(R.drawable.zan, image((ImageView) zhao.findViewById(R.id.discuss_zan)));
    }

    @Test
    public void c7_anInvitedContactStaysInvitedWhenTheListIsScrolledBack() {
        JobSteps.user(server);
        add("discuss", "id", "61", "parent_id", "801", "titles", "Which ERP?", "date", "1700000000", "reply_count", "0");
        List<Map<String, Object>> contacts = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            contacts.add(rec("userid", String.valueOf(100 + i), "nickname", "Contact " + i, "avatar", "", "is_invite", "0"));
        }
        add("invite_infos", "contract_id", "801", "contract_lists", contacts);
        JobSteps.login();
        // The id extra 801 matches both the topic's parent_id and the invite_infos contract_id,
        // which ties the list, the topic and the contacts together.
        Activity discussions = launch(new Intent(context(), MyComDisActivity.class).putExtra("id", "801"), MyComDisActivity.class);
        JobSteps.waitText(server, discussions, "Which ERP?");
        JobSteps.clickText(discussions, "Which ERP?");
        Activity topic = follow(discussions);
        JobSteps.waitText(server, topic, "Which ERP?");
        click(topic, R.id.btn_invite);
        Activity people = follow(topic);
        JobSteps.waitText(server, people, "Contact 1");
        RecyclerView invite = (RecyclerView) people.findViewById(R.id.invite_lv);
        assertEquals(21, count(invite));

        // Only the first contact is invited. Waiting for the invite request and then settling lets
        // the button's change follow the server reply before scrolling.
        tap(rowOf(invite, "Contact 1").findViewById(R.id.inview_bt));
        waitUntil(() -> server.lastBody("discuss/discuss/invite_discuss_company_s") != null);
        settle();
        // down to the last contact and back up: the first row is drawn again
        row(invite, 20);
        Button button = (Button) rowOf(invite, "Contact 1").findViewById(R.id.inview_bt);
        assertEquals("已邀请", button.getText().toString());
    }
}
