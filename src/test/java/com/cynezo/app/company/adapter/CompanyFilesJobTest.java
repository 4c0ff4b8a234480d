/*
 * Seeds two company documents, renames one on its name screen and deletes the other from the file
 * list. The rename is checked on the list: the new name shows and the old one is gone. Deletion
 * goes through the row's menu dialog and is checked on the server record, the request body and the
 * list.
 */
package com.cynezo.app.company.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.company.fragment.WriteFileNameActivity;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** C5: the company's documents are listed, one renamed shows its new name, and one is deleted from its menu. */
public class CompanyFilesJobTest extends AppTestBase {

    @Test
    public void c5_companyDocumentsListAndOneIsDeleted() {
        JobSteps.user(server);
        add("filename", "id", "31", "file_name", "plan.pdf", "file_url", "http://files.example/plan.pdf",
                "file_size", "2048", "date", "1700000000", "class", "1", "company", Arrays.asList(), "logo", Arrays.asList());
        add("filename", "id", "32", "file_name", "budget.xls", "file_url", "http://files.example/budget.xls",
                "file_size", "1024", "date", "1700000000", "class", "1", "company", Arrays.asList(), "logo", Arrays.asList());
        JobSteps.login();
        // renamed on its name screen (opened with the file's id and name, as its caller builds it): the same name
        // is refused, a new one is listed
        Intent naming = new Intent(context(), WriteFileNameActivity.class);
        naming.putExtra("id", "32");
        naming.putExtra("name", "budget.xls");
        Activity rename = launch(naming, WriteFileNameActivity.class);
        // Saving the unchanged name is refused with a toast and the screen stays open, so a new
        // name can be typed.
        click(rename, R.id.btn_save);
        assertEquals("不要重复修改!", ShadowToast.getTextOfLatestToast());
        ((EditText) rename.findViewById(R.id.zy_name)).setText("budget 2024.xls");
        click(rename, R.id.btn_save);
        waitUntil(rename::isFinishing);
        final Activity files = launch(MyComFileActivity.class);
        View title = JobSteps.waitText(server, files, "plan.pdf");
        JobSteps.waitText(server, files, "budget 2024.xls");
        assertNull(AppTestBase.findText(files, "budget.xls"));

        // The row's menu button is found through the title's grandparent, the view holding both;
        // this depends on the row's layout depth.
        tap(((View) title.getParent().getParent()).findViewById(R.id.company_blue));
        settle();
        // The menu opens as a dialog; clicking its "删除" entry sends the delete request.
        JobSteps.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        // The test waits until record 31 is gone from the server, then checks that the request
        // named the file being deleted.
        waitUntil(() -> server.record("filename", "31") == null);
        assertEquals("plan.pdf", server.lastBody("enterprise/file/delete_filename").get("file_name"));
        waitUntil(() -> AppTestBase.findText(files, "plan.pdf") == null);
    }
}
