package com.cynezo.app.need;

import static com.cynezo.app.newservice.ServiceTestHelp.logIn;
import static com.cynezo.app.newservice.ServiceTestHelp.tab;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.need.activity.MyCouponActivity;
import com.cynezo.app.need.activity.NeedActivity;

import org.junit.Test;

import java.util.Collections;

/** SV14: the service tab shows the service home with the latest demands; its demand tile opens the demands. */
public class MainNeedFramentTest extends AppTestBase {

    @Test
    public void sv14_serviceHomeShowsLatestDemandsAndOpensTheDemandChannel() {
        add("main_need", "zj_hd", Collections.singletonList(rec("id", "1", "type", "4", "image", "http://img.example/b.png",
                        "title", "Spring fair", "url", "http://ads.example/fair")),
                "zx_dt", Collections.emptyList(), "hot_sup", Collections.emptyList(),
                "jx_hd", Collections.singletonList(rec("id", "7", "title", "Spring coupons", "introduce", "Ten off")),
                "jx_kc", Collections.emptyList(),
                "zx_demand", Collections.singletonList(rec("id", "51", "title", "Need an ERP consultant", "nickname", "Zhou",
                        "content", "Six months, on site", "inputtime", "1700000000", "type_name", "IT")));
        Activity main = logIn(server);
        tab(main, R.id.main_tab_service);
        waitForText(main, "Need an ERP consultant");
        waitForText(main, "Six months, on site");

        click(main, R.id.ll_demand);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NeedActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.postedPaths().contains("newcont/newcont/main_need_infos"));

        // an event card of the same page
        tap(waitForText(main, "Spring coupons"));
        assertEquals(MyCouponActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
