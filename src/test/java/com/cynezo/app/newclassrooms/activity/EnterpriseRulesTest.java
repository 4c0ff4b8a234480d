package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.newclassrooms.NcTestBase;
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

    private Activity members(String adminId) {
        add("enterpriselist", "cmyid", "5", "contract_count", "0",
                "herder_infos", rec("cmy_name", "Acme", "userid", adminId, "count", "2"),
                "member_infos", Arrays.asList(), "cmy_info", Arrays.asList(),
                "contract_info", Arrays.asList(), "contract_infos", Arrays.asList());
        add("enter_personnel", "cmyid", "5", "administrator", adminId,
                "header_infos", rec("cmy_name", "Acme", "count", "2", "cmy_logo", ""),
                "company_members", Arrays.asList(rec("userid", "7", "nickname", "Li", "avatar", ""),
                        rec("userid", "8", "nickname", "Zhao", "avatar", "")),
                "personinfos", Arrays.asList(rec()));
        Activity enterprise = launch(MyEnterpriseJobTest.enterpriseIntent("5"), MyEnterpriseActivity.class);
        RecyclerView list = (RecyclerView) enterprise.findViewById(R.id.my_enter_rv);
        tap(waitForRow(list, "Acme").findViewById(R.id.liner_item));
        Activity members = follow(enterprise);
        ListView names = (ListView) members.findViewById(R.id.lv);
        waitUntil(() -> names.getAdapter() != null && names.getAdapter().getCount() == 3);
        return members;
    }

    /** The "remove this member?" question, if one is shown. */
    private static View removalQuestion() {
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        return shown == null ? null : shown.getWindow().findViewById(R.id.btnRight);
    }

    private static void longPress(Activity members, int position) {
        ListView names = (ListView) members.findViewById(R.id.lv);
        names.getOnItemLongClickListener().onItemLongClick(names, EnterpeiseMembeJobTest.row(names, position), position, position);
    }

    @Test
    public void theAdminRemovesOthersButNeverThemself() {
        member();
        Activity asAdmin = members("7");
        longPress(asAdmin, 1); // Li, the admin themself
        assertNull(removalQuestion());
        longPress(asAdmin, 2); // Zhao
        assertNotNull(removalQuestion());
    }

    @Test
    public void aPlainMemberRemovesNobody() {
        member();
        Activity asMember = members("8");
        longPress(asMember, 2); // Zhao, by a plain member
        assertNull(removalQuestion());
        assertTrue(server.bodies("groupchat/group/delect_personne").isEmpty());
    }

    @Test
    public void aUserRemovedFromTheEnterpriseIsTurnedAwayFromItsPages() {
        member();
        add("enterpriselist", "cmyid", "5", "contract_count", "0",
                "herder_infos", rec("cmy_name", "Acme", "userid", "8", "count", "2"),
                "member_infos", Arrays.asList(), "cmy_info", Arrays.asList(),
                "contract_info", Arrays.asList(), "contract_infos", Arrays.asList());
        Activity enterprise = launch(MyEnterpriseJobTest.enterpriseIntent("5"), MyEnterpriseActivity.class);
        tap(waitForRow((RecyclerView) enterprise.findViewById(R.id.my_enter_rv), "Acme").findViewById(R.id.liner_item));
        Intent membersIntent = shadowOf(enterprise).getNextStartedActivity();
        // the admin removes the user meanwhile
        server.answerError("enterprise/company/enter_personnel_list", 400, "3033", "removed");
        server.answerError("recruit/recruit/enterpriselist", 400, "3033", "removed");
        Activity members = launch(membersIntent, EnterpeiseMembeActivity.class);
        waitUntil(() -> nextScreen(members) != null);
        assertEquals(MainActivity.class.getName(), nextScreen(members));

        Activity again = launch(MyEnterpriseJobTest.enterpriseIntent("5"), MyEnterpriseActivity.class);
        waitUntil(again::isFinishing);
        assertEquals("你已被移出该企业", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnswerAlreadyRatedOffersNoSecondRating() {
        member();
        add("answers_issue", "contract_id", "71", "article_id", "81", "average", "4",
                "answer_info", Arrays.asList(rec("id", "81", "ask_desc", "How do we patch?", "answer_status", 1,
                        "answer_len", "30", "answer_time", "1700000500",
                        "ask_info", Arrays.asList(rec("userid", "8", "nickname", "Zhao", "groupid", "1")),
                        "answer_info", Arrays.asList(rec("userid", "31", "nickname", "Wu", "groupid", "4")))),
                "answer_comment", Arrays.asList(rec("userid", "7", "nickname", "Li", "content", "Clear", "score", "4",
                        "create_at", "1700000000")));
        add("main_firm", "contract_id", "71", "article_id", "81", "is_evaluation", "1");
        Intent intent = new Intent(context(), FirmIssueActivity.class);
        intent.putExtra("itemDataBean", new ClassRoomItemDataBean());
        intent.putExtra("article_id", "81");
        intent.putExtra("contract_id", "71");
        Activity issue = launch(intent, FirmIssueActivity.class);
        RecyclerView list = (RecyclerView) issue.findViewById(R.id.rv_list_view);
        waitForRow(list, "1人评分");
        waitUntil(() -> server.lastBody("recruit/recruit/main_firm") != null);
        settle();
        assertEquals(View.GONE, rowOf(list, "1人评分").findViewById(R.id.discuss_write).getVisibility());
    }
}
