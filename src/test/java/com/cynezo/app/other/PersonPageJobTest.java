/*
 * Robolectric tests that seed the fake server with a demand whose author has userid 9, log in,
 * open the demand's page and tap the author's picture to reach the person page. The first test
 * also seeds the author's expert and information records, then checks the name, that a question
 * row passes its id on, and that adding a friend carries the author's id. The second seeds only
 * the demand, so the person page's load fails, and a tap on its message row must leave the page
 * open.
 */
package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.Arrays;

/** O2: a demand author's page, opened from the author's picture, shows who they are and what they asked, and leads to adding them as a friend. */
public class PersonPageJobTest extends AppTestBase {

    @Test
    public void o2_personPageShowsTheUserAndTheirQuestionsAndAddsThem() {
        JobSteps.user(server);
        // Userid 9 links the expert, information and demand records to one author, and it is the
        // id that the add-friend intent must carry at the end.
        add("expert", "userid", 9, "users", rec("userid", 9, "nickname", "Zhao", "avatar", "", "is_friend", 0));
        // The question's id "95" is the value that a click on its row must hand on as the
        // questionId extra.
        add("information", "userid", 9, "info", rec("userid", "9", "nickname", "Zhao", "background", ""),
                "problem", Arrays.asList(rec("id", "95", "ask_desc", "How to pick a cloud?", "ask_time", "1700000000")));
        add("demand", "id", "41", "userid", "9", "title", "Need an ERP audit", "content", "Two weeks", "avatar", "",
                "is_collect", "0", "likenum", "0", "inputtime", "1700000000", "picturearr", Arrays.asList(),
                "user", rec("userid", "9", "nickname", "Zhao", "groupid", "2", "gs", "ACME", "zy", "CIO"));
        JobSteps.login();
        // a demand's page, as a demand list opens it; its author has no avatar, and the author's picture leads on
        Intent demand = new Intent(context(), NewProductBroActivity.class);
        demand.putExtra("id", "41");
        Activity need = launch(demand, NewProductBroActivity.class);
        JobSteps.waitText(server, need, "Need an ERP audit");
        click(need, R.id.bro_ava);
        // follow yields the activity that the demand page started, which must be the person page,
        // a CommonActivity.
        final Activity page = follow(need);
        assertEquals(CommonActivity.class, page.getClass());
        // The question text appears only once the information request has answered, so waiting for
        // it makes the name check below read a loaded page.
        JobSteps.waitText(server, page, "How to pick a cloud?");
        assertEquals("Zhao", ((TextView) page.findViewById(R.id.com_username)).getText().toString());

        JobSteps.clickText(page, "How to pick a cloud?");
        assertEquals("95", JobSteps.started(page).getStringExtra("questionId"));

        click(page, R.id.btn_addFriend);
        Intent add = JobSteps.started(page);
        assertEquals(com.cynezo.app.improve.detail.activities.NewAddFriendActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("9", add.getStringExtra("ex_userid"));
    }

    @Test
    public void o2_messageTappedOnAPersonPageThatFailedToLoadKeepsThePage() {
        // Only the demand is seeded here: there are no expert or information records for the
        // person page to load.
        JobSteps.user(server);
        add("demand", "id", "41", "userid", "9", "title", "Need an ERP audit", "content", "Two weeks", "avatar", "",
                "is_collect", "0", "likenum", "0", "inputtime", "1700000000", "picturearr", Arrays.asList(),
                "user", rec("userid", "9", "nickname", "Zhao", "groupid", "2", "gs", "ACME", "zy", "CIO"));
        JobSteps.login();
        Intent demand = new Intent(context(), NewProductBroActivity.class);
        demand.putExtra("id", "41");
        Activity need = launch(demand, NewProductBroActivity.class);
        JobSteps.waitText(server, need, "Need an ERP audit");
        click(need, R.id.bro_ava);
        final Activity page = follow(need);
        // The tap waits for the page's failure toast, so it reaches the page in its failed state
        // rather than while it is still loading.
        waitUntil(() -> "加载失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        click(page, R.id.com_rl_msg);
        assertEquals(false, page.isFinishing());
    }
}
