/*
 * Robolectric tests of the job-seeker side of recruiting, run against the MiscTestBase test
 * server. Each test seeds server records with add, saves a city under the "loactions" preference,
 * and opens recruiting through recruiting(). It then taps through the screens and asserts on views
 * and on the request bodies the server recorded. The main test covers the city filter, the
 * position detail, a CV delivery, the chat launch, and a reopened position that is marked sent and
 * refuses a second delivery. The others cover a position whose education_id is -1, switching tabs,
 * and the companies tab with its type filter.
 */
package com.cynezo.app.recruit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.huanxin.singlechat.ChatActivity;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.util.SpUtils;

import org.junit.Test;

import java.util.Collections;

/**
 * MI17: as a job seeker: positions in my city, open one, deliver my CV (shown sent when it opens again), chat with the
 * poster.
 */
public class JobSeekerJobTest extends MiscTestBase {

    /**
     * Seeds one position with every field the list and detail screens read. city and area both
     * take the given city, so the record can match the city saved under "loactions". userid names
     * the poster and ends the nickname, so "120" gives "HR 120". is_deliver starts at "0", meaning
     * no CV has been delivered yet.
     */
    private void position(String city, String name, String userid) {
        add("position", "city", city, "job_name", name, "job_class", "12", "job_low_price", "10", "job_high_price", "20",
                "job_experience", "3", "education_id", "2", "area", city, "description", "Build things", "userid", userid,
                "nickname", "HR " + userid, "avatar", "", "cmy_id", "5", "cmy_name", "ACME", "cmy_address", city,
                "cmy_email", "hr@acme.example", "groupid", "1", "is_deliver", "0", "cmy_logo", "", "cmy_zw", "HR");
    }

    /** As NewNeedAdapter opens recruiting for a user without a company. */
    private Activity recruiting() {
        Intent intent = new Intent(context(), RecruitMainActivity.class);
        intent.putExtra("flag", "personal");
        Activity main = launch(intent, RecruitMainActivity.class);
        // Waits for the local-positions request to reach the server before settling, so the list
        // read by the caller has been filled from its reply.
        waitUntil(() -> server.lastBody("recruit/recruit/recruit_local_infos") != null);
        settle();
        return main;
    }

    @Test
    public void mi17_openAPositionInMyCityDeliverTheCvAndChat() {
        loggedIn(111);
        // Two positions in different cities; with "Beijing" saved, only the first may be listed,
        // which the size-1 assertion below checks.
        position("Beijing", "Java developer", "120");
        position("Shanghai", "Tester", "121");
        SpUtils.saveString(context(), "loactions", "Beijing");
        Activity recruit = recruiting();
        assertEquals(1, views(recruit, R.id.rec_title).size());
        assertEquals("Java developer", ((TextView) views(recruit, R.id.rec_title).get(0)).getText().toString());

        // The tap starts the detail screen; follow picks up that started activity so it can be
        // driven and inspected.
        tap(views(recruit, R.id.ll_position).get(0));
        settle();
        Activity detail = follow(recruit);
        assertTrue(detail instanceof ResumeDetailActivity);
        waitUntil(() -> server.lastBody("recruit/recruit/resume_detail_infos") != null);
        settle();
        assertEquals("Java developer", ((TextView) detail.findViewById(R.id.rec_position)).getText().toString());

        click(detail, R.id.send_resume);
        waitUntil(() -> server.lastBody("recruit/recruit/send_firm_resume") != null);
        // The delivery carries the company email seeded on the position. The stored firm_resume
        // record holds the logged-in user 111, not the poster 120.
        assertEquals("hr@acme.example", server.lastBody("recruit/recruit/send_firm_resume").get("cmy_email"));
        assertEquals("111", String.valueOf(server.records("firm_resume").get(0).get("userid")));

        click(detail, R.id.online_consultant);
        // Only the started intent's target class is checked; ChatActivity itself is never run.
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());

        // the position opened again shows my CV sent, and its button sends no second one
        tap(views(recruit, R.id.ll_position).get(0));
        settle();
        Activity again = follow(recruit);
        // Waits for a second detail request, because lastBody is already non-null from the first
        // opening and would pass at once.
        waitUntil(() -> server.bodies("recruit/recruit/resume_detail_infos").size() == 2);
        settle();
        // The background is compared by the drawable resource it was created from; send_success
        // marks the position as already delivered.
        assertEquals(R.drawable.send_success,
                shadowOf(again.findViewById(R.id.send_resume).getBackground()).getCreatedFromResId());
        click(again, R.id.send_resume);
        settle();
        // The count is still one after the second click, so a delivered position's button sends
        // nothing.
        assertEquals(1, server.bodies("recruit/recruit/send_firm_resume").size());
    }

    @Test
    public void aPositionWithoutAnEducationRequirementOpens() {
        loggedIn(111);
        // education_id "-1" is the case under test; the expected line ends with 学历:不限 for a
        // position that has no education requirement.
        Object id = add("position", "job_name", "Tester", "job_low_price", "10", "job_high_price", "20",
                "job_experience", "3", "education_id", "-1", "area", "Beijing", "userid", "120", "groupid", "1",
                "is_deliver", "0").get("id");
        Intent intent = new Intent(context(), ResumeDetailActivity.class);
        // Opens the detail screen directly with the record id as a String extra, bypassing the
        // list.
        intent.putExtra("ResumeID", String.valueOf(id));
        Activity detail = launch(intent, ResumeDetailActivity.class);
        waitUntil(() -> server.lastBody("recruit/recruit/resume_detail_infos") != null);
        settle();
        assertTrue(text(detail, R.id.rec_tv_exp).endsWith("学历:不限"));
    }

    @Test
    public void anotherTabHidesThePositionsAndTheFirstTabShowsThemOnce() {
        loggedIn(111);
        position("Beijing", "Java developer", "120");
        SpUtils.saveString(context(), "loactions", "Beijing");
        add("recruit_profile", "userid", "111", "nickname", "Wang", "avatar", "", "is_apple", "0");
        Activity recruit = recruiting();
        // Switches to the tab labelled 个人, which requests recruit_my_infos; the recruit_profile
        // seeded for user 111 answers it.
        tap(findText(recruit, "个人"));
        waitUntil(() -> server.lastBody("recruit/recruit/recruit_my_infos") != null);
        settle();
        // The position row still exists but is not shown while the other tab is in front.
        assertFalse(views(recruit, R.id.rec_title).get(0).isShown());
        tap(findText(recruit, "职位"));
        settle();
        // Back on the positions tab there is still exactly one row, not one per load.
        assertEquals(1, views(recruit, R.id.rec_title).size());
    }

    @Test
    public void theCompaniesTabListsAFirmThatOpensItsPage() {
        loggedIn(111);
        SpUtils.saveString(context(), "loactions", "Beijing");
        // The firm carries one job; the id the server assigns must arrive as the company page's
        // "id" extra.
        Object id = add("firm", "cmy_name", "Acme Robotics", "cmy_address", "Beijing", "cmy_logo", "",
                "job", Collections.singletonList(rec("job_name", "Welder"))).get("id");
        Activity recruit = recruiting();
        tap(findText(recruit, "企业"));
        waitUntil(() -> server.lastBody("recruit/recruit/all_firms") != null);
        settle();
        tap(findText(recruit, "Acme Robotics"));
        settle();
        Activity firm = follow(recruit);
        assertTrue(firm instanceof CompanyDetailActivity);
        assertEquals(String.valueOf(id), firm.getIntent().getStringExtra("id"));
    }

    @Test
    public void aChosenCompanyTypeStaysWhenTheCompaniesAreRefreshed() {
        loggedIn(111);
        SpUtils.saveString(context(), "loactions", "Beijing");
        // One company type with id "1". Acme has typeid "1" and Beta Bank has "2", so choosing
        // Robots should leave only Acme.
        add("enterprise_type", "id", "1", "cmy_class", "Robots");
        add("firm", "cmy_name", "Acme Robotics", "typeid", "1", "job", Collections.emptyList());
        add("firm", "cmy_name", "Beta Bank", "typeid", "2", "job", Collections.emptyList());
        Activity recruit = recruiting();
        tap(findText(recruit, "企业"));
        waitUntil(() -> server.lastBody("recruit/recruit/enterprise_type") != null);
        settle();
        tap(findText(recruit, "Robots"));
        // The first all_firms request came when the tab opened, so a count of 2 marks the load
        // filtered by Robots.
        waitUntil(() -> server.bodies("recruit/recruit/all_firms").size() == 2);
        settle();
        swipeDown(recruit, recruit.findViewById(R.id.recruit_enterprise_list));
        // (the spinner's settling, which Robolectric does not animate, hands the pull to the layout's listener)
        ((RecyclerRefreshLayout) recruit.findViewById(R.id.recruit_enterprise_fresh)).onRefresh();
        // The pull-to-refresh makes the third all_firms request; Beta Bank must still be absent,
        // so the refresh keeps the chosen type.
        waitUntil(() -> server.bodies("recruit/recruit/all_firms").size() == 3);
        settle();
        assertEquals(null, findText(recruit, "Beta Bank"));
    }
}
