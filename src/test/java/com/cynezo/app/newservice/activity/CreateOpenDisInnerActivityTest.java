package com.cynezo.app.newservice.activity;

import static com.cynezo.app.newservice.ServiceTestHelp.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;

import org.junit.Test;

import java.util.Map;

/** SV6: open a public discussion for a served school from its "+" sheet. */
public class CreateOpenDisInnerActivityTest extends AppTestBase {

    @Test
    public void sv6_openADiscussionForTheContractAndGoToItsReplies() {
        Activity sheet = ServiceCreateLectureActivityTest.openCreateSheet(server);
        tapItem((GridView) sheet.findViewById(R.id.bottom_sheet_gv), "发起话题");
        Activity create = follow(sheet);
        assertTrue(create instanceof CreateOpenDisInnerActivity);
        ((EditText) create.findViewById(R.id.create_et_title)).setText("  How do we grade projects?  ");
        click(create, R.id.save_dis);
        waitUntil(create::isFinishing);

        Map<String, Object> sent = server.lastBody("v2/share/create_open_dis");
        assertEquals("5", sent.get("id"));
        assertEquals("How do we grade projects?", sent.get("title"));
        Intent list = shadowOf(create).getNextStartedActivity();
        assertEquals(ServiceDiscussListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(String.valueOf(server.records("discuss").get(0).get("id")), list.getStringExtra("questionId"));
        assertEquals("3", list.getStringExtra("cmy_id"));
    }
}
