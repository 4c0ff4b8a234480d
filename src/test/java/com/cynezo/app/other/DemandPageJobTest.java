package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** O6: a demand's page shows it and its comments, and takes my comment. */
public class DemandPageJobTest extends AppTestBase {

    @Test
    public void o6_demandShowsWithCommentsAndTakesMine() {
        JobSteps.user(server);
        add("demand", "id", "41", "comment_num", "1",
                "demand", Arrays.asList(rec("title", "Need an ERP audit", "content", "Two weeks, on site", "avatar", "",
                        "is_collect", "0", "inputtime", "1700000000", "picturearr", Arrays.asList(),
                        "user", rec("userid", "9", "nickname", "Zhao", "groupid", "1", "gs", "ACME", "zy", "CIO"))),
                "comment", Arrays.asList(rec("id", 1, "userid", 10, "content", "We can help", "create_at", 1700000000L,
                        "user", rec("userid", 10, "nickname", "Qian"))));
        JobSteps.login();
        Intent intent = new Intent(context(), NewProductBroActivity.class);
        intent.putExtra("id", "41");
        final Activity page = launch(intent, NewProductBroActivity.class);
        JobSteps.waitText(server, page, "Need an ERP audit");
        JobSteps.waitText(server, page, "We can help");

        EditText input = (EditText) page.findViewById(R.id.text_input);
        input.requestFocus();
        // the typing user has the input focused (Robolectric keeps the current focus apart)
        org.robolectric.Shadows.shadowOf(page).setCurrentFocus(input);
        input.setText("When do you start?");
        click(page, R.id.btn_send);
        waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("41", server.lastBody("news/news/add_news_comment").get("news_id"));
        assertEquals("3", server.lastBody("news/news/add_news_comment").get("column"));
        assertEquals("When do you start?", server.lastBody("news/news/add_news_comment").get("content"));
    }
}
