package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.ui.QuestionDetailDisCussActivity;

import org.junit.Test;

import java.util.Arrays;

/** NC12: a past expert discussion (opened from the expert discussions list) is shown, collected, commented, shared. */
public class NewDiscussPastJobTest extends NcTestBase {

    @Test
    public void nc12_pastDiscussionShowsItsCountAndIsCollectedCommentedAndShared() {
        member();
        add("past_discuss", "dis_id", "21", "ping_count", "6", "is_collect", "0", "average", 4.5,
                "discuss_infos", Arrays.asList(rec("dis_title", "Data rights", "dis_desc", "Who owns what",
                        "dis_img", "", "begin_date", "1700000000", "length", "60")),
                "discuss_master", Arrays.asList(rec("userid", "31", "nickname", "Wu", "groupid", "4")),
                "discuss_gurst", Arrays.asList(rec("userid", "32", "nickname", "Zhao", "groupid", "9")),
                "content", Arrays.asList(rec("nickname", "Wu", "url", "", "is_guest", 0)));
        Intent intent = new Intent(context(), NewDiscussPastActivity.class);
        intent.putExtra("discussId", "21");
        intent.putExtra("userId", "g1");
        Activity past = launch(intent, NewDiscussPastActivity.class);
        TextView count = (TextView) past.findViewById(R.id.count_discuss);
        waitUntil(() -> "6".contentEquals(count.getText()));
        assertEquals("21", server.lastBody("discuss/discuss/join_live_room").get("dis_id"));

        click(past, R.id.discuss_collect);
        waitUntil(() -> server.lastBody("course/course/collect_add") != null);
        assertEquals("21", server.lastBody("course/course/collect_add").get("discuss_id"));

        click(past, R.id.discuss_advance);
        Intent comment = shadowOf(past).getNextStartedActivity();
        assertEquals(QuestionDetailDisCussActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("6", comment.getStringExtra("columns"));
        assertEquals("Data rights", comment.getStringExtra("title"));

        click(past, R.id.discuss_share);
        Intent share = shadowOf(past).getNextStartedActivity();
        assertEquals(ShareSheetPop.class.getName(), share.getComponent().getClassName());
        assertEquals("Data rights", share.getStringExtra("title"));
    }
}
