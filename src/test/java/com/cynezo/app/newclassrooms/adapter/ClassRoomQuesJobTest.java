/*
 * Three tests of the classroom Q&A page and its answer playback. The first seeds twelve answered
 * questions and one unanswered one, and checks the first page of ten. It then pages on to the end,
 * using the last loaded answer_time as final_id, and opens a question. The other two seed playable
 * answers, served as small files, with media info registered for one local record path. They check
 * that the answer last tapped shows the pause image and the other goes back to play, both within
 * the page and between the classroom tab and the Q&A page. Each seeds class_room_que before the
 * page opens.
 */
package com.cynezo.app.newclassrooms.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cynezo.app.R;
import com.cynezo.app.improve.adapter.classroom.activity.ClassRoomWDActivity;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.ui.QuestionDetailJobTest;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;

/** NC2: the classroom Q&A page (tab 2 of the main screen, its "问答" entry) lists expert-answered questions. */
public class ClassRoomQuesJobTest extends NcTestBase {

    /**
     * Twelve answered questions and one not yet answered: the page lists the answered ones, last answered first, ten,
     * and the next two as the user swipes on to the end, where it says there are no more; a row opens its question.
     */
    @Test
    public void nc2_qaPageListsAnsweredQuestionsPageByPageAndOpensOne() {
        member();
        // Header data with one hot expert and empty lecture and question lists, loaded besides the
        // questions.
        add("class_room_que", "hot_experts", Arrays.asList(rec("userid", "31", "nickname", "Expert Wu")),
                "hot_ques", Arrays.asList(), "past_lecture", Arrays.asList(), "begin_lecture", Arrays.asList(),
                "soon_lecture", Arrays.asList());
        for (int i = 1; i <= 12; i++) {
            // ids 41 to 52 with answer_time 1700000001 to 1700000012, so Question 12, id 52, was
            // answered last and is listed first.
            QuestionDetailJobTest.answered(server, 40 + i, "Question " + i, "answer_time", String.valueOf(1700000000 + i));
        }
        // answer_status 0 and no answer_time: this question must not be listed, as the counts of
        // 12 and 14 bear out.
        QuestionDetailJobTest.answered(server, 60, "Not answered yet", "answer_status", "0", "answer_time", null);
        Activity wd = launch(ClassRoomWDActivity.class);
        RecyclerView list = views(wd.getWindow().getDecorView(), RecyclerView.class).get(0);
        waitUntil(() -> count(list) == 12); // header, ten questions, footer
        // The first page is asked for with an empty final_id.
        assertEquals("", server.lastBody("school/school/class_room_ques_data").get("final_id"));

        // Swiping until there are 14 items, the header, twelve questions and the footer, loads the
        // second page.
        swipeUntil(list, 14);
        // final_id is the answer_time of the tenth question loaded: the first page holds Questions
        // 12 down to 3, so it is Question 3's 1700000003.
        assertEquals("1700000003", server.lastBody("school/school/class_room_ques_data").get("final_id"));
        for (int i = 1; i <= 12; i++) {
            // Row i holds Question 13 - i: row 1 is Question 12 and row 12 is Question 1.
            assertNotNull("row " + i, findText(row(list, i), "Question " + (13 - i)));
        }
        assertNotNull(findText(row(list, 13), wd.getString(R.string.footer_type_not_more)));

        tap(row(list, 1));
        Intent next = shadowOf(wd).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), next.getComponent().getClassName());
        // Row 1 is Question 12, whose id is 40 + 12 = 52.
        assertEquals("52", next.getStringExtra("questionId"));
    }

    /** Two answers to the user's own questions: one plays, then a tap on the other plays that one and stops the first. */
    @Test
    public void nc2_aSecondAnswerPlaysAfterTheFirst() {
        member();
        add("class_room_que", "hot_experts", Arrays.asList(rec("userid", "31", "nickname", "Expert Wu")),
                "hot_ques", Arrays.asList(), "past_lecture", Arrays.asList(), "begin_lecture", Arrays.asList(),
                "soon_lecture", Arrays.asList());
        for (int i = 1; i <= 2; i++) {
            // Each answer points at a file on the test server, a1.amr and a2.amr, which are added
            // next.
            QuestionDetailJobTest.answered(server, 40 + i, "Question " + i, "ask_id", "7",
                    "answer_url", server.url() + "files/a" + i + ".amr", "answer_time", String.valueOf(1700000000 + i));
            server.addFile("a" + i + ".amr", new byte[]{1, 2, 3});
        }
        // ShadowMediaPlayer plays only a data source it has media info for; this registers the
        // record.amr path under pastData with a duration of 3000 ms and no preparation delay.
        File record = new File(context().getExternalFilesDir("pastData"), "record.amr");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(record.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Activity wd = launch(ClassRoomWDActivity.class);
        RecyclerView list = views(wd.getWindow().getDecorView(), RecyclerView.class).get(0);
        waitUntil(() -> count(list) == 4); // header, two questions, footer
        ImageView first = row(list, 1).findViewById(R.id.iv_layout_cr_record_bg);
        tap(first);
        // The pause image on the first row shows its answer is playing.
        waitUntil(() -> image(first) == R.drawable.answer_pause);
        ImageView second = row(list, 2).findViewById(R.id.iv_layout_cr_record_bg);
        tap(second);
        waitUntil(() -> image(second) == R.drawable.answer_pause);
        // The first row is looked up again; its image must be back to play once the second answer
        // plays.
        assertEquals(R.drawable.answer_play, image((ImageView) row(list, 1).findViewById(R.id.iv_layout_cr_record_bg)));
    }

    /** An answer played on the classroom tab, then the Q&A page opened and left: the answer is stopped and shows its play button. */
    @Test
    public void nc2_anAnswerPlayingOnTheClassroomTabShowsStoppedAfterTheQaPage() {
        // The classroom tab's data, all lists empty, seeded before member() opens the main screen.
        add("class_room", "classroom_trailer", Arrays.asList(), "discuss_carousel", Arrays.asList(),
                "hot", Arrays.asList(), "microlecture", Arrays.asList(), "recommend", Arrays.asList());
        add("class_room_que", "hot_experts", Arrays.asList(rec("userid", "31", "nickname", "Expert Wu")),
                "hot_ques", Arrays.asList(), "past_lecture", Arrays.asList(), "begin_lecture", Arrays.asList(),
                "soon_lecture", Arrays.asList());
        QuestionDetailJobTest.answered(server, 41, "Question 1", "ask_id", "7", "answer_url", server.url() + "files/a1.amr");
        server.addFile("a1.amr", new byte[]{1, 2, 3});
        File record = new File(context().getExternalFilesDir("pastData"), "record.amr");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(record.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Here member() is called after the seeding, and its result is cast to reach the fragment
        // manager.
        FragmentActivity main = (FragmentActivity) member();
        // The share tab and the two entry buttons lead to the classroom hub, the fragment tagged
        // main_tab_2.
        click(main, R.id.main_tab_share);
        tap(main.findViewById(R.id.btn_home_act_enter_know));
        tap(main.findViewById(R.id.btn_home_act_enter));
        View hub = main.getSupportFragmentManager().findFragmentByTag("main_tab_2").getView();
        RecyclerView answers = hub.findViewById(R.id.recycel_wd);
        waitUntil(() -> findText(answers, "Question 1") != null);
        ImageView play = row(answers, 1).findViewById(R.id.iv_layout_cr_record_bg);
        tap(play);
        waitUntil(() -> image(play) == R.drawable.answer_pause);

        tap(hub.findViewById(R.id.item_wd));
        Activity wd = follow(main);
        RecyclerView list = views(wd.getWindow().getDecorView(), RecyclerView.class).get(0);
        waitUntil(() -> count(list) == 3); // header, the question, footer
        // Pausing the Q&A page alone must leave the answer from the tab stopped; settle lets the
        // hub's row update.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(wd);
        settle();
        // The hub's row is looked up again after the pause.
        assertEquals(R.drawable.answer_play, image((ImageView) row(answers, 1).findViewById(R.id.iv_layout_cr_record_bg)));
    }
}
