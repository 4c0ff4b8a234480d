package com.cynezo.app.invest.activity;

import static com.cynezo.app.newservice.ServiceTestHelp.waitForDialogText;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.invest.MainInvestActivityTest;
import com.cynezo.app.venturecapital.create.CreateAprojectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** SV25: a founder publishes a saved project from My projects, opens it to edit it, and starts a new one. */
public class InvestMyProJectActivityTest extends AppTestBase {

    @Test
    public void sv25_savedProjectIsPublished() throws Exception {
        add("invest_info", "userid", 7, "apply_dyn", "0", "apply_maxid", "0", "my_project", Collections.emptyList(),
                "userinfo", rec("userid", "7", "nickname", "Li", "identity", "0", "groupid", "1"));
        add("project", "id", 62, "project_id", "62", "userid", "7", "title", "Campus Bikes", "info", "Shared bikes for schools",
                "city", "Suzhou", "financing", "1", "static", "0", "field", Collections.emptyList(), "bp", "0",
                "field_ids", java.util.Arrays.asList("3"));
        add("venture_field", "id", "3", "field_title", "Mobility");
        add("venture_field", "id", "4", "field_title", "Health");
        add("bp", "project_id", "61", "title", "Smart Farm BP", "nickname", "Zhou", "status", "1", "begin_time", "1700000000");
        Activity invest = MainInvestActivityTest.openInvest(server);
        click(invest, R.id.layout_invest_more);
        click(invest, R.id.rl_lookall);
        Activity mine = follow(invest);
        assertTrue(mine instanceof InvestMyProJectActivity);
        View row = (View) waitForText(mine, "Campus Bikes").getParent().getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_post).getVisibility());

        tap(row.findViewById(R.id.tv_post));
        AlertDialog confirm = (AlertDialog) waitForDialogText("确定发布该项目吗？");
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> "1".equals(server.record("project", 62).get("static")));
        assertEquals("62", server.lastBody("project/project/release").get("id"));
        waitUntil(() -> mine.findViewById(R.id.tv_posted).getVisibility() == View.VISIBLE);

        // editing: the project with its field, and no BP explanation yet
        tap(row.findViewById(R.id.tv_edit));
        Activity edit = follow(mine);
        waitForText(edit, "Campus Bikes");
        assertEquals("62", server.lastBody("project/project/establish_project_list").get("id"));
        assertEquals("Suzhou", ((TextView) edit.findViewById(R.id.pro_city)).getText().toString());
        assertEquals("Mobility", ((TextView) edit.findViewById(R.id.lable)).getText().toString());
        assertEquals(View.GONE, edit.findViewById(R.id.lable_2).getVisibility());
        assertTrue(edit instanceof com.cynezo.app.venturecapital.create.HaveProjectActivity);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.bp_text).getVisibility());
        edit.finish();

        // a new project with its logo but no name is refused with the code's own toast, nothing created
        click(mine, R.id.iv_right);
        Activity create = follow(mine);
        assertTrue(create instanceof CreateAprojectActivity);
        pickAlbumPhoto(create, R.id.project_logo);
        click(create, R.id.btn_over);
        assertEquals("请填写项目名称", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("invest/project/create_project"));
    }
}
