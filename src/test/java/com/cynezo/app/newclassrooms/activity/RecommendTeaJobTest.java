/*
 * Checks the recommended-lecturer screen against one seeded recommend record that holds four lists
 * of one lecturer each. The screen's RecyclerView must show the hot-expert, hot-CIO and
 * hot-teacher sections. Tapping the first row of the expert section's inner ListView must start
 * the expert detail activity. member() and the seeded record both come before the launch, so the
 * screen can use them when it starts.
 */
package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;

import org.junit.Test;

import java.util.Arrays;

/** NC27: recommended lecturers (tab 2's lecturer entry) show hot experts, CIOs and teachers; one opens. */
public class RecommendTeaJobTest extends NcTestBase {

    @Test
    public void nc27_recommendedLecturersAreGroupedAndAnExpertOpens() {
        member();
        // Each list holds one lecturer with its own userid, 31 to 34, so rows from different
        // sections can be told apart; recommend_infos is seeded but never asserted.
        add("recommend", "recommend_infos", Arrays.asList(rec("userid", "31", "nickname", "Wu", "gs", "Acme", "zy", "CIO")),
                "expert_infos", Arrays.asList(rec("userid", "32", "nickname", "Zhao Expert", "gs", "Beta", "zy", "Architect")),
                "cio_infos", Arrays.asList(rec("userid", "33", "nickname", "Qian CIO", "gs", "Gamma", "zy", "CIO")),
                "teacher_infos", Arrays.asList(rec("userid", "34", "nickname", "Sun Teacher", "gs", "School", "zy", "Teacher")));
        Activity lecturers = launch(RecommendTeaActivity.class);
        RecyclerView list = (RecyclerView) lecturers.findViewById(R.id.recommend_tea_lv);
        // The expert section is a row of the RecyclerView with its own ListView inside;
        // views(...).get(0) takes the first ListView within the row found by its header text.
        ListView experts = views(waitForRow(list, "热门专家"), ListView.class).get(0);
        assertNotNull(waitForRow(list, "热门CIO"));
        assertNotNull(waitForRow(list, "热门教师"));

        tap(experts.getChildAt(0));
        // getNextStartedActivity gives the intent the tap started, or null if none, so a tap that
        // started nothing fails at getComponent.
        Intent expert = shadowOf(lecturers).getNextStartedActivity();
        assertEquals(com.cynezo.app.improve.detail.activities.ExpertDetailActivity.class.getName(), expert.getComponent().getClassName());
    }
}
