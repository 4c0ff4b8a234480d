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

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** UI15: read a question with its voice answer and collect it. */
public class QuestionDetailJobTest extends AreaJobTest {

    /** A question as question_detail answers it: its row nested first of get_detail_question, asked by Wang. */
    private void question(int id, String desc) {
        add("question", "id", id, "have_solve_ques", Collections.emptyList(), "get_detail_question", Arrays.asList(
                rec("id", String.valueOf(id), "ask_id", "9", "ask_desc", desc, "ask_time", 1700000000,
                        "answer_id", "12", "answer_status", 1, "answer_len", "65", "answer_url", "http://media.example/" + id + ".amr",
                        "listen_num", 5,
                        "ask_info", Arrays.asList(rec("userid", "9", "nickname", "Wang", "groupid", "2")),
                        "answer_info", Arrays.asList(rec("userid", "12", "nickname", "Zhao", "groupid", "9")))));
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
        question(81, "How do we move to the cloud?");
        question(83, "Which cloud is cheapest?");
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
        assertEquals(R.drawable.collect_on,
                shadowOf(((ImageView) row(again, 0).findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId());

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

    /** MI32: a paid voice answer costs 2 points: with fewer the app says so, with enough they are spent. */
    @Test
    public void mi32_listeningToAPaidAnswerSpendsPoints() {
        add("question", "id", 82, "have_solve_ques", Collections.emptyList(), "get_detail_question", Arrays.asList(
                rec("id", "82", "ask_id", "9", "ask_desc", "What does a CIO do?", "ask_time", 1700000000,
                        "answer_id", "12", "answer_status", 1, "answer_len", "65", "answer_url", "http://media.example/82.amr",
                        "is_buy", false, "listen_num", 5,
                        "ask_info", Arrays.asList(rec("userid", "9", "nickname", "Wang", "groupid", "2")),
                        "answer_info", Arrays.asList(rec("userid", "12", "nickname", "Zhao", "groupid", "9")))));
        Activity main = loginUser();
        server.record("users", 7).put("point", "1");
        QuestionDetailActivity.getIn(main, "82");
        Activity detail = follow(main);
        RecyclerView list = detail.findViewById(R.id.rv_list_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        tap(row(list, 0).findViewById(R.id.iv_layout_cr_record_bg));
        tap(((AlertDialog) waitForDialogText("您将消耗2积分获得收听此回答的权限")).getButton(AlertDialog.BUTTON_POSITIVE));
        AlertDialog tooFew = (AlertDialog) waitForDialogText("您的积分不足支付此次收听所需，查看积分获取方式？");
        assertEquals("1", server.record("users", 7).get("point"));
        tap(tooFew.getButton(AlertDialog.BUTTON_NEGATIVE));

        server.record("users", 7).put("point", "5");
        tap(row(list, 0).findViewById(R.id.iv_layout_cr_record_bg));
        tap(((AlertDialog) waitForDialogText("您将消耗2积分获得收听此回答的权限")).getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil(() -> server.records("listen_question_record").size() == 1);
        assertEquals("3", server.record("users", 7).get("point"));
        assertEquals("82", server.records("listen_question_record").get(0).get("export_hot_id"));
    }
}
