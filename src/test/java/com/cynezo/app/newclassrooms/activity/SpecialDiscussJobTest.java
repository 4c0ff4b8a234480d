/*
 * Seeds three expert discussions, one for each status, each collected by two other users, and
 * drives the discussion list. The top row is collected and booked, the past one opens as a replay
 * and the live one enters a room. special() does the seeding and returns the generated id that
 * later requests and intents must carry. The live room also needs a room_token record seeded
 * before launch.
 */
package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.advance.DisMainLiveActivity;
import com.cynezo.app.newclassrooms.NcTestBase;

import org.junit.Test;

/** NC10: expert discussions (tab 2's "研讨" entry): collect, book a preview, open a past one, enter a live one. */
public class SpecialDiscussJobTest extends NcTestBase {

    /** An event that two other users collected. */
    private Object special(String title, String status) {
        // The id comes from the record add returns; both collect records point at it as a string,
        // so the row starts with a count of 2.
        Object id = add("speciallist", "dis_title", title, "status", status, "nickname", "Wu", "userid", "31",
                "groupid", "4", "group_id", "g1", "room_name", "room-" + title, "preview_date", "1700000000",
                "begin_date", "1700000000").get("id");
        add("collect", "discuss_id", String.valueOf(id), "userid", "15");
        add("collect", "discuss_id", String.valueOf(id), "userid", "16");
        return id;
    }

    @Test
    public void nc10_expertDiscussionsAreCollectedBookedAndOpened() {
        member();
        Object past = special("Past", "2");
        Object live = special("Live", "1");
        Object soon = special("Soon", "0");
        // Only the live discussion has a token; the room intent must carry it as roomToken.
        add("room_token", "discuss_id", String.valueOf(live), "token", "rt-1");
        Activity specials = launch(SpecialDiscussActivity.class);
        ListView list = (ListView) specials.findViewById(R.id.list_view);
        // One row for each seeded discussion.
        waitUntil(() -> list.getAdapter().getCount() == 3);

        // newest first: Soon, Live, Past
        assertEquals("2", ((TextView) rowAt(list, 0).findViewById(R.id.text_collect)).getText().toString());
        tap(rowAt(list, 0).findViewById(R.id.relative_collect));
        // Collecting raises the shown count from 2 to 3 and sends the discussion's id as a string.
        waitUntil(() -> "3".contentEquals(((TextView) rowAt(list, 0).findViewById(R.id.text_collect)).getText()));
        assertEquals(String.valueOf(soon), server.lastBody("course/course/collect_add").get("discuss_id"));
        tap(rowAt(list, 0).findViewById(R.id.relative_make));
        waitUntil(() -> "已预约".contentEquals(((TextView) rowAt(list, 0).findViewById(R.id.text_make)).getText()));
        // Booking stores one make record.
        assertEquals(1, server.records("make").size());

        // Under the newest-first order, row 2 is the past discussion; it starts the replay
        // activity with its id as discussId.
        tap(rowAt(list, 2));
        Intent replay = shadowOf(specials).getNextStartedActivity();
        assertEquals(NewDiscussPastActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals(String.valueOf(past), replay.getStringExtra("discussId"));

        tap(rowAt(list, 1));
        // The room may not be started within the tap itself, so the test polls
        // peekNextStartedActivity before taking the intent.
        waitUntil(() -> shadowOf(specials).peekNextStartedActivity() != null);
        Intent room = shadowOf(specials).getNextStartedActivity();
        assertEquals(DisMainLiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("rt-1", room.getStringExtra("roomToken"));
        assertEquals("room-Live", room.getStringExtra("roomName"));
    }
}
