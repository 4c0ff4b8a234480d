/*
 * Drives the non-adviser service entry against the stub server. A login with is_adviser 0 and a
 * single Me-tab icon of type 9 leads to NoServiceActivity. Its confirm button opens
 * ServiceApplyActivity, and the fields that form posts are read back from the server. A second
 * case makes the entry card request fail and checks that a later avatar tap leaves the screen
 * open.
 */
package com.cynezo.app.newservice.activity;

import static com.cynezo.app.newservice.ServiceTestHelp.logIn;
import static com.cynezo.app.newservice.ServiceTestHelp.meTab;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.company.ServiceApplyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** SV2: a user who is no adviser opens the service entry from the Me tab and applies to become one. */
public class NoServiceActivityTest extends AppTestBase {

    @Test
    public void sv2_nonAdviserSeesTheEntryCardAndSendsAnApplication() {
        // Seeded before logging in so the school and class are already on the server when the
        // entry screen loads right after.
        add("classlist", "cmy_id", "3", "cmy_name", "No. 1 School", "contract_id", "5",
                "class_arr", Arrays.asList(rec("class_id", "31", "class_name", "Class 1")));
        // is_adviser 0 makes the user a non-adviser, and tubiao supplies the only Me-tab icon,
        // type 9, whose title is the text tapped below.
        Activity main = logIn(server, "is_adviser", "0", "group_maxid", "0", "adviser_notice_max_id", "0",
                "tubiao", Collections.singletonList(rec("type", "9", "title", "My service")));
        meTab(main);
        tap(waitForText(main, "My service"));
        Activity entry = follow(main);
        assertTrue(entry instanceof NoServiceActivity);
        // Waiting for the greeting proves that the entry card loaded from the server, not only
        // that the activity started.
        waitForText(entry, "您好  Li老师");

        click(entry, R.id.iv_confirm);
        Activity apply = follow(entry);
        assertTrue(apply instanceof ServiceApplyActivity);
        ((EditText) apply.findViewById(R.id.et_apply)).setText("Digital campus planning");
        ((EditText) apply.findViewById(R.id.et_number)).setText("13800000007");
        // The test waits until the form finishes, then reads lastBody to check that the two typed
        // values reached statistics/add_service under the keys title and tel.
        click(apply, R.id.bt_apply);
        waitUntil(() -> apply.isFinishing());
        Map<String, Object> sent = server.lastBody("statistics/add_service");
        assertEquals("Digital campus planning", sent.get("title"));
        assertEquals("13800000007", sent.get("tel"));
    }

    @Test
    public void anEntryCardThatFailedToLoadLeavesTheAvatarTapHarmless() {
        // HTTP 500 on the service_entry path means the card never loads, so the avatar tap below
        // runs with no card data.
        server.answerError("enterprise/company/service_entry", 500, "500", "busy");
        Activity main = logIn(server, "is_adviser", "0", "group_maxid", "0", "adviser_notice_max_id", "0",
                "tubiao", Collections.singletonList(rec("type", "9", "title", "My service")));
        meTab(main);
        tap(waitForText(main, "My service"));
        Activity entry = follow(main);
        // The toast is the only visible sign of the failed load, so it is awaited before the tap.
        waitUntil(() -> "加载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        click(entry, R.id.iv_ava);
        // A screen that is still not finishing shows that the avatar tap neither closed it nor
        // navigated away.
        assertFalse(entry.isFinishing());
    }
}
