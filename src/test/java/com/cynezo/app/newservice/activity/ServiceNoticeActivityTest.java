/*
 * Tests ServiceNoticeActivity, the adviser's notice list opened from My service's content panel.
 * An adviser_service record fills the panel's counters, and one unread adviser_notice of type 1 is
 * the single row. One case opens the notice and sees it marked read on the server. The other picks
 * the 系统通知 filter, then pulls to refresh, and expects both the request type and the title label to
 * return to all.
 */
package com.cynezo.app.newservice.activity;

import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newservice.MainServiceActivityTest;

import org.junit.Test;

/** SV11: an adviser reads a system notice of his service; it is marked read and opens its page. */
public class ServiceNoticeActivityTest extends AppTestBase {

    @Test
    public void sv11_unreadSystemNoticeOpensAndIsMarkedRead() {
        // service_ing_count 1 is what the panel shows as 正在服务 1, which the test waits for.
        add("adviser_service", "userid", 7, "apply_count", "0", "service_ing_count", "1", "service_ago_count", "0",
                "school_count", "1", "company_count", "0", "group_maxid", "0", "adviser_notice_max_id", "12");
        add("adviser_notice", "notice_id", "12", "adviser_id", "7", "type", "1", "is_read", "0",
                "content", "Your pack was renewed", "notice_date", "1700000000");
        Activity service = MainServiceActivityTest.openMyService(server);
        click(service, R.id.layout_service_content);
        // Waiting for the counter makes sure the panel has loaded before its notice entry is
        // clicked.
        waitForText(service, "正在服务 1");
        click(service, R.id.service_content_notice);
        Activity notices = follow(service);
        assertTrue(notices instanceof ServiceNoticeActivity);

        View row = (View) waitForText(notices, "Your pack was renewed").getParent();
        // A notice with is_read 0 shows the red dot on its row.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_red_radius).getVisibility());
        tap(row);
        Activity notice = follow(notices);
        assertTrue(notice instanceof ServiceDetailActivity);
        waitForText(notice, "Your pack was renewed");
        // Opening the notice marks it read, so is_read becomes 1 on the server.
        waitUntil(() -> "1".equals(server.records("adviser_notice").get(0).get("is_read")));
    }

    /** SV11: after picking the system notices, a pull to refresh lists all notices again, as the label says. */
    @Test
    public void sv11_refreshAfterAFilterListsAllNotices() {
        add("adviser_service", "userid", 7, "apply_count", "0", "service_ing_count", "1", "service_ago_count", "0",
                "school_count", "1", "company_count", "0", "group_maxid", "0", "adviser_notice_max_id", "12");
        add("adviser_notice", "notice_id", "12", "adviser_id", "7", "type", "1", "is_read", "0",
                "content", "Your pack was renewed", "notice_date", "1700000000");
        Activity service = MainServiceActivityTest.openMyService(server);
        click(service, R.id.layout_service_content);
        waitForText(service, "正在服务 1");
        click(service, R.id.service_content_notice);
        Activity notices = follow(service);
        waitForText(notices, "Your pack was renewed");

        click(notices, R.id.iv_right);
        // The filter menu is a PopupWindow, so it is found through the application's shadow rather
        // than through the activity's views.
        tap(findText(shadowOf((Application) context()).getLatestPopupWindow().getContentView(), "系统通知"));
        // Choosing 系统通知 sends type 1 on the notice list request.
        waitUntil(() -> "1".equals(server.lastBody("enterprise/service/adviser_notice_list").get("type")));
        swipeDown(notices, notices.findViewById(R.id.base_rv));
        // The pull-down must reset the request to type 0, and the right title label must read 全部
        // again.
        waitUntil(() -> "0".equals(server.lastBody("enterprise/service/adviser_notice_list").get("type")));
        assertEquals("全部", ((TextView) notices.findViewById(R.id.base_title_right)).getText().toString());
    }
}
