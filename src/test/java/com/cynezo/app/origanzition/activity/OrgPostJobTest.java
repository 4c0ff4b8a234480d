package com.cynezo.app.origanzition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.ui.AreaJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** UI25: post a text into an organisation from its feed tab. */
public class OrgPostJobTest extends AreaJobTest {

    @Test
    public void ui25_postATextIntoTheOrganisation() {
        add("org_head", "is_have_org", "1", "is_admin", "0",
                "org_info", Arrays.asList(rec("title", "Cloud Alliance", "user_count", "2", "dym_count", "5", "image", "")));
        add("org_member", "org_id", "201", "userid", "7", "nickname", "Li");
        Activity main = loginUser();
        MyOrgDNActivity.goIntoPageTwo(main, "201", "dynamic");
        Activity org = follow(main);
        click(org, R.id.adddynamic_ll);
        Activity post = follow(org);
        assertTrue(post instanceof AddDynamicActivity);
        ((EditText) post.findViewById(R.id.et_question)).setText("Our next meetup is on Friday");
        assertEquals("28", ((TextView) post.findViewById(R.id.tv_input_num)).getText().toString());
        click(post, R.id.btn_commit);
        waitUntil(post::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> stored = server.records("dynamic").get(0);
        assertEquals("201", stored.get("org_id"));
        assertEquals("1", stored.get("type"));
        assertEquals("Our next meetup is on Friday", stored.get("content"));
        assertEquals("7", String.valueOf(stored.get("userid")));
    }
}
