/*
 * Drives the cloud exhibition screens from start to end against the test server, whose records are
 * seeded with add before login. The first test opens exhibition 51 and checks its title, forum
 * theme and company list. It then follows the title to the attendees list, the agenda tile to the
 * meeting page, and the past tile to the earlier editions, reading either the followed activity or
 * the Intent it started. The second test switches tabs on the meeting page and checks that the
 * comment input stays hidden. The static goInto builds the launching Intent that the card and
 * rules tests in this package also use.
 */
package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.Arrays;

/**
 * NU6, NU8: a cloud exhibition shows its forum and its exhibitors by group, opens its attendees, its agenda and its
 * past exhibitions.
 */
public class ExhibitionJobTest extends AppTestBase {

    @Test
    public void nu6_exhibitionShowsForumAndExhibitorsAndOpensTheAgenda() {
        JobSteps.user(server);
        // Two agenda items are seeded so the meeting list can later be checked for a count of 2.
        // The one company, ACME Cloud, is the text whose appearance marks the page as loaded.
        add("government", "id", "51", "title", "Cloud Expo", "type", "1", "is_have_wq", "1", "yh_data", "2",
                "live", rec("live_id", "5", "title", "Digital factories", "live_url", "http://live.example/51.m3u8",
                        "live_time", "1700000000", "guest", Arrays.asList(), "agenda", Arrays.asList(
                                rec("agenda_time", "09:00", "title", "Opening talk", "user", Arrays.asList()),
                                rec("agenda_time", "10:30", "title", "Panel: cloud at scale", "user", Arrays.asList()))),
                "list", Arrays.asList(rec("type_name", "IT services",
                        "company", Arrays.asList(rec("company_id", "61", "name", "ACME Cloud")))),
                "partner", Arrays.asList(), "member_info", rec("is_submit", "1"));
        // Two exhibitors of exhibition 51 and one of exhibition 52 are seeded, so the attendees
        // page must filter by ex_id: it should report 2 attendees and not show Sun.
        add("exhibitor", "ex_id", "51", "userid", "8", "nickname", "Wang", "gs", "ACME", "zy", "CTO", "apply_status", "0");
        add("exhibitor", "ex_id", "51", "userid", "9", "nickname", "Zhao", "gs", "Beta", "zy", "CIO", "apply_status", "0");
        add("exhibitor", "ex_id", "52", "userid", "10", "nickname", "Sun", "gs", "Gamma", "zy", "CEO", "apply_status", "0");
        // Past editions are matched on parent_id, so the two with parent 51 should be listed and
        // the Data Fair with parent 60 should not.
        add("wq_ex", "parent_id", "51", "ex_id", "41", "title", "Cloud Expo 2022", "ex_title", "Edge", "list_img", "");
        add("wq_ex", "parent_id", "51", "ex_id", "42", "title", "Cloud Expo 2021", "ex_title", "Hybrid", "list_img", "");
        add("wq_ex", "parent_id", "60", "ex_id", "61", "title", "Data Fair 2021", "ex_title", "Lakes", "list_img", "");
        JobSteps.login();
        final Activity expo = launch(goInto(context(), "51"), ExhibitionActivity.class);
        // Waits for the company name, which comes only from the server's list, so the exhibition
        // data has arrived before the header fields are read.
        JobSteps.waitText(server, expo, "ACME Cloud");
        assertEquals("Cloud Expo", ((TextView) expo.findViewById(R.id.head_hello)).getText().toString());
        // The forum header puts a fixed label before the live block's title, so the seeded
        // "Digital factories" must appear after it.
        assertEquals("论坛主题：Digital factories",
                ((TextView) expo.findViewById(R.id.tv_header_introtitle)).getText().toString());
        // the guests tile shows its image
        waitUntil(() -> ((ImageView) expo.findViewById(R.id.iv_logo2)).getDrawable() != null);

        // NU8: the exhibition's title under the bar opens its attendees and their number
        click(expo, R.id.head_hello);
        Activity users = follow(expo);
        JobSteps.waitText(server, users, "当前共2位人员参会");
        JobSteps.waitText(server, users, "Zhao");
        // Sun is an exhibitor of exhibition 52, so finding no view with that text shows the list
        // holds only this exhibition's attendees.
        assertEquals(null, findText(users, "Sun"));

        click(expo, R.id.ll_meeting);
        // The agenda activity is not followed; the Intent started from expo is checked for its
        // target class and its type and ex_id extras, then launched by hand at the next step.
        Intent agenda = JobSteps.started(expo);
        assertEquals(ExhibitionMeetingActivity.class.getName(), agenda.getComponent().getClassName());
        assertEquals(1, agenda.getIntExtra("type", 0));
        assertEquals("51", agenda.getStringExtra("ex_id"));
        // NU8: the agenda opens with its items, whenever the forum's comments answer
        final Activity meeting = launch(agenda, ExhibitionMeetingActivity.class);
        android.support.v7.widget.RecyclerView items = meeting.findViewById(R.id.recyclerview);
        JobSteps.waitText(server, meeting, "论坛主题：Digital factories");
        // The item count is read only after the exchange_list request has gone out and settle has
        // run pending work, since that answer can arrive after the agenda text.
        waitUntil(() -> server.lastBody("v2/Government/exchange_list") != null);
        settle();
        // Two rows, one for each seeded agenda entry.
        assertEquals(2, items.getAdapter().getItemCount());

        // NU6: the past exhibitions of the series, each opening itself
        click(expo, R.id.rl_past);
        Activity past = follow(expo);
        JobSteps.waitText(server, past, "Cloud Expo 2022");
        assertEquals(null, findText(past, "Data Fair 2021"));
        // waitText returns the view that holds the text, so tapping it opens that past edition.
        tap(JobSteps.waitText(server, past, "Cloud Expo 2021"));
        Intent opened = JobSteps.started(past);
        assertEquals(ExhibitionActivity.class.getName(), opened.getComponent().getClassName());
        // Edition 42 is the ex_id of the "Cloud Expo 2021" record, and it opens in
        // ExhibitionActivity again.
        assertEquals("42", opened.getStringExtra("ex_id"));
    }

    @Test
    public void nu6_theWinnersListKeepsTheCommentInputHiddenAfterAnotherTab() {
        JobSteps.user(server);
        add("government", "id", "51", "title", "Cloud Expo", "type", "1", "is_have_wq", "0",
                "live", rec("live_id", "5", "title", "Digital factories", "live_url", "http://live.example/51.m3u8",
                        "live_time", "1700000000", "guest", Arrays.asList(), "agenda", Arrays.asList()),
                "list", Arrays.asList(), "partner", Arrays.asList(), "member_info", rec("is_submit", "1"));
        JobSteps.login();
        final Activity expo = launch(goInto(context(), "51"), ExhibitionActivity.class);
        JobSteps.waitText(server, expo, "Cloud Expo");
        click(expo, R.id.ll_meeting);
        final Activity meeting = launch(JobSteps.started(expo), ExhibitionMeetingActivity.class);
        JobSteps.waitText(server, meeting, "论坛主题：Digital factories");

        // Opening the comment tab and its all filter loads the winners list (zj_exchange_list).
        // After going to the meeting tab and back, ll_talk must still be GONE.
        click(meeting, R.id.rl_comment);
        click(meeting, R.id.ll_all);
        waitUntil(() -> server.lastBody("v2/Government/zj_exchange_list") != null);
        click(meeting, R.id.rl_meeting);
        click(meeting, R.id.rl_comment);
        assertEquals(View.GONE, meeting.findViewById(R.id.ll_talk).getVisibility());
    }

    /** The Intent that ExhibitionActivity.goInto starts (from a push notice or the need list). */
    static Intent goInto(Context context, String exId) {
        // ex_id is put as a String, which the tests read back with getStringExtra; isPastList is
        // false for every launch made through this helper.
        Intent intent = new Intent(context, ExhibitionActivity.class);
        intent.putExtra("ex_id", exId);
        intent.putExtra("isPastList", false);
        return intent;
    }
}
