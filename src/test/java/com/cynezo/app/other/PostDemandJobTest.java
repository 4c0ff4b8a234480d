package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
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
        add("demand", "id", 41, "userid", "9", "title", "An older need", "content", "-", "picturearr", Collections.emptyList(),
                "is_collect", "0", "likenum", "0", "inputtime", "1700000000",
                "user", rec("userid", "9", "nickname", "Zhao", "groupid", "1", "gs", "", "zy", ""));
        JobSteps.login();
        final Activity post = launch(NewExpressNeedActivity.class);

        click(post, R.id.ll_select);
        Intent pick = shadowOf(post).peekNextStartedActivityForResult().intent;
        final Activity types = follow(post);
        JobSteps.waitText(server, types, "Consulting");
        JobSteps.clickText(types, "Consulting");
        shadowOf(post).receiveResult(pick, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("Consulting", ((TextView) post.findViewById(R.id.tv_demand)).getText().toString());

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
        waitUntil(() -> ((LinearLayout) post.findViewById(R.id.ll_contain)).getChildCount() > 0);

        ((EditText) post.findViewById(R.id.et_demand_title)).setText("Need an ERP audit");
        ((EditText) post.findViewById(R.id.et_demand_content)).setText("Two weeks, on site");
        click(post, R.id.demand_btn);
        waitUntil(post::isFinishing);
        assertEquals("4", server.lastBody("newcont/publish_demand").get("typeid"));
        Map<String, Object> posted = server.records("demand").get(1);
        assertEquals("Need an ERP audit", posted.get("title"));
        Intent open = JobSteps.started(post);
        assertEquals(NewProductBroActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(String.valueOf(posted.get("id")), open.getStringExtra("id"));

        Activity page = launch(open, NewProductBroActivity.class);
        JobSteps.waitText(server, page, "Need an ERP audit");
        JobSteps.waitText(server, page, "Two weeks, on site");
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
        shadowOf(post).receiveResult(inspect, 200, new Intent().putExtra("imgurl", inspect.getStringExtra("imgurl")));
        assertEquals(0, thumbs.getChildCount());

        ((EditText) post.findViewById(R.id.et_demand_title)).setText("Need an ERP audit");
        ((EditText) post.findViewById(R.id.et_demand_content)).setText("Two weeks, on site");
        click(post, R.id.demand_btn);
        waitUntil(post::isFinishing);
        assertEquals(Collections.emptyList(), server.lastBody("newcont/publish_demand").get("key_url"));
    }
}
