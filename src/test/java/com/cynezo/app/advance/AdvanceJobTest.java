package com.cynezo.app.advance;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynezo.app.R;
import com.cynezo.app.ui.AreaJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** UI19: preview an upcoming expert discussion from the classroom banner, reserve it and collect it. */
public class AdvanceJobTest extends AreaJobTest {

    @Test
    public void ui19_previewADiscussionReserveAndCollectIt() {
        add("preview_discussinfo", "id", 101, "dis_title", "Data rules panel", "dis_desc", "Three experts", "is_collect", "0",
                "is_oppointment", "0", "begin_date", "1900000000", "preview_date", "1900000000", "discuss_master", rec("userid", "9", "nickname", "Wang"),
                "guest_infos", Collections.emptyList(), "discuss_gurst", Collections.emptyList(), "dis_discuss", Collections.emptyList());
        Activity main = loginUser();
        Intent intent = new Intent(main, AdvanceActivity.class);
        intent.putExtra("dis_id", "101");
        Activity advance = launch(intent, AdvanceActivity.class);
        RecyclerView page = advance.findViewById(R.id.advance_lv);
        waitUntil(() -> page.getAdapter() != null);
        assertEquals(View.VISIBLE, advance.findViewById(R.id.ll_user).getVisibility());

        click(advance, R.id.discuss_advance);
        waitUntil(() -> "预约成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("101", server.records("make").get(0).get("discuss_id"));
        click(advance, R.id.discuss_collect);
        waitUntil(() -> "收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("101", server.lastBody("course/course/collect_add").get("discuss_id"));
        assertEquals("7", String.valueOf(server.records("collect").get(0).get("userid")));
    }

    @Test
    public void theHostSeesTheStartButtonInsteadOfReserving() {
        add("preview_discussinfo", "id", 102, "dis_title", "My panel", "is_collect", "0", "is_oppointment", "0",
                "preview_date", "1900000000", "discuss_master", rec("userid", "7", "nickname", "Li"),
                "guest_infos", Collections.emptyList(), "discuss_gurst", Collections.emptyList(), "dis_discuss", Collections.emptyList());
        Activity main = loginUser();
        Intent intent = new Intent(main, AdvanceActivity.class);
        intent.putExtra("dis_id", "102");
        Activity advance = launch(intent, AdvanceActivity.class);
        waitUntil(() -> advance.findViewById(R.id.ll_grust).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, advance.findViewById(R.id.ll_user).getVisibility());
    }
}
