/*
 * Checks what the other screens refuse. A demand without a type and a lecture application without
 * a date must each show a toast, send nothing and leave the screen open. A friend deletion that
 * the server rejects must leave the friend listed. The post helper changes server state outside
 * the app so the app meets a failure it did not cause.
 */
package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the forms and lists of the "other" screens refuse, and what a failed request leaves. */
public class FormRulesTest extends AppTestBase {

    /** A request to the backend from elsewhere than this app. */
    private void post(String path, String json) throws java.io.IOException {
        // Posts the JSON body straight to the backend's API path and requires a 200 response, so
        // that the state change happens on the server without the app knowing.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.apiBaseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes("UTF-8"));
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void aDemandNeedsItsTypeBeforeItIsPublished() {
        JobSteps.user(server);
        JobSteps.login();
        Activity post = launch(NewExpressNeedActivity.class);
        ((EditText) post.findViewById(R.id.et_demand_title)).setText("Need an ERP audit");
        ((EditText) post.findViewById(R.id.et_demand_content)).setText("Two weeks, on site");
        click(post, R.id.demand_btn);
        // The toast says no category was chosen; no publish request is made and the screen stays
        // open.
        assertEquals("没选分类!", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("newcont/publish_demand"));
        assertTrue(!post.isFinishing());
    }

    @Test
    public void aLectureApplicationNeedsADate() {
        JobSteps.user(server);
        JobSteps.login();
        Activity apply = launch(ApplyMyTeachActivity.class);
        ((EditText) apply.findViewById(R.id.tea_title)).setText("Budgeting the cloud");
        click(apply, R.id.bt_apply_ex);
        // Only the title is filled, so the empty date alone triggers the refusal and no request is
        // sent.
        assertEquals("标题或者时间不能为空!", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("v2/share/send_lea_times"));
    }

    @Test
    public void aFriendWhoseDeletionFailsStaysInTheList() throws Exception {
        JobSteps.user(server);
        add("friend", "owner", "7", "userid", "9", "nickname", "Zhao", "avatar", "");
        JobSteps.login();
        final Activity contacts = launch(ContactsActivity.class);
        JobSteps.waitText(server, contacts, "Zhao");
        ListView list = (ListView) contacts.findViewById(R.id.lv);
        // the friend is gone on the server already (deleted from another device)
        post("groupchat/group/del_friend", "{\"userid\":9}");
        // Position 1 is the friend's row, because position 0 is the groups row.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        settle();
        JobSteps.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The server's refusal shows as the "删除失败" toast.
        waitUntil(() -> "删除失败".equals(JobSteps.toast()));
        // Two rows are the groups row plus Zhao, so the failed deletion removed nothing from the
        // list.
        assertEquals(2, list.getAdapter().getCount());
    }
}
