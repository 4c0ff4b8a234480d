package com.cynezo.app.myschool.junior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.chatroom.ClassRoomCRCompanyActivity;
import com.cynezo.app.huanxin.chatroom.CompanyChatBasePastActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.myschool.SchoolTestBase;
import com.cynezo.app.myschool.chair.CreateChairActivity;
import com.cynezo.app.ui.CioForeshowDetailActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

/** MS12: the school's micro-lectures; host one with an audience scope and enter its room. */
public class SchLectureJobTest extends SchoolTestBase {

    @Test
    public void ms12_lectureListThenHostALectureForTheWholeSchoolAndEnterItsRoom() {
        schoolMember("1");
        feed("11", "1", "0", Arrays.asList("1", "Lectures"));
        // the contract's lectures, two live and ten past, then one of another school's
        lectures("lecture", 12, "contract_id", "9", "lecturer_id", "7");
        add("lecture", "title", "Hill talk", "contract_id", "10", "status", "1", "share_date", "1700000000",
                "begin_time", "1690000000");
        add("check_scope", "cmy_id", "5", "identity", "1", "title", Arrays.asList("0", "1", "2"),
                "class_data", Collections.singletonList(rec("class_id", "11", "class_name", "Class One")));
        Activity home = home();
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        assertRowsShown(feed, 1);
        tap(findText(feed, "Lectures"));
        Activity lectures = follow(home);
        assertTrue(lectures instanceof SchLectureActivity);
        RecyclerView list = (RecyclerView) lectures.findViewById(R.id.rv_zhangjie);
        waitUntil(() -> count(list) == 10);
        assertRowsShown(list, 2);
        // pushed up at its end, the list takes the rest: ten a page, after the last one's share date
        waitUntil(() -> {
            swipeUp(lectures, list);
            return count(list) == 12;
        });
        assertEquals(numbered("Lecture ", 12), titles(list));
        // a touch on a past lecture's title opens its replay
        tap(findText(list, "Lecture 12"));
        assertEquals(CompanyChatBasePastActivity.class.getName(), started(lectures).getComponent().getClassName());

        // a lecture of the contract still to come (status 2)
        add("lecture", "title", "Open day", "contract_id", "9", "status", "2", "share_date", "1700000001",
                "begin_time", "1890000000", "nickname", "Prof. Zhou", "avatar", "", "lecturer_id", "7");
        click(lectures, R.id.launchLecture);
        Activity create = follow(lectures);
        assertTrue(create instanceof CreateChairActivity);
        ((EditText) create.findViewById(R.id.et_question)).setText("Science fair tips");
        // no audience chosen yet: done stays off, and a touch on it sends nothing
        assertFalse(create.findViewById(R.id.btn_over).isEnabled());
        click(create, R.id.btn_over);
        assertNull(server.lastBody("lecture/lecture/create_lecture"));
        click(create, R.id.answers_accept);
        Intent scopeRequest = started(create);
        Activity scope = open(scopeRequest);
        waitUntil(() -> server.lastBody("school/school/is_check_list") != null);
        click(scope, R.id.linear_1);
        click(scope, R.id.btn_comfirm);
        deliver(create, scopeRequest, scope);
        assertEquals("公开", ((TextView) create.findViewById(R.id.tv_do_asks)).getText().toString());
        click(create, R.id.btn_over);
        waitUntil(create::isFinishing);
        Map<String, Object> sent = server.lastBody("lecture/lecture/create_lecture");
        assertEquals("Science fair tips", sent.get("question"));
        assertEquals("0", sent.get("type"));
        Activity room = follow(create);
        assertTrue(room instanceof ClassRoomCRCompanyActivity);
        ClassRoomLectureBean lecture = (ClassRoomLectureBean) room.getIntent().getSerializableExtra("chatBean");
        assertEquals("Science fair tips", lecture.getTitle());
        assertEquals(String.valueOf(server.records("lecture").get(server.records("lecture").size() - 1).get("id")), lecture.getId());
        // the lectures screen, reloaded on 创建成功, lists it first, live: a touch on it enters its room
        waitUntil(() -> "Science fair tips".contentEquals(
                ((TextView) row(list, 0).findViewById(R.id.tv_item_cr_hb_chair_content)).getText()));
        tap(row(list, 0).findViewById(R.id.lin_tiao));
        assertEquals(ClassRoomCRCompanyActivity.class.getName(), started(lectures).getComponent().getClassName());
        // after the live ones, the coming lecture says when it begins; a touch on it opens its preview
        View coming = row(list, 3);
        assertEquals("Open day", ((TextView) coming.findViewById(R.id.tv_item_cr_hb_chair_content)).getText().toString());
        assertEquals(new SimpleDateFormat("MM-dd HH:mm").format(new Date(1890000000000L)) + " "
                + lectures.getString(R.string.class_room_tiny_soon),
                ((TextView) coming.findViewById(R.id.tv_item_cr_hb_chair_tip_soon)).getText().toString());
        tap(coming.findViewById(R.id.lin_tiao));
        Intent preview = started(lectures);
        assertEquals(CioForeshowDetailActivity.class.getName(), preview.getComponent().getClassName());
        // the preview shows the tapped lecture, not another of the list
        TextView title = open(preview).findViewById(R.id.tv_title);
        waitUntil(() -> title.getText().length() > 0);
        assertEquals("Open day", title.getText().toString());
    }

    /** The titles of the list's rows, each row brought into sight. */
    private static java.util.List<String> titles(RecyclerView list) {
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            shown.add(((TextView) row(list, i).findViewById(R.id.tv_item_cr_hb_chair_content)).getText().toString());
        }
        return shown;
    }
}
