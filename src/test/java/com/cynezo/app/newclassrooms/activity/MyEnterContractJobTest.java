package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.newclassrooms.group.activity.GroupListActivity;
import com.cynezo.app.newservice.activity.ServiceCreateLectureActivity;
import com.cynezo.app.newservice.ServiceTestHelp;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.ui.CioForeshowDetailActivity;
import com.cynezo.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * NC16: a contract's hub (my enterprise, from the Me tab, then the contract's row) shows its advisers and its
 * notices: a question's and a group's notice, once opened, are gone from it; a lecture's leads to the contract's
 * lectures, as its 微讲座 entry does: they are listed, a coming one opening its own preview; a lecture given in the
 * contract replays what its lecturer said.
 */
public class MyEnterContractJobTest extends NcTestBase {

    /** Company 5 (Acme, 3 people) with its contract 71 of that name, and the Me tab's 我的企业 tile for it. */
    public static void enterprise(StubServer server, String contract) {
        server.addRecord("enterpriselist", rec("cmyid", "5", "contract_count", "1",
                "herder_infos", rec("cmy_name", "Acme", "userid", "7", "count", "3"), "member_infos", Arrays.asList(),
                "cmy_info", Arrays.asList(rec("cmy_id", "5", "cmy_name", "Acme", "type", "1")),
                "contract_info", Arrays.asList(rec("id", "71", "name", contract, "status", "0",
                        "begin_date", "1700000000", "end_date", "1710000000", "is_evaluate", "0")),
                "contract_infos", Arrays.asList()));
    }

    /** Logs user 7 in, whose Me tab has the 我的企业 tile for company 5; gives the main screen. */
    public static Activity logInWithEnterprise(StubServer server) {
        return ServiceTestHelp.logIn(server, "tubiao", Arrays.asList(rec("type", "7", "title", "我的企业",
                "img", "", "company", Arrays.asList(rec("cmy_id", "5", "type", "1", "cmy_name", "Acme")))),
                "share_imgurl", "", "member_user", rec("type", "0"));
    }

    /** Opens my enterprise by the Me tab's 我的企业 tile. */
    public static Activity openEnterprise(StubServer server, Activity main) {
        ServiceTestHelp.meTab(main);
        tap(JobSteps.waitText(server, main, "我的企业"));
        Activity enterprise = follow(main);
        assertEquals(MyEnterpriseActivity.class, enterprise.getClass());
        return enterprise;
    }

    /** Logs user 7 in and opens my enterprise (company 5, Acme) from the Me tab. */
    public static Activity myEnterprise(StubServer server) {
        Activity enterprise = openEnterprise(server, logInWithEnterprise(server));
        JobSteps.waitText(server, enterprise, "Acme");
        return enterprise;
    }

    /** My contract 71, Cloud audit, with its two advisers. */
    private void contract() {
        add("enter_contractlist", "id", "71", "header_infos", rec("userid", "7", "contract_name", "Cloud audit",
                        "cmy_name", "Acme", "contract_desc", "", "staff_avatar", Arrays.asList("a", "b")),
                "adviser_list", Arrays.asList(
                        rec("id", "1", "userid", "31", "nickname", "Wu Ming", "groupid", "4", "ldentity", "1", "gs", "Acme", "zy", "CIO"),
                        rec("id", "2", "userid", "32", "nickname", "Sun Li", "groupid", "9", "ldentity", "0", "gs", "Acme", "zy", "PM")),
                "lecture_infos", Arrays.asList(), "member_infos", Arrays.asList());
    }

    /** The contract's hub, opened from my enterprise by the contract's row, once it shows its notices. */
    private Activity hub(Activity enterprise) {
        JobSteps.clickText(enterprise, "Cloud audit");
        Activity hub = follow(enterprise);
        assertEquals(MyEnterContractActivity.class, hub.getClass());
        JobSteps.waitText(server, hub, "Wu Ming");
        return hub;
    }

    @Test
    public void nc16_contractHubShowsAdvisersAndItsNoticeLeadsToItsLectures() {
        enterprise(server, "Cloud audit");
        contract();
        add("contract_notice", "contract_id", "71", "notice_id", "3", "type", "3", "content", "Zhao asked a question");
        add("contract_notice", "contract_id", "71", "notice_id", "4", "type", "4", "content", "Li made a group");
        add("contract_notice", "contract_id", "71", "notice_id", "5", "type", "2", "content", "A lecture on patching");
        add("contract_notice", "contract_id", "72", "notice_id", "6", "type", "3", "content", "Another contract's question");
        add("lecturelist", "parent_id", "71", "title", "Patching live", "status", "0", "nickname", "Wu Ming",
                "begin_time", "1700000000", "add_time", "1700000000");
        add("lecturelist", "parent_id", "71", "title", "Cloud basics", "status", "1", "nickname", "Sun Li",
                "begin_time", "1690000000", "add_time", "1690000000");
        add("lecturelist", "parent_id", "72", "title", "Another contract's", "status", "1", "nickname", "Qian",
                "begin_time", "1690000000", "add_time", "1690000000");
        add("lecturelist", "parent_id", "71", "title", "Zero trust", "status", "2", "nickname", "Zhou Yi", "lecturer_id", "31",
                "gs", "Acme", "zy", "CIO", "begin_time", "1890000000", "add_time", "1700000001");
        Activity enterprise = myEnterprise(server);
        // a question's and a group's notice, once opened, are gone from the hub opened again
        Activity first = hub(enterprise);
        JobSteps.clickText(first, "Zhao asked a question");
        assertEquals(AnswerActivity.class.getName(), JobSteps.started(first).getComponent().getClassName());
        waitUntil(() -> server.lastBody("enterprise/company/delete_notify") != null);
        Activity second = hub(enterprise);
        JobSteps.waitText(server, second, "Li made a group");
        assertNull(findText(second, "Zhao asked a question"));
        JobSteps.clickText(second, "Li made a group");
        assertEquals(GroupListActivity.class.getName(), JobSteps.started(second).getComponent().getClassName());
        waitUntil(() -> server.lastBody("enterprise/company/delete_notify_other") != null);
        Activity hub = hub(enterprise);
        RecyclerView rows = (RecyclerView) hub.findViewById(R.id.rv_zhangjie);
        JobSteps.waitText(server, hub, "Wu Ming");
        rows.scrollToPosition(2); // the user scrolls down past the header to the advisers
        JobSteps.waitText(server, hub, "Sun Li");
        assertRowsShown(rows, 2);

        assertNull(findText(hub, "Li made a group"));
        assertNull(findText(hub, "Another contract's question"));
        JobSteps.clickText(hub, "A lecture on patching");
        android.content.Intent noticed = JobSteps.started(hub);
        assertEquals(LectureActivity.class.getName(), noticed.getComponent().getClassName());
        assertEquals("71", noticed.getStringExtra("id"));
        JobSteps.clickText(hub, "微讲座");
        Activity lectures = follow(hub);
        assertEquals(LectureActivity.class, lectures.getClass());
        JobSteps.waitText(server, lectures, "Cloud basics");
        assertRowsShown((RecyclerView) lectures.findViewById(R.id.rv_zhangjie), 3);
        JobSteps.waitText(server, lectures, "Patching live");
        assertNull(findText(lectures, "Another contract's"));
        assertEquals("71", server.lastBody("lecture/lecture/lecturelist").get("id"));
        // after the live one, the coming lecture says who gives it and when it begins; a touch on it opens its own preview
        View coming = row((RecyclerView) lectures.findViewById(R.id.rv_zhangjie), 1);
        assertEquals("Zero trust", ((TextView) coming.findViewById(R.id.tv_item_cr_hb_chair_content)).getText().toString());
        assertEquals("Zhou Yi", ((TextView) coming.findViewById(R.id.tv_item_cr_hb_chair_name)).getText().toString());
        assertEquals(new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(1890000000000L)) + " "
                + lectures.getString(R.string.class_room_tiny_soon),
                ((TextView) coming.findViewById(R.id.tv_item_cr_hb_chair_tip_soon)).getText().toString());
        tap(coming.findViewById(R.id.lin_tiao));
        Activity preview = follow(lectures);
        assertEquals(CioForeshowDetailActivity.class, preview.getClass());
        TextView previewTitle = (TextView) preview.findViewById(R.id.tv_title);
        waitUntil(() -> previewTitle.getText().length() > 0);
        assertEquals("Zero trust", previewTitle.getText().toString());

        // a lecture given in the contract (its 发起讲座): what the lecturer says in its room, its replay shows once it ended
        android.content.Intent start = new android.content.Intent(context(), ServiceCreateLectureActivity.class);
        start.putExtra("contract_id", "71");
        Activity create = launch(start, ServiceCreateLectureActivity.class);
        ((EditText) create.findViewById(R.id.create_lecture_title)).setText("Firewall rules");
        click(create, R.id.create_lecture_save);
        waitUntil(create::isFinishing);
        Activity room = follow(create);
        ((EditText) room.findViewById(R.id.ease_chat_edit)).setText("Welcome");
        tap(room.findViewById(R.id.ease_chat_send));
        waitUntil(() -> server.lastBody("lecture/lecture/upload_lecture_inform_company") != null);
        room.finish();
        // it ends (the server's doing: no screen ends one)
        server.records("lecturelist").stream().filter(l -> "Firewall rules".equals(l.get("title"))).forEach(l -> l.put("status", "1"));
        JobSteps.clickText(hub, "微讲座");
        Activity past = follow(hub);
        tap(JobSteps.waitText(server, past, "Firewall rules"));
        Activity replay = follow(past);
        ListView messages = (ListView) replay.findViewById(R.id.ease_chat_list);
        waitUntil(() -> messages.getAdapter() != null && messages.getAdapter().getCount() == 1);
        assertNotNull(rowOf(messages, "Welcome"));
        assertEquals("消耗0积分收听完整版", ((TextView) replay.findViewById(R.id.tv_cr_past_comment_record)).getText().toString());
    }

    @Test
    public void nc16_contractLecturesPulledForMoreShowEachOnceThenTheEnd() {
        enterprise(server, "Cloud audit");
        contract();
        List<String> expected = new ArrayList<>(Arrays.asList("Patching live", "Zero trust"));
        add("lecturelist", "parent_id", "71", "title", "Patching live", "status", "0", "inputtime", "1700000100");
        add("lecturelist", "parent_id", "71", "title", "Zero trust", "status", "2", "inputtime", "1700000000",
                "begin_time", "1890000000");
        for (int n = 12; n >= 1; n--) {  // more past lectures than a page (10 rows) holds
            add("lecturelist", "parent_id", "71", "title", "Past " + n, "status", "1",
                    "begin_time", String.valueOf(1690000000 + n), "inputtime", String.valueOf(1690000000 + n));
            expected.add("Past " + n);
        }
        Activity hub = hub(myEnterprise(server));
        JobSteps.clickText(hub, "微讲座");
        RecyclerView list = (RecyclerView) follow(hub).findViewById(R.id.rv_zhangjie);
        waitUntil(() -> count(list) == 10);
        // pulled up at its end again and again: the next past lectures, then 没有更多了
        waitUntil(() -> {
            list.scrollBy(0, list.getHeight());
            return "没有更多了".equals(ShadowToast.getTextOfLatestToast());
        });
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            shown.add(((TextView) row(list, i).findViewById(R.id.tv_item_cr_hb_chair_content)).getText().toString());
        }
        assertEquals(expected, shown);
    }

    @Test
    public void comingLectureOnThisDayNextYearShowsItsDate() {
        member();
        android.text.format.Time nextYear = new android.text.format.Time(); // the app's today
        nextYear.setToNow();
        nextYear.year += 1;
        long begin = nextYear.toMillis(false) / 1000;
        add("lecturelist", "parent_id", "71", "title", "Zero trust", "status", "2", "nickname", "Zhou Yi",
                "begin_time", String.valueOf(begin), "add_time", "1700000001");
        android.content.Intent intent = new android.content.Intent(context(), LectureActivity.class);
        intent.putExtra("id", "71");
        Activity lectures = launch(intent, LectureActivity.class);
        JobSteps.waitText(server, lectures, "Zero trust");
        View coming = row((RecyclerView) lectures.findViewById(R.id.rv_zhangjie), 0);
        assertEquals(new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(begin * 1000)) + " "
                + lectures.getString(R.string.class_room_tiny_soon),
                ((TextView) coming.findViewById(R.id.tv_item_cr_hb_chair_tip_soon)).getText().toString());
    }
}
