package com.cynezo.app.company.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** C5: the company's documents are listed, and one is deleted from its menu. */
public class CompanyFilesJobTest extends AppTestBase {

    @Test
    public void c5_companyDocumentsListAndOneIsDeleted() {
        JobSteps.user(server);
        add("filename", "id", "31", "file_name", "plan.pdf", "file_url", "http://files.example/plan.pdf",
                "file_size", "2048", "date", "1700000000", "class", "1", "company", Arrays.asList(), "logo", Arrays.asList());
        JobSteps.login();
        final Activity files = launch(MyComFileActivity.class);
        View title = JobSteps.waitText(server, files, "plan.pdf");

        tap(((View) title.getParent().getParent()).findViewById(R.id.company_blue));
        settle();
        JobSteps.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        waitUntil(() -> server.record("filename", "31") == null);
        assertEquals("plan.pdf", server.lastBody("enterprise/file/delete_filename").get("file_name"));
        waitUntil(() -> AppTestBase.findText(files, "plan.pdf") == null);
    }
}
