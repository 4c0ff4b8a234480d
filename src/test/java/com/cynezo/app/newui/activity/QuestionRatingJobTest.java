/*
 * Walks from the Me tab through my Q&A to a question's detail and on to its ratings page, against
 * comment records seeded for question 91 and one for question 92. The first test replies to a
 * reply and then to a rating, checking the server's comment records by index. It then opens the
 * write page, pausing the ratings activity through its controller and resuming it after the new
 * rating is sent, so that the reload can be checked. The second test seeds a rating without a user
 * map and checks it still shows.
 */
package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newservice.ServiceTestHelp;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.ui.QuestionWriteDisCussActivity;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * NU13: a question's ratings (Me tab, my Q&A, the question, its ratings): they show with their replies; I answer a
 * reply and rate the question, and both show, from the records, when the page comes back.
 */
public class QuestionRatingJobTest extends AppTestBase {

    /**
     * Seeds one top-level rating of question 91 in column 5, with the writer's id and name both as
     * flat fields and inside a user map.
     */
    private void rating(String id, String content, String score, String userid, String name) {
        add("comment", "id", id, "news_id", "91", "column", "5", "content", content, "score", score,
                "create_at", "1700000000", "userid", userid, "nickname", name, "user", rec("userid", userid, "nickname", name));
    }

    @Test
    public void nu13_ratingsAndRepliesShowIAnswerAReplyAndRateTheQuestion() {
        // The user record gets a 我的问答 tile of type 3, so the Me tab shows the entry that is
        // clicked later.
        JobSteps.user(server, "tubiao", Arrays.asList(rec("type", "3", "title", "我的问答", "img", "")),
                "share_imgurl", "", "member_user", rec("type", "0"));
        add("ask", "tubiao", Arrays.asList(rec("type", "1", "title", "问答")),
                "cmy_answer", Arrays.asList(), "school_answer", Arrays.asList(), "org_answer", Arrays.asList());
        add("ask_question", "id", 91, "type", "1", "ask_id", "7", "ask_desc", "How to move to the cloud?",
                "ask_time", 1700000000, "answer_id", "12", "answer_status", 1, "answer_len", "65",
                "answer_url", "http://media.example/91.amr", "collect_count", 0, "is_collect", false, "listen_num", 5,
                "ask_points", 0, "ask_info", Arrays.asList(rec("userid", "7", "nickname", "Li", "groupid", "1")),
                "answer_info", Arrays.asList(rec("userid", "12", "nickname", "Zhou", "groupid", "9", "gs", "ACME")));
        // Four comment records exist at the start: two ratings of 91, reply 11 under rating 1
        // (linked by comment_id), and a rating of 92. Later counts build on these four.
        rating("1", "Clear answer", "5", "9", "Zhao");
        add("comment", "id", "11", "news_id", "91", "column", "5", "comment_id", "1", "content", "Agreed",
                "user", rec("userid", "10", "nickname", "Wang"), "target_user", Collections.emptyList());
        rating("2", "Too short", "3", "13", "Sun");
        // This rating belongs to question 92, so it must not appear on the ratings page of 91.
        add("comment", "id", "3", "news_id", "92", "column", "5", "content", "Other question", "score", "1",
                "create_at", "1700000000", "user", rec("userid", "9", "nickname", "Zhao"));
        add("main_comment", "question_id", "91", "is_main_comment", "0");
        // Gives the reply's writer, userid 10, a user record of its own.
        add("users", "id", 10, "nickname", "Wang", "phone", "13800000010");
        Activity main = JobSteps.login();
        ServiceTestHelp.meTab(main);
        JobSteps.waitText(server, main, "我的问答");
        JobSteps.clickText(main, "我的问答");
        Activity mine = follow(main);
        JobSteps.waitText(server, mine, "How to move to the cloud?");
        JobSteps.clickText(mine, "How to move to the cloud?");
        Activity detail = follow(mine);
        assertEquals(QuestionDetailActivity.class, detail.getClass());
        // the ratings block is the list's second row, below the question
        RecyclerView rows = (RecyclerView) detail.findViewById(R.id.rv_list_view);
        waitUntil(() -> count(rows) >= 2);
        row(rows, 1);
        // 2人评分 counts the two ratings of question 91; the rating of question 92 and the reply are
        // not counted.
        JobSteps.waitText(server, detail, "2人评分");
        JobSteps.clickText(detail, "Too short");
        // The ratings page is built by hand from the Intent that detail started, and its
        // ActivityController is kept in page so the test can pause and resume it around the write
        // page.
        ActivityController<NewQuesDetailDisCussActivity> page =
                Robolectric.buildActivity(NewQuesDetailDisCussActivity.class, JobSteps.started(detail)).setup();
        final Activity rating = page.get();
        assertEquals(NewQuesDetailDisCussActivity.class, rating.getClass());
        JobSteps.waitText(server, rating, "Too short");
        JobSteps.waitText(server, rating, "Clear answer");
        assertNull(findText(rating, "Other question"));
        // the write button's answer resizes the list, which binds its rows (and their replies) anew: wait for it
        waitUntil(() -> rating.findViewById(R.id.discuss_write).getVisibility() == View.VISIBLE);
        settle();

        // I answer Wang's reply under Zhao's rating
        JobSteps.clickText(rating, "Wang：Agreed");
        EditText input = (EditText) rating.findViewById(R.id.text_input);
        assertEquals("回复 Wang", input.getHint().toString());
        input.setText("Thanks for the tip");
        click(rating, R.id.btn_send);
        JobSteps.waitText(server, rating, "Li回复Wang：Thanks for the tip");
        // Four seeded records plus the reply just sent make five. The new one, at index 4, must
        // carry comment_id 1 (Zhao's rating) and Wang as its target user.
        waitUntil(() -> server.records("comment").size() == 5);
        Map<String, Object> reply = server.records("comment").get(4);
        assertEquals("1", reply.get("comment_id"));
        assertEquals("Thanks for the tip", reply.get("content"));
        assertEquals("Wang", ((Map<?, ?>) ((List<?>) reply.get("target_user")).get(0)).get("nickname"));
        // and Sun's rating itself: my reply shows at once under my name
        JobSteps.clickText(rating, "Too short");
        input.setText("Noted");
        click(rating, R.id.btn_send);
        JobSteps.waitText(server, rating, "Li：Noted");

        // and rate the question myself
        JobSteps.waitText(server, rating, "2人评分");
        click(rating, R.id.discuss_write);
        // Pausing stands for leaving the ratings page for the write page, so that the resume below
        // brings the reload.
        page.pause();
        Activity write = follow(rating);
        assertEquals(QuestionWriteDisCussActivity.class, write.getClass());
        SimpleRatingBar stars = (SimpleRatingBar) write.findViewById(R.id.discuss_write_rbar);
        // The tap sets some star value; the test does not fix that value but compares it with the
        // saved score.
        tap(stars);
        ((EditText) write.findViewById(R.id.discuss_write_ed)).setText("Helped us plan");
        click(write, R.id.discuss_send);
        waitUntil(write::isFinishing);
        // Seven records now exist: four seeded, the two replies, and this rating at index 6, whose
        // score must equal the bar's rating as a string.
        assertEquals(String.valueOf(stars.getRating()), server.records("comment").get(6).get("score"));

        // back on the ratings page, which reloads: three ratings, and my reply to Wang
        page.resume();
        // Three ratings: the two seeded ones plus the one just written.
        JobSteps.waitText(server, rating, "3人评分");
        JobSteps.waitText(server, rating, "Helped us plan");
        JobSteps.waitText(server, rating, "Li回复Wang：Thanks for the tip");
    }

    @Test
    public void nu13_aRatingWhoseUserIsNotSentStillShows() {
        JobSteps.user(server);
        add("ask_question", "id", 91, "type", "1", "ask_id", "7", "ask_desc", "How to move to the cloud?",
                "ask_time", 1700000000, "answer_id", "12", "answer_status", 1, "answer_len", "65",
                "answer_url", "http://media.example/91.amr", "collect_count", 0, "is_collect", false, "listen_num", 5,
                "ask_points", 0, "ask_info", Arrays.asList(rec("userid", "7", "nickname", "Li", "groupid", "1")),
                "answer_info", Arrays.asList(rec("userid", "12", "nickname", "Zhou", "groupid", "9", "gs", "ACME")));
        // the rating comes without its writer's user object
        add("comment", "id", "1", "news_id", "91", "column", "5", "content", "Clear answer", "score", "5",
                "create_at", "1700000000", "userid", "9", "nickname", "Zhao");
        add("main_comment", "question_id", "91", "is_main_comment", "0");
        Activity main = JobSteps.login();
        // getIn opens the detail of question 91 directly instead of through the Me tab.
        QuestionDetailActivity.getIn(main, "91");
        Activity detail = follow(main);
        RecyclerView rows = (RecyclerView) detail.findViewById(R.id.rv_list_view);
        waitUntil(() -> count(rows) >= 2);
        row(rows, 1);
        // One rating is counted, the only comment seeded for question 91.
        JobSteps.waitText(server, detail, "1人评分");
        JobSteps.clickText(detail, "Clear answer");
        Activity rating = follow(detail);
        JobSteps.waitText(server, rating, "Clear answer");
    }
}
