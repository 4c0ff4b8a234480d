package com.cynezo.app.company;

import static com.cynezo.app.AppTestBase.findText;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newservice.activity.NewServiceDNActivityTest;

import org.junit.Test;

import java.util.Collections;

/** C3: work inside one service contract: its tabs list the contract's files and questions. */
public class ServiceContractJobTest extends AppTestBase {

    @Test
    public void c3_contractTabsListTheContractsFilesAndQuestions() {
        add("company_lc", "id", 31, "contract_id", "5", "userid", "21", "nickname", "Wang", "file_name", "Plan.docx",
                "file_url", "http://files.example/plan.docx", "file_size", "2048", "date", "1700000000", "class", "1");
        add("company_lc", "id", 32, "contract_id", "9", "userid", "21", "nickname", "Wang", "file_name", "Other.pdf",
                "file_url", "http://files.example/other.pdf", "file_size", "1024", "date", "1700000100", "class", "0");
        add("company_qust", "id", 41, "ask_id", "41", "contract_id", "5", "ask_desc", "How to grade essays?",
                "answer_status", 0, "answer_time", "1700000000",
                "ask_info", Collections.singletonList(rec("userid", "22", "nickname", "Zhao")),
                "answer_info", Collections.singletonList(rec("userid", "21", "nickname", "Wang", "gs", "No. 1 School")));

        Activity school = NewServiceDNActivityTest.openSchool(server, "0");
        TabLayout tabs = school.findViewById(R.id.tab_layout);

        tabs.getTabAt(2).select();
        waitForText(school, "Plan.docx");
        waitForText(school, "部分");
        assertNull(findText(school, "Other.pdf"));
        assertEquals("5", server.lastBody("enterprise/company/company_detail_lc").get("contract_id"));

        tabs.getTabAt(3).select();
        waitForText(school, "How to grade essays?");
        assertEquals("5", server.lastBody("enterprise/company/company_detail_qust").get("contract_id"));
    }
}
