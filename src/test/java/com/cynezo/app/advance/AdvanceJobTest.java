/*
 * Drives the discussion preview screen, AdvanceActivity, against the test server. Records are
 * seeded with add, a user signs in and the preview opens by event id. Views, toasts and request
 * bodies are then checked, each after waitUntil, because loading is asynchronous. The main test
 * reserves and collects an event, then reopens the preview to see the filled icons come back. The
 * other tests cover the RetrofitAPI observable for the same data, an id with no record, and the
 * host's view of his own event.
 */
package com.cynezo.app.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynezo.app.R;
import com.cynezo.app.advance.bean.DisAdvanceBean;
import com.cynezo.app.advance.retrofit.RetrofitAPI;
import com.cynezo.app.ui.AreaJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;

/** UI19: preview an upcoming expert discussion from the classroom banner, reserve it and collect it. */
public class AdvanceJobTest extends AreaJobTest {

    /** An upcoming event (status 0) of the discussions list, hosted by the user. */
    private void event(int id, String host, String nickname, String title) {
        // Only the id, host, nickname and title vary between events. The host decides which row
        // the preview shows: "7" gives the start row (see the host test) and "9" gives the
        // reserve-and-collect row.
        add("speciallist", "id", id, "status", "0", "userid", host, "nickname", nickname, "avatar", "", "groupid", "1",
                "dis_title", title, "dis_desc", "Three experts", "begin_date", "1900000000", "preview_date", "1900000000",
                "collect_count", "0", "dis_discuss", Collections.emptyList());
    }

    /**
     * The event id goes in the "dis_id" extra, so ui19 can call this twice from the same main
     * screen to reopen the preview.
     */
    private static Activity preview(Activity from, String disId) {
        Intent intent = new Intent(from, AdvanceActivity.class);
        intent.putExtra("dis_id", disId);
        return launch(intent, AdvanceActivity.class);
    }

    /** The drawable that the app set as the view's background. */
    private static int icon(Activity screen, int id) {
        // Returns the resource id Robolectric recorded when the background drawable was made, so
        // it can be compared with R.drawable constants.
        return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void ui19_previewADiscussionReserveAndCollectIt() {
        event(101, "9", "Wang", "Data rules panel");
        // another listener reserved and collected it; to me it is still open
        add("make", "discuss_id", "101", "userid", "15");
        add("collect", "discuss_id", "101", "userid", "15");
        Activity main = loginUser();
        Activity advance = preview(main, "101");
        RecyclerView page = advance.findViewById(R.id.advance_lv);
        waitUntil(() -> page.getAdapter() != null);
        assertEquals(View.VISIBLE, advance.findViewById(R.id.ll_user).getVisibility());
        assertEquals(R.drawable.icon_order_discuss, icon(advance, R.id.discuss_advance_icon));

        click(advance, R.id.discuss_advance);
        waitUntil(() -> "预约成功!".equals(ShadowToast.getTextOfLatestToast()));
        click(advance, R.id.discuss_collect);
        waitUntil(() -> "收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("101", server.lastBody("course/course/collect_add").get("discuss_id"));

        // opened again, the preview shows it reserved and collected
        click(advance, R.id.iv_advance_back_new);
        Activity again = preview(main, "101");
        waitUntil(() -> icon(again, R.id.discuss_advance_icon) == R.drawable.icon_order_discuss_fill);
        assertEquals(R.drawable.icon_collect_discuss_fill, icon(again, R.id.discuss_collect_icon));
    }

    @Test
    public void theObservedPreviewBringsTheDiscussion() {
        event(103, "9", "Wang", "Cloud rules panel");
        loginUser();
        List<DisAdvanceBean> got = new ArrayList<>();
        List<Throwable> failed = new ArrayList<>();
        RetrofitAPI.getInstance().getAdvanceBeanObserve("103", new Subscriber<DisAdvanceBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                failed.add(e);
            }

            @Override
            public void onNext(DisAdvanceBean bean) {
                got.add(bean);
            }
        });
        waitUntil(() -> !got.isEmpty() || !failed.isEmpty());
        // Checked before got.get(0), so a failed call is reported as a failure rather than as an
        // index error.
        assertTrue(failed.isEmpty());
        assertEquals("Cloud rules panel", got.get(0).getDis_title());
        assertEquals("103", server.lastBody("seminars/preview_discussinfos").get("dis_id"));
    }

    @Test
    public void aDiscussionTheServerDoesNotKnowShowsAnEmptyPreview() {
        Activity advance = preview(loginUser(), "404");
        waitUntil(() -> server.lastBody("proseminar/preview_discussinfos") != null);
        // settle lets the response be handled first, so a null adapter reflects the empty answer
        // rather than a reply still pending.
        settle();
        assertNull(((RecyclerView) advance.findViewById(R.id.advance_lv)).getAdapter());
    }

    @Test
    public void theHostSeesTheStartButtonInsteadOfReserving() {
        event(102, "7", "Li", "My panel");
        Activity main = loginUser();
        Activity advance = preview(main, "102");
        waitUntil(() -> advance.findViewById(R.id.ll_grust).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, advance.findViewById(R.id.ll_user).getVisibility());
    }
}
