/*
 * Checks the membership service screen, which is opened directly because nothing in the app shows
 * its tile. Each test logs a user in and adds the records the screen loads with add. It then opens
 * VIPServiceActivity through vipScreen and asserts on the views. The gold-member test follows the
 * screen to the activity schedule, the notices and the paged member lecture list. The non-member
 * test checks that the apply panel shows and that the message icon opens nothing.
 */
package com.cynezo.app.usersign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.usersign.activity.VIPServiceActivity;
import com.cynezo.app.usersign.activity.VIpNoticeActivity;
import com.cynezo.app.usersign.activity.VipActArrangeActivity;

import org.junit.Test;

import java.util.Collections;

/**
 * MI24: the membership services: my level, the member notices and the member lectures, page by page. The only starter
 * is the "Me" grid tile 19 of advance.adapter.MyInfosAdapter, which nothing shows now; the test opens the screen as that
 * tile does.
 */
public class VipServiceJobTest extends MiscTestBase {

    /**
     * Shared start of both tests; the assertions run only once the index response has been
     * rendered.
     */
    private Activity vipScreen() {
        // Set before the launch, so the activity already sees the flag while it is being created.
        AppContext.isVipService = true;
        Activity vip = launch(new Intent(context(), VIPServiceActivity.class), VIPServiceActivity.class);
        // The index request is the screen's first load; settle then lets its response reach the
        // views.
        waitUntil(() -> server.lastBody("v2/member_service/index") != null);
        settle();
        return vip;
    }

    @Test
    public void mi24_aGoldMemberSeesTheLevelAndTheNotices() {
        loggedIn(181);
        // member_type 3 with status "2" is expected to render as the gold-member name and the
        // enterprise title checked below. The single xs_arr entry is the "Member lectures" tile
        // that is tapped later.
        add("member_service", "userid", "181", "nickname", "He", "avatar", "", "status", "2", "member_type", 3,
                "noitce_num", "1", "hy_url", "http://vip.example/hy", "it_url", "http://vip.example/it",
                "act", Collections.singletonList(rec("id", "3", "title", "Tea salon", "add_time", "1700000000")),
                "xx_arr", Collections.emptyList(), "company_arr", Collections.emptyList(), "xs_arr", Collections.singletonList(
                        rec("id", "8", "title", "Member lectures", "content", "", "images", "", "prize", "0", "lock", "0")));
        add("vip_notice", "userid", "181", "title", "Salon on Friday", "add_time", "1700000000");
        add("lecture_page", "seminar", Collections.emptyList(), "being_cio", Collections.emptyList());
        // Twelve lectures, where id 6 is type "2" and the rest are members' lectures. With id 6
        // filtered out, the list shows ids 12 down to 7 and 5 down to 2 as its first ten rows, and
        // id 1 alone on the second page.
        for (int n = 1; n <= 12; n++) {
            add("lecture", "id", n, "type", n == 6 ? "2" : "1", "title", n == 6 ? "Open lecture" : "Member lecture " + n,
                    "status", "1", "condition", "", "lecturer_id", "9", "nickname", "Wang", "avatar", "",
                    "begin_time", "1600000000", "peo_number", "4");
        }
        Activity vip = vipScreen();
        assertEquals("金牌会员", ((TextView) vip.findViewById(R.id.tv_vip_name)).getText().toString());
        assertEquals("行业用户企业会员服务", ((TextView) vip.findViewById(R.id.tv_vip_title)).getText().toString());
        // the activity schedule shows; touching the activity opens the schedule
        View schedule = vip.findViewById(R.id.vertical_view_pager);
        tap(schedule);
        assertTrue(findText(schedule, "Tea salon") != null);
        // The schedule started from the pager tap must be VipActArrangeActivity.
        Activity arrangements = follow(vip);
        assertTrue(arrangements instanceof VipActArrangeActivity);
        arrangements.finish();
        click(vip, R.id.iv_message);
        Activity notices = follow(vip);
        assertTrue(notices instanceof VIpNoticeActivity);
        // The notice list is requested by the notice screen after it opens, not by the service
        // screen.
        waitUntil(() -> server.lastBody("v2/member_service/notice_list") != null);
        settle();
        assertTrue(findText(notices, "Salon on Friday") != null);

        // the member lectures: the members' ones only, ten, then the last one once, then no more
        tap(findText(vip, "Member lectures"));
        Activity lectures = follow(vip);
        android.support.v7.widget.RecyclerView list = lectures.findViewById(R.id.recycel_lv);
        waitUntil(() -> count(list) == 10);
        assertEquals("Member lecture 12", ((TextView) row(list, 0).findViewById(R.id.tv_item_cr_hb_chair_content)).getText().toString());
        // The swipe sits inside the condition, so each poll swipes again until the eleventh row
        // has arrived.
        waitUntil(() -> {
            swipeUp(lectures, list);
            return count(list) == 11;
        });
        assertEquals("Member lecture 1", ((TextView) row(list, 10).findViewById(R.id.tv_item_cr_hb_chair_content)).getText().toString());
        // Past the last page a swipe loads nothing new and only raises the "no more" toast, so the
        // count stays at 11.
        waitUntil(() -> {
            swipeUp(lectures, list);
            return "没有更多了".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        });
        assertEquals(11, count(list));
    }

    @Test
    public void aNonMemberSeesTheApplyPanelAndNoNotices() {
        loggedIn(182);
        // status "0" and member_type 0 make a non-member, with empty lists for every section.
        add("member_service", "userid", "182", "nickname", "Lu", "avatar", "", "status", "0", "member_type", 0,
                "act", Collections.emptyList(), "xx_arr", Collections.emptyList(), "xs_arr", Collections.emptyList(),
                "company_arr", Collections.emptyList());
        Activity vip = vipScreen();
        assertEquals(View.VISIBLE, vip.findViewById(R.id.cl_apply).getVisibility());
        // Unlike the gold member's tap, this one must start no activity at all.
        click(vip, R.id.iv_message);
        assertEquals(null, org.robolectric.Shadows.shadowOf(vip).getNextStartedActivity());
    }
}
