package com.cynezo.app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cynezo.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** UI13: ask an expert a question with a points reward, from the expert's profile. */
public class AskQuestionJobTest extends AreaJobTest {

    @Test
    public void ui13_askAnExpertWithTwentyPoints() {
        Activity main = loginUser();
        AskQuestionActivity.getIn(main, "9", "Wang", "Acme  CTO", "", "9", true);
        Activity ask = follow(main);
        ((EditText) ask.findViewById(R.id.et_question)).setText("How do we move to the cloud?");
        RecyclerView points = ask.findViewById(R.id.recycle_points);
        row(points, 3).performClick();
        click(ask, R.id.btn_over);
        waitUntil(ask::isFinishing);
        Map<String, Object> sent = server.lastBody("question/question/ask_question");
        assertEquals("How do we move to the cloud?", sent.get("question"));
        assertEquals(20, ((Number) sent.get("points_int")).intValue());
        assertEquals(9, ((Number) sent.get("expert_id")).intValue());
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
    }
}
