/*
 * Tests of the school picker that forward screens open with a list of schools. The first launches
 * it directly with two schools and checks the result it sets when a row is tapped. The second goes
 * through the whole file-share path, from a downloaded file to the share request. That path picks
 * the second school through `ServiceTestHelp.forResult` and checks that its contract id is what
 * gets sent.
 */
package com.cynezo.app.classroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;
import com.cynezo.app.newservice.ServiceTestHelp;
import com.cynezo.app.newservice.bean.SharePowerBean;

import org.junit.Test;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** MS27: choose the school that a forwarded item goes to. */
public class SwitchSchoolAtyJobTest extends SchoolTestBase {

    /**
     * Sets only the id, name and contract, the three values the picker returns.
     */
    private static SharePowerBean.Schoollist school(String id, String name, String contract) {
        SharePowerBean.Schoollist s = new SharePowerBean.Schoollist();
        s.setCmy_id(id);
        s.setCmy_name(name);
        s.setContract_id(contract);
        return s;
    }

    @Test
    public void ms27_pickTheSchoolToForwardTo() {
        List<SharePowerBean.Schoollist> schools = new ArrayList<>();
        schools.add(school("5", "Sunny School", "9"));
        schools.add(school("6", "Hill School", "10"));
        // as the forward screens (TransmitActivity, TransmitFileActivity) open it
        Intent intent = new Intent(context(), SwitchSchoolAty.class);
        // The cast selects the Serializable overload of `putExtra`; the list and its beans travel
        // serialized.
        intent.putExtra("school_list", (Serializable) schools);
        Activity picker = launch(intent, SwitchSchoolAty.class);
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.rv);
        // The rows keep the list's order, so row 1 is Hill School.
        assertEquals(2, count(list));
        assertEquals("Hill School", ((TextView) row(list, 1).findViewById(R.id.tv)).getText().toString());

        tap(row(list, 1).findViewById(R.id.item));
        // The picker returns result code 2, not RESULT_OK.
        assertEquals(2, shadowOf(picker).getResultCode());
        Intent chosen = shadowOf(picker).getResultIntent();
        assertEquals("6", chosen.getStringExtra("returncmyid"));
        assertEquals("Hill School", chosen.getStringExtra("returncmyname"));
        assertEquals("10", chosen.getStringExtra("returncontraid"));
        // The picker finishes itself once the result is set.
        assertEquals(true, picker.isFinishing());
    }

    @Test
    public void ms27_aDownloadedFileGoesToTheSchoolPicked() throws Exception {
        logIn();
        // The current share role points at school 5 with contract 9; the second school in the list
        // has contract 10.
        add("share_role", "userid", 7, "is_school_adviser", 0, "school_arr", rec("cmy_id", "5", "contract_id", "9", "type", "1"),
                "org_arr", Collections.emptyList(), "school_list", Arrays.asList(
                        rec("cmy_id", "5", "cmy_name", "Sunny School", "contract_id", "9"),
                        rec("cmy_id", "6", "cmy_name", "Hill School", "contract_id", "10")));
        // Seeds the share range for school 6, the school picked below.
        add("range", "cmy_id", "6", "title", Arrays.asList("0", "1", "2"), "class_data", Collections.emptyList());
        Activity files = shareDownload("Term report.pdf");
        // The school choice is in the topmost window, not in the file screen's own views.
        tap(ServiceTestHelp.topWindow().findViewById(R.id.ll_school));
        Activity share = open(started(files));
        click(share, R.id.set_school);
        // `forResult` runs the picker and hands its result back to the share screen, which then
        // shows the chosen name.
        ServiceTestHelp.forResult(share, SwitchSchoolAty.class,
                picker -> tap(row((RecyclerView) picker.findViewById(R.id.rv), 1).findViewById(R.id.item)));
        assertEquals("Hill School", ((TextView) share.findViewById(R.id.create_school_tv)).getText().toString());
        chooseEveryone(share);
        click(share, R.id.tool_share);
        waitUntil(share::isFinishing);
        // Contract 10 belongs to Hill School, so the share went to the picked school and not to
        // the role's school 5.
        assertEquals("10", server.lastBody("enterprise/share/school_file_share").get("contract_id"));
    }
}
