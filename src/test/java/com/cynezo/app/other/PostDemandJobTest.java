/*
 * Tests for posting a demand and for its photo preview, driven through Robolectric shadows. The
 * first two tests pick a type on a screen started for a result, feed a gallery pick back to the
 * posting screen, write the title and content and publish to the fake server. The first then
 * checks the request body and opens the new demand's page; the second removes the photo through
 * its preview first. The third sends synthetic multi-touch events to the preview and reads the
 * horizontal translation of the image matrix. pinch builds each event from a list of x positions,
 * and translateX reads the translation back.
 */
package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Map;

/** O5: post a demand: choose its type, write it, add a photo, publish it and land on its page, which shows them. */
public class PostDemandJobTest extends AppTestBase {

    @Test
    public void o5_demandWithItsTypeIsPublished() throws java.io.IOException {
        JobSteps.user(server);
        add("need_type", "typeid", "3", "name", "IT outsourcing");
        add("need_type", "typeid", "4", "name", "Consulting");
        // An older demand is seeded at index 0 of the demand records, so the published one is
        // expected at index 1 further down.
        add("demand", "id", 41, "userid", "9", "title", "An older need", "content", "-", "picturearr", Collections.emptyList(),
                "is_collect", "0", "likenum", "0", "inputtime", "1700000000",
                "user", rec("userid", "9", "nickname", "Zhao", "groupid", "1", "gs", "", "zy", ""));
        JobSteps.login();
        final Activity post = launch(NewExpressNeedActivity.class);

        click(post, R.id.ll_select);
        // The intent is peeked before follow takes the type screen, because receiveResult below
        // must be handed the same request intent. Robolectric does not pass results between
        // activities on its own.
        Intent pick = shadowOf(post).peekNextStartedActivityForResult().intent;
        final Activity types = follow(post);
        JobSteps.waitText(server, types, "Consulting");
        JobSteps.clickText(types, "Consulting");
        shadowOf(post).receiveResult(pick, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("Consulting", ((TextView) post.findViewById(R.id.tv_demand)).getText().toString());

        // The permissions are granted up front, so that tapping the photo slot leads to the
        // chooser dialog rather than stopping at a runtime permission request.
        shadowOf(post.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(post, R.id.iv_demand);
        // The gallery option is found by its label inside the latest dialog's decor view.
        JobSteps.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中选取");
        Intent gallery = shadowOf(post).getNextStartedActivity();
        // The file only has to exist at the path the picker returns; its three bytes are not a
        // real image.
        File photo = new File(context().getCacheDir(), "site.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(post).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new java.util.ArrayList<>(Collections.singletonList(photo.getPath()))));
        // The thumbnail is added to ll_contain after the result arrives, so the test waits for a
        // first child.
        waitUntil(() -> ((LinearLayout) post.findViewById(R.id.ll_contain)).getChildCount() > 0);

        ((EditText) post.findViewById(R.id.et_demand_title)).setText("Need an ERP audit");
        ((EditText) post.findViewById(R.id.et_demand_content)).setText("Two weeks, on site");
        click(post, R.id.demand_btn);
        waitUntil(post::isFinishing);
        // Consulting was picked, and its typeid is "4", so the body carries the record's own type
        // id.
        assertEquals("4", server.lastBody("newcont/publish_demand").get("typeid"));
        Map<String, Object> posted = server.records("demand").get(1);
        assertEquals("Need an ERP audit", posted.get("title"));
        Intent open = JobSteps.started(post);
        assertEquals(NewProductBroActivity.class.getName(), open.getComponent().getClassName());
        // The new demand's page is opened with the posted record's id, turned into a string extra.
        assertEquals(String.valueOf(posted.get("id")), open.getStringExtra("id"));

        Activity page = launch(open, NewProductBroActivity.class);
        JobSteps.waitText(server, page, "Need an ERP audit");
        JobSteps.waitText(server, page, "Two weeks, on site");
        // ll_counter holds one child, which matches the one photo that was published.
        assertEquals(1, ((LinearLayout) page.findViewById(R.id.ll_counter)).getChildCount());
    }

    @Test
    public void o5_aPhotoTakenOutIsNotPublished() throws java.io.IOException {
        JobSteps.user(server);
        add("need_type", "typeid", "4", "name", "Consulting");
        JobSteps.login();
        final Activity post = launch(NewExpressNeedActivity.class);
        click(post, R.id.ll_select);
        Intent pick = shadowOf(post).peekNextStartedActivityForResult().intent;
        final Activity types = follow(post);
        JobSteps.waitText(server, types, "Consulting");
        JobSteps.clickText(types, "Consulting");
        shadowOf(post).receiveResult(pick, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());

        shadowOf(post.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(post, R.id.iv_demand);
        JobSteps.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中选取");
        Intent gallery = shadowOf(post).getNextStartedActivity();
        File photo = new File(context().getCacheDir(), "site.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(post).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new java.util.ArrayList<>(Collections.singletonList(photo.getPath()))));
        final LinearLayout thumbs = (LinearLayout) post.findViewById(R.id.ll_contain);
        waitUntil(() -> thumbs.getChildCount() > 0);
        // the photo is opened and taken out on its preview
        tap(thumbs.getChildAt(0));
        Intent inspect = shadowOf(post).getNextStartedActivity();
        // Result code 200 with the same imgurl plays the preview's answer for a removed photo, and
        // the posting screen must drop that thumbnail.
        shadowOf(post).receiveResult(inspect, 200, new Intent().putExtra("imgurl", inspect.getStringExtra("imgurl")));
        assertEquals(0, thumbs.getChildCount());

        ((EditText) post.findViewById(R.id.et_demand_title)).setText("Need an ERP audit");
        ((EditText) post.findViewById(R.id.et_demand_content)).setText("Two weeks, on site");
        click(post, R.id.demand_btn);
        waitUntil(post::isFinishing);
        // With the photo taken out, key_url is sent as an empty list.
        assertEquals(Collections.emptyList(), server.lastBody("newcont/publish_demand").get("key_url"));
    }

    @Test
    public void o5_aZoomedPhotoFollowsTheFingerLeftOnIt() {
        // The preview is opened on its own, with only the cached photo's path, and needs no login.
        Activity preview = launch(new Intent(context(), InspectPickActivity.class)
                .putExtra("imgurl", new File(context().getCacheDir(), "site.jpg").getPath()), InspectPickActivity.class);
        ImageView photo = (ImageView) preview.findViewById(R.id.photoview);
        int[] at = new int[2];
        photo.getLocationInWindow(at);
        // y is the photo's vertical middle in window coordinates, so every pointer falls inside
        // the photo.
        float y = at[1] + photo.getHeight() / 2f;
        // the preview of a picked photo: two fingers spread it, the first one is lifted and the other moves on 5 px
        pinch(photo, MotionEvent.ACTION_DOWN, y, 90);
        pinch(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), y, 90, 270);
        for (int x = 80; x >= 30; x -= 10) {
            pinch(photo, MotionEvent.ACTION_MOVE, y, x, 360 - x);
        }
        // A pointer-up with no index bits lifts pointer index 0, the first finger, while the event
        // still lists both fingers at 30 and 330.
        pinch(photo, MotionEvent.ACTION_POINTER_UP, y, 30, 330);
        float before = translateX(photo);
        // Here -1 drops the first finger, so only pointer id 1 moves, from 330 to 335. The photo
        // must then shift right by those same 5 px.
        pinch(photo, MotionEvent.ACTION_MOVE, y, -1, 335);
        assertEquals(5f, translateX(photo) - before, 0.01f);
    }

    /** The fingers at the x values (-1: the first one is up), through the photo's window. */
    private static void pinch(View view, int action, float y, float... xs) {
        // from is 1 when xs[0] is the -1 marker, which leaves that slot out of the event's
        // pointers.
        int from = xs[0] < 0 ? 1 : 0;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xs.length - from];
        MotionEvent.PointerCoords[] points = new MotionEvent.PointerCoords[xs.length - from];
        for (int i = from; i < xs.length; i++) {
            ids[i - from] = new MotionEvent.PointerProperties();
            // Each pointer keeps its index in xs as its id. For example, xs {-1, 335} gives a
            // single pointer with id 1 at 335, so the remaining finger is still known as pointer 1
            // once the first has gone.
            ids[i - from].id = i;
            points[i - from] = new MotionEvent.PointerCoords();
            points[i - from].x = xs[i];
            points[i - from].y = y;
        }
        long now = android.os.SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, ids.length, ids, points, 0, 0, 1f, 1f, 0, 0, 0, 0);
        // The event goes to the root view because its coordinates are in window space, matching y
        // from getLocationInWindow.
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    private static float translateX(ImageView photo) {
        float[] values = new float[9];
        photo.getImageMatrix().getValues(values);
        // MTRANS_X picks the horizontal translation, in pixels, out of the 3x3 matrix's nine
        // values.
        return values[Matrix.MTRANS_X];
    }
}
