package com.cynezo.app.ui;

import static com.cynezo.app.newservice.ServiceTestHelp.waitForDialogText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynezo.app.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** UI15: read a question with its voice answer and collect it. */
public class QuestionDetailJobTest extends AreaJobTest {

    @Test
    public void ui15_questionShowsAndIsCollected() {
        add("question", "id", 81, "have_solve_ques", Collections.emptyList(), "get_detail_question", Arrays.asList(
                rec("id", "81", "ask_id", "9", "ask_desc", "How do we move to the cloud?", "ask_time", 1700000000,
                        "answer_id", "12", "answer_status", 1, "answer_len", "65", "answer_url", "http://media.example/81.amr",
                        "collect_count", 2, "is_collect", false, "listen_num", 5,
                        "ask_info", Arrays.asList(rec("userid", "9", "nickname", "Wang", "groupid", "2")),
                        "answer_info", Arrays.asList(rec("userid", "12", "nickname", "Zhao", "groupid", "9")))));
        Activity main = loginUser();
        QuestionDetailActivity.getIn(main, "81");
        Activity detail = follow(main);
        RecyclerView list = detail.findViewById(R.id.rv_list_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        TextView desc = row(list, 0).findViewById(R.id.tv_question_desc);
        assertEquals("How do we move to the cloud?", desc.getText().toString());

        tap(row(list, 0).findViewById(R.id.ll_collect));
        waitUntil(() -> server.records("collect_question").size() == 1);
        assertEquals("81", server.records("collect_question").get(0).get("question_id"));
        waitUntil(() -> "3".equals(((TextView) row(list, 0).findViewById(R.id.tv_question_collect_num)).getText().toString()));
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
