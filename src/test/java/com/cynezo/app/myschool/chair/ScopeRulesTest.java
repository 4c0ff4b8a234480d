/*
 * Creates a discussion as a student of school 5 and goes through its scope screen. Choosing the
 * class range with no class ticked is refused with a toast, and the screen stays open. Once Class
 * Two is ticked, the scope comes back as 班级 and the create request carries type "1" with only
 * class 12.
 */
package com.cynezo.app.myschool.chair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.CreateTopicActivity;
import com.cynezo.app.myschool.SchoolTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** The audience of a new item: a class scope needs a class, and the chosen classes go with the item. */
public class ScopeRulesTest extends SchoolTestBase {

    @Test
    public void aClassScopeNeedsAClassAndSendsTheChosenOnes() {
        school("5", "Sunny School", "9", "11", "Class One", "12", "Class Two");
        add("check_scope", "cmy_id", "5", "identity", "0", "title", Arrays.asList("0", "1"), "class_data", Arrays.asList(
                rec("class_id", "11", "class_name", "Class One"), rec("class_id", "12", "class_name", "Class Two")));
        logIn();
        // Stored cmy and contract ids stand in for the school that the "+" menu would already have
        // recorded.
        com.cynezo.app.myschool.util.Utils.setCmyid(context(), "5");
        com.cynezo.app.myschool.util.Utils.setContractid(context(), "9");
        // as the "+" menu opens it
        Intent intent = new Intent(context(), CreateTopicActivity.class);
        intent.putExtra("id", "9");
        Activity create = launch(intent, CreateTopicActivity.class);
        ((EditText) create.findViewById(R.id.ed_discuss_initiation)).setText("Class trip");
        click(create, R.id.answers_accept);
        Intent request = started(create);
        Activity scope = open(request);
        ListView classes = (ListView) scope.findViewById(R.id.list_view);
        // The two class rows arrive asynchronously. Index 1 must exist before it is tapped.
        waitUntil(() -> classes.getAdapter() != null && classes.getAdapter().getCount() == 2);

        click(scope, R.id.linear_2);
        click(scope, R.id.btn_comfirm);
        // The confirm is rejected: the toast shows, and the finishing check confirms the screen
        // did not close.
        assertEquals("选择班级不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(scope.isFinishing());

        // Child 1 is Class Two, id 12.
        tap(classes.getChildAt(1));
        click(scope, R.id.btn_comfirm);
        deliver(create, request, scope);
        assertEquals("班级", ((TextView) create.findViewById(R.id.tv_do_asks)).getText().toString());
        click(create, R.id.submit_linear);
        waitUntil(() -> server.lastBody("discuss/discuss/create_discuss") != null);
        Map<String, Object> sent = server.lastBody("discuss/discuss/create_discuss");
        assertEquals("1", sent.get("type"));
        // Only the ticked class goes in checkbox, so Class One (11) is absent.
        assertEquals(Collections.singletonList("12"), sent.get("checkbox"));
    }
}
