package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

/** NU11: my browsing history: reopen an item, delete a chosen one, then clear the history. */
public class UserHistoryJobTest extends AppTestBase {

    @Test
    public void nu11_historyReopensAnItemDeletesAChosenOneAndIsCleared() {
        JobSteps.user(server);
        add("browse", "id", "1", "userid", "7", "type", "1", "data_id", "81", "update_time", "1700000100",
                "info", rec("title", "Cloud news", "browse_desc", "Yesterday"));
        add("browse", "id", "2", "userid", "9", "type", "1", "data_id", "82", "update_time", "1700000200",
                "info", rec("title", "Someone else's news", "browse_desc", "Today"));
        add("browse", "id", "3", "userid", "7", "type", "1", "data_id", "83", "update_time", "1700000050",
                "info", rec("title", "Cloud report", "browse_desc", "Last week"));
        JobSteps.login();
        final Activity history = launch(UserHistoryActivity.class);
        JobSteps.waitText(server, history, "Cloud news");
        org.junit.Assert.assertNull(AppTestBase.findText(history, "Someone else's news"));

        JobSteps.clickText(history, "Cloud news");
        Intent news = JobSteps.started(history);
        assertEquals("81", news.getStringExtra("id"));

        click(history, R.id.base_title_right);
        JobSteps.clickText(history, "Cloud news");
        click(history, R.id.tv_delete);
        JobSteps.confirmDialog();
        waitUntil(() -> server.record("browse", "1") == null);
        assertEquals(2, ((Number) server.lastBody("v2/share/clear_browse").get("type")).intValue());
        assertEquals(2, server.records("browse").size());
        org.junit.Assert.assertNull(AppTestBase.findText(history, "Cloud news"));

        click(history, R.id.base_title_right);
        click(history, R.id.tv_select);
        JobSteps.confirmDialog();
        waitUntil(() -> server.bodies("v2/share/clear_browse").size() == 2);
        assertEquals(1, ((Number) server.lastBody("v2/share/clear_browse").get("type")).intValue());
        assertEquals(View.VISIBLE, history.findViewById(R.id.line_null).getVisibility());
    }
}
