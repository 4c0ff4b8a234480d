/*
 * Exercises a teacher's sign-in pages for class 51 of school 5 against stub records. It covers the
 * signed and unsigned lists with their counts, remarks written through a dialog and kept after
 * reopening, and the class settings, where changing the signing unit is saved on leaving.
 * signPage, remark and settings are shared steps. settings needs a page from signPage, since it
 * opens that page's drawer. A second test makes the save request fail and checks that the settings
 * screen stays open.
 */
package com.cynezo.app.usersign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.cynezo.app.newclassrooms.NcTestBase.later;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.usersign.activity.SignClassListActivity;
import com.cynezo.app.usersign.activity.SignSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * MI23: as a teacher: who signed in today in my class, remarks on a signed and an unsigned student, and which unit of
 * the class signs in.
 */
public class TeacherSignJobTest extends MiscTestBase {

    /**
     * The sign-in page for school 5, as the school's dynamic page opens it (TeachSignActivity.goInto), with the list
     * in the panel at the bottom opened by a tap on its title.
     */
    private static Activity signPage() {
        Intent open = new Intent(context(), TeachSignActivity.class);
        open.putExtra("cmy_id", "5");
        Activity sign = launch(open, TeachSignActivity.class);
        // The list loads asynchronously; the first name row appearing marks it as loaded before
        // the panel is opened.
        waitUntil(() -> !views(sign, R.id.tv_name).isEmpty());
        tap(sign.findViewById(R.id.tv_show));
        return sign;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Writes a remark on the listed student's row by its add button. */
    private static void remark(Activity sign, int row, String words) {
        tap(views(sign, R.id.iv_add).get(row));
        // The latest dialog is the one the add-button tap just opened.
        Dialog remark = ShadowDialog.getLatestDialog();
        // the remark box takes most of the screen's width
        assertTrue(remark.findViewById(R.id.edit_dialog_message).getWidth() * 3
                > sign.getResources().getDisplayMetrics().widthPixels * 2);
        ((EditText) remark.findViewById(R.id.edit_dialog_message)).setText(words);
        tap(remark.findViewById(R.id.tv_sure));
    }

    /** The class's sign-in settings, from the drawer's settings through the class list. */
    private static Activity settings(Activity sign) {
        click(sign, R.id.iv_open);
        showFrame(sign);
        tap(sign.findViewById(R.id.tv_set));
        Activity classes = follow(sign);
        assertTrue(classes instanceof SignClassListActivity);
        later(1100); // these lists load a second after they open
        waitUntil(() -> findText(classes, "N1") != null);
        tap(findText(classes, "N1"));
        Activity settings = follow(classes);
        assertTrue(settings instanceof SignSettingActivity);
        later(1100);
        // Waiting for "Unit 2" specifically, as it is the unit the tests switch to.
        waitUntil(() -> findText(settings, "Unit 2") != null);
        return settings;
    }

    private static boolean open(Activity settings, String unit) {
        // Reads the switch in the row holding the unit's name, which requires the name text to sit
        // directly in that row.
        return ((Checkable) ((View) findText(settings, unit).getParent()).findViewById(R.id.sign_switch)).isChecked();
    }

    @Test
    public void mi23_seeWhoSignedAddRemarksAndOpenAUnit() {
        loggedIn(171);
        // The same record serves as the page's count and as the only entry of its class list.
        Object klass = rec("unit_id", "7", "unit_name", "Unit 1", "class_id", "51", "class_name", "N1", "is_open", "1",
                "code", "cynezo");
        add("teacher_sign", "cmy_id", "5", "count", klass, "class_list", Collections.singletonList(klass));
        // Xu is signed in, with a meal flag (eat 1) and a stored remark; Ma below is neither.
        add("sign_page", "id", 900, "sign_id", "900", "is_sign", "1", "cmy_id", "5", "class_id", "51", "userid", "161",
                "nickname", "Xu", "avatar", "", "remark", "On time", "add_time", "1700000000", "eat", "1");
        add("sign_page", "id", 901, "is_sign", "0", "cmy_id", "5", "class_id", "51", "userid", "162", "nickname", "Ma",
                "avatar", "", "eat", "0");
        add("teacher_class", "cmy_id", "5", "class_id", "51", "class_name", "N1", "unit_id", "7", "unit_name", "Unit 1",
                "is_open", "1");
        add("teacher_class_sign", "class_id", "51", "unit_id", "8", "unit_name", "Unit 2", "is_open", "0");
        add("teacher_class_sign", "class_id", "51", "unit_id", "7", "unit_name", "Unit 1", "is_open", "1");

        Activity sign = signPage();
        assertEquals("Xu", text(views(sign, R.id.tv_name).get(0)));
        // Two listed students, one signed in, one with eat set: Xu alone accounts for both ones.
        assertEquals("2", text(sign.findViewById(R.id.tv_allnum)));
        assertEquals("1", text(sign.findViewById(R.id.tv_signum)));
        assertEquals("1", text(sign.findViewById(R.id.tv_eatnum)));
        remark(sign, 0, "Came with a cold");
        assertEquals("\"Came with a cold\"", text(views(sign, R.id.tv_msg).get(0)));
        // Switches the list to the unsigned students, where Ma is the first row.
        click(sign, R.id.rl_right);
        assertEquals("Ma", text(views(sign, R.id.tv_name).get(0)));
        remark(sign, 0, "Ill today");
        // One supplement request per remark, two in all, before the page is reopened.
        waitUntil(() -> server.bodies("school/sign/supplement").size() == 2);

        // opened again: both remarks are kept, each on its student
        sign = signPage();
        assertEquals("\"Came with a cold\"", text(views(sign, R.id.tv_msg).get(0)));
        click(sign, R.id.rl_right);
        assertEquals("Ma", text(views(sign, R.id.tv_name).get(0)));
        assertEquals("\"Ill today\"", text(views(sign, R.id.tv_msg).get(0)));

        // Unit 2 signs in from now on: chosen, then left by the back button, which asks to save
        Activity settings = settings(sign);
        assertTrue(open(settings, "Unit 1"));
        // Tapping the unit's name selects it in place of Unit 1.
        tap(findText(settings, "Unit 2"));
        click(settings, R.id.base_back);
        // The back button raises a save prompt, which is accepted here.
        assertTrue(JobSteps.confirmDialog());
        waitUntil(() -> server.lastBody("school/sign/teacher_sign_preservation") != null);
        settle();
        settings = settings(signPage());
        // After the save, only Unit 2 is switched on and Unit 1 is off.
        assertTrue(open(settings, "Unit 2"));
        assertFalse(open(settings, "Unit 1"));
    }

    @Test
    public void mi23_aRefusedSaveKeepsTheSettingsOpen() {
        loggedIn(171);
        Object klass = rec("unit_id", "7", "unit_name", "Unit 1", "class_id", "51", "class_name", "N1", "is_open", "1",
                "code", "cynezo");
        add("teacher_sign", "cmy_id", "5", "count", klass, "class_list", Collections.singletonList(klass));
        add("sign_page", "id", 900, "sign_id", "900", "is_sign", "1", "cmy_id", "5", "class_id", "51", "userid", "161",
                "nickname", "Xu", "avatar", "", "add_time", "1700000000", "eat", "1");
        add("teacher_class", "cmy_id", "5", "class_id", "51", "class_name", "N1", "unit_id", "7", "unit_name", "Unit 1",
                "is_open", "1");
        add("teacher_class_sign", "class_id", "51", "unit_id", "8", "unit_name", "Unit 2", "is_open", "0");
        add("teacher_class_sign", "class_id", "51", "unit_id", "7", "unit_name", "Unit 1", "is_open", "1");
        // The save endpoint now answers with a 500 error and the message "Server busy".
        server.answerError("school/sign/teacher_sign_preservation", 500, "500", "Server busy");

        Activity settings = settings(signPage());
        tap(findText(settings, "Unit 2"));
        click(settings, R.id.base_back);
        assertTrue(JobSteps.confirmDialog());
        waitUntil(() -> server.lastBody("school/sign/teacher_sign_preservation") != null);
        settle();
        // With the save refused, the settings screen is not finishing.
        assertFalse(settings.isFinishing());
    }
}
