/*
 * Drives the course purchase sheet against the stub server. The first test buys with points and
 * expects exactly one unpaid order while the course stays locked. It then marks the course bought
 * on the server and brings the same course page back to see it unlocked. The second test walks the
 * sheet's refusals, which are no way chosen, too few points and no vouchers, and checks that no
 * request or order results. The third opens the voucher chooser with twelve vouchers and checks
 * that loading more repeats none.
 */
package com.cynezo.app.need.activity;

import static com.cynezo.app.newservice.ServiceTestHelp.logIn;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * SV19: buying a course with points places an order that the server leaves unpaid, and the course stays locked;
 * once the server says the course is bought, the course page opens it on return.
 */
public class PaySheetPopTest extends AppTestBase {

    @Test
    public void sv19_pointPurchaseStaysUnpaidAndTheCourseOpensOnceTheServerSaysBought() {
        // Seeds course 101 through the shared helper, so the course page has a course to load and
        // a Cloud basics title to wait for.
        VideoDetailActivityTest.addCourse(server);
        // The point way's number 1200 covers the 990-point price, so choosing points leads to a
        // confirm dialog rather than a refusal.
        add("buy_way", "course_id", "101", "price", rec("title", "¥99", "desc", "Alipay or WeChat"),
                "point", rec("title", "990积分", "desc", "You have 1200", "number", "1200"));
        Activity main = logIn(server);
        Intent intent = new Intent(main, VideoDetailActivity.class);
        intent.putExtra("id", "101");
        // The controller is built by hand rather than launched so this same course page instance
        // can later be paused, stopped, restarted and resumed.
        ActivityController<VideoDetailActivity> courseScreen = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        settle();
        Activity course = courseScreen.get();
        waitForText(course, "Cloud basics");
        click(course, R.id.bt_pay);
        // the pay sheet covers the course page
        courseScreen.pause().stop();
        Activity pay = follow(course);
        assertTrue(pay instanceof PaySheetPop);
        waitForText(pay, "990积分");

        click(pay, R.id.point_pay);
        click(pay, R.id.bt_next);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirm message must quote the 990-point cost taken from the point way's title.
        assertEquals("您将消耗990积分购买该课程", org.robolectric.Shadows.shadowOf(confirm).getMessage().toString());
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The order is created asynchronously, so the test waits for the single order record and
        // then settles before reading it.
        waitUntil(() -> server.records("orders").size() == 1);
        settle();

        Map<String, Object> order = server.records("orders").get(0);
        assertEquals("101", order.get("course_id"));
        assertEquals("990", order.get("total"));
        // The server leaves the order unpaid, so the sheet must stay open, no success toast may
        // show, and the locked bar ll_un_buy stays visible.
        assertEquals("unpaid", order.get("status"));
        assertFalse(pay.isFinishing());
        assertNotEquals("购买成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, course.findViewById(R.id.ll_un_buy).getVisibility());

        // the purchase is made elsewhere; the server now shows the course and its episodes bought
        server.markBought("course", 101, "is_have", "4");
        server.markBought("course", 101, "video_info.is_buy", "1");
        pay.finish();
        // Restart then resume replays the return from the sheet, and the wait below allows the
        // reload to hide ll_un_buy.
        courseScreen.restart().resume();
        waitUntil(() -> course.findViewById(R.id.ll_un_buy).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, course.findViewById(R.id.ll_al_buy).getVisibility());
        assertEquals("已购买", ((TextView) course.findViewById(R.id.tv_buy)).getText().toString());
    }

    @Test
    public void payWaysRefuseTooFewPointsAndMissingVouchersWithoutSendingAnything() {
        VideoDetailActivityTest.addCourse(server);
        // The point number 500 is below the 990 price and the voucher way says none are usable, so
        // both ways must be refused on the device.
        add("buy_way", "course_id", "101", "point", rec("title", "990积分", "desc", "You have 500", "number", "500"),
                "ticket", rec("title", "兑换券", "desc", "0张可用"));
        Activity course = VideoDetailActivityTest.openCourse(server);
        waitForText(course, "Cloud basics");
        click(course, R.id.bt_pay);
        Activity pay = follow(course);
        waitForText(pay, "990积分");
        // This buy_way record has no price entry, and the mobile pay option is expected hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.mobile_pay).getVisibility());

        // The clicks run in order and each check reads only the latest toast: first nothing is
        // chosen, then points are short, then no voucher is usable.
        click(pay, R.id.bt_next);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.point_pay);
        click(pay, R.id.bt_next);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.card_pay);
        click(pay, R.id.bt_next);
        assertEquals("没有可用的兑换券！", ShadowToast.getTextOfLatestToast());
        // No point-pay body and no orders prove every refusal happened before anything was sent.
        assertTrue(server.bodies("course/course_point_pay").isEmpty());
        assertTrue(server.records("orders").isEmpty());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void sv19_loadingMoreVouchersRepeatsNone() {
        VideoDetailActivityTest.addCourse(server);
        // The ticket way advertises 12 usable vouchers, so choosing it opens the chooser instead
        // of refusing.
        add("buy_way", "course_id", "101", "ticket", rec("title", "兑换券", "desc", "12张可用"));
        // Seeds twelve vouchers, ids 21 to 32, each with a distinct name.
        for (int i = 21; i <= 32; i++) {
            add("ticket", "ticket_id", String.valueOf(i), "ticket_name", "Voucher " + i, "ticket_type", "1",
                    "course_username", "Sun", "overdue_time", "0", "insert_time", "1700000000");
        }
        Activity course = VideoDetailActivityTest.openCourse(server);
        waitForText(course, "Cloud basics");
        click(course, R.id.bt_pay);
        Activity pay = follow(course);
        waitForText(pay, "12张可用");
        click(pay, R.id.card_pay);
        click(pay, R.id.bt_next);
        Activity chooser = follow(pay);
        assertTrue(chooser instanceof UseCouponActivity);
        RecyclerView list = chooser.findViewById(R.id.base_rv);
        // The first page is expected to hold all twelve vouchers.
        waitUntil(() -> count(list) == 12);

        // the user pushes the list up to its end, which asks for the vouchers after the last one shown
        waitUntil(() -> {
            swipeUp(chooser, list);
            return server.bodies("course/my_ticket").size() == 2;
        });
        // Waits for either the end-of-list marker or growth past twelve; the next check fails on
        // growth, so only the marker passes.
        waitUntil(() -> findText(chooser, "没有更多了") != null || count(list) > 12);
        assertEquals(12, count(list));
        Set<String> names = new HashSet<>();
        // Positions 1 to 12 are read as the twelve voucher rows.
        for (int i = 1; i <= 12; i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.coupon_title)).getText().toString());
        }
        // Twelve distinct titles from twelve rows means no voucher was shown twice after the
        // second page loaded.
        assertEquals(12, names.size());
    }
}
