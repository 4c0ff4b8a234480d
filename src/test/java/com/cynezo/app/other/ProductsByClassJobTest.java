/*
 * Tests for NewModFragment hosted in a bare FragmentActivity. Each test seeds product_group
 * records on the fake server, then waits until the fragment has sent two product_list requests and
 * the HTTP client's thread pool is idle. It then finds a class's row by its name and taps a
 * product slot or a video button in that row. The intent that the tap starts is checked: a
 * ProductBrowserActivity with the product's id and title, or an ACTION_VIEW on the product's video
 * URL.
 */
package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.ui.ProductBrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** O17: products listed by class (the leftover list page NewModFragment), and opening one. */
public class ProductsByClassJobTest extends AppTestBase {

    @Test
    public void o17_productsByClassShowAndOpenTheirDetail() {
        // There are two groups: the Cloud class with products 41 and 42, and the Security class
        // with products 51 to 53.
        add("product_group", "id", 1, "cats", Arrays.asList(
                rec("catid", "3", "catname", "Cloud", "products", Arrays.asList(
                        rec("id", "41", "title", "Cloud Box", "username", "Wang"),
                        rec("id", "42", "title", "Cloud Disk", "username", "Wang")))));
        add("product_group", "id", 2, "cats", Arrays.asList(
                rec("catid", "4", "catname", "Security", "products", Arrays.asList(
                        rec("id", "51", "title", "Firewall", "username", "Zhou"),
                        rec("id", "52", "title", "Key Vault", "username", "Zhou"),
                        rec("id", "53", "title", "Scanner", "username", "Zhou")))));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its create-time request is under way before
        // the wait below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewModFragment()).commitNow();

        // the page asks for the list on create and again on resume, and each answer lays the rows out anew
        java.util.concurrent.ThreadPoolExecutor http = (java.util.concurrent.ThreadPoolExecutor) com.cynezo.app.api.ApiHttpClient.getHttpClient().getThreadPool();
        // Two request bodies alone are not enough. The pool must also be idle so that the second
        // answer's layout is finished; otherwise the rows found below could be replaced after they
        // are found.
        waitUntil(() -> server.bodies("newcont/product_list").size() == 2 && http.getActiveCount() == 0);
        JobSteps.waitText(server, host, "Cloud");
        JobSteps.waitText(server, host, "Scanner");
        // The class name's parent view is taken as the row that holds that class's product slots.
        View cloudRow = (View) AppTestBase.findText(host, "Cloud").getParent();
        // product_frame2 is the row's second slot, which in the Cloud class is product 42, Cloud
        // Disk.
        tap(cloudRow.findViewById(R.id.product_frame2));
        // settle lets the click's work run before the started intent is read.
        settle();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(ProductBrowserActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("42", detail.getStringExtra("id"));
        assertEquals("Cloud Disk", detail.getStringExtra("title"));
    }

    @Test
    public void o17_aProductsVideoButtonPlaysItsVideo() {
        add("product_group", "id", 1, "cats", Arrays.asList(
                rec("catid", "3", "catname", "Cloud", "products", Arrays.asList(
                        rec("id", "41", "title", "Cloud Box", "username", "Wang"),
                        rec("id", "42", "title", "Cloud Disk", "username", "Wang", "video", "http://media.example/42.mp4")))));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewModFragment()).commitNow();
        java.util.concurrent.ThreadPoolExecutor http = (java.util.concurrent.ThreadPoolExecutor) com.cynezo.app.api.ApiHttpClient.getHttpClient().getThreadPool();
        waitUntil(() -> server.bodies("newcont/product_list").size() == 2 && http.getActiveCount() == 0);
        JobSteps.waitText(server, host, "Cloud Disk");
        View cloudRow = (View) AppTestBase.findText(host, "Cloud").getParent();
        tap(cloudRow.findViewById(R.id.btn_video2));
        settle();
        Intent play = shadowOf(host).getNextStartedActivity();
        // The video is handed to an ACTION_VIEW intent whose data is the product's URL.
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://media.example/42.mp4", play.getDataString());
    }
}
