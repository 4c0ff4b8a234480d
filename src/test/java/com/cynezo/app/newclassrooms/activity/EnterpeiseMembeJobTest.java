package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

/** NC20: the members of my enterprise (its header's member strip), sorted by name; as its admin I remove one. */
public class EnterpeiseMembeJobTest extends NcTestBase {

    @Test
    public void nc20_membersAreSortedAndTheAdminRemovesOne() {
        member();
        add("enterpriselist", "cmyid", "5", "contract_count", "0",
                "herder_infos", rec("cmy_name", "Acme", "userid", "7", "count", "3"),
                "member_infos", Arrays.asList(), "cmy_info", Arrays.asList(),
                "contract_info", Arrays.asList(), "contract_infos", Arrays.asList());
        add("enter_personnel", "cmyid", "5", "administrator", "7",
                "header_infos", rec("cmy_name", "Acme", "count", "3", "cmy_logo", ""),
                "company_members", Arrays.asList(rec("userid", "8", "nickname", "Zhao", "avatar", ""),
                        rec("userid", "9", "nickname", "An", "avatar", "", "office", "Manager"), rec("userid", "7", "nickname", "Li", "avatar", "")),
                "personinfos", Arrays.asList(rec()));
        for (String userid : new String[]{"7", "8", "9"}) {
            add("company_member", "cmyid", "5", "userid", userid);
        }
        Activity enterprise = launch(MyEnterpriseJobTest.enterpriseIntent("5"), MyEnterpriseActivity.class);
        RecyclerView list = (RecyclerView) enterprise.findViewById(R.id.my_enter_rv);
        waitUntil(() -> findText(list, "Acme") != null);
        tap(list.findViewById(R.id.liner_item)); // the company's member strip
        Activity members = follow(enterprise);
        assertEquals(EnterpeiseMembeActivity.class, members.getClass());
        ListView names = (ListView) members.findViewById(R.id.lv);
        waitUntil(() -> names.getChildAt(3) != null); // the company header and three people, laid out by the list
        assertEquals(4, names.getAdapter().getCount());
        assertRowsShown(names, 3);
        assertNotNull(findText(names.getChildAt(1), "An"));
        assertNotNull(findText(names.getChildAt(3), "Zhao"));

        // a touch on a member opens the member's profile
        tap(names.getChildAt(1));
        Activity profile = follow(members);
        assertEquals(SingDetailActivitys.class, profile.getClass());
        assertEquals("9", profile.getIntent().getStringExtra("userId"));
        profile.finish();

        longPress(names.getChildAt(3)); // below the first screen: scrolled into sight as for a tap
        waitUntil(() -> EnterpriseRulesTest.removalQuestion() != null);
        tap(EnterpriseRulesTest.removalQuestion());
        waitUntil(() -> names.getAdapter().getCount() == 3);
        Map<String, Object> sent = server.lastBody("groupchat/group/delect_personne");
        assertEquals("8", sent.get("userid"));
        assertEquals("5", sent.get("cmyid"));
        assertEquals(2, server.records("company_member").size());
    }
}
