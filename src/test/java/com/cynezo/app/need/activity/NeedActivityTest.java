/*
 * One test seeds two categories and one demand in each, then opens NeedActivity as the service
 * home's tile does. It narrows the list to IT through the category grid and collects the remaining
 * demand. After the screen is opened again, it checks each row's collect icon. The collectIcon
 * helper reads the drawable id from a row found by its title.
 */
package com.cynezo.app.need.activity;

import static com.cynezo.app.AppTestBase.findText;
import static com.cynezo.app.newservice.ServiceTestHelp.logIn;
import static com.cynezo.app.newservice.ServiceTestHelp.tapItem;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;

import org.junit.Test;

/** SV15: browse all demands, narrow them to a category and collect one. */
public class NeedActivityTest extends AppTestBase {

    @Test
    public void sv15_demandsAreNarrowedToACategoryAndOneIsCollected() {
        add("demand_type", "typeid", "2", "name", "IT");
        add("demand_type", "typeid", "3", "name", "Finance");
        add("demand", "id", 51, "typeid", "2", "title", "Need an ERP consultant", "nickname", "Zhou",
                "content", "Six months", "inputtime", "1700000000", "type_name", "IT");
        add("demand", "id", 52, "typeid", "3", "title", "Audit help wanted", "nickname", "Qian",
                "content", "One week", "inputtime", "1700000100", "type_name", "Finance");
        Activity main = logIn(server);
        // as the service home's demand tile opens it
        main.startActivity(new android.content.Intent(main, NeedActivity.class));
        Activity demands = follow(main);
        waitForText(demands, "Audit help wanted");
        waitForText(demands, "Need an ERP consultant");

        // Opens the category grid that tapItem picks from.
        click(demands, R.id.ll_all_pro);
        tapItem((GridView) demands.findViewById(R.id.gr_pop), "IT");
        // The filter request sends the typeid of IT, 2.
        assertEquals("2", server.lastBody("newcont/all_demand_detail").get("typeid"));
        // Waits until the Finance demand has dropped out of the narrowed list.
        waitUntil(() -> findText(demands, "Audit help wanted") == null);
        View row = (View) findText(demands, "Need an ERP consultant").getParent();
        // The header shows the chosen category's name.
        assertEquals("IT", ((android.widget.TextView) demands.findViewById(R.id.need_titles)).getText().toString());

        tap(row.findViewById(R.id.cell_select));
        waitUntil(() -> server.lastBody("course/course/send_cellections") != null);
        // String.valueOf compares the id whether it was posted as a number or a string.
        assertEquals("51", String.valueOf(server.lastBody("course/course/send_cellections").get("id")));

        // the demands opened again: the one collected shows so, the other not
        main.startActivity(new android.content.Intent(main, NeedActivity.class));
        Activity again = follow(main);
        waitForText(again, "Audit help wanted");
        // Only the collected demand shows collect_on after the reload.
        assertEquals(R.drawable.collect_on, collectIcon(again, "Need an ERP consultant"));
        assertEquals(R.drawable.collect_off, collectIcon(again, "Audit help wanted"));
    }

    private static int collectIcon(Activity demands, String title) {
        // The icon is looked up within the title's parent row, so each title yields its own row's
        // icon.
        ImageView icon = ((View) findText(demands, title).getParent()).findViewById(R.id.iv_iscoll);
        return image(icon);
    }
}
