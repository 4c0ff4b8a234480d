/*
 * Walks a founder's project through its life on the test server. A saved project is published from
 * My projects and opened for editing. A new one is refused until its name and a field are given,
 * then created. It is given an uploaded file and edited from the list. Its file is released and
 * chosen again, it is published, and finally a second user opens it from the investors' home. The
 * later tests open single screens directly with intent extras to check what happens when a load
 * fails, when the camera supplies the logo, or when the server refuses the BP switch. Each step
 * waits for the server's answer, so the steps of the long test depend on those before them.
 */
package com.cynezo.app.invest.activity;

import static com.cynezo.app.newservice.ServiceTestHelp.forResult;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForDialogText;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.invest.MainInvestActivityTest;
import com.cynezo.app.venturecapital.NewProjectActivity;
import com.cynezo.app.venturecapital.create.CreateAprojectActivity;
import com.cynezo.app.venturecapital.create.PojectIntroduceActivity;
import com.cynezo.app.venturecapital.create.PojectNameActivity;
import com.cynezo.app.venturecapital.create.ProjectFieldActivity;
import com.cynezo.app.venturecapital.create.ProjectUploadFileActivity;
import com.cynezo.app.venturecapital.create.UploadPopuWindow;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nononsenseapps.filepicker.FilePickerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/**
 * SV25: a founder publishes a saved project from My projects, opens it to edit it, creates a new one with a field,
 * gives it a file, finds it in My projects and edits it from there, lets its file go and takes it again, and
 * publishes it; an investor then opens it.
 */
public class InvestMyProJectActivityTest extends AppTestBase {

    @Test
    public void sv25_savedProjectIsPublishedAndANewOneIsCreatedWithItsField() throws Exception {
        add("invest_info", "userid", 7, "apply_dyn", "0", "apply_maxid", "0", "my_project", Collections.emptyList(),
                "userinfo", rec("userid", "7", "nickname", "Li", "identity", "0", "groupid", "1"));
        // Project 62 is the founder's and unpublished (static "0"), so its row offers tv_post; its
        // single field id "3" is Mobility.
        add("project", "id", 62, "userid", "7", "title", "Campus Bikes", "info", "Shared bikes for schools",
                "city", "Suzhou", "financing", "1", "static", "0", "field", Collections.singletonList("Mobility"), "bp", "0",
                "field_ids", java.util.Arrays.asList("3"));
        add("venture_field", "id", "3", "field_title", "Mobility");
        add("venture_field", "id", "4", "field_title", "Health");
        // Two stages and two fields give the wheels and the field picker something to offer.
        add("venture_stage", "id", "1", "title", "Idea");
        add("venture_stage", "id", "2", "title", "Seed");
        add("bp", "project_id", "61", "title", "Smart Farm BP", "nickname", "Zhou", "status", "1", "begin_time", "1700000000");
        Activity invest = MainInvestActivityTest.openInvest(server);
        click(invest, R.id.layout_invest_more);
        click(invest, R.id.rl_lookall);
        Activity mine = follow(invest);
        assertTrue(mine instanceof InvestMyProJectActivity);
        // The row is taken two parents above the title text, where its tv_post, tv_posted and
        // tv_edit buttons sit.
        View row = (View) waitForText(mine, "Campus Bikes").getParent().getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_post).getVisibility());

        tap(row.findViewById(R.id.tv_post));
        AlertDialog confirm = (AlertDialog) waitForDialogText("确定发布该项目吗？");
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> "1".equals(server.record("project", 62).get("static")));
        // The release request names project "62", and the row then shows tv_posted.
        assertEquals("62", server.lastBody("project/project/release").get("id"));
        waitUntil(() -> mine.findViewById(R.id.tv_posted).getVisibility() == View.VISIBLE);

        // editing: the project with its field, and no BP explanation yet
        tap(row.findViewById(R.id.tv_edit));
        Activity edit = follow(mine);
        waitForText(edit, "Campus Bikes");
        // The edit screen loads project 62 through establish_project_list and opens as
        // HaveProjectActivity.
        assertEquals("62", server.lastBody("project/project/establish_project_list").get("id"));
        assertEquals("Suzhou", ((TextView) edit.findViewById(R.id.pro_city)).getText().toString());
        assertEquals("Mobility", ((TextView) edit.findViewById(R.id.lable)).getText().toString());
        // With one field, only lable is filled and lable_2 stays hidden.
        assertEquals(View.GONE, edit.findViewById(R.id.lable_2).getVisibility());
        assertTrue(edit instanceof com.cynezo.app.venturecapital.create.HaveProjectActivity);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.bp_text).getVisibility());
        edit.finish();

        // a new project with its logo but no name is refused with the code's own toast, nothing created
        click(mine, R.id.iv_right);
        Activity create = follow(mine);
        assertTrue(create instanceof CreateAprojectActivity);
        // A logo alone is not enough: the name check's toast comes first and no create_project is
        // sent.
        pickAlbumPhoto(create, R.id.project_logo);
        click(create, R.id.btn_over);
        assertEquals("请填写项目名称", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("invest/project/create_project"));

        // the rest of the form but no field yet: refused too
        write(create, R.id.project_name, PojectNameActivity.class, "Field Robots");
        write(create, R.id.project_introduce, PojectIntroduceActivity.class, "Robots that weed fields");
        // Stage and financing are chosen by confirming their wheel dialogs as offered; the stage
        // later reads "Seed" on the created page.
        for (int wheel : new int[]{R.id.project_stage, R.id.project_financing}) {
            click(create, wheel);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        }
        click(create, R.id.project_city);
        // The city dialog is confirmed through its "确定" button, found by text.
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(create, R.id.btn_over);
        // With every other entry filled, a missing field gets its own toast and still sends
        // nothing.
        assertEquals("请至少选择一个项目领域", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("invest/project/create_project"));

        // the picker lists both fields; with one chosen the project is created and shows it
        click(create, R.id.project_field);
        // forResult runs the picker's steps and hands its result back to the form; tapping Health
        // before done chooses one field.
        forResult(create, ProjectFieldActivity.class, picker -> {
            waitForText(picker, "Mobility");
            tap(waitForText(picker, "Health"));
            click(picker, R.id.btn_over);
        });
        // The form shows the number of fields chosen, here one.
        assertEquals("已选1项", ((TextView) create.findViewById(R.id.text_field)).getText().toString());
        click(create, R.id.btn_over);
        waitUntil(create::isFinishing);
        // A successful create finishes the form, and the screen it started is NewProjectActivity
        // for the new project.
        Activity created = follow(create);
        assertTrue(created instanceof NewProjectActivity);
        waitForText(created, "Field Robots");
        assertEquals("Health", ((TextView) created.findViewById(R.id.lable)).getText().toString());
        assertEquals(View.GONE, created.findViewById(R.id.lable_2).getVisibility());
        assertEquals("Robots that weed fields", ((TextView) created.findViewById(R.id.pro_introduce)).getText().toString());
        assertEquals("Seed", ((TextView) created.findViewById(R.id.pro_stage)).getText().toString());

        // its file screen refuses done with no file; a file picked on the phone is uploaded and listed among my files
        // (not another user's), and done on it gives it to the project
        add("project_file", "userid", "7", "file_name", "Team.docx", "url", "http://files.example/team.docx", "type", "docx");
        add("project_file", "userid", "30", "file_name", "Their deck.pptx", "url", "http://files.example/deck.pptx", "type", "pptx");
        click(created, R.id.uploading_file);
        Activity files = follow(created);
        assertTrue(files instanceof ProjectUploadFileActivity);
        click(files, R.id.btn_over);
        // Done with no file chosen is refused with a toast asking for the business plan.
        assertEquals("请选择或上传商业计划书", ShadowToast.getTextOfLatestToast());
        click(files, R.id.linear_uploading);
        // Choosing the phone option in the popup starts FilePickerActivity, which the test answers
        // itself.
        forResult(files, UploadPopuWindow.class, popup -> click(popup, R.id.linear_phone));
        Intent picker = shadowOf(files).getNextStartedActivity();
        assertEquals(FilePickerActivity.class.getName(), picker.getComponent().getClassName());
        // A real file is written into the cache directory so the upload has bytes to read from the
        // returned Uri.
        File plan = new File(context().getCacheDir(), "plan.pdf");
        Files.write(plan.toPath(), "Field Robots business plan".getBytes());
        shadowOf(files).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(plan)));
        assertEquals("plan.pdf", ((TextView) files.findViewById(R.id.file_name)).getText().toString());
        waitUntil(() -> server.lastBody("project/project/file_upload") != null);
        RecyclerView listed = (RecyclerView) files.findViewById(R.id.recycler);
        // Two rows mean Team.docx and the uploaded plan.pdf, while user 30's deck is left out.
        waitUntil(() -> count(listed) == 2 && findText(listed, "plan.pdf") != null);
        assertNull(findText(listed, "Their deck.pptx"));
        // Tapping the row around the file name selects it, and done hands it to the project.
        tap((View) findText(listed, "plan.pdf").getParent());
        click(files, R.id.btn_over);
        waitUntil(files::isFinishing);

        // back in My projects (pulled down) it is listed with its field; edited from there, that project changes
        created.finish();
        XRecyclerView list = (XRecyclerView) mine.findViewById(R.id.base_rv);
        // Refreshing the list stands in for the pull-down, so the new project is fetched with its
        // field.
        list.refresh();
        View newRow = (View) waitForText(mine, "Field Robots").getParent().getParent();
        waitUntil(() -> findText(newRow, "Health") != null);
        // The row count is kept to prove later that the edit changed this project instead of
        // adding one.
        int rows = count(list);
        tap(newRow.findViewById(R.id.tv_edit));
        Activity opened = follow(mine);
        waitForText(opened, "Field Robots");
        waitForText(opened, "plan.pdf");
        assertEquals(View.GONE, opened.findViewById(R.id.uploading_text).getVisibility());
        click(opened, R.id.uploading_file);
        Activity again = follow(opened);
        RecyclerView mine2 = (RecyclerView) again.findViewById(R.id.recycler);
        waitUntil(() -> count(mine2) == 2);
        // Reopened, the file screen pre-checks the project's own file in row 0, and Team.docx
        // stays unchecked.
        assertTrue(((CheckBox) row(mine2, 0).findViewById(R.id.check)).isChecked());
        assertEquals("plan.pdf", ((TextView) row(mine2, 0).findViewById(R.id.file_name)).getText().toString());
        assertFalse(((CheckBox) row(mine2, 1).findViewById(R.id.check)).isChecked());
        again.finish();
        click(opened, R.id.linear_basic);
        Activity form = follow(opened);
        write(form, R.id.project_name, PojectNameActivity.class, "Field Robots Pro");
        click(form, R.id.btn_over);
        waitUntil(form::isFinishing);
        // The edit's create_project body carries the created project's id, so the same record is
        // updated.
        assertEquals(created.getIntent().getStringExtra("id"), server.lastBody("invest/project/create_project").get("id"));
        opened.finish();
        list.refresh();
        waitForText(mine, "Field Robots Pro");
        assertNull(findText(mine, "Field Robots"));
        // The old name is gone and the count is unchanged, so the list still holds one row for
        // this project.
        assertEquals(rows, count(list));

        // its file let go on the project page: the page asks for a file again and the file screen has none chosen;
        // taken again there, the project is published
        tap(((View) waitForText(mine, "Field Robots Pro").getParent().getParent()).findViewById(R.id.tv_edit));
        Activity page = follow(mine);
        waitUntil(() -> page.findViewById(R.id.uploading_text).getVisibility() == View.GONE);
        // Releasing the file brings back uploading_text, the page's request for a file.
        click(page, R.id.file_delete);
        waitUntil(() -> page.findViewById(R.id.uploading_text).getVisibility() == View.VISIBLE);
        click(page, R.id.uploading_file);
        Activity choose = follow(page);
        RecyclerView offered = (RecyclerView) choose.findViewById(R.id.recycler);
        waitUntil(() -> count(offered) == 2);
        // With the file released, neither of the two offered files is checked.
        assertFalse(((CheckBox) row(offered, 0).findViewById(R.id.check)).isChecked());
        assertFalse(((CheckBox) row(offered, 1).findViewById(R.id.check)).isChecked());
        tap((View) findText(offered, "plan.pdf").getParent());
        click(choose, R.id.btn_over);
        waitUntil(choose::isFinishing);
        page.finish();
        tap(((View) waitForText(mine, "Field Robots Pro").getParent().getParent()).findViewById(R.id.tv_post));
        tap(((AlertDialog) waitForDialogText("确定发布该项目吗？")).getButton(DialogInterface.BUTTON_POSITIVE));
        // Publishing the edited project is confirmed through the server record, looked up by the
        // id carried in the created page's intent.
        waitUntil(() -> "1".equals(server.record("project", created.getIntent().getStringExtra("id")).get("static")));

        // an investor opens it from the investors' home: its owner, its file, no BP yet, and the request entry
        add("users", "id", 8, "userid", 8, "phone", "13800000008", "password", "secret8", "nickname", "Qian", "groupid", "1");
        add("invest_info", "userid", 8, "apply_dyn", "0", "apply_maxid", "0", "my_project", Collections.emptyList(),
                "userinfo", rec("userid", "8", "nickname", "Qian", "identity", "1", "groupid", "1"));
        loginAs("13800000008", "secret8");
        Activity home = launch(new Intent(context(), com.cynezo.app.invest.MainInvestActivity.class),
                com.cynezo.app.invest.MainInvestActivity.class);
        tap(waitForText(home, "Field Robots Pro"));
        Activity shown = follow(home);
        waitForText(shown, "发布者  Li");
        waitForText(shown, "plan.pdf");
        waitForText(shown, "Health");
        // Her view of the project shows the request entry ll_apply and tv_none, since no BP exists
        // yet.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_apply).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.tv_none).getVisibility());
    }

    /** Opens the form's text row, types the text into its page and hands it back as 完成 does. */
    private static <T extends Activity> void write(Activity form, int row, Class<T> page, String text) {
        // The row opens the text page, and forResult fills et_question and presses done, so the
        // form receives the text as a result.
        click(form, row);
        forResult(form, page, p -> {
            ((EditText) p.findViewById(R.id.et_question)).setText(text);
            click(p, R.id.btn_over);
        });
    }

    @Test
    public void sv25_projectPageThatDidNotLoadStaysOpenOnItsCards() {
        // Project 99 is not seeded, so the page's load finds nothing, and its cards must neither
        // close the page nor start a screen.
        Activity page = launch(new Intent(context(), NewProjectActivity.class).putExtra("id", "99"), NewProjectActivity.class);
        waitUntil(() -> server.lastBody("project/project/establish_project_list") != null);
        settle();
        click(page, R.id.linear_basic);
        click(page, R.id.linear_recommend);
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void sv25_logoTakenWithTheCameraIsHandedToTheCropAsContent() {
        // External storage is mounted and pointed two levels above DEFAULT_SAVE_IMAGE_PATH, so the
        // app's photo folder lies inside it whichever test loaded AppConfig first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the app's photo folder was fixed when AppConfig first loaded, maybe in an earlier test: its storage
        ShadowEnvironment.setExternalStorageDirectory(
                new File(com.cynezo.app.AppConfig.DEFAULT_SAVE_IMAGE_PATH).getParentFile().getParentFile().toPath());
        Activity create = launch(CreateAprojectActivity.class);
        click(create, R.id.project_logo);
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照"));
        Intent camera = shadowOf(create).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera answers RESULT_OK with no data, so the crop request must be built from the
        // photo file the app chose.
        shadowOf(create).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(create).getNextStartedActivity();
        // The crop gets a content Uri with read permission granted, not a file path.
        assertEquals("content", crop.getData().getScheme());
        assertTrue((crop.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void sv25_projectEditedWhileItsStagesAndFieldsDidNotLoadIsNotSent() {
        // The field-list request fails with message "busy", which the form shows as a toast when
        // it loads.
        server.answerError("invest/project/venture_fieldlists", 500, "1", "busy");
        Activity form = launch(new Intent(context(), CreateAprojectActivity.class).putExtra("id", "62")
                .putExtra("logo", "http://files.example/logo.png").putExtra("title", "Campus Bikes")
                .putExtra("info", "Shared bikes for schools").putExtra("stage", "Seed").putExtra("stage_id", "2")
                .putExtra("financing", "1").putExtra("city", "Suzhou").putExtra("province", "Jiangsu")
                .putStringArrayListExtra("id_list", new ArrayList<>(Collections.singletonList("3"))),
                CreateAprojectActivity.class);
        waitUntil(() -> ShadowToast.showedToast("busy"));
        click(form, R.id.project_field);
        forResult(form, ProjectFieldActivity.class, picker -> {
            // The picker's own fetch is the second field-list request; after it, done must leave
            // the picker open, so the test closes it.
            waitUntil(() -> server.bodies("invest/project/venture_fieldlists").size() == 2);
            settle();
            click(picker, R.id.btn_over);
            assertFalse(picker.isFinishing());
            picker.finish();
        });
        click(form, R.id.btn_over);
        // Although the intent carries stage "Seed", the form refuses with the stage toast and
        // sends no create_project.
        assertTrue(ShadowToast.showedToast("请选择项目阶段"));
        assertFalse(form.isFinishing());
        assertNull(server.lastBody("invest/project/create_project"));
    }

    @Test
    public void sv25_bpSwitchTheServerRefusedShowsTheErrorAndTurnsBack() {
        add("project", "id", 63, "userid", "7", "title", "Campus Bikes", "info", "Shared bikes for schools",
                "city", "Suzhou", "financing", "1", "static", "1", "bp", "0", "field_ids", java.util.Arrays.asList("3"));
        add("venture_field", "id", "3", "field_title", "Mobility");
        // update_bp fails with "busy", so the tapped switch must show the toast and return to
        // unchecked.
        server.answerError("invest/project/update_bp", 500, "1", "busy");
        Activity page = launch(new Intent(context(), com.cynezo.app.venturecapital.create.HaveProjectActivity.class)
                .putExtra("id", "63"), com.cynezo.app.venturecapital.create.HaveProjectActivity.class);
        waitForText(page, "Campus Bikes");
        Switch bp = (Switch) page.findViewById(R.id.switchs);
        tap(bp);
        waitUntil(() -> ShadowToast.showedToast("busy"));
        waitUntil(() -> !bp.isChecked());
    }

    @Test
    public void sv25_projectEditedFromItsPageKeepsItsStage() {
        // Project 64 carries stage_id "1" (Idea); editing it unchanged must send that stage_id
        // back in create_project.
        add("project", "id", 64, "userid", "7", "title", "Campus Bikes", "info", "Shared bikes for schools", "city", "Suzhou",
                "logo", "http://files.example/logo.png", "financing", "1", "static", "1", "bp", "0", "stage_id", "1",
                "stage", "Idea", "field_ids", java.util.Arrays.asList("3"));
        add("venture_field", "id", "3", "field_title", "Mobility");
        add("venture_stage", "id", "1", "title", "Idea");
        add("venture_stage", "id", "2", "title", "Seed");
        Activity page = launch(new Intent(context(), com.cynezo.app.venturecapital.create.HaveProjectActivity.class)
                .putExtra("id", "64"), com.cynezo.app.venturecapital.create.HaveProjectActivity.class);
        waitForText(page, "Campus Bikes");
        click(page, R.id.linear_basic);
        Activity form = follow(page);
        // Waiting for the field list and settling lets the form apply its loaded data before done
        // is pressed.
        waitUntil(() -> server.bodies("invest/project/venture_fieldlists").size() == 1);
        settle();
        click(form, R.id.btn_over);
        waitUntil(() -> server.lastBody("invest/project/create_project") != null);
        assertEquals("1", server.lastBody("invest/project/create_project").get("stage_id"));
    }
}
