package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.Arrays;

/** NU7: a company's booth at an exhibition: its intro and comments, and a comment of mine. */
public class ExhibitionBoothJobTest extends AppTestBase {

    @Test
    public void nu7_boothShowsTheCompanyAndTakesAComment() {
        JobSteps.user(server);
        add("exhibition_company", "id", "61", "ex_id", "51", "type", "1", "is_cs", "0", "is_xz", "0", "cs_num", "0",
                "member_info", rec("is_submit", "1"),
                "company_info", rec("company_id", "61", "name", "ACME Cloud", "description", "Clouds for factories",
                        "video", ""),
                "comment_info", Arrays.asList(rec("id", "1", "userid", "9", "nickname", "Zhao",
                        "content", "Nice booth", "reply_num", "0", "reply", Arrays.asList())),
                "people_info", Arrays.asList(), "product_info", Arrays.asList(), "recruit_info", Arrays.asList(),
                "ppt_info", Arrays.asList(), "cs_record", Arrays.asList());
        add("type", "id", "3", "ex_id", "51", "type_name", "Cloud services");
        add("type", "id", "4", "ex_id", "51", "type_name", "Networks");
        JobSteps.login();
        // the exhibitor categories, then the booth as a category's company row opens it
        Intent categories = new Intent(context(), ExhiClassifyListActivity.class);
        categories.putExtra("ex_id", "51");
        Activity types = launch(categories, ExhiClassifyListActivity.class);
        android.support.v7.widget.RecyclerView typeList = types.findViewById(R.id.base_recycler_view);
        waitUntil(() -> count(typeList) == 2);
        assertRowsShown(typeList, 2);
        tap(findText(types, "Networks"));
        Intent chosen = JobSteps.started(types);
        assertEquals(ExhiClassify2Activity.class.getName(), chosen.getComponent().getClassName());
        assertEquals("4", chosen.getStringExtra("type_id"));
        Intent intent = new Intent(context(), ExhibitionDetailActivity.class);
        intent.putExtra("company_id", "61");
        intent.putExtra("ex_id", "51");
        final Activity booth = launch(intent, ExhibitionDetailActivity.class);
        JobSteps.waitText(server, booth, "欢迎进入ACME Cloud服务展位");
        // the comments are the last section: scroll down to them
        ((android.support.v7.widget.RecyclerView) booth.findViewById(R.id.recyclerview)).scrollToPosition(4);
        JobSteps.waitText(server, booth, "Nice booth");

        ((EditText) booth.findViewById(R.id.et_common)).setText("When is the demo?");
        click(booth, R.id.tv_send);
        JobSteps.waitText(server, booth, "When is the demo?");
        assertEquals("61", server.lastBody("v2/Government/add_comment").get("company_id"));
        assertEquals("1", server.lastBody("v2/Government/add_comment").get("max_id"));
    }
}
