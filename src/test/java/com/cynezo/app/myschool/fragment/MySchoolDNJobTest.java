/*
 * Walks a staff member through the school's expert service tab. It checks the advisers list and
 * the shares list, taps into an adviser's service, and loads the lectures page by page. It then
 * makes two shares from elsewhere in the app, which must head the shares list when the tab is
 * opened again. Records set up before login drive the first half; the share_role and range records
 * added midway drive the share sheet and the visibility range that the sharing screens need.
 */
package com.cynezo.app.myschool.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;
import com.cynezo.app.myschool.TutorServiceActivity;
import com.cynezo.app.newservice.ServiceTestHelp;
import com.cynezo.app.newservice.ui.ShareSheetPop;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/**
 * MS16: the staff view of the school's expert service: the advisers and what was shared into the school, also what I
 * share into it; the advisers' lectures, page by page.
 */
public class MySchoolDNJobTest extends SchoolTestBase {

    @Test
    public void ms16_staffSeesTheAdvisersAndTheShares() throws Exception {
        school("5", "Sunny School", "9", "11", "Class One");
        service("5", "1", "1", "0");
        feed("11", "1", "0", Collections.<String>emptyList());
        add("service_adviser", "contract_id", "9", "userid", "20", "student_id", "7", "nickname", "Prof. Zhou",
                "avatar", "", "gs", "Uni", "zy", "Dean", "groupid", "2", "ldentity", "1");
        add("service_share", "contract_id", "9", "dyn_id", "61", "share_id", "1", "data_id", "1", "data_type", "7",
                "data_name", "shared an article", "title", "Study skills", "url", "", "image", "", "userid", "20",
                "nickname", "Prof. Zhou", "avatar", "", "position", "", "update_time", "1700000000");
        // Twelve numbered lectures, enough that the list has to be swiped to its end to show them
        // all.
        lectures("service_lecture", 12, "contract_id", "9");
        logIn();
        Activity home = home();
        click(home, R.id.layout_myorder_pager);
        passTime(1000);
        View tab = tab(home, MySchoolDNFragment.class);
        RecyclerView advisers = (RecyclerView) tab.findViewById(R.id.sch_rv);
        waitUntil(() -> count(advisers) == 1);
        RecyclerView shares = (RecyclerView) tab(home, SchoolShareFragment.class).findViewById(R.id.fragment_recyclerview);
        // The shares list is read once its request has been sent, not by a row count.
        waitUntil(() -> server.lastBody("enterprise/share/service_share_info") != null);
        assertEquals("Study skills", ((android.widget.TextView) row(shares, 0).findViewById(R.id.repost_content)).getText().toString());

        tap(row(advisers, 0).findViewById(R.id.ll_dialog));
        Intent tutor = started(home);
        assertEquals(TutorServiceActivity.class.getName(), tutor.getComponent().getClassName());
        // The tapped adviser's userid 20 from service_adviser reaches the tutor screen as its
        // userid extra.
        assertEquals("20", tutor.getStringExtra("userid"));

        // on the 分享内容 tab the share's title reads on one line across the list's width; a touch on it opens the article
        tap(findText(tab, "分享内容"));
        showFrame(home);
        TextView title = row(shares, 0).findViewById(R.id.share_item_title);
        assertEquals(shares.getWidth(), row(shares, 0).getWidth());
        assertEquals(1, title.getLineCount());
        tap(title);
        assertEquals("Study skills", follow(home).getIntent().getStringExtra("title"));

        // the lectures, twelve: the first page, then the rest as the list is swiped to its end
        tap(findText(tab, "微讲座"));
        RecyclerView lectures = (RecyclerView) tab(home, SchLectureFragment.class).findViewById(R.id.fragment_recyclerview);
        // swipeToTheEnd gathers the lecture_title texts met while swiping, and they are compared
        // with the twelve numbered titles.
        assertEquals(numbered("Lecture ", 12), swipeToTheEnd(home, lectures, R.id.lecture_title));

        // an article from its share sheet (first without a visible range) and a downloaded file, shared into my
        // school: the school's share tab, opened again, lists them above the adviser's
        add("share_role", "userid", 7, "is_school_adviser", 0, "school_arr", rec("cmy_id", "5", "contract_id", "9", "type", "1"),
                "org_arr", Collections.emptyList(),
                "school_list", Collections.singletonList(rec("cmy_id", "5", "cmy_name", "Sunny School", "contract_id", "9")));
        // The range record gives school 5 one class, Class One, for the visible range chosen in
        // the sharing screens.
        add("range", "cmy_id", "5", "title", Arrays.asList("0", "1", "2"),
                "class_data", Collections.singletonList(rec("class_id", "11", "class_name", "Class One")));
        // The share sheet is entered directly with an article's details, not through another
        // screen.
        ShareSheetPop.goInto(home, "88", "Cloud basics", "", "http://news.example/88.html", "An article", "7");
        Activity sheet = open(started(home));
        waitUntil(() -> sheet.findViewById(R.id.ll_school).isShown());
        click(sheet, R.id.ll_school);
        Activity transmit = open(started(sheet));
        click(transmit, R.id.tool_share);
        // A share made before any range is chosen is refused with 请选择可见范围 and the screen stays
        // open, so the share after chooseEveryone is the one that goes through.
        assertEquals("请选择可见范围", ShadowToast.getTextOfLatestToast());
        chooseEveryone(transmit);
        click(transmit, R.id.tool_share);
        waitUntil(transmit::isFinishing);

        Activity files = shareDownload("Term report.pdf");
        // The download's share choices appear in a top window rather than a started screen, so the
        // school entry is tapped there.
        tap(ServiceTestHelp.topWindow().findViewById(R.id.ll_school));
        Activity transmitFile = open(started(files));
        ((EditText) transmitFile.findViewById(R.id.idea_content)).setText("Grades for term one");
        chooseEveryone(transmitFile);
        click(transmitFile, R.id.tool_share);
        waitUntil(transmitFile::isFinishing);

        Activity again = home();
        click(again, R.id.layout_myorder_pager);
        passTime(1000);
        RecyclerView listed = (RecyclerView) tab(again, SchoolShareFragment.class).findViewById(R.id.fragment_recyclerview);
        // Three rows: the two new shares above the adviser's share.
        waitUntil(() -> count(listed) == 3);
        // The idea text typed for the file, Grades for term one, is its title at the top of the
        // list.
        assertEquals("Grades for term one", ((TextView) row(listed, 0).findViewById(R.id.share_item_title)).getText().toString());
        // The article shared from the sheet shows 分享了文章 as its title.
        assertEquals("分享了文章", ((TextView) row(listed, 1).findViewById(R.id.share_item_title)).getText().toString());
        assertEquals("Study skills", ((TextView) row(listed, 2).findViewById(R.id.repost_content)).getText().toString());
    }
}
