package com.cynezo.app.origanzition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.ui.AreaJobTest;
import com.cynezo.app.venturecapital.create.ProjectUploadFileActivity;

import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * UI25: post a text with a picture into my organisation from the square; the square shows it with my name and the
 * organisation's. Then a file of mine is posted into it, which the square shows too and its search finds by the file's
 * name, and an article is shared from its share sheet into the organisation chosen of my two (not one I am not in).
 */
public class OrgPostJobTest extends AreaJobTest {

    @Test
    public void ui25_postATextWithAPictureIntoTheOrganisation() throws java.io.IOException {
        add("square", "org_list", Arrays.asList(rec("org_id", "201", "title", "Cloud Alliance", "image", "")));
        add("org", "org_id", "200", "title", "Data Club", "image", "");
        add("org", "org_id", "201", "title", "Cloud Alliance", "image", "");
        add("org", "org_id", "202", "title", "Robot Guild", "image", "");
        add("org_member", "org_id", "200", "userid", "7", "nickname", "Li");
        add("org_member", "org_id", "201", "userid", "7", "nickname", "Li");
        add("org_member", "org_id", "202", "userid", "9", "nickname", "Wang");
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

        // the add tile opens the picker for what is left of 9, whose chosen photo joins the grid
        shadowOf(post.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView pictures = post.findViewById(R.id.recyclerView);
        tap(row(pictures, 0).findViewById(R.id.iv_img_add));
        Intent picker = shadowOf(post).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(9, picker.getIntExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, 0));
        File photo = jpeg(new File(context().getCacheDir(), "meetup.jpg"));
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoPickerActivity.KEY_SELECTED_PHOTOS, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        settle();
        assertEquals(2, count(pictures));
        assertTrue(row(pictures, 0).findViewById(R.id.iv_img).isShown());

        click(post, R.id.btn_commit);
        waitUntil(post::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> stored = server.records("dynamic").get(0);
        assertEquals("201", stored.get("org_id"));
        assertEquals("7", String.valueOf(stored.get("userid")));
        assertEquals(1, ((List<?>) stored.get("data_url")).size());

        // the square's refresh lists the post as its list reads it
        waitUntil(() -> findText(orgs, "Our next meetup is on Friday") != null);
        assertEquals("Li", ((TextView) orgs.findViewById(R.id.nickname_tv)).getText().toString());
        assertEquals("Cloud Alliance", ((TextView) orgs.findViewById(R.id.org_title)).getText().toString());
        assertEquals("Cloud Alliance", stored.get("org_title"));

        // a file: done with none chosen is refused; of my two files (not another's) the one tapped is posted
        add("project_file", "file_name", "Meetup agenda.pdf", "url", "http://files.example/agenda.pdf", "type", "pdf",
                "userid", "7");
        Map<String, Object> budget = add("project_file", "file_name", "Budget.xlsx", "url",
                "http://files.example/budget.xlsx", "type", "xlsx", "userid", "7");
        add("project_file", "file_name", "Payroll.xlsx", "url", "http://files.example/payroll.xlsx", "userid", "8");
        click(orgs, R.id.addfile_ll);
        Activity file = follow(orgs);
        assertTrue(file instanceof ProjectUploadFileActivity);
        click(file, R.id.btn_over);
        assertEquals("请选择或上传商业计划书", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> findText(file, "Meetup agenda.pdf") != null);
        assertEquals(2, count(file.findViewById(R.id.recycler)));
        tap((View) findText(file, "Budget.xlsx").getParent());
        assertEquals("Budget.xlsx", ((TextView) file.findViewById(R.id.file_name)).getText().toString());
        click(file, R.id.btn_over);
        waitUntil(file::isFinishing);
        Map<String, Object> sent = server.lastBody("org/dynamic/add_dynamic_file");
        assertEquals("201", sent.get("org_id"));
        assertEquals(String.valueOf(budget.get("id")), sent.get("file_id"));
        assertEquals("http://files.example/budget.xlsx", sent.get("file_url"));
        assertEquals("Budget.xlsx", sent.get("content"));

        // the square's reload shows it on top, by me, as a file named Budget.xlsx
        waitUntil(() -> count(posts) == 2);
        View top = row(posts, 1); // row 0 is the list's pull header
        assertEquals("Budget.xlsx", ((TextView) top.findViewById(R.id.share_title_tv)).getText().toString());
        assertEquals("Li", ((TextView) top.findViewById(R.id.nickname_tv)).getText().toString());

        // the square's search finds the file post by its file name in any case (not the text post); nothing typed: a prompt
        click(orgs, R.id.search_ll);
        Activity search = follow(orgs);
        click(search, R.id.txt_search);
        assertEquals("请输入搜索的内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.input_search)).setText("BUDGET");
        click(search, R.id.txt_search);
        RecyclerView hits = search.findViewById(R.id.common_lv);
        waitUntil(() -> count(hits) == 1);
        assertEquals("Budget.xlsx", ((TextView) row(hits, 0).findViewById(R.id.share_title_tv)).getText().toString());
        search.finish();

        // an article without a picture, shared from its share sheet into Data Club (the second of my organisations)
        add("share_role", "userid", 7, "is_school_adviser", 0, "school_arr", rec("cmy_id", ""),
                "org_arr", Collections.singletonList(rec("org_id", "200")), "school_list", Collections.emptyList());
        ShareSheetPop.goInto(orgs, "88", "Cloud basics", "", "http://news.example/88.html", "An article", "7");
        Activity sheet = follow(orgs);
        waitUntil(() -> sheet.findViewById(R.id.ll_org).isShown());
        click(sheet, R.id.ll_org);
        Activity choose = follow(sheet);
        ListView mine = choose.findViewById(R.id.lv);
        waitUntil(() -> mine.getCount() == 2); // my two organisations, not Robot Guild (Wang's)
        assertNotNull(rowOf(mine, "Cloud Alliance"));
        assertNull(findText(choose, "Robot Guild"));
        tap(rowOf(mine, "Data Club"));
        Activity share = follow(choose);
        assertEquals("Cloud basics", ((TextView) share.findViewById(R.id.content_tv)).getText().toString());
        click(share, R.id.ok);
        waitUntil(() -> share.isFinishing() && choose.isFinishing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // the square opened again shows it on top: the article's title, by me, in Data Club
        Activity again = launch(MyOrgMainActivity.class);
        click(again, R.id.layout_square_content);
        RecyclerView square = again.findViewById(R.id.rv);
        waitUntil(() -> count(square) == 3);
        View shared = row(square, 1);
        assertEquals("Cloud basics", ((TextView) shared.findViewById(R.id.share_title_tv)).getText().toString());
        assertEquals("Li", ((TextView) shared.findViewById(R.id.nickname_tv)).getText().toString());
        assertEquals("Data Club", ((TextView) shared.findViewById(R.id.org_title)).getText().toString());
    }
}
