/*
 * Seeds demands by the logged-in user and by someone else, and checks that only the user's own one
 * is listed. A tap opens it in ProductBrowserActivity by id. A long press offers only delete in a
 * dialog, opens no page, and deleting removes the record on the server and the row on screen.
 */
package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** O7: the demands I posted: open one, delete one. */
public class MyDemandsJobTest extends AppTestBase {

    @Test
    public void o7_myDemandsOpenAndDelete() {
        JobSteps.user(server);
        add("demand", "id", "41", "userid", "7", "title", "Need an ERP audit", "content", "Two weeks",
                "inputtime", "1700000000", "commentnum", "0", "picturearr", Arrays.asList(), "url", "http://www.portal.example/need/41");
        // This demand belongs to user 9, so it must not appear among mine.
        add("demand", "id", "42", "userid", "9", "title", "Somebody else's need", "content", "-",
                "inputtime", "1700000000", "commentnum", "0", "picturearr", Arrays.asList());
        JobSteps.login();
        final Activity mine = launch(NewNeedActivity.class);
        JobSteps.waitText(server, mine, "Need an ERP audit");
        assertNull(AppTestBase.findText(mine, "Somebody else's need"));

        JobSteps.clickText(mine, "Need an ERP audit");
        Intent open = JobSteps.started(mine);
        assertEquals(com.cynezo.app.ui.ProductBrowserActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("41", open.getStringExtra("id"));

        longPress(AppTestBase.findText(mine, "Need an ERP audit"));
        JobSteps.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        // Polls until the server has actually removed record 41 before checking the request body.
        waitUntil(() -> server.record("demand", "41") == null);
        // The request names the demand to delete through del_id.
        assertEquals("41", server.lastBody("newcont/delete_need").get("del_id"));
        assertNull(AppTestBase.findText(mine, "Need an ERP audit"));
    }

    @Test
    public void o7_longPressOnMyDemandOnlyOffersDelete() {
        JobSteps.user(server);
        add("demand", "id", "41", "userid", "7", "title", "Need an ERP audit", "content", "Two weeks",
                "inputtime", "1700000000", "commentnum", "0", "picturearr", Arrays.asList());
        JobSteps.login();
        final Activity mine = launch(NewNeedActivity.class);
        JobSteps.waitText(server, mine, "Need an ERP audit");
        // The result is dropped; the check after the long press expects started to return null,
        // that is, that the long press opened no page.
        JobSteps.started(mine);

        longPress(AppTestBase.findText(mine, "Need an ERP audit"));
        assertNull(JobSteps.started(mine));
        assertNotNull(AppTestBase.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
    }
}
