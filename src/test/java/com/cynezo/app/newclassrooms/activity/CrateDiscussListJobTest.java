/*
 * Exercises the discussion-event pages: my events with their close action, the form that sets up
 * and publishes a new event, and the guest screen, which shares the static
 * ListHonored.honoreBeanList with that form. The main test runs the whole path. The list loads and
 * closing the live event posts its id. The form gets a topic, a date, a time, a host returned as
 * an activity result, a guest placed in the static list and a picture picked through the Gallery
 * provider. Publishing sends discuss/discuss/new_foreshow, and the list then shows the new event
 * and opens it.
 */
package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.newclassrooms.discusscorrelation.HonoredGuestActivity;
import com.cynezo.app.newclassrooms.discusscorrelation.NewClrActivity;
import com.cynezo.app.newclassrooms.discusscorrelation.bean.HonoreBean;
import com.cynezo.app.newclassrooms.discusscorrelation.bean.ListHonored;
import com.cynezo.app.newui.JobSteps;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

/** NC11: "我开售的讨论" lists my discussion events, closes a live one, and a new one is set up and published. */
public class CrateDiscussListJobTest extends NcTestBase {

    /** The gallery's media store: one picked picture, with its file path in the data column. */
    public static class Gallery extends ContentProvider {
        /**
         * The test sets this before the provider is registered; query dereferences it, so it must
         * be set before any query.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One DATA column with one row gives the picked image's file path the way a media
            // store lookup does; every query returns that row, whatever URI, projection or
            // selection is asked.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a JPEG.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider is read-only: insert gives no URI, and delete and update change no
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void nc11_myEventsAreListedAndANewOneIsPublished() throws Exception {
        member();
        // There are two events: one with status 0 and no id, and the live one, id 52 with status
        // 1, whose close button the test taps.
        add("speciallist", "status", "0", "nickname", "Li", "userid", "7", "groupid", "1",
                "group_id", "g1", "preview_date", "1700000000", "begin_date", "1700000000", "collect_count", "0");
        add("speciallist", "id", "52", "status", "1", "nickname", "Li", "userid", "7", "groupid", "1",
                "group_id", "g2", "begin_date", "1700000000", "collect_count", "0");
        for (String user : new String[]{"15", "16", "17"}) { // three in the live event's room
            add("join_live_room", "dis_id", "52", "userid", user, "nickname", "Listener " + user, "avatar", "");
        }
        add("users", "id", 31, "userid", 31, "nickname", "Wu", "avatar", "", "groupid", "1");
        ActivityController<CrateDiscussListActivity> events = Robolectric.buildActivity(CrateDiscussListActivity.class).setup();
        Activity mine = events.get();
        ListView list = (ListView) mine.findViewById(R.id.list_view);
        waitUntil(() -> list.getAdapter().getCount() == 3); // the "add" header and the two events
        assertNotNull(JobSteps.waitText(server, mine, "主持人:Li"));
        // The three join_live_room records for event 52 give its count of 3 participants.
        assertNotNull(findText(mine, "3人参与"));

        // the live event shows its close button (once both loads, of onCreate and onResume, have filled the rows)
        waitUntil(() -> server.bodies("discuss/discuss/speciallist").size() >= 2);
        // settle runs after both loads, so each row's close button has its final visibility before
        // the rows are scanned.
        settle();
        View close = null;
        // The loop keeps the last shown close button among the laid-out rows; if none is shown,
        // close stays null and the tap cannot succeed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View quiz = list.getChildAt(i).findViewById(R.id.disscuss_quiz);
            close = quiz != null && quiz.isShown() ? quiz : close;
        }
        tap(close);
        waitUntil(() -> "关闭成功".equals(ShadowToast.getTextOfLatestToast()));
        // The close request carries the live event's id, 52.
        assertEquals("52", String.valueOf(server.lastBody("user/expert/close_expert_discuss").get("id")));

        click(mine, R.id.add_discuss);
        // Robolectric records the started intent instead of starting the activity, so the test
        // builds the form from that intent itself.
        Intent open = shadowOf(mine).getNextStartedActivity();
        ActivityController<EstablishDiscussActivity> screen = Robolectric.buildActivity(EstablishDiscussActivity.class, open).setup();
        EstablishDiscussActivity form = screen.get();
        ((EditText) form.findViewById(R.id.ed_title)).setText("ERP in practice");
        ((EditText) form.findViewById(R.id.ed_synopsis)).setText("Three CIOs on their rollouts");
        click(form, R.id.add_topic);
        // The topic dialog's text, Costs, becomes the only dis_list entry sent on publish.
        AlertDialog topic = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) topic.findViewById(R.id.dialog_edtx)).setText("Costs");
        tap(topic.findViewById(R.id.dialog_btn));
        click(form, R.id.lin_date); // today
        Dialog date = ShadowDialog.getLatestDialog();
        // Confirming the date dialog without changes keeps today's date, which the expected
        // timestamp below assumes.
        tap(findText(date.getWindow().getDecorView(), "确定"));
        click(form, R.id.lin_time); // 01:00
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        // the host comes back from the host picker; the guest list from the guest screen's save
        click(form, R.id.lin_compere);
        Intent host = shadowOf(form).getNextStartedActivity();
        assertEquals(NewClrActivity.class.getName(), host.getComponent().getClassName());
        // The host arrives as a result under the request code HONORED_GUEST with Userid 31, which
        // the publish request later sends as userid.
        shadowOf(form).receiveResult(host, EstablishDiscussActivity.HONORED_GUEST,
                new Intent().putExtra("Userid", "31").putExtra("Name", "Wu"));
        // Zhao (41) goes straight into the static guest list; cycling the form from pause to
        // resume then lets it pick the guest up.
        ListHonored.honoreBeanList.add(new Gson().fromJson("{\"userid\":\"41\",\"nickname\":\"Zhao\"}", HonoreBean.class));
        screen.pause().stop().restart().start().resume();
        assertFalse(form.findViewById(R.id.btn_discuss).isEnabled()); // no picture yet

        // jpeg writes a picture file into the cache dir, and the Gallery serves that file's path
        // for the picked URI.
        Gallery.picture = jpeg(new File(context().getCacheDir(), "cover.jpg"));
        Robolectric.setupContentProvider(Gallery.class, "nc11.gallery");
        click(form, R.id.add_photo);
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://nc11.gallery/images/1")));
        // The publish button turns on only once the picture has been taken in, so the test waits
        // for it.
        waitUntil(() -> form.findViewById(R.id.btn_discuss).isEnabled());

        click(form, R.id.btn_discuss);
        // The form finishes after publishing, so once it is finishing the request body can be
        // read.
        waitUntil(form::isFinishing);
        Map<String, Object> sent = server.lastBody("discuss/discuss/new_foreshow");
        assertEquals("ERP in practice", sent.get("title"));
        assertEquals("Three CIOs on their rollouts", sent.get("synopsis"));
        assertEquals("31", sent.get("userid"));
        // The guest list holds only Zhao's id, 41; the host, 31, is sent as userid instead.
        assertEquals(Arrays.asList("41"), sent.get("list"));
        assertEquals(Arrays.asList("Costs"), sent.get("dis_list"));
        assertTrue(String.valueOf(sent.get("image_url")).startsWith("http://images.cdn.example/"));
        // The expected time is today at 01:00:00.000 local time. Its millisecond value is divided
        // by 1000 to whole seconds and compared as a string.
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, 1);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        assertEquals(String.valueOf(at.getTimeInMillis() / 1000), sent.get("time"));
        // Publishing empties the static guest list, so the next form starts with no guests.
        assertTrue(ListHonored.honoreBeanList.isEmpty());

        // back on my events: the new one is listed, and opens as its preview, with its host and topic
        events.pause().stop().restart().start().resume();
        // Resuming the list screen reloads it: the header and three events make 4 rows.
        waitUntil(() -> list.getAdapter().getCount() == 4);
        // The new event is the one with Wu as host.
        tap(findText(list, "主持人:Wu"));
        Activity preview = follow(mine);
        assertNotNull(waitForText(preview, "ERP in practice"));
        // The preview numbers its topics, so Costs appears as 1.Costs.
        assertNotNull(findText(preview, "1.Costs"));
        assertNotNull(findText(preview, "Wu"));
    }

    @Test
    public void nc11_deletingGuestsAddedAfterSavingKeepsTheSavedListInStep() {
        Gson gson = new Gson();
        // The saved static list holds only Zhao, while the screen is handed Zhao and Qian, so Qian
        // plays a guest added after the save.
        ListHonored.honoreBeanList = new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"userid\":\"41\",\"nickname\":\"Zhao\"}", HonoreBean.class)));
        ArrayList<HonoreBean> shown = new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"userid\":\"41\",\"nickname\":\"Zhao\"}", HonoreBean.class),
                gson.fromJson("{\"userid\":\"42\",\"nickname\":\"Qian\"}", HonoreBean.class)));
        Activity guests = launch(new Intent(context(), HonoredGuestActivity.class)
                .putExtra("honored", shown).putExtra("Userid", "31"), HonoredGuestActivity.class);
        ListView list = (ListView) guests.findViewById(R.id.listview_hos);

        tap(rowOf(list, "Qian").findViewById(R.id.delete_hon)); // added after the save
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // One row is left and the saved list still holds Zhao, so removing an unsaved guest must
        // not drop or shift a saved one.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("41", ListHonored.honoreBeanList.get(0).getUserid());
        tap(rowOf(list, "Zhao").findViewById(R.id.delete_hon)); // the saved one
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Deleting the saved guest also removes him from the static list.
        assertTrue(ListHonored.honoreBeanList.isEmpty());
    }

    @Test
    public void nc11_leavingTheGuestSearchKeepsTheHostOnTheGuestScreen() {
        member();
        // The static list is cleared, because it keeps whatever earlier tests left in it.
        ListHonored.honoreBeanList.clear();
        Activity guests = launch(new Intent(context(), HonoredGuestActivity.class)
                .putExtra("honored", new ArrayList<HonoreBean>()).putExtra("Userid", "31"), HonoredGuestActivity.class);
        click(guests, R.id.add_honored);
        Activity search = follow(guests);
        // imageView1 leaves the search screen by starting the guest screen again.
        click(search, R.id.imageView1);
        Intent back = shadowOf(search).getNextStartedActivity();
        assertEquals(HonoredGuestActivity.class.getName(), back.getComponent().getClassName());
        // The host's Userid, 31, travels back on that intent, so the guest screen keeps its host.
        assertEquals("31", back.getStringExtra("Userid"));
    }
}
