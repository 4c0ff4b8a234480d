package com.cynezo.app.company;

import static com.cynezo.app.AppTestBase.findText;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.activity.MyInterViewActivity;
import com.cynezo.app.newservice.activity.NewServiceDNActivityTest;
import com.cynezo.app.newservice.activity.ServiceDiscussListActivity;

import org.junit.Test;

import java.util.Collections;

/** C3: work inside one service contract: its tabs list the contract's interviews, files, questions and open discussions. */
public class ServiceContractJobTest extends AppTestBase {

    @Test
    public void c3_contractTabsListTheContractsInterviewsFilesQuestionsAndDiscussions() {
        add("company_lc", "id", 31, "contract_id", "5", "userid", "21", "nickname", "Wang", "file_name", "Plan.docx",
                "file_url", "http://files.example/plan.docx", "file_size", "2048", "date", "1700000000", "class", "1");
        add("company_lc", "id", 32, "contract_id", "9", "userid", "21", "nickname", "Wang", "file_name", "Other.pdf",
                "file_url", "http://files.example/other.pdf", "file_size", "1024", "date", "1700000100", "class", "0");
        add("company_qust", "id", 41, "ask_id", "41", "contract_id", "5", "ask_desc", "How to grade essays?",
                "answer_status", 0, "answer_time", "1700000000",
                "ask_info", Collections.singletonList(rec("userid", "22", "nickname", "Zhao")),
                "answer_info", Collections.singletonList(rec("userid", "21", "nickname", "Wang", "gs", "No. 1 School")));
        add("interview", "contract_id", "5", "type", "0", "title", "Goals of the year", "reply_count", "2");
        add("interview", "contract_id", "5", "type", "1", "title", "Staffing plan", "nickname", "Wang", "reply_count", "1");
        add("interview", "contract_id", "9", "type", "1", "title", "Another school's plan", "reply_count", "0");
        add("discuss", "parent_id", "5", "titles", "Budget for books", "date", "1700000000", "reply_count", "3");
        add("discuss", "parent_id", "9", "titles", "Another school's budget", "date", "1700000000", "reply_count", "0");

        Activity school = NewServiceDNActivityTest.openSchool(server, "0");
        // the first tab, 访谈: the standard interviews and the adviser's own, of this contract only
        waitForText(school, "Goals of the year");
        assertNull(findText(school, "Another school's plan"));
        tap(waitForText(school, "Staffing plan"));
        assertEquals(MyInterViewActivity.class.getName(), shadowOf(school).getNextStartedActivity().getComponent().getClassName());

        tap(findText(school, "知识库"));
        showFrame(school);
        waitForText(school, "Plan.docx");
        waitForText(school, "部分");
        assertNull(findText(school, "Other.pdf"));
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
        assertEquals(String.valueOf(server.records("discuss").get(0).get("id")), discussion.getIntent().getStringExtra("questionId"));
    }
}
