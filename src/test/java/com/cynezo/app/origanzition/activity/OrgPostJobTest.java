package com.cynezo.app.origanzition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.ui.AreaJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** UI25: post a text into my organisation from the square; the square shows it with my name and the organisation's. */
public class OrgPostJobTest extends AreaJobTest {

    @Test
    public void ui25_postATextIntoTheOrganisation() {
        add("square", "org_list", Arrays.asList(rec("org_id", "201", "title", "Cloud Alliance", "image", "")));
        add("org", "org_id", "200", "title", "Data Club", "image", "");
        add("org", "org_id", "201", "title", "Cloud Alliance", "image", "");
        loginUser();
        Activity orgs = launch(MyOrgMainActivity.class);
        click(orgs, R.id.layout_square_content);
        RecyclerView posts = orgs.findViewById(R.id.rv);
        waitUntil(() -> posts.getAdapter() != null);
        click(orgs, R.id.adddynamic_ll);
        Activity post = follow(orgs);
        assertTrue(post instanceof AddDynamicActivity);
        ((EditText) post.findViewById(R.id.et_question)).setText("Our next meetup is on Friday");
        assertEquals("28", ((TextView) post.findViewById(R.id.tv_input_num)).getText().toString());
        click(post, R.id.btn_commit);
        waitUntil(post::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> stored = server.records("dynamic").get(0);
        assertEquals("201", stored.get("org_id"));
        assertEquals("7", String.valueOf(stored.get("userid")));

        // the square's refresh lists the post as its list reads it
        waitUntil(() -> findText(orgs, "Our next meetup is on Friday") != null);
        assertEquals("Li", ((TextView) orgs.findViewById(R.id.nickname_tv)).getText().toString());
        assertEquals("Cloud Alliance", ((TextView) orgs.findViewById(R.id.org_title)).getText().toString());
        assertEquals("Cloud Alliance", stored.get("org_title"));
    }
}
