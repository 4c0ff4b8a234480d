/*
 * Writes files straight into the app's download folder on external storage and checks that the
 * downloads screen lists them. One test deletes a listed file through its row's dialog and checks
 * that both the file and the row are gone. The other creates a file only after the screen has
 * opened empty and checks that a pull to refresh picks it up.
 */
package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.widget.ListView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** O15: my downloaded files: listed from the download folder, and one deleted. */
public class DownloadsJobTest extends AppTestBase {

    @Test
    public void o15_downloadedFilesAreListedAndOneIsDeleted() throws Exception {
        // DownManager lists files from this folder; mkdirs makes sure it exists before anything is
        // written.
        File dir = new File(Environment.getExternalStorageDirectory() + "/com.cynezo/download");
        dir.mkdirs();
        File report = new File(dir, "report.pdf");
        try (FileOutputStream out = new FileOutputStream(report)) {
            out.write(new byte[2048]);
        }
        JobSteps.user(server);
        // The role record is seeded for the logged-in user before login so the screen's requests
        // find it.
        add("share_role", "userid", "7", "is_school_adviser", "0");
        JobSteps.login();
        final Activity files = launch(DownManager.class);
        JobSteps.waitText(server, files, "report.pdf");
        ListView list = (ListView) files.findViewById(R.id.down_list);
        assertEquals(1, list.getAdapter().getCount());

        // The file_opera view in the first row opens the dialog that holds the delete action.
        tap(list.getChildAt(0).findViewById(R.id.file_opera));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        JobSteps.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        // "删除" deletes the file from disk and drops its row from the adapter.
        assertFalse(report.exists());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void o15_aFileDownloadedAfterTheListOpenedEmptyShowsOnPullToRefresh() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory() + "/com.cynezo/download");
        dir.mkdirs();
        JobSteps.user(server);
        JobSteps.login();
        final Activity files = launch(DownManager.class);
        // The file appears only after launch, so the first load sees an empty folder and only a
        // refresh can list it.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "notes.pdf"))) {
            out.write(new byte[1024]);
        }
        ListView list = (ListView) files.findViewById(R.id.down_list);
        swipeDown(files, list);
        // (the spinner's settling, which Robolectric does not animate, hands the pull to the layout's listener)
        com.cynezo.app.improve.widget.RecyclerRefreshLayout spinner = files.findViewById(R.id.common_rv);
        // The swipe must leave the layout refreshing; otherwise calling onRefresh by hand would
        // prove nothing about the pull.
        assertTrue(spinner.isRefreshing());
        spinner.onRefresh();
        JobSteps.waitText(server, files, "notes.pdf");
        assertEquals(1, list.getAdapter().getCount());
    }
}
