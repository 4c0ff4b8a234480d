package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

/** NC19: an interview of a service contract (its interview list) shows the thread; I reply with text. */
public class MyInterViewJobTest extends NcTestBase {

    @Test
    public void nc19_interviewThreadShowsRepliesAndTakesATextReply() {
        member();
        add("interlist", "contractid", "71", "question_id", "91", "discuss_title", "Moving to the cloud",
                "discuss_date", "1700000000", "reply_count", "1", "userinfo", rec("nickname", "Wu", "gs", "Acme", "zy", "CIO", "ldentity", "0", "groupid", "4"),
                "reply_info", Arrays.asList(rec("id", "1", "nickname", "Zhao", "type", "1",
                        "content", "We started with email.", "reply_date", "1700000100")));
        Intent intent = new Intent(context(), MyInterViewActivity.class);
        intent.putExtra("questionId", "91");
        intent.putExtra("contractid", "71");
        intent.putExtra("isCompany", false);
        intent.putExtra("type", "1");
        Activity interview = launch(intent, MyInterViewActivity.class);
        RecyclerView list = (RecyclerView) interview.findViewById(R.id.rv_list_view);
        waitUntil(() -> count(list) == 2); // the question and its reply
        assertRowsShown(list, 2);
        assertNotNull(findText(list, "Moving to the cloud"));
        assertNotNull(findText(list, "We started with email."));

        click(interview, R.id.btn_partake);
        Activity choose = follow(interview);
        click(choose, R.id.ll_text);
        Activity text = follow(choose);
        assertEquals(InterTextActivity.class, text.getClass());
        ((EditText) text.findViewById(R.id.editable_et)).setText("Then the file servers.");
        click(text, R.id.edit_send);
        waitUntil(text::isFinishing);
        Map<String, Object> sent = server.lastBody("discuss/discuss/inter_infos");
        assertEquals("71", sent.get("contract_id"));
        assertEquals("91", sent.get("discuss_id"));
        assertEquals("Then the file servers.", sent.get("content"));
    }
}
