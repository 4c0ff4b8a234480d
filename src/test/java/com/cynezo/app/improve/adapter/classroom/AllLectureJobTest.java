/*
 * Tests the classroom's lecture lists, extending AreaJobTest for login and the seeded server.
 * AllLectureActivity must load lectures in pages and open a live one's room or an ended one's
 * replay. A coming lecture's preview in CioForeshowDetailActivity must keep a subscription. Other
 * tests cover the Q&A page's "all guests" list of expert lectures, a user-hosted lecture from
 * CreateChairActivity appearing in the list, an empty lecture type, and a failed slides download.
 * The helpers lecture, titles and preview seed one record, read the visible titles, and open a
 * preview the way a notice would.
 */
package com.cynezo.app.improve.adapter.classroom;

import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatBasePastActivity;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatRoomActivity;
import com.cynezo.app.improve.adapter.classroom.activity.ClassRoomWDActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.myschool.chair.CheckBoxChairActivity;
import com.cynezo.app.myschool.chair.CreateChairActivity;
import com.cynezo.app.newservice.ServiceTestHelp;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.ui.AreaJobTest;
import com.cynezo.app.ui.CioForeshowDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * UI18: the lectures from the classroom tab, page by page: a live one opens its room, a past one its replay; a coming
 * lecture's preview takes my subscription; all guests' past lectures; a lecture that the user hosts is listed.
 */
public class AllLectureJobTest extends AreaJobTest {

    /** A lecture: status "1" ended, "2" coming. */
    private void lecture(int id, String title, String begin, String status) {
        // Every seeded lecture has lecturer 9 (Wang) and a begin time in epoch seconds, given as a
        // string.
        add("lecture", "id", id, "title", title, "condition", "", "status", status, "lecturer_id", "9", "nickname", "Wang",
                "groupid", "2", "avatar", "http://img.example/9.png", "gs", "ACME", "zy", "CIO", "thumb", "",
                "description", "On clouds", "begin_time", begin, "peo_number", "40");
    }

    /** The titles of the rows below the list's header, each row brought into sight. */
    private static List<String> titles(RecyclerView list) {
        // Starts at position 1 so the list's header at position 0 is left out.
        List<String> shown = new ArrayList<>();
        for (int i = 1; i < count(list); i++) {
            shown.add(((TextView) row(list, i).findViewById(R.id.tv_item_cr_hb_chair_content)).getText().toString());
        }
        return shown;
    }

    /** A coming lecture's preview as a notice opens it, with its subscribe button's word once it shows. */
    private static TextView preview(Activity main, String id) {
        // Opens the preview as a notice does and returns its subscribe button once its label has
        // text, that is, once the lecture's state has loaded.
        CioForeshowDetailActivity.getIn(main, id, "1");
        TextView order = follow(main).findViewById(R.id.tv_order);
        waitUntil(() -> order.getText().length() > 0);
        return order;
    }

    @Test
    public void ui18_lecturesPageByPageOpenTheirRoomsAndAComingOneIsSubscribed() {
        // The lecture page has one live lecture, "Cloud today", and no seminars.
        add("lecture_page", "seminar", Collections.emptyList(),
                "being_cio", Arrays.asList(rec("id", "31", "title", "Cloud today", "condition", "1", "lecturer_id", "9",
                        "nickname", "Wang", "avatar", "http://img.example/9.png", "begin_time", "1700000000", "peo_number", "12")));
        List<String> all = new ArrayList<>(Collections.singletonList("Cloud today"));
        // Seeds ended lectures 12 down to 1, with begin times 1600000012 down to 1600000001. The
        // expected titles are then "Cloud today", "Lecture 12", …, "Lecture 1": 13 in all.
        for (int n = 12; n >= 1; n--) {
            lecture(n, "Lecture " + n, String.valueOf(1600000000 + n), "1");
            all.add("Lecture " + n);
        }
        Activity main = loginUser();
        Activity lectures = launch(new Intent(main, AllLectureActivity.class), AllLectureActivity.class);
        RecyclerView list = lectures.findViewById(R.id.recycel_lv);
        // The first page is 12 items: the header, the live lecture and 10 ended ones. Titles must
        // be all.subList(0, 11), ending at "Lecture 3".
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(all.subList(0, 11), titles(list));

        // pushed up at its end, the list takes the rest, then says there is no more
        waitUntil(() -> {
            swipeUp(lectures, list);
            return count(list) == 14;
        });
        assertEquals(all, titles(list));
        // Another swipe at the end finds nothing more and toasts "没有更多了"; the count stays at 14.
        waitUntil(() -> {
            swipeUp(lectures, list);
            return "没有更多了".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals(14, count(list));

        // Row 1 is the live "Cloud today", which must open its chat room; row 2, the ended
        // "Lecture 12", must open its replay.
        tap(row(list, 1).findViewById(R.id.liner_item));
        Intent live = shadowOf(lectures).getNextStartedActivity();
        assertEquals(ClassRoomChatRoomActivity.class.getName(), live.getComponent().getClassName());
        tap(row(list, 2).findViewById(R.id.liner_item));
        Intent replay = shadowOf(lectures).getNextStartedActivity();
        assertEquals(ClassRoomChatBasePastActivity.class.getName(), replay.getComponent().getClassName());
        // Opening this replay requests its past chat. It is also the play that "Lecture 12" counts
        // later as "1人次".
        launch(replay, ClassRoomChatBasePastActivity.class);
        waitUntil(() -> server.lastBody("lecture/lecture/class_room_past_chat_data") != null);

        // a coming lecture's preview: subscribed there, it shows so when opened again; another does not
        lecture(40, "Cloud tomorrow", String.valueOf(System.currentTimeMillis() / 1000 + 86400), "2");
        lecture(41, "Data tomorrow", String.valueOf(System.currentTimeMillis() / 1000 + 86400), "2");
        TextView order = preview(main, "40");
        assertEquals("预约收听", order.getText().toString());
        tap(order);
        waitUntil(() -> "已经预约".contentEquals(order.getText()));
        // Reopening 40's preview must still read "已经预约", while 41's stays "预约收听".
        assertEquals("已经预约", preview(main, "40").getText().toString());
        assertEquals("预约收听", preview(main, "41").getText().toString());

        // the Q&A page's "all guests": the experts' past lectures (type 7; not the CIOs'), ten and then the next two as
        // the user swipes on to the end
        add("class_room_que", "hot_experts", Collections.emptyList(), "hot_ques", Collections.emptyList(),
                "past_lecture", Collections.emptyList(), "begin_lecture", Collections.emptyList(), "soon_lecture", Collections.emptyList());
        add("class_room_tiny_chair", "type", 7, "begin_lecture", Collections.emptyList(), "soon_lecture", Collections.emptyList());
        for (int i = 1; i <= 12; i++) {
            add("past_lecture", "id", 200 + i, "type", 7, "title", "Expert talk " + i, "lecturer_id", "9", "nickname", "Wang",
                    "begin_time", String.valueOf(1600000000 + i));
        }
        // A type-8 lecture with the "Expert talk " prefix absent; it must not be among the guests'
        // lectures.
        add("past_lecture", "id", 300, "type", 8, "title", "CIO talk", "lecturer_id", "4", "nickname", "Zhou",
                "begin_time", "1600000000");
        Activity questions = launch(new Intent(main, ClassRoomWDActivity.class), ClassRoomWDActivity.class);
        tap(waitForText(questions, "all guests"));
        assertTwelvePagedToTheEnd(follow(questions), "Expert talk ");

        // a lecture that the user hosts (a school's 发起讲座, open to all): the lectures list it first, live, by Li
        add("check_scope", "identity", "1", "title", Arrays.asList("0", "2"), "class_data", Collections.emptyList());
        Activity host = launch(new Intent(main, CreateChairActivity.class), CreateChairActivity.class);
        ((EditText) host.findViewById(R.id.et_question)).setText("Cloud security");
        click(host, R.id.answers_accept);
        // The scope picker is opened for a result; once its first option shows, that option is
        // chosen and confirmed, and the answer goes back to the host screen.
        ServiceTestHelp.forResult(host, CheckBoxChairActivity.class, scope -> {
            waitUntil(() -> scope.findViewById(R.id.linear_1).getVisibility() == View.VISIBLE);
            click(scope, R.id.linear_1);
            click(scope, R.id.btn_comfirm);
        });
        // Finishing the form publishes the lecture, and the host screen closes.
        click(host, R.id.btn_over);
        waitUntil(host::isFinishing);
        Activity again = launch(new Intent(main, AllLectureActivity.class), AllLectureActivity.class);
        RecyclerView relisted = again.findViewById(R.id.recycel_lv);
        waitUntil(() -> count(relisted) > 2);
        // the coming lectures (40, 41) are not listed, neither live nor ended: the hosted one, then the ended ones
        List<String> relistedTitles = new ArrayList<>(Arrays.asList("Cloud today", "Cloud security"));
        relistedTitles.addAll(all.subList(1, 10));
        assertEquals(relistedTitles, titles(relisted));
        View hosted = row(relisted, 2);
        assertEquals("Cloud security", ((TextView) hosted.findViewById(R.id.tv_item_cr_hb_chair_content)).getText().toString());
        // The hosted row names Li as lecturer, not the seeded lecturer Wang.
        assertEquals("Li", ((TextView) hosted.findViewById(R.id.tv_item_cr_hb_chair_name)).getText().toString());
        TextView liveLabel = hosted.findViewById(R.id.tv_item_cr_hb_chair_tip_begin);
        assertEquals(View.VISIBLE, liveLabel.getVisibility());
        // its live label says so in words that take room on the screen
        assertEquals("正在直播", liveLabel.getText().toString());
        // A non-zero width and height shows the label was laid out with room on screen, not merely
        // set visible.
        assertTrue(liveLabel.getWidth() > 0 && liveLabel.getHeight() > 0);
        // each row counts its plays: none yet for it, one for the lecture whose replay was opened above
        assertEquals("0人次", ((TextView) hosted.findViewById(R.id.num_people)).getText().toString());
        View played = row(relisted, 3);
        assertEquals("Lecture 12", ((TextView) played.findViewById(R.id.tv_item_cr_hb_chair_content)).getText().toString());
        // "Lecture 12" counts one play, from the replay opened earlier in this test.
        assertEquals("1人次", ((TextView) played.findViewById(R.id.num_people)).getText().toString());
        // an ended one shows its time, not the live label
        assertEquals(View.GONE, played.findViewById(R.id.tv_item_cr_hb_chair_tip_begin).getVisibility());
        // not ended, a touch on it enters its live room, the lecture begun now
        tap(row(relisted, 2).findViewById(R.id.liner_item));
        Intent room = shadowOf(again).getNextStartedActivity();
        assertEquals(ClassRoomChatRoomActivity.class.getName(), room.getComponent().getClassName());
        // The bean's begin time is in seconds, so it is multiplied by 1000 before formatting.
        // Comparing only month and day avoids depending on the exact second the lecture began.
        SimpleDateFormat day = new SimpleDateFormat("MM/dd");
        assertEquals(day.format(new Date()), day.format(new Date(1000 * Long.parseLong(
                ((ClassRoomLectureBean) room.getSerializableExtra("chatBean")).getBeginTime()))));
    }

    @Test
    public void ui18_aLectureTypeWithNoLecturesListsNoneOfTheOtherTypes() {
        // Only the live lecture is seeded, so the list starts at 2 items: the header and one row.
        add("lecture_page", "seminar", Collections.emptyList(),
                "being_cio", Arrays.asList(rec("id", "31", "title", "Cloud today", "condition", "1", "lecturer_id", "9",
                        "nickname", "Wang", "avatar", "http://img.example/9.png", "begin_time", "1700000000", "peo_number", "12")));
        Activity main = loginUser();
        Activity lectures = launch(new Intent(main, AllLectureActivity.class), AllLectureActivity.class);
        RecyclerView list = lectures.findViewById(R.id.recycel_lv);
        waitUntil(() -> count(list) == 2);
        // the experts' lectures, of which there are none: the list keeps its header alone
        click(lectures, R.id.image_right);
        // The title bar's right button opens a popup; its zy_item entry switches the list to the
        // experts' lectures, which requests lecture_info again.
        tap(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.zy_item));
        waitUntil(() -> server.lastBody("lecture/lecture/lecture_info") != null);
        // With no expert lectures, the list shrinks to its header alone, and the title changes to
        // "专家微讲座".
        waitUntil(() -> count(list) == 1);
        assertEquals("专家微讲座", ((TextView) lectures.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void ui18_aBoughtReplaysSlidesThatFailToLoadCanBeAskedForAgain() throws Exception {
        // the slides' host does not answer (a port nothing listens on)
        java.net.ServerSocket gone = new java.net.ServerSocket(0);
        String slides = "http://127.0.0.1:" + gone.getLocalPort() + "/slides.pdf";
        gone.close();
        add("lecture", "id", 60, "title", "Slides talk", "status", "1", "lecturer_id", "9", "nickname", "Wang",
                "lecture_id", "9", "begin_time", "1600000060", "ppt", slides);
        // The lecture is marked as bought, which is the case where the replay offers its slides
        // for download.
        server.markBought("lecture", 60, "is_buy", "true");
        Activity main = loginUser();
        // Storage permissions are granted up front so the download button's tap proceeds with them
        // already held.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ClassRoomLectureBean past = new ClassRoomLectureBean();
        past.setId("60");
        past.setLecturePageId("room-60");
        ClassRoomChatBasePastActivity.goInto(main, past);
        Activity replay = follow(main);
        // Waits until the replay shows its download button before clicking it.
        waitUntil(() -> replay.findViewById(R.id.linear_wifi).isShown());
        click(replay, R.id.linear_wifi);
        // the download fails: the app says so, and its progress gives way to the download button again
        waitUntil(() -> "下载失败，请稍后再试".equals(JobSteps.toast()));
        // After the failure toast, the progress view is gone and the download button shows again,
        // so the user can retry.
        assertEquals(View.GONE, replay.findViewById(R.id.linear_pro).getVisibility());
        assertTrue(replay.findViewById(R.id.linear_wifi).isShown());
    }

    @Test
    public void ui18_allGuestsShowTheExpertsLiveLectureAboveTheirPastOnes() {
        Activity main = loginUser();
        add("class_room_que", "hot_experts", Collections.emptyList(), "hot_ques", Collections.emptyList(),
                "past_lecture", Collections.emptyList(), "begin_lecture", Collections.emptyList(), "soon_lecture", Collections.emptyList());
        // The type-7 chair has one live lecture (250) and no coming one, beside one past expert
        // lecture.
        add("class_room_tiny_chair", "type", 7, "begin_lecture", Collections.singletonList(rec("id", "250", "lecture_id", "9",
                        "title", "Expert live", "username", "Wang", "avatar", "", "begin_time", "1700000000")),
                "soon_lecture", Collections.emptyList());
        add("past_lecture", "id", 201, "type", 7, "title", "Expert talk 1", "lecturer_id", "9", "nickname", "Wang",
                "begin_time", "1600000001");
        Activity questions = launch(new Intent(main, ClassRoomWDActivity.class), ClassRoomWDActivity.class);
        tap(waitForText(questions, "all guests"));
        Activity guests = follow(questions);
        RecyclerView list = guests.findViewById(R.id.base_recycler_view);
        // Three items are expected: a header card with the live lecture, one past-lecture row, and
        // a footer.
        waitUntil(() -> count(list) == 3); // header, one row, footer
        TextView live = row(list, 0).findViewById(R.id.tv_item_cr_hb_chair_content_tiny);
        assertEquals("Expert live", live.getText().toString());
        assertTrue(live.isShown());
        assertTrue(findText(row(list, 1), "Expert talk 1") != null);
    }

    @Test
    public void ui18_allGuestsShowTheExpertsLiveLectureBeforeAComingOne() {
        Activity main = loginUser();
        add("class_room_que", "hot_experts", Collections.emptyList(), "hot_ques", Collections.emptyList(),
                "past_lecture", Collections.emptyList(), "begin_lecture", Collections.emptyList(), "soon_lecture", Collections.emptyList());
        // Both a live lecture (250) and a coming one (251, a day ahead) are seeded; the header
        // card must pick the live one.
        add("class_room_tiny_chair", "type", 7, "begin_lecture", Collections.singletonList(rec("id", "250", "lecture_id", "9",
                        "title", "Expert live", "username", "Wang", "avatar", "", "begin_time", "1700000000")),
                "soon_lecture", Collections.singletonList(rec("id", "251", "lecture_id", "9", "title", "Expert soon",
                        "username", "Wang", "avatar", "", "begin_time", String.valueOf(System.currentTimeMillis() / 1000 + 86400))));
        add("past_lecture", "id", 201, "type", 7, "title", "Expert talk 1", "lecturer_id", "9", "nickname", "Wang",
                "begin_time", "1600000001");
        Activity questions = launch(new Intent(main, ClassRoomWDActivity.class), ClassRoomWDActivity.class);
        tap(waitForText(questions, "all guests"));
        Activity guests = follow(questions);
        RecyclerView list = guests.findViewById(R.id.base_recycler_view);
        waitUntil(() -> count(list) == 3);
        // the card shows the live lecture, and its button enters its live room
        assertEquals("Expert live", ((TextView) row(list, 0).findViewById(R.id.tv_item_cr_hb_chair_content_tiny)).getText().toString());
        // The card's button must open the live room for lecture 250, not the coming 251.
        tap(row(list, 0).findViewById(R.id.btn_layout_cr_tiny_chair_head));
        Intent room = shadowOf(guests).getNextStartedActivity();
        assertEquals(ClassRoomChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("250", ((ClassRoomLectureBean) room.getSerializableExtra("chatBean")).getId());
    }
}
