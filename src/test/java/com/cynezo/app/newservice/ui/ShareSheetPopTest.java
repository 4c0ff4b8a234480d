/*
 * Robolectric tests of the in-app share sheet for an adviser. Each test seeds a share_role record
 * for user 7, logs in, opens the sheet through ShareSheetPop.goInto and follows the activity that
 * call starts. The first test takes the service row, picks one of two served schools in
 * ShareToServiceActivity, saves, confirms in the popup and checks the body posted to
 * enterprise/share/service_share. The second test gives the role no organisations and expects the
 * circle row to stay hidden.
 */
package com.cynezo.app.newservice.ui;

import static com.cynezo.app.newservice.ServiceTestHelp.logIn;
import static com.cynezo.app.newservice.ServiceTestHelp.topWindow;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newservice.activity.ShareToServiceActivity;

import org.junit.Test;

import java.util.Collections;
import java.util.Map;

/** SV12: an adviser shares an article in the app, to one of the schools he serves. */
public class ShareSheetPopTest extends AppTestBase {

    @Test
    public void sv12_articleIsSharedToOneServedSchool() {
        // is_school_adviser 1 puts the service row on the sheet; the one org_arr entry is what the
        // second test empties to hide the circle row.
        add("share_role", "userid", 7, "is_school_adviser", 1, "school_arr", rec("cmy_id", ""),
                "org_arr", Collections.singletonList(rec("org_id", "2")), "school_list", Collections.emptyList());
        // Two schools served by adviser 7, with contracts 5 and 6; picking No. 2 School must send
        // only contract 6 as company.
        add("school_service", "adviser_id", "7", "cmy_id", "3", "cmy_name", "No. 1 School", "contract_id", "5", "type", "1");
        add("school_service", "adviser_id", "7", "cmy_id", "4", "cmy_name", "No. 2 School", "contract_id", "6", "type", "1");
        Activity main = logIn(server);
        // as an article page opens its share sheet
        ShareSheetPop.goInto(main, "88", "Cloud basics", "", "http://news.example/88.html", "An article", "7");
        Activity sheet = follow(main);
        // The row appears only once the share role reply has arrived, so the test waits for it to
        // show instead of clicking at once.
        waitUntil(() -> sheet.findViewById(R.id.ll_service).isShown());
        click(sheet, R.id.ll_service);
        Activity pick = follow(sheet);
        assertTrue(pick instanceof ShareToServiceActivity);

        tap(waitForText(pick, "No. 2 School"));
        click(pick, R.id.bt_save);
        // bt_save opens a confirm popup in a separate window; topWindow returns that window's view
        // so its post button can be tapped.
        View popup = topWindow();
        tap(popup.findViewById(R.id.bt_post));
        // The picker finishes after the post, so the body checked below is the one that was
        // actually sent.
        waitUntil(pick::isFinishing);
        Map<String, Object> sent = server.lastBody("enterprise/share/service_share");
        assertEquals("88", sent.get("data_id"));
        assertEquals("7", sent.get("data_type"));
        // content is a fixed text, not the article's title Cloud basics.
        assertEquals("分享了文章", sent.get("content"));
        assertEquals("1", sent.get("class"));
        assertEquals(Collections.singletonList("6"), sent.get("company"));
    }

    @Test
    public void anAdviserWithoutCirclesIsOfferedNoCircleRow() {
        add("share_role", "userid", 7, "is_school_adviser", 1, "school_arr", rec("cmy_id", ""),
                "org_arr", Collections.emptyList(), "school_list", Collections.emptyList());
        Activity main = logIn(server);
        ShareSheetPop.goInto(main, "88", "Cloud basics", "", "http://news.example/88.html", "An article", "7");
        Activity sheet = follow(main);
        waitUntil(() -> sheet.findViewById(R.id.ll_service).isShown());
        // With org_arr empty, the circle row stays hidden while the service row shows.
        assertFalse(sheet.findViewById(R.id.ll_org).isShown());
    }
}
