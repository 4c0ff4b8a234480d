package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

/** O5: post a demand: choose its type, write it, publish it and land on its page. */
public class PostDemandJobTest extends AppTestBase {

    @Test
    public void o5_demandWithItsTypeIsPublished() {
        JobSteps.user(server);
        add("need_type", "typeid", "3", "name", "IT outsourcing");
        add("need_type", "typeid", "4", "name", "Consulting");
        JobSteps.login();
        final Activity post = launch(NewExpressNeedActivity.class);

        click(post, R.id.ll_select);
        Intent pick = shadowOf(post).peekNextStartedActivityForResult().intent;
        final Activity types = follow(post);
        JobSteps.waitText(server, types, "Consulting");
        JobSteps.clickText(types, "Consulting");
        shadowOf(post).receiveResult(pick, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("Consulting", ((TextView) post.findViewById(R.id.tv_demand)).getText().toString());

        ((EditText) post.findViewById(R.id.et_demand_title)).setText("Need an ERP audit");
        ((EditText) post.findViewById(R.id.et_demand_content)).setText("Two weeks, on site");
        click(post, R.id.demand_btn);
        waitUntil(post::isFinishing);
        assertEquals("4", server.lastBody("newcont/publish_demand").get("typeid"));
        assertEquals("Need an ERP audit", server.records("need").get(0).get("title"));
        Intent page = JobSteps.started(post);
        assertEquals(NewProductBroActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(String.valueOf(server.records("need").get(0).get("id")), page.getStringExtra("id"));
    }
}
