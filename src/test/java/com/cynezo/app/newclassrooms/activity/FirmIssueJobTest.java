/*
 * Opens FirmIssueActivity for contract 71, question 81 straight from an intent, then rates the
 * answer through FirmWriteDisCussActivity. The ratings are expected to be filtered by both
 * contract and question: one rating is seeded for 71 and a decoy for 72 with the same question id.
 * is_evaluation "0" lets the rating button appear. Keeping the ActivityController lets the test
 * pause and resume the question, which makes it fetch its ratings again. The write screen must
 * refuse an empty text before any request is made.
 */
package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.ui.FirmWriteDisCussActivity;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** NC18: one answered contract question (a Q&A row) shows its answer and ratings; I write a rating. */
public class FirmIssueJobTest extends NcTestBase {

    /**
     * The question's ratings are its add_commont_company records: one, then mine (sent once without text: the app asks
     * for it and sends nothing); back on the question, which asks again, both show with their count.
     */
    @Test
    public void nc18_answeredQuestionShowsItsRatingsAndTakesAnotherOne() {
        member();
        add("answers_issue", "contract_id", "71", "article_id", "81",
                "answer_info", Arrays.asList(rec("id", "81", "ask_desc", "How do we patch the servers?",
                        "answer_status", 1, "answer_len", "30", "ask_time", 1700000000, "answer_time", "1700000500",
                        "ask_info", Arrays.asList(rec("userid", "8", "nickname", "Zhao", "groupid", "1")),
                        "answer_info", Arrays.asList(rec("userid", "31", "nickname", "Wu", "groupid", "4")))));
        add("commont_company", "contract_id", "71", "question_id", "81", "userid", "9", "nickname", "Qian",
                "content", "Very clear", "score", "4", "create_at", "1700000000");
        // Same question id 81 but contract 72: it must never show, which the last assertion
        // checks.
        add("commont_company", "contract_id", "72", "question_id", "81", "userid", "9", "nickname", "Qian",
                "content", "Another contract's", "score", "1", "create_at", "1700000000");
        // is_evaluation "0" is what lets discuss_write become visible below.
        add("main_firm", "contract_id", "71", "article_id", "81", "is_evaluation", "0");
        Intent intent = new Intent(context(), FirmIssueActivity.class);
        // An empty ClassRoomItemDataBean is enough here; the screen is told which question and
        // contract by the article_id and contract_id extras.
        intent.putExtra("itemDataBean", new ClassRoomItemDataBean());
        intent.putExtra("article_id", "81");
        intent.putExtra("contract_id", "71");
        // setup() takes the activity through create, start and resume; the controller is kept for
        // the pause and resume later.
        ActivityController<FirmIssueActivity> screen = Robolectric.buildActivity(FirmIssueActivity.class, intent).setup();
        Activity issue = screen.get();
        RecyclerView list = (RecyclerView) issue.findViewById(R.id.rv_list_view);
        assertNotNull(waitForRow(list, "How do we patch the servers?"));
        waitForRow(list, "1人评分");
        // Visibility is polled because it changes only once the main_firm answer has been applied.
        waitUntil(() -> rowOf(list, "1人评分").findViewById(R.id.discuss_write).getVisibility() == View.VISIBLE);

        tap(rowOf(list, "1人评分").findViewById(R.id.discuss_write));
        Activity write = follow(issue);
        assertEquals(FirmWriteDisCussActivity.class, write.getClass());
        ((SimpleRatingBar) write.findViewById(R.id.discuss_write_rbar)).setRating(3);
        click(write, R.id.discuss_send);
        // A rating of 3 with no text is refused with "请输入评分内容" (please enter rating content), and
        // no add_commont_company body reaches the server.
        assertEquals("请输入评分内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("question/question/add_commont_company"));
        ((EditText) write.findViewById(R.id.discuss_write_ed)).setText("Needs more detail");
        click(write, R.id.discuss_send);
        // With text the send succeeds, and the screen finishing marks the request done.
        waitUntil(write::isFinishing);

        screen.pause().resume(); // back on the question, which asks for it again
        // The count goes from 1 to 2: the new record joins the contract 71 rating, while the
        // contract 72 one stays out.
        View ratings = waitForRow(list, "2人评分");
        assertNotNull(findText(ratings, "Very clear"));
        assertNotNull(findText(ratings, "Needs more detail"));
        // Li is expected as the new rating's author name.
        assertNotNull(findText(ratings, "Li"));
        assertNull(findText(ratings, "Another contract's"));
    }
}
