/*
 * Checks the supplies screen from login to a classification tap. A product_class record holding
 * one product is seeded, and the screen is launched the way the service home's tile opens it. Once
 * the product title shows, tapping the classification's name must start the product list screen,
 * and that started intent's extras must carry the seeded classification id and name.
 */
package com.cynezo.app.need.activity;

import static com.cynezo.app.newservice.ServiceTestHelp.logIn;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.fragment.NewProductListActivity;

import org.junit.Test;

import java.util.Collections;

/** SV16: browse the supplies by classification and open one classification's product list. */
public class NewDemandActivityTest extends AppTestBase {

    @Test
    public void sv16_suppliesAreShownByClassificationAndOneOpens() {
        // The catid 7 and catname seeded here are the values the started intent must later carry
        // as cat_id and cat_name.
        add("product_class", "catid", "7", "catname", "Cloud services",
                "products", Collections.singletonList(rec("id", "70", "title", "CloudDisk Pro", "url", "http://p.example/70")));
        Activity main = logIn(server);
        // as the service home's supply tile opens it
        Activity supplies = launch(new Intent(main, NewDemandActivity.class), NewDemandActivity.class);
        waitForText(supplies, "CloudDisk Pro");
        tap(waitForText(supplies, "Cloud services"));
        // Robolectric only records the started intent here, so its target class and extras can be
        // read without the list screen running.
        Intent list = shadowOf(supplies).getNextStartedActivity();
        assertEquals(NewProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("7", list.getStringExtra("cat_id"));
        assertEquals("Cloud services", list.getStringExtra("cat_name"));
    }
}
