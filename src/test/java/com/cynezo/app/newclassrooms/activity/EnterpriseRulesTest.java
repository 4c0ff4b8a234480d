/*
 * Checks three enterprise rules against the scripted test server. First, a long press offers a
 * removal question for another member only when the company's admin id matches the admin case, and
 * never for oneself. Second, a server answer with code 3033 sends the user back to MainActivity
 * and makes the enterprise page close with a toast. Third, an answer the server marks as already
 * rated hides its rating button. The members helper seeds a two-person company and walks from the
 * enterprise page to the member strip. removalQuestion then judges each long press by whether a
 * confirm button appeared.
 */
package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The rules NC16, NC18 and NC20 rest on: who may remove members, who may still rate an answer, and that one removed
 * from the enterprise (code 3033) is turned away.
 */
public class EnterpriseRulesTest extends NcTestBase {

    /** My enterprise's members (the member strip of my enterprise, from the Me tab). */
    private Activity members(String adminId) {
        // adminId goes to the seeded company as its admin: the tests pass "7" (Li) for the admin
        // case and "8" (Zhao) for the plain-member case, over the same two people.
        EnterpeiseMembeJobTest.company(server, adminId, EnterpeiseMembeJobTest.person("7", "Li", "", ""),
                EnterpeiseMembeJobTest.person("8", "Zhao", "", ""));
        Activity enterprise = MyEnterContractJobTest.myEnterprise(server);
        tap(enterprise.findViewById(R.id.liner_item));
        Activity members = follow(enterprise);
        // Waiting for a name ensures the strip fetched from the server has rendered, so the long
        // presses that follow land on real rows.
        JobSteps.waitText(server, members, "Zhao");
        return members;
    }

    /** The "remove this member?" question, if one is shown. */
    static View removalQuestion() {
        // Null when no dialog has appeared in this test.
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        // Even with a dialog shown, the result is null unless that latest dialog carries btnRight,
        // so an unrelated dialog does not count as the question.
        return shown == null ? null : shown.getWindow().findViewById(R.id.btnRight);
    }

    @Test
    public void theAdminRemovesOthersButNeverThemself() {
        Activity asAdmin = members("7");
        longPress(findText(asAdmin, "Li")); // the admin themself
        // Long-pressing one's own row raises no question, even for the admin.
        assertNull(removalQuestion());
        longPress(findText(asAdmin, "Zhao"));
        assertNotNull(removalQuestion());
    }

    @Test
    public void aPlainMemberRemovesNobody() {
        Activity asMember = members("8");
        longPress(findText(asMember, "Zhao"));
        assertNull(removalQuestion());
        // Besides showing no dialog, nothing was sent to the member-removal endpoint.
        assertTrue(server.bodies("groupchat/group/delect_personne").isEmpty());
    }

    @Test
    public void aUserRemovedFromTheEnterpriseIsTurnedAwayFromItsPages() {
        // Seeds a company with only an admin id, enough for the enterprise page to load.
        EnterpeiseMembeJobTest.company(server, "8");
        Activity main = MyEnterContractJobTest.logInWithEnterprise(server);
        Activity enterprise = MyEnterContractJobTest.openEnterprise(server, main);
        JobSteps.waitText(server, enterprise, "Acme");
        tap(enterprise.findViewById(R.id.liner_item));
        // The intent is captured rather than followed, so the failing answers below are in place
        // before the members screen makes its first request.
        Intent membersIntent = shadowOf(enterprise).getNextStartedActivity();
        // the admin removes the user meanwhile
        server.answerError("enterprise/company/enter_personnel_list", 400, "3033", "removed");
        server.answerError("recruit/recruit/enterpriselist", 400, "3033", "removed");
        Activity members = launch(membersIntent, EnterpeiseMembeActivity.class);
        // The reply arrives asynchronously, so the next started screen is polled until the members
        // screen has reacted by starting one.
        waitUntil(() -> nextScreen(members) != null);
        assertEquals(MainActivity.class.getName(), nextScreen(members));

        // A fresh enterprise page also meets the 3033 answer; it finishes itself and toasts
        // "你已被移出该企业" (you have been removed from this enterprise).
        Activity again = MyEnterContractJobTest.openEnterprise(server, main);
        waitUntil(again::isFinishing);
        assertEquals("你已被移出该企业", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnswerAlreadyRatedOffersNoSecondRating() {
        MyEnterContractJobTest.enterprise(server, "Cloud audit");
        add("enter_contractlist", "id", "71", "header_infos", rec("userid", "7", "contract_name", "Cloud audit",
                "cmy_name", "Acme", "contract_desc", "", "staff_avatar", Arrays.asList()), "adviser_list", Arrays.asList(),
                "lecture_infos", Arrays.asList(), "member_infos", Arrays.asList(), "notice", Arrays.asList());
        add("answers_request", "id", "81", "parent_id", "71", "ask_desc", "How do we patch?", "answer_status", 1,
                "ask_time", 1700000000, "ask_info", Arrays.asList(rec("userid", "8", "nickname", "Zhao")),
                "answer_info", Arrays.asList(rec("userid", "31", "nickname", "Wu")));
        add("answers_issue", "contract_id", "71", "article_id", "81",
                "answer_info", Arrays.asList(rec("id", "81", "ask_desc", "How do we patch?", "answer_status", 1,
                        "answer_len", "30", "answer_time", "1700000500",
                        "ask_info", Arrays.asList(rec("userid", "8", "nickname", "Zhao", "groupid", "1")),
                        "answer_info", Arrays.asList(rec("userid", "31", "nickname", "Wu", "groupid", "4")))));
        // An existing rating by user 7 (Li), so the count label below reads one rating.
        add("commont_company", "contract_id", "71", "question_id", "81", "userid", "7", "nickname", "Li",
                "content", "Clear", "score", "4", "create_at", "1700000000");
        // is_evaluation "1" is the flag that hides the rating button; FirmIssueJobTest seeds "0"
        // to make it visible.
        add("main_firm", "contract_id", "71", "article_id", "81", "is_evaluation", "1");
        Activity enterprise = MyEnterContractJobTest.myEnterprise(server);
        JobSteps.clickText(enterprise, "Cloud audit");
        Activity hub = follow(enterprise);
        JobSteps.waitText(server, hub, "问答");
        JobSteps.clickText(hub, "问答");
        Activity answers = follow(hub);
        JobSteps.waitText(server, answers, "How do we patch?");
        JobSteps.clickText(answers, "How do we patch?");
        Activity issue = follow(answers);
        assertEquals(FirmIssueActivity.class, issue.getClass());
        // The row holding "1人评分" (one person rated) is the ratings row, which also holds the
        // discuss_write button.
        View rated = rowHolding(JobSteps.waitText(server, issue, "1人评分"));
        // The evaluation flag arrives in a separate request; waiting for its body and then
        // settling lets the response apply, otherwise GONE could be checked before the flag was
        // read.
        waitUntil(() -> server.lastBody("recruit/recruit/main_firm") != null);
        settle();
        assertEquals(View.GONE, rated.findViewById(R.id.discuss_write).getVisibility());
    }
}
