package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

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
        waitUntil(() -> names.getAdapter() != null && names.getAdapter().getCount() == 4); // the company header and three people
        assertRowsShown(names, 3);
        assertNotNull(findText(names.getChildAt(1), "An"));
        assertNotNull(findText(names.getChildAt(3), "Zhao"));

        // a touch on a member opens the member's profile
        tap(findText(names, "An"));
        Activity profile = follow(members);
        assertEquals(SingDetailActivitys.class, profile.getClass());
        assertEquals("9", profile.getIntent().getStringExtra("userId"));
        profile.finish();

        longPress(findText(names, "Zhao"));
        tap(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.btnRight));
        waitUntil(() -> names.getAdapter().getCount() == 3);
        Map<String, Object> sent = server.lastBody("groupchat/group/delect_personne");
        assertEquals("8", sent.get("userid"));
        assertEquals("5", sent.get("cmyid"));
        assertEquals(2, server.records("company_member").size());
    }

    /** A finger held on the middle of the view past the long-press time, then lifted. */
    private static void longPress(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        view.getRootView().dispatchTouchEvent(press);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() * 2L, TimeUnit.MILLISECONDS);
        MotionEvent lift = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        view.getRootView().dispatchTouchEvent(lift);
        settle();
    }

    /** A row built by the adapter on its own (the rules test's long presses). */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }
}
