package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.activity.MyDiscussActivity;
import com.cynezo.app.newclassrooms.activity.NewCooletions;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.Arrays;

/** O9: the questions I collected and the discussions I joined, each opening its page. */
public class CollectedAndDiscussedJobTest extends AppTestBase {

    @Test
    public void o9_collectedQuestionsAndMyDiscussionsOpen() {
        JobSteps.user(server);
        // a question I collected, as the collect stores it with the question's fields
        add("collect_question", "question_id", "95", "userid", "7", "ask_desc", "How to pick a cloud?",
                "ask_time", 1700000000, "answer_status", 1,
                "ask_info", Arrays.asList(rec("userid", "8", "nickname", "Sun")),
                "answer_info", Arrays.asList(rec("userid", "9", "nickname", "Zhao")));
        add("discuss_request", "id", "61", "userid", "7", "titles", "Cloud migration talk", "reply_date", "1700000000",
                "desc", "I joined", "class", "1", "voice_len", "30", "voice_url", "http://media.example/v61.amr");
        JobSteps.login();
        Intent questions = new Intent(context(), NewCooletions.class);
        questions.putExtra("id", "3");
        final Activity collected = launch(questions, NewCooletions.class);
        JobSteps.waitText(server, collected, "How to pick a cloud?");
        JobSteps.clickText(collected, "How to pick a cloud?");
        assertEquals("95", JobSteps.started(collected).getStringExtra("questionId"));

        final Activity discussed = launch(MyDiscussActivity.class);
        // the discussions I joined are the second tab ("参与的讨论"); its page slides in over the frames drawn
        tap(((TabLayout) discussed.findViewById(R.id.my_diss_tabs)).getTabAt(1).view);
        showFrame(discussed);
        JobSteps.waitText(server, discussed, "Cloud migration talk");
        JobSteps.clickText(discussed, "Cloud migration talk");
        assertEquals("61", JobSteps.started(discussed).getStringExtra("id"));
    }
}
