/*
 * Robolectric tests drive the course lesson screen against the stub server that `add` and `rec`
 * seed: each test opens the screen, starts its video player, lets it play or seeks, then leaves
 * and checks what was posted or shown. `lesson` builds the lesson records the seeded courses
 * carry. `play` readies the shadow media player and the foreground task before tapping start, so
 * every test calls it first. `tipShows` and `posted` read back the clock-in tip and the posted
 * seconds. `lesson`, `play` and `posted` are public static so other tests can reuse them.
 */
package com.cynezo.app.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.JZVideoPlayer.MyJZVideoPlayerStandard;
import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.function.Supplier;

/** MS22: watch a course's video lessons: the first plays in the lesson screen; leaving it reports where one stopped and the time watched. */
public class NewKetangpastJobTest extends SchoolTestBase {

    public static Map<String, Object> lesson(String dataId, String name) {
        // Each lesson lasts 600 seconds and its URL ends in the data id, so `lesson("1", ...)`
        // plays `.../course302/1.mp4`, the URL the third test checks.
        return rec("data_id", dataId, "data_name", name, "data_len", "600", "data_image", "",
                "data_url", "http://media.example/course302/" + dataId + ".mp4", "voice_url", "", "course_id", "302",
                "data_type", "1", "is_buy", "1", "is_test", "0");
    }


    /** The user starts the screen's lesson, with the app in front, and allows playing over mobile data. */
    public static MyJZVideoPlayerStandard play(Activity screen) {
        MyJZVideoPlayerStandard player = (MyJZVideoPlayerStandard) screen.findViewById(R.id.videoplayer);
        // The screen sets the URL only after its course data arrives, so registering media info
        // any earlier would key it on the string "null".
        waitUntil(() -> player.getCurrentUrl() != null);
        // ShadowMediaPlayer can only prepare a source that has registered media info; 600000 ms
        // matches the lesson's 600-second `data_len`, and the 0 is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(String.valueOf(player.getCurrentUrl())),
                new ShadowMediaPlayer.MediaInfo(600000, 0));
        // The lesson screen is made the top task, so code that checks whether the app is in front
        // sees it there.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(context(), NewKetangpastActivity.class);
        shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        tap(player.findViewById(R.id.start));
        confirm();
        // Returns only once the player reports the playing state, so callers can pause or seek at
        // once.
        waitUntil(() -> player.currentState == MyJZVideoPlayerStandard.CURRENT_STATE_PLAYING);
        return player;
    }

    /** The clock-in tip (CommonDialogHelper.getTipDialog) shows. */
    static boolean tipShows() {
        android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A missing or dismissed dialog counts as no tip, and `instanceof` below also rejects a
        // null view.
        View desc = tip == null || !tip.isShowing() ? null : tip.findViewById(R.id.tv_desc);
        return desc instanceof TextView && ((TextView) desc).getText().toString().contains("30分钟免费学习时长");
    }

    /** The seconds of study that the requests to the path posted. */
    public static double posted(com.cynezo.stub.server.StubServer server, String path) {
        double sum = 0;
        for (Map<String, Object> body : server.bodies(path)) {
            // A body without `time` adds 0, so requests like `[{time: 1.0}, {}, {time: 0.5}]` sum
            // to 1.5; a `time` that is not a Number throws ClassCastException.
            sum += body.get("time") == null ? 0 : ((Number) body.get("time")).doubleValue();
        }
        return sum;
    }

    @Test
    public void ms22_clockInCourseStopsOnceTodaysThirtyMinutesAreStudied() {
        schoolMember("0");
        add("course", "id", "302", "course_info", Collections.singletonList(rec("course_id", "302", "course_name", "Decimals",
                        "is_comment", "0", "study_time", "0")),
                "video_info", Arrays.asList(lesson("1", "Lesson 1")), "comment", Collections.emptyList());
        // what the clock-in players posted: yesterday's full 30 minutes, and 1799 seconds today
        add("course_tj", "userid", "7", "course_id", "302", "time", 1800.0, "kind", "share", "add_time", "1700000000");
        // Today's 1799 seconds sit one short of the 1800 that make 30 minutes, so any whole second
        // posted on leaving reaches the limit.
        add("course_tj", "userid", "7", "course_id", "302", "time", 1799.0, "kind", "share",
                "add_time", String.valueOf(System.currentTimeMillis() / 1000));
        // as the clock-in page's course row opens it
        Intent intent = new Intent(context(), NewKetangpastActivity.class);
        intent.putExtra("id", "302");
        // Without this extra the screen does not run its clock-in behaviour, which the tip depends
        // on.
        intent.putExtra("isFromClockIn", true);
        ActivityController<NewKetangpastActivity> screen = Robolectric.buildActivity(NewKetangpastActivity.class, intent).setup();
        play(screen.get());
        typing(2);
        // Leaving runs pause and then stop, the order the real lifecycle uses; the study time is
        // posted on this path.
        screen.pause().stop();
        // the seconds posted on leaving fill today's 30 minutes: the tip says so
        waitUntil(NewKetangpastJobTest::tipShows);
        // One second or more on top of 1799 gives at least 1800.
        assertTrue(posted(server, "v2/share/course_tj") >= 1);
        // Dismisses the tip, so the tip checked for the reopened screen is a new one.
        tap(lastDialog().findViewById(R.id.tv_confirm));
        screen.destroy();

        // opened again today, the course tells it at once and its player keeps the lesson from playing
        ActivityController<NewKetangpastActivity> again = Robolectric.buildActivity(NewKetangpastActivity.class, intent).setup();
        waitUntil(NewKetangpastJobTest::tipShows);
        assertEquals("1", ((MyJZVideoPlayerStandard) again.get().findViewById(R.id.videoplayer)).getStudyTime());
        again.destroy();
    }

    @Test
    public void ms22_aTapOnTheSeekBarMovesTheLessonThere() {
        schoolMember("0");
        // A null history means no saved position, so the lesson starts from 0.
        add("course_history", "course_id", "302", "historys", null);
        add("course", "id", "302", "course_info", Collections.singletonList(rec("course_id", "302", "course_name", "Decimals",
                        "is_comment", "0", "study_time", "0")),
                "video_info", Arrays.asList(lesson("1", "Lesson 1")), "comment", Collections.emptyList());
        Intent intent = new Intent(context(), NewKetangpastActivity.class);
        intent.putExtra("id", "302");
        ActivityController<NewKetangpastActivity> screen = Robolectric.buildActivity(NewKetangpastActivity.class, intent).setup();
        MyJZVideoPlayerStandard player = play(screen.get());
        tap(player.findViewById(R.id.surface_container));
        tap(player.progressBar);
        // 250000 ms lies below 300000 ms, the midpoint of the 600000 ms lesson, so a tap near the
        // bar's middle passes; playback from 0 would take minutes to get there.
        waitUntil(() -> player.getCurrentPositionWhenPlaying() >= 250000);
        screen.destroy();
    }

    @Test
    public void ms22_watchACourseLessonAndReportTheProgressOnLeaving() {
        schoolMember("0");
        feed("11", "0", "0", Arrays.asList("8", "Classroom"));
        server.addRecord("class_index", KetangJobTest.classIndex());
        add("course_history", "course_id", "302", "historys", null);
        add("course", "id", "302", "course_info", Collections.singletonList(rec("course_id", "302", "course_name", "Decimals",
                        "is_comment", "0", "study_time", "0")),
                "video_info", Arrays.asList(lesson("1", "Lesson 1"), lesson("2", "Lesson 2")),
                "comment", Collections.emptyList());
        // as the course hub's row opens it (Decimals, not begun: its ring is the empty one)
        Activity home = home();
        // Taps the first page item of the first entry row on home, which opens the course hub.
        tap(row((RecyclerView) row((RecyclerView) home.findViewById(R.id.my_enter_rv), 0).findViewById(R.id.rv_pager), 0)
                .findViewById(R.id.item));
        Activity hub = follow(home);
        // Waits until the hub's view shows "1", so its rows exist before they are read.
        waitUntil(() -> "1".equals(((TextView) hub.findViewById(R.id.yellow_tv)).getText().toString()));
        // A Supplier looks the row up again on every call, since the hub's RecyclerView can rebind
        // its rows and a held View could go stale.
        Supplier<View> decimals = () -> row((RecyclerView) row((RecyclerView) hub.findViewById(R.id.xrv), 2)
                .findViewById(R.id.item_rv), 1); // rows 0 and 1 of the hub: its pull header and progress header
        // The gray ring marks the course as not begun.
        assertTrue(decimals.get().findViewById(R.id.gray_ll).isShown());
        tap(decimals.get().findViewById(R.id.ll));
        // The lesson screen is built from the intent the hub started, so it receives the hub's
        // extras.
        Intent intent = started(hub);
        ActivityController<NewKetangpastActivity> screen = Robolectric.buildActivity(NewKetangpastActivity.class, intent).setup();
        MyJZVideoPlayerStandard player = play(screen.get());
        assertEquals("http://media.example/course302/1.mp4", String.valueOf(player.getCurrentUrl()));
        assertEquals("302", server.lastBody("v2/cioclass/new_course_show").get("course_id"));

        screen.pause().stop();
        // Both posts happen asynchronously after leaving, so the test waits for both before
        // reading either.
        waitUntil(() -> server.lastBody("v2/cioclass/course_history_tj") != null && server.lastBody("v2/cioclass/course_tj") != null);
        // The history names lesson 1, the one played.
        assertEquals("1", server.lastBody("v2/cioclass/course_history_tj").get("data_id"));
        assertEquals("302", server.lastBody("v2/cioclass/course_tj").get("course_id"));
        screen.destroy();
        // back on the hub, the course's ring shows the part of its lessons watched: one of two
        passTime(1000); // the hub asks for the course's progress 800 ms after the lesson closes
        // The row is re-found each time until the blue ring shows.
        waitUntil(() -> decimals.get().findViewById(R.id.blue_ll).isShown());
        // 1 of the course's 2 lessons watched gives 50%.
        assertEquals("50%", ((TextView) decimals.get().findViewById(R.id.progress_tv1)).getText().toString());
        // the hub opened again keeps it
        hub.finish();
        tap(row((RecyclerView) row((RecyclerView) home.findViewById(R.id.my_enter_rv), 0).findViewById(R.id.rv_pager), 0)
                .findViewById(R.id.item));
        Activity again = follow(home);
        waitUntil(() -> "1".equals(((TextView) again.findViewById(R.id.yellow_tv)).getText().toString()));
        // The same row indices as `decimals`: row 2 of the hub's list, item 1 of its inner list.
        View row = row((RecyclerView) row((RecyclerView) again.findViewById(R.id.xrv), 2).findViewById(R.id.item_rv), 1);
        assertEquals("50%", ((TextView) row.findViewById(R.id.progress_tv1)).getText().toString());
    }
}
