package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.newservice.ServiceTestHelp;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

/**
 * NC20: the members of my enterprise (its header's member strip), sorted by name; as its admin I remove one and add
 * others, from my contacts and by phone number. The members of my class, from the Me tab's class tile.
 */
public class EnterpeiseMembeJobTest extends NcTestBase {

    /**
     * Company 5, Acme, whose admin is adminId: its page's header, its member page's header and its members (records
     * of company_member, which the member page lists and counts, the profile edits, the removal deletes and the adding
     * adds).
     */
    @SafeVarargs
    static void company(StubServer server, String adminId, Map<String, Object>... members) {
        server.addRecord("enterpriselist", rec("cmyid", "5", "contract_count", "0",
                "herder_infos", rec("cmy_name", "Acme", "userid", adminId),
                "member_infos", Arrays.asList(), "cmy_info", Arrays.asList(),
                "contract_info", Arrays.asList(), "contract_infos", Arrays.asList()));
        server.addRecord("enter_personnel", rec("cmyid", "5", "administrator", adminId,
                "header_infos", rec("cmy_name", "Acme", "cmy_logo", ""),
                "personinfos", Arrays.asList(rec())));
        for (Map<String, Object> m : members) {
            m.put("cmyid", "5");
            server.addRecord("company_member", m);
        }
    }

    /** A member as the member page shows them: name, position (myjob) and department (office). */
    static Map<String, Object> person(String userid, String nickname, String myjob, String office) {
        return rec("userid", userid, "nickname", nickname, "avatar", "", "myjob", myjob, "office", office);
    }

    /** Taps the member strip of my enterprise's page; gives the member page, kept to come back to. */
    static ActivityController<EnterpeiseMembeActivity> openMembers(Activity enterprise) {
        RecyclerView list = (RecyclerView) enterprise.findViewById(R.id.my_enter_rv);
        waitUntil(() -> findText(list, "Acme") != null);
        tap(list.findViewById(R.id.liner_item));
        Intent next = shadowOf(enterprise).getNextStartedActivity();
        assertEquals(EnterpeiseMembeActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<EnterpeiseMembeActivity> members =
                Robolectric.buildActivity(EnterpeiseMembeActivity.class, next).setup();
        settle();
        return members;
    }

    /** Add on the member page, then one of its ways (R.id.ll_records: my contacts, R.id.ll_text: by phone); its screen. */
    static Activity addWay(Activity members, int way) {
        click(members, R.id.friend_search);
        Activity ways = follow(members);
        click(ways, way);
        return follow(ways);
    }

    /** Add → "add by phone" on the member page: the number typed and 添加 tapped; the window closes on the answer. */
    static void addByPhone(Activity members, String phone) {
        Activity byPhone = addWay(members, R.id.ll_text);
        ((EditText) byPhone.findViewById(R.id.edit_phone)).setText(phone);
        click(byPhone, R.id.text_add);
        waitUntil(byPhone::isFinishing);
    }

    @Test
    public void nc20_membersAreSortedAndTheAdminRemovesOne() {
        member();
        company(server, "7", person("8", "Zhao", "", ""), person("9", "An", "", "Manager"), person("7", "Li", "", ""));
        Activity enterprise = launch(MyEnterpriseJobTest.enterpriseIntent("5"), MyEnterpriseActivity.class);
        ActivityController<EnterpeiseMembeActivity> page = openMembers(enterprise);
        Activity members = page.get();
        ListView names = (ListView) members.findViewById(R.id.lv);
        waitUntil(() -> names.getChildAt(3) != null); // the company header and three people, laid out by the list
        assertEquals(4, names.getAdapter().getCount());
        assertRowsShown(names, 3);
        assertNotNull(findText(names.getChildAt(0), "成员 3"));
        assertNotNull(findText(names.getChildAt(1), "An"));
        assertNotNull(findText(names.getChildAt(1), "Manager"));
        assertNotNull(findText(names.getChildAt(3), "Zhao"));

        // a touch on a member opens the member's profile
        tap(names.getChildAt(1));
        Activity profile = follow(members);
        assertEquals(SingDetailActivitys.class, profile.getClass());
        assertEquals("9", profile.getIntent().getStringExtra("userId"));
        profile.finish();

        // a slip: the removal question is answered 取消, and Zhao stays
        longPress(rowOf(names, "Zhao"));
        waitUntil(() -> EnterpriseRulesTest.removalQuestion() != null);
        Dialog slip = ShadowDialog.getLatestDialog();
        tap(slip.getWindow().findViewById(R.id.btnLeft));
        assertEquals(3, server.records("company_member").size());

        longPress(rowOf(names, "Zhao"));
        waitUntil(() -> ShadowDialog.getLatestDialog() != slip);
        tap(EnterpriseRulesTest.removalQuestion());
        waitUntil(() -> names.getAdapter().getCount() == 3);
        Map<String, Object> sent = server.lastBody("groupchat/group/delect_personne");
        assertEquals("8", sent.get("userid"));
        assertEquals("5", sent.get("cmyid"));

        // back on the page later, it loads its members again: Zhao stays removed
        page.pause().stop().restart().start().resume();
        waitUntil(() -> server.bodies("enterprise/company/enter_personnel_list").size() == 2);
        settle();
        assertEquals(3, names.getAdapter().getCount());
        assertNull(findText(names, "Zhao"));
        assertNotNull(findText(names, "An"));
        assertNotNull(findText(names, "成员 2"));
    }

    @Test
    public void nc20_theAdminAddsAContactAndSomeoneByPhone() {
        member();
        add("users", "id", 8, "phone", "13800000008", "nickname", "Zhao", "avatar", "");
        add("users", "id", 10, "phone", "13800000010", "nickname", "Sun", "avatar", "");
        add("friend", "owner", "7", "userid", "8", "nickname", "Zhao", "avatar", "");
        add("friend", "owner", "7", "userid", "10", "nickname", "Sun", "avatar", "");
        add("friend", "owner", "7", "userid", "9", "nickname", "An", "avatar", "");
        add("friend", "owner", "8", "userid", "11", "nickname", "Qian", "avatar", ""); // another user's contact
        company(server, "7", person("7", "Li", "", ""), person("9", "An", "", ""));
        Activity enterprise = launch(MyEnterpriseJobTest.enterpriseIntent("5"), MyEnterpriseActivity.class);
        ActivityController<EnterpeiseMembeActivity> page = openMembers(enterprise);
        assertNotNull(findText(enterprise.findViewById(R.id.my_enter_rv), "2人"));
        Activity members = page.get();
        ListView names = (ListView) members.findViewById(R.id.lv);
        waitUntil(() -> findText(names, "成员 2") != null);

        // from my contacts, who are offered but for An, a member already (and not another's): Zhao is ticked and added
        Activity contacts = addWay(members, R.id.ll_records);
        ListView people = (ListView) contacts.findViewById(R.id.lv);
        waitUntil(() -> findText(people, "Sun") != null);
        assertEquals(2, people.getAdapter().getCount());
        assertNull(findText(people, "An"));
        tap(rowOf(people, "Zhao").findViewById(R.id.item_peronnel));
        click(contacts, R.id.btn_over);
        waitUntil(contacts::isFinishing);
        page.pause().stop().restart().start().resume();
        waitUntil(() -> findText(names, "成员 3") != null);
        assertNotNull(findText(names, "Zhao"));
        // my contacts, opened again, no longer offer Zhao
        ListView left = (ListView) addWay(members, R.id.ll_records).findViewById(R.id.lv);
        waitUntil(() -> findText(left, "Sun") != null);
        assertEquals(1, left.getAdapter().getCount());

        // by phone: a number nobody has is refused, Sun's is added
        addByPhone(members, "13900000000");
        assertEquals("not found", JobSteps.toast());
        assertEquals(3, server.records("company_member").size());
        addByPhone(members, "13800000010");
        assertEquals("添加成功！", JobSteps.toast());
        // a slip: Sun's number added once more adds no second Sun
        addByPhone(members, "13800000010");
        page.pause().stop().restart().start().resume();
        waitUntil(() -> findText(names, "成员 4") != null);
        assertNotNull(findText(names, "Sun"));
        assertEquals(5, names.getAdapter().getCount());
    }

    @Test
    public void nc20_theMembersOfMyClassAreListed() {
        add("enterpriselist", "cmyid", "6", "contract_count", "0",
                "herder_infos", rec("cmy_name", "Class 3", "userid", "7", "count", "2"),
                "member_infos", Arrays.asList(), "cmy_info", Arrays.asList(),
                "contract_info", Arrays.asList(), "contract_infos", Arrays.asList());
        add("enter_personnel", "cmyid", "6", "header_infos", rec("cmy_name", "Class 3", "count", "2", "cmy_logo", ""));
        add("company_member", "cmyid", "6", "userid", "8", "nickname", "Zhao", "pinyin", "zhao", "avatar", "",
                "compnay", "Acme", "position", "CTO");
        add("company_member", "cmyid", "6", "userid", "9", "nickname", "An", "pinyin", "an", "avatar", "",
                "compnay", "Beta", "position", "CIO");
        add("company_member", "cmyid", "5", "userid", "10", "nickname", "Sun", "pinyin", "sun", "avatar", "",
                "compnay", "", "position", "");
        Activity main = ServiceTestHelp.logIn(server, "tubiao", Arrays.asList(rec("type", "11", "title", "我的班级",
                "img", "", "company", Arrays.asList(rec("cmy_id", "6", "type", "2", "cmy_name", "Class 3")))),
                "share_imgurl", "", "member_user", rec("type", "0"));
        ServiceTestHelp.meTab(main);
        tap(JobSteps.waitText(server, main, "我的班级"));
        Activity myClass = follow(main);
        RecyclerView strip = (RecyclerView) myClass.findViewById(R.id.my_enter_rv);
        waitUntil(() -> findText(strip, "Class 3") != null);
        tap(strip.findViewById(R.id.liner_item));
        Intent next = shadowOf(myClass).getNextStartedActivity();
        assertEquals(ClassMemberActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ClassMemberActivity> page = Robolectric.buildActivity(ClassMemberActivity.class, next).setup();
        Activity members = page.get();
        ListView names = (ListView) members.findViewById(R.id.lv);
        waitUntil(() -> names.getChildAt(2) != null); // the class header and two classmates
        assertEquals(3, names.getAdapter().getCount());
        assertRowsShown(names, 3);
        assertNotNull(findText(names.getChildAt(0), "成员 2"));
        assertNotNull(findText(names.getChildAt(1), "An"));
        assertNotNull(findText(names.getChildAt(1), "BetaCIO"));
        assertNotNull(findText(names.getChildAt(2), "Zhao"));
        assertNotNull(findText(names.getChildAt(2), "AcmeCTO"));
        assertNull(findText(names, "Sun")); // of another company

        // as the class's head I add Sun by his number: the page lists him under S, between An and Zhao
        add("users", "id", 10, "phone", "13800000010", "nickname", "Sun", "avatar", "");
        addByPhone(members, "13800000010");
        page.pause().stop().restart().start().resume();
        waitUntil(() -> findText(names, "成员 3") != null && names.getChildAt(3) != null);
        assertNotNull(findText(names.getChildAt(2), "Sun"));
        assertEquals("S", ((TextView) names.getChildAt(2).findViewById(R.id.tv_index)).getText().toString());
        assertTrue(names.getChildAt(2).findViewById(R.id.tv_index).isShown());
        assertNotNull(findText(names.getChildAt(3), "Zhao"));
    }
}
