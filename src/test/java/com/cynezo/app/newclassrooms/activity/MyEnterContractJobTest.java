package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;

import org.junit.Test;

import java.util.Arrays;

/** NC16: a contract's hub (a contract row of my enterprise) shows its header and advisers and opens Q&A and files. */
public class MyEnterContractJobTest extends NcTestBase {

    /** The intent that MyEnterpriseActivity builds for a tapped contract row. */
    static Intent contractIntent(String id) {
        Intent intent = new Intent(context(), MyEnterContractActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("status", "0");
        intent.putExtra("time", "2023/11/14-2024/03/09");
        intent.putExtra("type", "0");
        intent.putExtra("cmyid", "5");
        intent.putExtra("titile", "Acme");
        return intent;
    }

    @Test
    public void nc16_contractHubShowsAdvisersAndOpensQuestionsAndFiles() {
        member();
        add("enter_contractlist", "id", "71", "header_infos", rec("userid", "7", "contract_name", "Cloud audit",
                        "cmy_name", "Acme", "contract_desc", "", "staff_avatar", Arrays.asList("a", "b")),
                "adviser_list", Arrays.asList(rec("id", "1", "userid", "31", "nickname", "Wu Ming", "groupid", "4", "ldentity", "1",
                        "gs", "Acme", "zy", "CIO")),
                "lecture_infos", Arrays.asList(), "member_infos", Arrays.asList(), "notice", Arrays.asList());
        add("fileslist", "parent_id", "71", "file_name", "audit-plan.ppt", "file_size", "2097152", "nickname", "Wu",
                "share_date", "1700000000", "file_url", "");
        Activity hub = launch(contractIntent("71"), MyEnterContractActivity.class);
        RecyclerView list = (RecyclerView) hub.findViewById(R.id.rv_zhangjie);
        waitUntil(() -> count(list) == 2); // the header and one adviser
        assertNotNull(rowOf(list, "Wu Ming"));

        tap(rowOf(list, "Cloud audit").findViewById(R.id.answers_count));
        Intent answers = shadowOf(hub).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), answers.getComponent().getClassName());
        assertEquals("71", answers.getStringExtra("id"));

        tap(rowOf(list, "Cloud audit").findViewById(R.id.files_count));
        Activity files = follow(hub);
        assertEquals(FilesActivity.class, files.getClass());
        waitForText(files, "audit-plan.ppt");
    }
}
