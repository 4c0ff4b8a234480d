/*
 * Tests ServiceCheckBoxActivity, the visibility-range screen for a file an adviser gave. An
 * adviser_range record supplies the options and the classes to tick. Choosing 部分可见 with a class
 * and confirming posts enterprise/adviser/file_share and updates the file's class field.
 * Confirming with no class ticked shows a toast and sends nothing.
 */
package com.cynezo.app.newservice.activity;

import static com.cynezo.app.newservice.ServiceTestHelp.tapItem;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newservice.MainServiceActivityTest;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** SV10: an adviser lets only chosen classes see a file he gave. */
public class ServiceCheckBoxActivityTest extends AppTestBase {

    @Test
    public void sv10_fileIsMadeVisibleToOneClass() {
        // The file starts with class 0, and the test ends by checking that it became 1.
        add("adviser_file", "id", 81, "adviser_id", "7", "file_name", "Plan.pdf", "file_url", "http://files.example/plan.pdf",
                "file_size", "2048", "date", "1700000000", "class", "0");
        // Three range options and two classes of school 3 are seeded with nothing preselected, and
        // only Class 2, id 32, is ticked below.
        add("adviser_range", "data_id", "81", "title", Arrays.asList("0", "1", "2"),
                "select_id_array", Collections.emptyList(),
                "class_data", Arrays.asList(rec("class_id", "31", "class_name", "Class 1", "cmy_name", "No. 1 School"),
                        rec("class_id", "32", "class_name", "Class 2", "cmy_name", "No. 1 School")));
        Activity service = MainServiceActivityTest.openMyService(server);
        click(service, R.id.layout_service_content);
        click(service, R.id.service_content_file);
        Activity files = follow(service);
        assertTrue(files instanceof PopupFileActivity);
        waitForText(files, "Plan.pdf");
        // The file row's share area opens the range screen for file 81.
        click(files, R.id.company_file_share_ll);
        Activity range = follow(files);
        assertTrue(range instanceof ServiceCheckBoxActivity);

        tap(waitForText(range, "部分可见"));
        tapItem((ListView) range.findViewById(R.id.list_view), "Class 2");
        click(range, R.id.btn_comfirm);
        waitUntil(range::isFinishing);
        Map<String, Object> sent = server.lastBody("enterprise/adviser/file_share");
        assertEquals("81", String.valueOf(sent.get("id")));
        // company carries the ticked class ids, here only 32, and class is sent as 1 for the
        // partly visible choice.
        assertEquals(Collections.singletonList("32"), sent.get("company"));
        assertEquals("1", sent.get("class"));
        assertEquals("1", server.record("adviser_file", 81).get("class"));
    }

    @Test
    public void partlyVisibleNeedsAtLeastOneClass() {
        // Only two title options are given here, and with them linear_3 is expected to be GONE.
        add("adviser_range", "data_id", "81", "title", Arrays.asList("0", "1"), "select_id_array", Collections.emptyList(),
                "class_data", Collections.singletonList(rec("class_id", "31", "class_name", "Class 1")));
        // The screen is launched directly for file 81 with data_type 1 and classtype 0, after
        // logging in.
        android.content.Intent intent = new android.content.Intent(context(), ServiceCheckBoxActivity.class);
        intent.putExtra("file_id", "81");
        intent.putExtra("data_type", "1");
        intent.putExtra("classtype", "0");
        com.cynezo.app.newservice.ServiceTestHelp.logIn(server);
        Activity range = launch(intent, ServiceCheckBoxActivity.class);
        waitForText(range, "部分可见");
        assertEquals(android.view.View.GONE, range.findViewById(R.id.linear_3).getVisibility());

        // Picking 部分可见 and confirming without ticking the only class must fail on the device: the
        // toast appears, no file_share request is sent, and the screen stays open.
        tap(waitForText(range, "部分可见"));
        click(range, R.id.btn_comfirm);
        assertEquals("选择的部分可见不能空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(server.bodies("enterprise/adviser/file_share").isEmpty());
        assertTrue(!range.isFinishing());
    }
}
