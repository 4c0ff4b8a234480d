/*
 * Checks the refusals behind the discussion jobs: a blank topic is not sent, a topic that failed
 * to post can be sent again, another member's reply offers no delete, and an invitation already
 * read is not ignored again. Each test signs in with member(), launches one screen directly and
 * asserts on the server's recorded request bodies or on view visibility. Where nothing may be
 * sent, settle() lets pending work run before the test checks that no body was recorded.
 */
package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rules the discussion jobs (NC4, NC5, NC8) rest on: what is refused and what only the owner may do. */
public class DiscussRulesTest extends NcTestBase {

    @Test
    public void aBlankTopicIsNotPosted() {
        member();
        Activity post = launch(TopicInitiationActivity.class);
        ((EditText) post.findViewById(R.id.ed_discuss_initiation)).setText("   ");
        // Text of spaces only counts as blank: no request is made and the screen stays open.
        click(post, R.id.submit_linear);
        settle();
        assertTrue(server.bodies("discuss/discuss/send_discuss_init").isEmpty());
        assertFalse(post.isFinishing());
    }

    @Test
    public void aTopicThatFailedToPostCanBeSentAgain() {
        member();
        // The first post is answered with a 500, and the app shows the answer's message as a
        // toast.
        server.answerError("discuss/discuss/send_discuss_init", 500, "500", "Server busy");
        Activity post = launch(TopicInitiationActivity.class);
        ((EditText) post.findViewById(R.id.ed_discuss_initiation)).setText("Who owns the data?");
        click(post, R.id.submit_linear);
        waitUntil(() -> "Server busy".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // The second tap must send again, so the error must not leave the submit path blocked; two
        // bodies are recorded in all.
        click(post, R.id.submit_linear);
        waitUntil(() -> server.bodies("discuss/discuss/send_discuss_init").size() == 2);
    }

    @Test
    public void someoneElsesReplyOffersNoDelete() {
        member();
        Object id = add("discuss", "discuss_id", "3", "userid", "8", "groupid", "1", "titles", "Who owns the data?",
                "nickname", "Zhao", "reply_num", "1", "reply_date", "1700000000", "class", "1",
                "content", "[{\"title\":\"Not me.\"}]", "is_like", "0").get("id");
        Activity detail = launch(DiscussDetailJobTest.replyIntent(id), DiscussDetailActivity.class);
        waitForText(detail, "Not me.");
        assertEquals(View.GONE, detail.findViewById(R.id.delete).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.discuss_com_delete).getVisibility());
    }

    @Test
    public void anInvitationAlreadyReadIsNotIgnoredAgain() {
        member();
        add("invite", "userid", "7", "discuss_id", "3", "titles", "Who owns the data?", "nickname", "Wu",
                "groupid", "4", "invite_date", "1700000000", "is_read", "1");
        Activity mess = launch(MessDiscussActivity.class);
        RecyclerView list = (RecyclerView) mess.findViewById(R.id.recyclerview_mess);
        tap(waitForRow(list, "Who owns the data?").findViewById(R.id.ignore));
        settle();
        assertTrue(server.bodies("discuss/discuss/ignore_discuss").isEmpty());
    }
}
