/*
 * Seeds two product categories, Cloud (3) and Security (4), each with one product. It opens
 * NewProductListActivity for category 3 through its extras, switches to Security through the
 * category popup, and opens the remaining product. Each step waits for a new_product_sub_list
 * request before it reads the rows. The switch is confirmed by the cat_id in the last request
 * body.
 */
package com.cynezo.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.ui.ProductBrowserActivity;

import org.junit.Test;

/** MI15: products of a category, switch the category, open a product. */
public class ProductCatalogueJobTest extends MiscTestBase {

    @Test
    public void mi15_browseACategorySwitchAndOpenAProduct() throws Exception {
        add("product_class", "catid", "3", "catname", "Cloud");
        add("product_class", "catid", "4", "catname", "Security");
        add("product_sub", "cat_id", "3", "title", "Cloud disk", "description", "d", "thumb", "", "url", "http://p.example/1");
        add("product_sub", "cat_id", "4", "title", "Firewall", "description", "d", "thumb", "", "url", "http://p.example/2");
        // as NewDemandAdapter opens it for a category
        Intent intent = new Intent(context(), NewProductListActivity.class);
        // The cat_id and cat_name extras choose the category that the first request asks for, so
        // the single row is Cloud disk.
        intent.putExtra("cat_id", "3");
        intent.putExtra("cat_name", "Cloud");
        Activity list = launch(intent, NewProductListActivity.class);
        waitUntil(() -> server.lastBody("newcont/new_product_sub_list") != null);
        settle();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.common_lv);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Cloud disk", ((TextView) views(list, R.id.pro_cate_name).get(0)).getText().toString());

        click(list, R.id.ll_all);
        // The popup is kept in a private field named window and is read by reflection, because the
        // test has no other handle on the grid inside it; renaming that field breaks this test.
        java.lang.reflect.Field f = NewProductListActivity.class.getDeclaredField("window");
        f.setAccessible(true);
        GridView grid = (GridView) ((PopupWindow) f.get(list)).getContentView().findViewById(R.id.gr_pop);
        tap(findText(grid, "Security"));
        // The wait checks the cat_id of the last body rather than any body at all, because a body
        // from the first load already exists.
        waitUntil(() -> "4".equals(server.lastBody("newcont/new_product_sub_list").get("cat_id")));
        settle();
        assertEquals("Security", ((TextView) list.findViewById(R.id.cate_name)).getText().toString());
        assertEquals("Firewall", ((TextView) views(list, R.id.pro_cate_name).get(0)).getText().toString());

        tap(views(list, R.id.ll_demand).get(0));
        Intent product = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductBrowserActivity.class.getName(), product.getComponent().getClassName());
        // After the switch the first row is Firewall, so the url is the one seeded for category 4.
        assertEquals("http://p.example/2", product.getStringExtra("url"));
    }
}
