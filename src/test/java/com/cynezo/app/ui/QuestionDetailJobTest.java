package com.cynezo.app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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

        row(list, 0).findViewById(R.id.ll_collect).performClick();
        waitUntil(() -> server.records("collect_question").size() == 1);
        assertEquals("81", server.records("collect_question").get(0).get("question_id"));
        waitUntil(() -> "3".equals(((TextView) row(list, 0).findViewById(R.id.tv_question_collect_num)).getText().toString()));
    }
}
