/*
 * Opens single discussion replies through the intent that replyIntent builds and checks what
 * DiscussDetailActivity shows and sends. The first test seeds a reply by its author with one like
 * from user 8. It likes the reply, reopens it to see the filled icon, takes the like back and
 * deletes the reply, checking the request bodies and the server's records at each step. The second
 * test seeds two replies linked by next_id and checks that a like made after paging goes to the
 * reply then shown.
 */
package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;

import org.junit.Test;

/**
 * NC5: one discussion reply (opened from a topic's reply list) shows its text; the author likes it, takes the like
 * back and deletes it.
 */
public class DiscussDetailJobTest extends NcTestBase {

    /** The intent that TopicDiscussListActivity builds for a reply of topic 3. */
    static Intent replyIntent(Object replyId) {
        Intent intent = new Intent(context(), DiscussDetailActivity.class);
        // The reply id is always sent as a string, whatever type the record id has.
        intent.putExtra("id", String.valueOf(replyId));
        intent.putExtra("isCompany", false);
        intent.putExtra("questionId", "3");
        return intent;
    }

    /** The like icon that the app set from the reply's is_like. */
    private static int likeIcon(Activity detail) {
        // Robolectric's shadow remembers which resource the drawable was created from; comparing
        // that resource id tells zan from zan_fill.
        return shadowOf(((ImageView) detail.findViewById(R.id.discuss_zan)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void nc5_replyShowsItsTextAndItsAuthorLikesAndDeletesIt() {
        member();
        // add returns the created record, and its generated id is the reply's id.
        Object id = add("discuss", "discuss_id", "3", "userid", "7", "groupid", "1", "titles", "Who owns the data?",
                "nickname", "Li", "reply_num", "2", "reply_date", "1700000000", "class", "1",
                "content", "[{\"title\":\"The company that collects it.\"}]").get("id");
        // One like from user 8 on this reply makes the count start at 1 with the icon unfilled,
        // because that like is not the signed-in member's.
        add("discuss_cellection", "parent_id", String.valueOf(id), "userid", "8");
        Activity detail = launch(replyIntent(id), DiscussDetailActivity.class);
        waitForText(detail, "The company that collects it.");
        assertNotNull(findText(detail.getWindow().getDecorView(), "Who owns the data?"));
        assertNotNull(findText(detail.getWindow().getDecorView(), "2个讨论"));
        // The delete control shows because the reply's author is the signed-in member.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.delete).getVisibility());
        TextView likes = (TextView) detail.findViewById(R.id.discuss_zan_num);
        assertEquals("1", likes.getText().toString());
        // another user's like is not mine
        assertEquals(R.drawable.zan, likeIcon(detail));

        // the like joins the other user's: the count rises
        click(detail, R.id.discuss_zan_ll);
        // The count goes from 1 to 2 as the member's like joins user 8's.
        waitUntil(() -> "2".equals(likes.getText().toString()));
        assertEquals(String.valueOf(id), server.lastBody("discuss/discuss/send_discuss_cellections").get("id"));
        // opened again, the reply shows my like
        Activity again = launch(replyIntent(id), DiscussDetailActivity.class);
        waitForText(again, "The company that collects it.");
        assertEquals(R.drawable.zan_fill, likeIcon(again));
        // a second tap by mistake takes only the user's own like back
        click(detail, R.id.discuss_zan_ll);
        waitUntil(() -> "1".equals(likes.getText().toString()));
        assertEquals("取消点赞成功!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Only user 8's record remains, so the drop from 2 to 1 removed just the member's own
        // like.
        assertEquals("8", server.records("discuss_cellection").get(0).get("userid"));
        assertEquals(1, server.records("discuss_cellection").size());

        click(detail, R.id.delete);
        waitUntil(detail::isFinishing);
        // The delete request sends type "1", and afterwards the reply's record is gone from the
        // server.
        assertEquals("1", server.lastBody("discuss/discuss/delete_disscuss").get("type"));
        assertNull(server.record("discuss", id));
    }

    @Test
    public void aLikeAfterPagingGoesToTheReplyShown() {
        member();
        // The second reply is added first so that its id exists when the first reply's next_id
        // points at it.
        Object second = add("discuss", "discuss_id", "3", "userid", "8", "groupid", "1", "titles", "Who owns the data?",
                "nickname", "Zhao", "reply_num", "2", "reply_date", "1700000100", "class", "1",
                "content", "[{\"title\":\"The user does.\"}]").get("id");
        Object first = add("discuss", "discuss_id", "3", "userid", "9", "groupid", "1", "titles", "Who owns the data?",
                "nickname", "Li", "reply_num", "2", "reply_date", "1700000000", "class", "1",
                "content", "[{\"title\":\"The company that collects it.\"}]", "next_id", String.valueOf(second)).get("id");
        Activity detail = launch(replyIntent(first), DiscussDetailActivity.class);
        waitForText(detail, "The company that collects it.");
        // discuss_tv_right pages to the next reply, the one that first's next_id names.
        click(detail, R.id.discuss_tv_right);
        waitForText(detail, "The user does.");
        click(detail, R.id.discuss_zan_ll);
        // The test waits for any like request and then checks that its id is the reply on screen,
        // not the reply the screen opened with.
        waitUntil(() -> server.lastBody("discuss/discuss/send_discuss_cellections") != null);
        assertEquals(String.valueOf(second), server.lastBody("discuss/discuss/send_discuss_cellections").get("id"));
    }
}
