/*
 * Tests three of the adviser's service-content pages reached from My service: the bill list, the
 * paged lecture list, and the share list with its filter. Records are seeded into the stub server,
 * and each page is opened through MainServiceActivityTest.openMyService and the content panel. The
 * assertions read both the drawn rows and the last request bodies the server received. Records of
 * adviser or lecturer 8 are seeded beside those of 7 to check that each list shows only 7's items.
 */
package com.cynezo.app.newservice.activity;

import static com.cynezo.app.AppTestBase.findText;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newservice.MainServiceActivityTest;
import com.cynezo.app.newservice.ServiceTestHelp;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** SV9: an adviser looks through the bills of the services he gives, received and pending, and through his lectures. */
public class PopupBillActivityTest extends AppTestBase {

    @Test
    public void sv9_myBillsShowWhatIsReceivedAndPendingAndMyLecturesPage() {
        // Three bills are seeded: status 1 and status 0 for adviser 7, whose rows must read 已收款
        // and 待收款, and one for adviser 8 that must not appear.
        add("adviser_bill", "adviser_id", "7", "cmy_name", "No. 1 School", "name", "Pack A", "bill_price", "300",
                "begin_date", "1700000000", "end_date", "1710000000", "status", "1");
        add("adviser_bill", "adviser_id", "7", "cmy_name", "Star Tech", "name", "Pack C", "bill_price", "500",
                "begin_date", "1700000000", "end_date", "1710000000", "status", "0");
        add("adviser_bill", "adviser_id", "8", "cmy_name", "Other Co", "name", "Pack X", "bill_price", "900",
                "begin_date", "1700000000", "end_date", "1710000000", "status", "1");
        Activity service = MainServiceActivityTest.openMyService(server);
        // The content panel is expanded before its bill entry is clicked.
        click(service, R.id.layout_service_content);
        click(service, R.id.service_content_bill);
        Activity bills = follow(service);
        assertTrue(bills instanceof PopupBillActivity);

        // The parent of the title's TextView is taken as the row, so tv_type and the price are
        // looked up inside that one row rather than anywhere on screen.
        View received = (View) waitForText(bills, "Pack A").getParent();
        assertEquals("已收款", ((android.widget.TextView) received.findViewById(R.id.tv_type)).getText().toString());
        // A bill_price of 300 is shown with a ¥ prefix, as ¥300.
        assertNotNull(findText(received, "¥300"));
        View pending = (View) waitForText(bills, "Pack C").getParent();
        assertEquals("待收款", ((android.widget.TextView) pending.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(null, findText(bills, "Pack X"));
        // Closing the bill page returns to the service screen, whose lecture entry is clicked
        // later.
        bills.finish();

        // my lectures, all: the live one and the coming ones, then the past ones, ten a page, each once, to the end
        for (int i = 1; i <= 12; i++) {
            add("lecture_company", "lecturer_id", "7", "title", "Talk " + i, "status", "1", "begin_time", "1700000000",
                    "class_x", "0");
        }
        add("lecture_company", "lecturer_id", "7", "title", "Live now", "status", "0", "begin_time", "1700000000",
                "class_x", "2");
        add("lecture_company", "lecturer_id", "8", "title", "Someone else's talk", "status", "1",
                "begin_time", "1700000000", "class_x", "0");
        // a coming lecture that the adviser schedules (a company's 创建讲座, then 预约讲座)
        android.content.Intent create = new android.content.Intent(context(), com.cynezo.app.company.CreateLectureActivity.class);
        create.putExtra("id", "501");
        Activity choose = launch(create, com.cynezo.app.company.CreateLectureActivity.class);
        click(choose, R.id.create_des_advance);
        Activity coming = follow(choose);
        ((android.widget.EditText) coming.findViewById(R.id.create_lecture_title)).setText("Security review");
        click(coming, R.id.create_lecture_select_date);
        // The date dialog is confirmed through its 确定 button, keeping the date it opened on.
        JobSteps.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        click(coming, R.id.create_lecture_select_timer);
        assertTrue(JobSteps.confirmDialog());
        click(coming, R.id.create_lecture_select_share);
        // forResult runs the lambda on the ShareComLCActivity started from the lecture form, and
        // the share screen's own save is clicked inside it.
        ServiceTestHelp.forResult(coming, com.cynezo.app.company.ShareComLCActivity.class, share -> {
            click(share, R.id.share_com_self);
            click(share, R.id.create_lecture_save);
        });
        click(coming, R.id.create_lecture_save);
        waitUntil(coming::isFinishing);

        click(service, R.id.service_content_lec);
        Activity lectures = follow(service);
        assertTrue(lectures instanceof PopupLectureActivity);
        RecyclerView list = (RecyclerView) lectures.findViewById(R.id.base_rv);
        // The first page must hold exactly ten rows. Rows are read from index 1, as in the loop
        // below, so the live talk is expected at 1 and the scheduled one at 2.
        waitUntil(() -> count(list) == 10);
        assertEquals("Live now", ((TextView) row(list, 1).findViewById(R.id.company_title)).getText().toString());
        View scheduled = row(list, 2);
        assertEquals("Security review", ((TextView) scheduled.findViewById(R.id.company_title)).getText().toString());
        // The scheduled lecture shows 正在进行 in its time field and sits among the live ones, ahead
        // of the past talks.
        assertEquals("正在进行", ((TextView) scheduled.findViewById(R.id.company_time)).getText().toString());
        // Each pass swipes up to load more, until the remaining four lectures arrive and the list
        // holds 14 rows.
        waitUntil(() -> {
            swipeUp(lectures, list);
            return count(list) == 14;
        });
        // The id of the first seeded lecture is taken from the server. Swiping repeats until a
        // request sends that id as max_id, which means the list has paged to its end.
        String last = String.valueOf(server.records("lecture_company").get(0).get("id"));
        waitUntil(() -> {
            swipeUp(lectures, list);
            return last.equals(String.valueOf(server.lastBody("enterprise/service/adviser_all_lecture").get("max_id")));
        });
        // The count must still be 14 after settling, so the swipes past the end added no repeated
        // rows.
        settle();
        assertEquals(14, count(list));
        // Fourteen distinct titles over fourteen rows prove that no lecture appears twice, and
        // lecturer 8's talk must be absent.
        java.util.Set<String> titles = new java.util.HashSet<>();
        for (int i = 0; i < 14; i++) {
            titles.add(((TextView) row(list, i + 1).findViewById(R.id.company_title)).getText().toString());
        }
        assertEquals(14, titles.size());
        assertTrue(!titles.contains("Someone else's talk"));
    }

    @Test
    public void sv9_theChosenShareFilterStaysShownWhenMoreSharesLoad() {
        // Twelve shares of data_type 7 are more than fit on a first page, so a swipe up sends a
        // paged request that carries max_id.
        for (int i = 1; i <= 12; i++) {
            add("adviser_share", "dyn_id", String.valueOf(40 + i), "data_name", "Shared note " + i, "data_type", "7",
                    "update_time", "1700000000");
        }
        Activity service = MainServiceActivityTest.openMyService(server);
        click(service, R.id.layout_service_content);
        click(service, R.id.service_content_share);
        Activity shares = follow(service);
        assertTrue(shares instanceof PopupShareActivity);
        waitForText(shares, "Shared note 12");

        // iv_right opens the filter menu, and 公开 is picked from its ListView in the top window.
        click(shares, R.id.iv_right);
        ServiceTestHelp.tapItem((android.widget.ListView) ServiceTestHelp.topWindow().findViewById(R.id.lv), "公开");
        RecyclerView list = (RecyclerView) shares.findViewById(R.id.base_rv);
        // Swiping repeats until a load-more request carrying max_id has been sent after the filter
        // change.
        waitUntil(() -> {
            swipeUp(shares, list);
            java.util.Map<String, Object> sent = server.lastBody("enterprise/share/get_adviser_all_share");
            return sent != null && sent.get("max_id") != null;
        });
        settle();
        // The paged request must still carry type 2 for the chosen filter, and the right title
        // label must still read 公开.
        assertEquals("2", String.valueOf(server.lastBody("enterprise/share/get_adviser_all_share").get("type")));
        assertEquals("公开", ((TextView) shares.findViewById(R.id.base_title_right)).getText().toString());
    }
}
