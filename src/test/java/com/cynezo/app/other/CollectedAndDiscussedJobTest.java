package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.ImageView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.activity.MyDiscussActivity;
import com.cynezo.app.newclassrooms.activity.NewCooletions;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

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

    /**
     * A voice reply among the discussions I joined, played to its end, shows its play icon again and plays again at
     * one tap; paused, it plays again at the next.
     */
    @Test
    public void o9_aVoiceReplyPlayedToItsEndPlaysAgainAtOneTap() {
        JobSteps.user(server);
        add("discuss_request", "id", "62", "userid", "7", "titles", "Voice talk", "reply_date", "1700000000",
                "class", "2", "voice_len", "3", "voice_url", server.url() + "files/v62.amr");
        server.addFile("v62.amr", new byte[]{1, 2, 3});
        File record = new File(context().getExternalFilesDir("pastData"), "record.amr");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(record.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        JobSteps.login();
        final Activity discussed = launch(MyDiscussActivity.class);
        tap(((TabLayout) discussed.findViewById(R.id.my_diss_tabs)).getTabAt(1).view);
        showFrame(discussed);
        JobSteps.waitText(server, discussed, "Voice talk");
        ImageView play = rowHolding(findText(discussed, "Voice talk")).findViewById(R.id.iv_layout_cr_record_bg);
        waitUntil(() -> play.getWidth() > 0);
        tap(play);
        waitUntil(() -> image(play) == R.drawable.answer_pause);
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS); // the reply plays to its end
        assertEquals(R.drawable.answer_play, image(play));
        tap(play);
        waitUntil(() -> image(play) == R.drawable.answer_pause);
        tap(play); // paused, it plays again at the next tap
        waitUntil(() -> image(play) == R.drawable.answer_play);
        tap(play);
        waitUntil(() -> image(play) == R.drawable.answer_pause);
    }
}
