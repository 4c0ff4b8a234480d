/*
 * Tests the comment pages of a past lecture and of a company lecture in Robolectric: it seeds the
 * fake server with comments and rating summaries, launches each screen with the intent its
 * evaluate button would build, and checks the list rows, the write form and the body that form
 * posts. Further cases cover an empty reply that must post nothing, loading more company comments
 * when there are eleven or exactly ten, and the write button hidden when the viewer is the
 * lecturer. companyLectureWithComments and tapFooter hold the setup shared by the load-more cases.
 */
package com.cynezo.app.newclassrooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.company.bean.ComdiscussLecBean;
import com.cynezo.app.huanxin.chatroom.EvaluateDialog;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.ui.FirmWriteDisCussActivity;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.Test;

import java.util.Map;

/**
 * NC3: a past lecture's comment page (opened by the replay screen's "evaluate" button) shows its ratings beside
 * their summary, and the write button rates the lecture; the same for a company lecture.
 */
public class LectureDisscussJobTest extends NcTestBase {

    /** The intent that ClassRoomPastCommentLayout's evaluate button builds for lecture 55 of teacher 99. */
    public static Intent evaluateIntent() {
        // The bean only needs a title here; "userid" 99 is the lecturer, which the last test
        // replaces with the logged-in user to hide the write button.
        ClassRoomLectureBean lecture = new ClassRoomLectureBean();
        lecture.setTitle("Cloud costs");
        Intent intent = new Intent(context(), LectureDisscussActivity.class);
        intent.putExtra("userid", "99");
        intent.putExtra("isLeft", true);
        intent.putExtra("id", "55");
        intent.putExtra("columns", "0");
        intent.putExtra("bean", lecture);
        return intent;
    }

    /**
     * All three comments score 5 and the summary's good share is 1.0, which the list shows as
     * "100%" beside "3人评论"; the rating sent later must reach the server as columns 4 and score
     * "4.0".
     */
    @Test
    public void nc3_lectureCommentsShowAndTheWriteButtonRatesTheLecture() {
        member();
        add("comment", "news_id", "55", "column", 4, "content", "Clear and useful", "nickname", "Zhao",
                "score", "5", "user", rec("userid", "8", "nickname", "Zhao"));
        add("comment", "news_id", "55", "column", 4, "content", "Good pace", "nickname", "Sun",
                "score", "5", "user", rec("userid", "9", "nickname", "Sun"));
        add("comment", "news_id", "55", "column", 4, "content", "More examples please", "nickname", "Wu",
                "score", "5", "user", rec("userid", "10", "nickname", "Wu"));
        add("comment_score", "question_id", "55", "count", 3, "average", 5.0, "good", 1.0, "middle", 0.0, "bad", 0.0);
        add("main_comment", "question_id", "55", "columns", "4", "is_main_comment", "0");
        Activity page = launch(evaluateIntent(), LectureDisscussActivity.class);
        ListView list = (ListView) page.findViewById(R.id.discuss_listview);
        // The summary is an adapter item too, so three comments make a count of four; waiting on
        // it keeps the rows from being read before the request returns.
        waitUntil(() -> list.getAdapter().getCount() == 4); // the summary and the three comments
        assertNotNull(findText(list, "3人评论"));
        assertNotNull(findText(list, "100%")); // the share of good ratings
        // findText looks through the laid-out rows, so the list is moved off the summary before
        // the last comment is looked for.
        list.setSelection(1); // the user scrolls down past the summary: the comments show
        assertRowsShown(list, 2);
        assertNotNull(findText(list, "More examples please"));

        click(page, R.id.discuss_write);
        Activity rate = follow(page);
        // The write button opens EvaluateDialog as an activity, which follow returns so its fields
        // can be filled.
        assertEquals(EvaluateDialog.class, rate.getClass());
        ((RatingBar) rate.findViewById(R.id.evaluate_rating)).setRating(4);
        ((EditText) rate.findViewById(R.id.evaluate_content)).setText("Good examples");
        click(rate, R.id.evaluate_send);
        // The dialog finishing marks the send as done, so the last add_commont body is read only
        // after it.
        waitUntil(rate::isFinishing);
        Map<String, Object> sent = server.lastBody("question/question/add_commont");
        assertEquals("55", sent.get("question_id"));
        // columns arrives as a number and is compared through intValue, while score arrives as the
        // string "4.0" from setRating(4).
        assertEquals(4, ((Number) sent.get("columns")).intValue());
        assertEquals("4.0", sent.get("score"));
        assertEquals("Good examples", sent.get("content"));

        // The right segment moves the pager to its second page, index 1.
        AppTestBase.tap(page.findViewById(R.id.segment_right)); // the questions tab
        assertEquals(1, ((android.support.v4.view.ViewPager) page.findViewById(R.id.vp_pager)).getCurrentItem());
    }

    /**
     * The one comment carries an empty "replies" list; tapping it opens the reply box, and sending
     * with nothing typed must leave add_commont unposted, so its last body stays null.
     */
    @Test
    public void sendingAnEmptyReplyToALectureCommentPostsNothing() {
        member();
        add("comment", "news_id", "55", "column", 4, "content", "Clear and useful", "nickname", "Zhao",
                "score", "5", "user", rec("userid", "8", "nickname", "Zhao"), "replies", new java.util.ArrayList<>());
        add("comment_score", "question_id", "55", "count", 1, "average", 5.0, "good", 1.0, "middle", 0.0, "bad", 0.0);
        Activity page = launch(evaluateIntent(), LectureDisscussActivity.class);
        ListView list = (ListView) page.findViewById(R.id.discuss_listview);
        waitUntil(() -> list.getAdapter().getCount() == 2); // the summary and the comment
        list.setSelection(1);
        settle();
        // getChildAt takes an index among the shown rows, so adapter position 1 minus the first
        // visible position finds the comment's row after the scroll.
        AppTestBase.tap(list.getChildAt(1 - list.getFirstVisiblePosition())); // the comment: the reply box opens, empty
        click(page, R.id.btn_send);
        settle();
        org.junit.Assert.assertNull(server.lastBody("question/question/add_commont"));
    }

    /**
     * The company page reads the contract from the "contrit_id" extra as spelled and gets its
     * summary values as strings; its write button opens FirmWriteDisCussActivity, whose post must
     * carry contract 71 and question 56.
     */
    @Test
    public void nc3_companyLectureCommentsShowTheirSummaryAndTheWriteButtonRatesIt() {
        member();
        add("comment_company_score", "question_id", "56", "count", "1", "average", "4");
        add("commont_company", "question_id", "56", "contract_id", "71", "userid", "8", "nickname", "Zhao", "avatar", "",
                "groupid", "1", "content", "Useful for our audit", "score", "4", "create_at", "1700000000");
        // as CompanyPastCommentLayout's evaluate button opens it for lecture 56 of contract 71
        Intent intent = new Intent(context(), CompanyLectureDisscussActivity.class);
        intent.putExtra("contrit_id", "71");
        intent.putExtra("id", "56");
        intent.putExtra("columns", "4");
        Activity page = launch(intent, CompanyLectureDisscussActivity.class);
        ListView list = (ListView) page.findViewById(R.id.discuss_listview);
        // The adapter can still be null before the data arrives, so it is checked before its count
        // is read.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2); // header and the comment
        assertRowsShown(list, 1);
        assertNotNull(findText(list, "1人评论"));
        list.setSelection(1); // the user scrolls down past the summary
        assertRowsShown(list, 1);
        assertNotNull(findText(list, "Useful for our audit"));

        click(page, R.id.discuss_write);
        Activity write = follow(page);
        assertEquals(FirmWriteDisCussActivity.class, write.getClass());
        ((EditText) write.findViewById(R.id.discuss_write_ed)).setText("Clear steps");
        ((SimpleRatingBar) write.findViewById(R.id.discuss_write_rbar)).setRating(5);
        click(write, R.id.discuss_send);
        waitUntil(write::isFinishing);
        Map<String, Object> sent = server.lastBody("question/question/add_commont_company");
        assertEquals("71", sent.get("contract_id"));
        assertEquals("56", sent.get("question_id"));
        assertEquals("Clear steps", sent.get("content"));
    }

    /** Opens lecture 56 of contract 71 with the given number of comments, as in the company test above. */
    private ListView companyLectureWithComments(int comments) {
        member();
        add("comment_company_score", "question_id", "56", "count", "" + comments, "average", "4");
        for (int i = 1; i <= comments; i++) {
            add("commont_company", "question_id", "56", "contract_id", "71", "userid", "8", "nickname", "Zhao",
                    "avatar", "", "groupid", "1", "content", "Note " + i, "score", "4", "create_at", "1700000000");
        }
        Intent intent = new Intent(context(), CompanyLectureDisscussActivity.class);
        intent.putExtra("contrit_id", "71");
        intent.putExtra("id", "56");
        intent.putExtra("columns", "4");
        Activity page = launch(intent, CompanyLectureDisscussActivity.class);
        ListView list = (ListView) page.findViewById(R.id.discuss_listview);
        // the summary, the first ten comments and the load-more footer
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
        return list;
    }

    private static void tapFooter(ListView list) {
        // The footer is the adapter's last item; getView builds its view with no view to reuse and
        // clicks it, as a tap on that row would.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
    }

    /**
     * After the second page, twelve items means the summary plus all eleven comments with the
     * footer gone; finding both Note 1 and Note 11 shows the first page was kept.
     */
    @Test
    public void loadingMoreCompanyLectureCommentsKeepsTheFirstPage() {
        ListView list = companyLectureWithComments(11);
        tapFooter(list);
        // the summary and all eleven comments, the first page's among them
        waitUntil(() -> list.getAdapter().getCount() == 12 && list.getFooterViewsCount() == 0);
        java.util.List<String> shown = new java.util.ArrayList<>();
        // Starts at 1 to skip the summary; the cast holds because the footer has been removed,
        // leaving only comment beans after position 0.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            shown.add(((ComdiscussLecBean.AnswerCommentBean) list.getAdapter().getItem(i)).getContent());
        }
        assertTrue(shown.contains("Note 11"));
        assertTrue(shown.contains("Note 1"));
    }

    /**
     * Ten comments fill exactly the first page, so the next request finds none; the max_id in its
     * body shows it was sent, and eleven items (summary plus ten comments, not counting any
     * footer) must remain.
     */
    @Test
    public void loadingMoreAfterTheLastCompanyLectureCommentKeepsTheComments() {
        ListView list = companyLectureWithComments(10);
        tapFooter(list);
        waitUntil(() -> server.lastBody("question/question/all_comment_company").get("max_id") != null);
        settle();
        assertEquals(11, list.getAdapter().getCount() - list.getFooterViewsCount());
    }

    /**
     * Giving "userid" the stored userRunId (or "-1" if none) makes the viewer the lecturer; once
     * main_comment has been asked for, the write button must be GONE.
     */
    @Test
    public void theLecturerCannotRateTheirOwnLecture() {
        member();
        add("main_comment", "question_id", "55", "columns", "4", "is_main_comment", "0");
        Intent intent = evaluateIntent();
        intent.putExtra("userid", com.cynezo.app.util.SpUtils.getString(context(), "userRunId", "-1"));
        Activity page = launch(intent, LectureDisscussActivity.class);
        waitUntil(() -> server.lastBody("question/question/main_comment") != null);
        settle();
        assertEquals(android.view.View.GONE, page.findViewById(R.id.discuss_write).getVisibility());
    }
}
