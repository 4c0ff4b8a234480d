package com.cynezo.app.ui;

import static com.cynezo.app.newservice.ServiceTestHelp.waitForDialogText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.other.OtherFragment.MyBuyFragment;
import com.cynezo.stub.server.StubServer;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

/** UI15: read a question with its voice answer and collect it. */
public class QuestionDetailJobTest extends AreaJobTest {

    /**
     * A question of a user's own (type 1), asked by Wang (9) and answered by the expert Zhao (12), as ask_question and
     * answer_question store it; more: fields that differ.
     */
    public static Map<String, Object> answered(StubServer server, Object id, String desc, Object... more) {
        Map<String, Object> q = rec("id", id, "type", "1", "ask_id", "9", "ask_desc", desc, "ask_time", "1700000000",
                "ask_points", "0", "answer_id", "12", "answer_status", "1", "answer_len", "65",
                "answer_url", "http://media.example/" + id + ".amr", "answer_time", "1700000500", "answer_group", "9",
                "is_read", "0", "listen_num", "5", "collect_count", "2",
                "ask_info", Arrays.asList(rec("userid", "9", "nickname", "Wang", "groupid", "2")),
                "answer_info", Arrays.asList(rec("userid", "12", "nickname", "Zhao", "groupid", "9")));
        q.putAll(rec(more));
        return server.addRecord("ask_question", q);
    }

    /** The question's page as a question row opens it, once its question row shows. */
    private static RecyclerView questionPage(Activity main, String id) {
        QuestionDetailActivity.getIn(main, id);
        RecyclerView list = follow(main).findViewById(R.id.rv_list_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return list;
    }

    @Test
    public void ui15_questionShowsAndIsCollected() {
        answered(server, 81, "How do we move to the cloud?");
        answered(server, 83, "Which cloud is cheapest?");
        add("collect_question", "question_id", "81", "userid", "8");
        add("collect_question", "question_id", "81", "userid", "9");
        Activity main = loginUser();
        RecyclerView list = questionPage(main, "81");
        TextView desc = row(list, 0).findViewById(R.id.tv_question_desc);
        assertEquals("How do we move to the cloud?", desc.getText().toString());
        assertEquals("2", ((TextView) row(list, 0).findViewById(R.id.tv_question_collect_num)).getText().toString());

        tap(row(list, 0).findViewById(R.id.ll_collect));
        waitUntil(() -> "3".equals(((TextView) row(list, 0).findViewById(R.id.tv_question_collect_num)).getText().toString()));
        tap(row(questionPage(main, "83"), 0).findViewById(R.id.ll_collect));
        waitUntil(() -> server.records("collect_question").size() == 4);

        // opened again, the question shows my collection among its three
        RecyclerView again = questionPage(main, "81");
        assertEquals("3", ((TextView) row(again, 0).findViewById(R.id.tv_question_collect_num)).getText().toString());
        assertEquals(R.drawable.collect_on, image((ImageView) row(again, 0).findViewById(R.id.iv_collect)));

        // My collections, questions: the two I collected, the last first, each opening its page
        Activity collected = myCollections(main, R.id.linear_questions);
        RecyclerView questions = collected.findViewById(R.id.pro_lv);
        waitUntil(() -> count(questions) == 2);
        assertEquals("Which cloud is cheapest?",
                ((TextView) row(questions, 0).findViewById(R.id.tv_item_cr_hb_sq_content)).getText().toString());
        TextView first = row(questions, 1).findViewById(R.id.tv_item_cr_hb_sq_content);
        assertEquals("How do we move to the cloud?", first.getText().toString());
        tap(first);
        assertEquals("81", shadowOf(collected).getNextStartedActivity().getStringExtra("questionId"));
    }

    @Test
    public void ui15_aQuestionKeepsItsOwnCountWhenAnotherIsOpenedOverIt() {
        answered(server, 81, "How do we move to the cloud?");
        answered(server, 83, "Which cloud is cheapest?");
        add("collect_question", "question_id", "81", "userid", "8");
        add("collect_question", "question_id", "81", "userid", "9");
        Activity main = loginUser();
        RecyclerView first = questionPage(main, "81");
        questionPage(main, "83");
        // back on the first question's page, which the second one's loading must not have changed
        tap(row(first, 0).findViewById(R.id.ll_collect));
        waitUntil(() -> server.records("collect_question").size() == 3);
        waitUntil(() -> "3".equals(((TextView) row(first, 0).findViewById(R.id.tv_question_collect_num)).getText().toString()));
        assertEquals("How do we move to the cloud?",
                ((TextView) row(first, 0).findViewById(R.id.tv_question_desc)).getText().toString());
    }

    /**
     * MI32: a paid voice answer costs 2 points: with fewer the app says so, with enough they are spent; the two answers
     * I paid for are then listed under My Q&A's 我的收听, the later answered first.
     */
    @Test
    public void mi32_listeningToPaidAnswersSpendsPointsAndListsThem() {
        answered(server, 82, "What does a CIO do?");
        answered(server, 83, "Which cloud comes first?", "answer_time", "1700000900");
        Activity main = loginUserWithMyQuestions();
        Map<String, Object> me = server.record("users", 7);
        me.put("point", "1");
        for (String id : new String[]{"82", "83"}) {
            QuestionDetailActivity.getIn(main, id);
            Activity detail = follow(main);
            RecyclerView list = detail.findViewById(R.id.rv_list_view);
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
            // the answer's voice button is laid out (a loaded machine can still owe its layout) before the finger comes
            waitUntil(() -> row(list, 0).findViewById(R.id.iv_layout_cr_record_bg).getWidth() > 0);
            tap(row(list, 0).findViewById(R.id.iv_layout_cr_record_bg));
            tap(((AlertDialog) waitForDialogText("您将消耗2积分获得收听此回答的权限")).getButton(AlertDialog.BUTTON_POSITIVE));
            if (id.equals("82")) {
                AlertDialog tooFew = (AlertDialog) waitForDialogText("您的积分不足支付此次收听所需，查看积分获取方式？");
                assertEquals("1", me.get("point"));
                tap(tooFew.getButton(AlertDialog.BUTTON_NEGATIVE));
                me.put("point", "5");
                tap(row(list, 0).findViewById(R.id.iv_layout_cr_record_bg));
                tap(((AlertDialog) waitForDialogText("您将消耗2积分获得收听此回答的权限")).getButton(AlertDialog.BUTTON_POSITIVE));
            }
            waitUntil(() -> server.bodies("lecture/lecture/listen_question_record").size() == (id.equals("82") ? 2 : 3));
            settle();
            detail.finish();
        }
        assertEquals("1", me.get("point"));
        QuestionDetailActivity.getIn(main, "82");
        Activity again = follow(main);
        JobSteps.waitText(server, again, again.getString(R.string.class_room_main_had_buy));
        again.finish();

        Activity mine = myQuestions(main);
        tap(findText(mine, "我的收听"));
        showFrame(mine); // the pager slides to the page
        JobSteps.waitText(server, mine, "Which cloud comes first?");
        RecyclerView bought = myQuestionsList(mine, MyBuyFragment.class);
        assertEquals(2, count(bought));
        assertEquals("Which cloud comes first?", ((TextView) findText(row(bought, 0), "Which cloud comes first?")).getText());
        assertEquals("What does a CIO do?", ((TextView) findText(row(bought, 1), "What does a CIO do?")).getText());
    }
}
