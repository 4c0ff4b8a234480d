/*
 * Checks two routes into the expert application. The first is the certification chooser opened by
 * NewApproveActivity.goInto, whose expert entry starts ApplyEXSelect with type "1", and the field
 * picker, which returns the ids of the tapped tags. The second test runs the older
 * Apply2ExpertActivity form, hands the picker's result back to it by hand, and reads the tag ids
 * the form posts.
 */
package com.cynezo.app.advance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cynezo.app.R;
import com.cynezo.app.other.ApplyEXActivity;
import com.cynezo.app.other.ApplyEXSelect;
import com.cynezo.app.ui.Apply2ExpertActivity;
import com.cynezo.app.ui.AreaJobTest;
import com.cynezo.app.ui.GoodAtFieldActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** UI5: apply to be certified (the chooser the investment screen opens) and pick the fields one is good at. */
public class ApproveJobTest extends AreaJobTest {

    @Test
    public void ui5_chooseExpertCertificationAndPickFields() {
        // Two tags are seeded, so the picker should draw exactly two children, with ids 3 and 5.
        add("android_tag", "id", "3", "tagName", "Cloud");
        add("android_tag", "id", "5", "tagName", "Security");
        Activity main = loginUser();
        NewApproveActivity.goInto(main);
        Activity approve = follow(main);
        assertEquals(View.GONE, approve.findViewById(R.id.linear_teacher).getVisibility());
        click(approve, R.id.linear_expert);
        // getNextStartedActivity only reads the intent the click started; the chooser's next
        // screen is not launched.
        Intent next = shadowOf(approve).getNextStartedActivity();
        assertEquals(ApplyEXSelect.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));

        // the expert form opens the field picker for its result
        Activity picker = launch(new Intent(main, GoodAtFieldActivity.class), GoodAtFieldActivity.class);
        ViewGroup tags = picker.findViewById(R.id.id_flowlayout);
        waitUntil(() -> tags.getChildCount() == 2);
        tap(tags.getChildAt(0));
        tap(tags.getChildAt(1));
        click(picker, R.id.at_send);
        // The picker finishes with result code 1, which is not Activity.RESULT_OK (-1).
        assertEquals(1, shadowOf(picker).getResultCode());
        ArrayList<Integer> picked = shadowOf(picker).getResultIntent().getIntegerArrayListExtra("tag");
        // Copying into a TreeSet sorts the ids and drops repeats, so taps in any order pass: a
        // picked list of [5, 3] becomes [3, 5], and so would [3, 5, 3].
        assertEquals(Arrays.asList(3, 5), new ArrayList<>(new java.util.TreeSet<>(picked)));
        assertEquals(ApplyEXActivity.class.getName(), shadowOf(picker).getResultIntent().getComponent().getClassName());
    }

    /** The older expert form (started by nothing) sends the fields picked in the field picker it opens. */
    @Test
    public void ui5_theOlderExpertFormSendsThePickedFields() {
        add("android_tag", "id", "3", "tagName", "Cloud");
        add("android_tag", "id", "5", "tagName", "Security");
        loginUser();
        Activity form = launch(Apply2ExpertActivity.class);
        ((EditText) form.findViewById(R.id.et_name)).setText("Li");
        ((EditText) form.findViewById(R.id.et_company)).setText("Acme");
        ((EditText) form.findViewById(R.id.et_post)).setText("CIO");
        click(form, R.id.line_goodat);
        Activity picker = follow(form);
        ViewGroup tags = picker.findViewById(R.id.id_flowlayout);
        waitUntil(() -> tags.getChildCount() == 2);
        tap(tags.getChildAt(0));
        tap(tags.getChildAt(1));
        click(picker, R.id.at_send);
        // Robolectric does not deliver a finished activity's result on its own, so the picker's
        // result code and intent are fed to the form before it is confirmed.
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        click(form, R.id.bt_confirm);
        waitUntil(() -> server.lastBody("user/expert/apply_expert_my") != null);
        Map<?, ?> expert = (Map<?, ?>) server.lastBody("user/expert/apply_expert_my").get("expert");
        // Uses the same sorted-set comparison as above, on the "tag_id_list" inside the posted
        // "expert" object.
        assertEquals(Arrays.asList(3, 5), new ArrayList<>(new java.util.TreeSet<>((List<?>) expert.get("tag_id_list"))));
    }
}
