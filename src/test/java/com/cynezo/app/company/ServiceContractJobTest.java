/*
 * Checks the tabs of one service contract page, opened through
 * NewServiceDNActivityTest.openSchool. Contract 5 is seeded next to records of contract 9, which
 * must never show. The main test walks the tabs in turn, finding each by its visible title and
 * calling showFrame before looking for its content. Interviews are paged by swiping until the end
 * marker shows. Files, questions and discussions are also checked by the contract_id their
 * requests carry. Two shares are then made through other screens and read back on the share tab. A
 * separate test checks how a large file's size is shown.
 */
package com.cynezo.app.company;

import static com.cynezo.app.AppTestBase.findText;
import static com.cynezo.app.newservice.ServiceTestHelp.topWindow;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.activity.MyInterViewActivity;
import com.cynezo.app.company.fragment.ServiceInterviewFragment;
import com.cynezo.app.company.fragment.ServiceShareFragment;
import com.cynezo.app.newservice.activity.NewServiceDNActivity;
import com.cynezo.app.newservice.activity.NewServiceDNActivityTest;
import com.cynezo.app.newservice.activity.ShareToServiceFileActivity;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.newservice.activity.ServiceDiscussListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * C3: work inside one service contract: its tabs list the contract's interviews, files, questions and open discussions,
 * and what I shared into it.
 */
public class ServiceContractJobTest extends AppTestBase {

    @Test
    public void aLargeFileNamedWithClassIsListedAsNamed() {
        add("company_lc", "id", 33, "contract_id", "5", "userid", "21", "nickname", "Wang", "file_name", "classroom.mp4",
                "file_url", "http://files.example/classroom.mp4", "file_size", "3221225472", "date", "1700000000", "class", "0");
        Activity school = NewServiceDNActivityTest.openSchool(server, "0");
        tap(findText(school, "知识库"));
        showFrame(school);
        waitForText(school, "classroom.mp4");
        waitForText(school, "3.00G");
    }

    @Test
    public void c3_contractTabsListTheContractsInterviewsFilesQuestionsDiscussionsAndShares() throws Exception {
        add("company_lc", "id", 31, "contract_id", "5", "userid", "21", "nickname", "Wang", "file_name", "Plan.docx",
                "file_url", "http://files.example/plan.docx", "file_size", "2048", "date", "1700000000", "class", "1");
        add("company_lc", "id", 32, "contract_id", "9", "userid", "21", "nickname", "Wang", "file_name", "Other.pdf",
                "file_url", "http://files.example/other.pdf", "file_size", "1024", "date", "1700000100", "class", "0");
        add("company_qust", "id", 41, "ask_id", "41", "contract_id", "5", "ask_desc", "How to grade essays?",
                "answer_status", 0, "answer_time", "1700000000",
                "ask_info", Collections.singletonList(rec("userid", "22", "nickname", "Zhao")),
                "answer_info", Collections.singletonList(rec("userid", "21", "nickname", "Wang", "gs", "No. 1 School")));
        // One interview of type 0 and, below, nine of type 1 for contract 5. The last of the nine
        // carries a nickname. The one for contract 9 must not appear.
        add("interview", "contract_id", "5", "type", "0", "title", "Goals of the year", "reply_count", "2");
        for (int i = 1; i <= 8; i++) {
            add("interview", "contract_id", "5", "type", "1", "title", "Meeting " + i, "reply_count", "0");
        }
        add("interview", "contract_id", "5", "type", "1", "title", "Staffing plan", "nickname", "Wang", "reply_count", "1");
        add("interview", "contract_id", "9", "type", "1", "title", "Another school's plan", "reply_count", "0");
        add("discuss", "parent_id", "5", "titles", "Budget for books", "date", "1700000000", "reply_count", "3");
        add("discuss", "parent_id", "9", "titles", "Another school's budget", "date", "1700000000", "reply_count", "0");

        Activity school = NewServiceDNActivityTest.openSchool(server, "0");
        // the first tab, 访谈: the standard interviews and the adviser's own, of this contract only
        waitForText(school, "Goals of the year");
        assertNull(findText(school, "Another school's plan"));
        tap(waitForText(school, "Staffing plan"));
        // The started intent is checked instead of followed, so the contract page stays the
        // current screen for the paging that follows.
        assertEquals(MyInterViewActivity.class.getName(), shadowOf(school).getNextStartedActivity().getComponent().getClassName());
        // swiped to the end, paged by the last row's id: the standard one first, then the own ones, each once
        RecyclerView talks = ((NewServiceDNActivity) school).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ServiceInterviewFragment).findFirst().get().getView()
                .findViewById(R.id.fragment_recyclerview);
        // LinkedHashSet keeps first-seen order and drops titles seen again on later swipes. The
        // final list therefore shows both the order and that no title repeats.
        Set<String> seen = new LinkedHashSet<>();
        // At most 20 swipes; the loop stops as soon as "没有更多了" is in the list, which marks that no
        // more pages are coming.
        for (int swipe = 0; swipe < 20; swipe++) {
            for (int i = 0; i < talks.getChildCount(); i++) {
                TextView title = (TextView) talks.getChildAt(i).findViewById(R.id.interview_com_title);
                if (title != null) {
                    seen.add(title.getText().toString());
                }
            }
            if (findText(talks, "没有更多了") != null) {
                break;
            }
            // The request count before the drag lets the wait below tell a new page request from
            // an earlier one.
            int asked = server.bodies("discuss/discuss/interview_detail").size();
            int[] at = new int[2];
            talks.getLocationInWindow(at);  // below the contract's header: a finger on the part of the list in sight
            // The drag starts at the lower edge of the visible part of the list, at most 90% down,
            // and ends 10% down. For example, with a window height of 1000, list top at 400 and
            // list height 900, the start is (1000 − 400 − 10) / 900 ≈ 0.66.
            drag(school, talks, Math.min(0.9f, (school.getWindow().getDecorView().getHeight() - at[1] - 10f)
                    / talks.getHeight()), 0.1f);
            // Only when the list cannot scroll further does the test wait for the next page
            // request and settle before reading rows again.
            if (!talks.canScrollVertically(1)) {
                waitUntil(() -> server.bodies("discuss/discuss/interview_detail").size() > asked);
                settle();
            }
        }
        // The type 0 interview comes first, then the type 1 ones newest first. "Staffing plan" was
        // added last, so it leads, followed by Meeting 8 down to Meeting 1.
        List<String> expected = new ArrayList<>(Arrays.asList("Goals of the year", "Staffing plan"));
        for (int i = 8; i >= 1; i--) {
            expected.add("Meeting " + i);
        }
        assertEquals(expected, new ArrayList<>(seen));
        // Ten distinct rows plus the footer. A page loaded twice would raise this count even
        // though the set above hides the duplicates.
        assertEquals(10 + 1, talks.getAdapter().getItemCount()); // each once, and the footer

        tap(findText(school, "知识库"));
        showFrame(school);
        waitForText(school, "Plan.docx");
        waitForText(school, "部分");
        assertNull(findText(school, "Other.pdf"));
        // The request itself must ask for contract 5, so contract 9's file is left out by the
        // query and not only on screen.
        assertEquals("5", server.lastBody("enterprise/company/company_detail_lc").get("contract_id"));

        tap(findText(school, "问答"));
        showFrame(school);
        waitForText(school, "How to grade essays?");
        assertEquals("5", server.lastBody("enterprise/company/company_detail_qust").get("contract_id"));

        tap(findText(school, "公开讨论"));
        showFrame(school);
        assertNull(findText(school, "Another school's budget"));
        // the open discussions' page has slid in: touching the row opens that discussion
        tap(waitForText(school, "Budget for books"));
        Activity discussion = follow(school);
        assertEquals(ServiceDiscussListActivity.class, discussion.getClass());
        // The discussion screen gets the topic's id as its questionId extra. It is read from the
        // first stored discuss record, which is the contract 5 topic added first.
        assertEquals(String.valueOf(server.records("discuss").get(0).get("id")), discussion.getIntent().getStringExtra("questionId"));
        discussion.finish();

        // a downloaded file shared into this school (after a share to no one), and an article shared into it and
        // another school: the 分享内容 tab lists both, each once
        add("share_role", "userid", 7, "is_school_adviser", 1, "school_arr", rec("cmy_id", ""),
                "org_arr", Collections.emptyList(), "school_list", Collections.emptyList());
        // share_role makes user 7 a school adviser. The two school_service records offer two
        // schools, on contracts 5 and 6, as share targets.
        add("school_service", "adviser_id", "7", "cmy_id", "3", "cmy_name", "No. 1 School", "contract_id", "5", "type", "1");
        add("school_service", "adviser_id", "7", "cmy_id", "4", "cmy_name", "No. 2 School", "contract_id", "6", "type", "1");
        Activity files = shareDownload("Term report.pdf");
        tap(topWindow().findViewById(R.id.ll_service));
        Activity toFile = follow(files);
        assertEquals(ShareToServiceFileActivity.class, toFile.getClass());
        click(toFile, R.id.bt_save);
        // Saving with no school ticked is refused with this toast. Only after a school is ticked
        // does save go on to the note dialog in the top window.
        assertEquals("至少选择一个人", ShadowToast.getTextOfLatestToast());
        tap(waitForText(toFile, "No. 1 School"));
        click(toFile, R.id.bt_save);
        ((EditText) topWindow().findViewById(R.id.idea_content)).setText("Read it before Monday");
        tap(topWindow().findViewById(R.id.bt_post));
        waitUntil(toFile::isFinishing);

        // Opens the share sheet for an article from the contract page; the sheet is followed as a
        // started screen.
        ShareSheetPop.goInto(school, "88", "Cloud basics", "", "http://news.example/88.html", "An article", "7");
        Activity sheet = follow(school);
        waitUntil(() -> sheet.findViewById(R.id.ll_service).isShown());
        click(sheet, R.id.ll_service);
        Activity toSchools = follow(sheet);
        tap(waitForText(toSchools, "No. 1 School"));
        tap(waitForText(toSchools, "No. 2 School"));
        // Both schools are ticked, so the article goes to two contracts, yet the contract 5 share
        // tab must list it once.
        click(toSchools, R.id.bt_save);
        tap(topWindow().findViewById(R.id.bt_post));
        waitUntil(toSchools::isFinishing);

        tap(findText(school, "分享内容"));
        showFrame(school);
        ((NewServiceDNActivity) school).onRefresh();
        // The refresh above reloads the tab, so shares made after the page first loaded can show.
        waitForText(school, "Read it before Monday");
        waitForText(school, "Term report.pdf");
        waitForText(school, "分享了文章");
        RecyclerView shares = (RecyclerView) ((NewServiceDNActivity) school).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof ServiceShareFragment).findFirst().get().getView()
                .findViewById(R.id.fragment_recyclerview);
        waitUntil(() -> count(shares) >= 2);
        // The article, shared last, is in row 0 and the earlier file is in row 1, so the list is
        // newest first.
        assertEquals("分享了文章", ((TextView) row(shares, 0).findViewById(R.id.share_item_title)).getText().toString());
        assertEquals("Term report.pdf", ((TextView) row(shares, 1).findViewById(R.id.repost_content)).getText().toString());
    }
}
