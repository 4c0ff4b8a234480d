package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.ui.MainActivity;

import org.junit.Test;

/** NC22: my enterprise's settings (its member list's header): the admin renames it, then quits it. */
public class MyEnterSetssingJobTest extends NcTestBase {

    @Test
    public void nc22_adminRenamesTheEnterpriseAndQuitsIt() {
        member();
        add("company", "cmyid", "5", "cmy_name", "Acme", "cmy_logo", "");
        add("company_member", "cmyid", "5", "userid", "7");
        add("company_member", "cmyid", "6", "userid", "7");
        Intent intent = new Intent(context(), MyEnterSetssingActivity.class);
        intent.putExtra("userid", "7");
        intent.putExtra("cmyid", "5");
        Activity settings = launch(intent, MyEnterSetssingActivity.class);
        TextView name = (TextView) settings.findViewById(R.id.tv_gs_name);
        waitUntil(() -> "Acme".contentEquals(name.getText()));

        click(settings, R.id.personal_data);
        Activity rename = follow(settings);
        ((EditText) rename.findViewById(R.id.company_name)).setText("Acme Group");
        click(rename, R.id.btn_save);
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        assertEquals("Acme Group", name.getText().toString());
        waitUntil(() -> "Acme Group".equals(server.records("company").get(0).get("cmy_name")));

        click(settings, R.id.setting_logout);
        waitUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, server.records("company_member").size());
        assertEquals("6", server.records("company_member").get(0).get("cmyid"));
    }
}
