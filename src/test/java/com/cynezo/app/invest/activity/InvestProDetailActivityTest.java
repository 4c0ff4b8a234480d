package com.cynezo.app.invest.activity;

import static com.cynezo.app.newservice.ServiceTestHelp.logIn;
import static com.cynezo.app.newservice.ServiceTestHelp.topWindow;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForDialogText;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.invest.MainInvestActivityTest;

import org.junit.Test;

import java.util.Map;

/** SV26: ask the owner of a project for access to its business plan. */
public class InvestProDetailActivityTest extends AppTestBase {

    @Test
    public void sv26_accessToTheBusinessPlanIsRequestedWithAMessage() {
        MainInvestActivityTest.addProject(server);
        server.record("project", 61).put("user_identity", "1"); // an investor: a plain user ("0") has no apply entry
        logIn(server);
        Activity project = launch(InvestProDetailActivity.class, "61");
        waitForText(project, "发布者  Zhou");

        click(project, R.id.ll_apply);
        View popup = topWindow();
        ((EditText) popup.findViewById(R.id.idea_content)).setText("We invest in agritech, may we read the plan?");
        tap(popup.findViewById(R.id.bt_post));
        waitUntil(() -> server.records("bp_apply").size() == 1);
        Map<String, Object> request = server.records("bp_apply").get(0);
        assertEquals("61", request.get("project_id"));
        assertEquals("We invest in agritech, may we read the plan?", request.get("content"));
        assertEquals("7", String.valueOf(request.get("userid")));
        waitForDialogText("您可以到“更多-我感兴趣的项目”中查看申请状态");
    }

    /** The project page as InvestProDetailActivity.goInto opens it. */
    static Activity launch(Class<InvestProDetailActivity> type, String projectId) {
        android.content.Intent intent = new android.content.Intent(context(), type);
        intent.putExtra("project_id", projectId);
        return AppTestBase.launch(intent, type);
    }
}
