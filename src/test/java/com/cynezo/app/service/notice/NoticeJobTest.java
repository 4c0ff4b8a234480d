package com.cynezo.app.service.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.need.activity.NeedWebActivity;
import com.cynezo.app.ui.MessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** MI7: the notification centre: open a notice's target, long-press to delete one. */
public class NoticeJobTest extends MiscTestBase {

    private Activity noticeCentre() {
        Activity mess = launch(MessActivity.class);
        click(mess, R.id.rl_notice);
        Activity notices = follow(mess);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitUntil(() -> server.lastBody("newcont/notice_lists_page") != null);
        settle();
        return notices;
    }

    @Test
    public void mi7_openANoticeAndDeleteAnother() {
        loggedIn(51);
        add("notice", "userid", "51", "notification_type", "28", "title", "Q&A", "content", "A new answer",
                "info", rec("url", "http://qa.example/1", "title", "Q&A"));
        add("notice", "userid", "51", "notification_type", "28", "title", "Old", "content", "Old answer",
                "info", rec("url", "http://qa.example/2", "title", "Old"));
        Activity notices = noticeCentre();
        RecyclerView list = (RecyclerView) notices.findViewById(R.id.base_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        List<View> rows = views(notices, R.id.ll_item);

        tap(rows.get(0));
        Intent opened = shadowOf(notices).getNextStartedActivity();
        assertEquals(NeedWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://qa.example/2", opened.getStringExtra("url"));

        longPress(rows.get(0));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> server.lastBody("notice/del_notice") != null);
        settle();
        assertEquals(1, server.records("notice").size());
        assertEquals("Q&A", server.records("notice").get(0).get("title"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void noNoticesShowsTheEmptyHint() {
        loggedIn(52);
        add("notice", "userid", "99", "notification_type", "28", "title", "Not mine", "content", "x");
        Activity notices = noticeCentre();
        assertEquals(View.VISIBLE, notices.findViewById(R.id.line_null).getVisibility());
        assertNull(shadowOf(notices).getNextStartedActivity());
    }
}
