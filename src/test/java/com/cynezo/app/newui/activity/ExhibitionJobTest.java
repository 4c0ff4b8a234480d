package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.Arrays;

/** NU6, NU8: a cloud exhibition shows its forum, its exhibitors by group, and opens its agenda. */
public class ExhibitionJobTest extends AppTestBase {

    @Test
    public void nu6_exhibitionShowsForumAndExhibitorsAndOpensTheAgenda() {
        JobSteps.user(server);
        add("government", "id", "51", "title", "Cloud Expo", "type", "1", "is_have_wq", "0", "yh_data", "2",
                "live", rec("live_id", "5", "title", "Digital factories", "live_url", "http://live.example/51.m3u8",
                        "live_time", "1700000000", "guest", Arrays.asList(), "agenda", Arrays.asList(
                                rec("agenda_time", "09:00", "title", "Opening talk", "user", Arrays.asList()),
                                rec("agenda_time", "10:30", "title", "Panel: cloud at scale", "user", Arrays.asList()))),
                "list", Arrays.asList(rec("type_name", "IT services",
                        "company", Arrays.asList(rec("company_id", "61", "name", "ACME Cloud")))),
                "partner", Arrays.asList(), "member_info", rec("is_submit", "1"));
        JobSteps.login();
        final Activity expo = launch(goInto(context(), "51"), ExhibitionActivity.class);
        JobSteps.waitText(server, expo, "ACME Cloud");
        assertEquals("Cloud Expo", ((TextView) expo.findViewById(R.id.head_hello)).getText().toString());
        assertEquals("论坛主题：Digital factories",
                ((TextView) expo.findViewById(R.id.tv_header_introtitle)).getText().toString());

        click(expo, R.id.ll_meeting);
        Intent agenda = JobSteps.started(expo);
        assertEquals(ExhibitionMeetingActivity.class.getName(), agenda.getComponent().getClassName());
        assertEquals(1, agenda.getIntExtra("type", 0));
        assertEquals("51", agenda.getStringExtra("ex_id"));
        // NU8: the agenda opens with its items, whenever the forum's comments answer
        final Activity meeting = launch(agenda, ExhibitionMeetingActivity.class);
        android.support.v7.widget.RecyclerView items = meeting.findViewById(R.id.recyclerview);
        JobSteps.waitText(server, meeting, "论坛主题：Digital factories");
        waitUntil(() -> server.lastBody("v2/Government/exchange_list") != null);
        settle();
        assertEquals(2, items.getAdapter().getItemCount());
    }

    /** The Intent that ExhibitionActivity.goInto starts (from a push notice or the need list). */
    static Intent goInto(Context context, String exId) {
        Intent intent = new Intent(context, ExhibitionActivity.class);
        intent.putExtra("ex_id", exId);
        intent.putExtra("isPastList", false);
        return intent;
    }
}
