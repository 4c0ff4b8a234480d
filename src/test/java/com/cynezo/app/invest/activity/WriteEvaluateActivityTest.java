/*
 * Checks writing an evaluation of a project. The first test opens the project page as an adviser
 * whose plan request was agreed, picks grade A, fills the three texts and submits. It then checks
 * the stored body and opens my evaluations, which must list only this user's entry with a text
 * length. The second test opens the form directly and checks two refusals: submitting without a
 * grade, and a text under ten characters once trimmed. Each refusal only shows a toast, sends
 * nothing and leaves the form open.
 */
package com.cynezo.app.invest.activity;

import static com.cynezo.app.newservice.ServiceTestHelp.logIn;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.invest.MainInvestActivityTest;

import org.junit.Test;

import java.util.Map;

/** SV27: an investor who was let in evaluates the project with a grade and three texts, then finds it in my evaluations. */
public class WriteEvaluateActivityTest extends AppTestBase {

    @Test
    public void sv27_evaluationIsSentWithGradeAndTexts() {
        MainInvestActivityTest.addProject(server);
        // an investment adviser (identity 3, below) whose request to read the plan Zhou agreed to
        add("bp_apply", "project_id", "61", "userid", "7", "owner_id", "30", "state", "1", "is_look", "0");
        // This is another user's evaluation of the same project, so it must not appear in my
        // evaluations.
        add("assess", "userid", "31", "project_id", "61", "rank", "B", "title", "Qian's farm view", "content_a_len", "40");
        add("invest_info", "userid", 7, "apply_dyn", "0", "apply_maxid", "0", "my_project", java.util.Collections.emptyList(),
                "userinfo", rec("userid", "7", "nickname", "Li", "identity", "3", "groupid", "1"));
        logIn(server);
        // Opens the project page directly with id 61 rather than through the invest home.
        Activity page = InvestProDetailActivityTest.launch(InvestProDetailActivity.class, "61");
        waitForText(page, "发布者  Zhou");
        click(page, R.id.tv_write_blue);
        Activity write = follow(page);
        assertTrue(write instanceof WriteEvaluateActivity);

        tap(waitForText(write, "A级"));
        ((EditText) write.findViewById(R.id.et_content_1)).setText("Own sensor design, patented");
        ((EditText) write.findViewById(R.id.et_content_2)).setText("Every greenhouse needs this");
        ((EditText) write.findViewById(R.id.et_content_3)).setText("Founders from two agritech firms");
        click(write, R.id.base_title_right);
        waitUntil(write::isFinishing);
        Map<String, Object> sent = server.lastBody("invest/add_assess");
        assertEquals("61", sent.get("project_id"));
        // The tapped "A级" label is sent as the bare letter A.
        assertEquals("A", sent.get("rank"));
        assertEquals("Own sensor design, patented", sent.get("content_a"));
        assertEquals("Founders from two agritech firms", sent.get("content_c"));
        // The newest stored evaluation belongs to the logged-in user 7.
        assertEquals("7", String.valueOf(server.records("assess").get(server.records("assess").size() - 1).get("userid")));

        // my evaluations: mine only, with the project's title and the texts' lengths
        Activity invest = launch(new android.content.Intent(context(), com.cynezo.app.invest.MainInvestActivity.class),
                com.cynezo.app.invest.MainInvestActivity.class);
        click(invest, R.id.layout_invest_more);
        click(invest, R.id.service_content_evaluate);
        Activity mine = follow(invest);
        waitForText(mine, "Smart Farm");
        // 32 is the length of the third text, "Founders from two agritech firms", while the other
        // two texts are 27 characters each.
        assertTrue(findText(mine, "32字") != null);
        assertTrue(findText(mine, "Qian's farm view") == null);
    }

    @Test
    public void evaluationNeedsAGradeAndTextsOfTenCharacters() {
        logIn(server);
        android.content.Intent intent = new android.content.Intent(context(), WriteEvaluateActivity.class);
        intent.putExtra("project_id", "61");
        Activity write = launch(intent, WriteEvaluateActivity.class);
        ((EditText) write.findViewById(R.id.et_content_1)).setText("Own sensor design, patented");
        ((EditText) write.findViewById(R.id.et_content_2)).setText("Every greenhouse needs this");
        ((EditText) write.findViewById(R.id.et_content_3)).setText("Founders from two agritech firms");
        click(write, R.id.base_title_right);
        // With no grade chosen, nothing is sent even though all three texts are long enough.
        assertEquals("请评分", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        tap(waitForText(write, "B级"));
        // a second tap on submit, a moment later
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ((EditText) write.findViewById(R.id.et_content_2)).setText("  too short   ");
        click(write, R.id.base_title_right);
        assertEquals("行业应用前景不能少于10个字符", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // No evaluation request reaches the server, and the form is not finished.
        assertTrue(server.bodies("invest/add_assess").isEmpty());
        assertTrue(!write.isFinishing());
    }
}
