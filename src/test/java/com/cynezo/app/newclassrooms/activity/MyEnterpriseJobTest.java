/*
 * Drives the enterprise screen against stub enterpriselist records, one per company, each holding
 * a single contract. The contract sits in contract_info or contract_infos, while a cmy_info list
 * naming both companies feeds the title's company popup. The main test loads company 5, switches
 * to 6 through the popup, and rates Beta's contract on the write screen. It then relaunches the
 * screen for each company to check that only the rated contract shows 已评价. The second test taps
 * the consultant entry of a company with no contracts.
 */
package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/**
 * NC15: my enterprise (from the Me tab) lists its contracts; I switch company and rate a finished contract, which
 * shows rated when the enterprise is opened again, while the other company's stays to be rated.
 */
public class MyEnterpriseJobTest extends NcTestBase {

    /** The intent that the Me tab builds for company 5 of type 1. */
    static Intent enterpriseIntent(String cmyId) {
        Intent intent = new Intent(context(), MyEnterpriseActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("mytype", "0");
        intent.putExtra("cmyid", cmyId);
        return intent;
    }

    /** A company whose contract stands in its list contractList (contract_info or contract_infos, which the page merges). */
    private void company(String cmyId, String name, String contract, String contractList) {
        // The contract id is "7" followed by the company id, so Beta's is 76, as checked after
        // rating. A status of 1 with is_evaluate 0 is the state the rows are expected to show as
        // 写评价.
        add("enterpriselist", "cmyid", cmyId, "contract_count", "1",
                "herder_infos", rec("cmy_name", name, "userid", "7", "count", "3"),
                "member_infos", Arrays.asList(),
                "cmy_info", Arrays.asList(rec("cmy_id", "5", "cmy_name", "Acme", "type", "1"),
                        rec("cmy_id", "6", "cmy_name", "Beta", "type", "1")),
                "contract_info", Arrays.asList(), "contract_infos", Arrays.asList(),
                contractList, Arrays.asList(rec("id", "7" + cmyId, "name", contract, "status", "1",
                        "begin_date", "1700000000", "end_date", "1710000000", "is_evaluate", "0")));
    }

    @Test
    public void nc15_enterpriseShowsItsContractsSwitchesCompanyAndRatesAContract() {
        member();
        company("5", "Acme", "Acme cloud contract", "contract_info");
        company("6", "Beta", "Beta audit contract", "contract_infos");
        Activity enterprise = launch(enterpriseIntent("5"), MyEnterpriseActivity.class);
        TextView title = (TextView) enterprise.findViewById(R.id.toolbar_title);
        waitUntil(() -> "Acme".contentEquals(title.getText()));
        RecyclerView list = (RecyclerView) enterprise.findViewById(R.id.my_enter_rv);
        waitUntil(() -> findText(list, "Acme cloud contract") != null);
        // the title bar stands above the contracts
        int[] titleAt = new int[2];
        int[] listAt = new int[2];
        title.getLocationInWindow(titleAt);
        list.getLocationInWindow(listAt);
        assertTrue(titleAt[1] + title.getHeight() <= listAt[1]);

        click(enterprise, R.id.toolbar_title);
        // The company chooser is a PopupWindow, read back through the application shadow's latest
        // popup.
        PopupWindow companies = org.robolectric.Shadows.shadowOf((android.app.Application) context()).getLatestPopupWindow();
        tap(findText(companies.getContentView(), "Beta"));
        waitUntil(() -> "Beta".contentEquals(title.getText()));
        // Switching company must send a new enterpriselist request carrying cmyid 6.
        assertEquals("6", server.lastBody("recruit/recruit/enterpriselist").get("cmyid"));

        waitUntil(() -> findText(list, "Beta audit contract") != null);
        TextView rate = rateButton(list, "Beta audit contract");
        assertEquals("写评价", rate.getText().toString());
        tap(rate);
        Activity write = follow(enterprise);
        ((EditText) write.findViewById(R.id.discuss_write_ed)).setText("Quick and thorough");
        click(write, R.id.discuss_send);
        // Text without a rating is refused with this toast. The rating is set only afterwards, so
        // both the refusal and the successful send are covered.
        assertEquals("请给出分数", ShadowToast.getTextOfLatestToast());
        ((SimpleRatingBar) write.findViewById(R.id.discuss_write_rbar)).setRating(5);
        click(write, R.id.discuss_send);
        waitUntil(write::isFinishing);
        Map<String, Object> sent = server.lastBody("recruit/recruit/add_enterprise");
        assertEquals("76", sent.get("question_id")); // Beta's contract
        // The rating of 5 goes out as the string "5.0".
        assertEquals("5.0", sent.get("score"));
        waitUntil(() -> "已评价".contentEquals(rateButton(list, "Beta audit contract").getText()));

        // opened again, each company's contract shows whether I rated it
        RecyclerView beta = (RecyclerView) launch(enterpriseIntent("6"), MyEnterpriseActivity.class).findViewById(R.id.my_enter_rv);
        waitUntil(() -> findText(beta, "Beta audit contract") != null);
        assertEquals("已评价", rateButton(beta, "Beta audit contract").getText().toString());
        RecyclerView acme = (RecyclerView) launch(enterpriseIntent("5"), MyEnterpriseActivity.class).findViewById(R.id.my_enter_rv);
        waitUntil(() -> findText(acme, "Acme cloud contract") != null);
        assertEquals("写评价", rateButton(acme, "Acme cloud contract").getText().toString());
    }

    @Test
    public void consultantServiceOpensForAnEnterpriseWithoutContracts() {
        member();
        add("enterpriselist", "cmyid", "5", "contract_count", "0",
                "herder_infos", rec("cmy_name", "Acme", "userid", "7", "count", "3"),
                "member_infos", Arrays.asList(),
                "cmy_info", Arrays.asList(rec("cmy_id", "5", "cmy_name", "Acme", "type", "1")),
                "contract_info", Arrays.asList(), "contract_infos", Arrays.asList());
        Activity enterprise = launch(enterpriseIntent("5"), MyEnterpriseActivity.class);
        TextView title = (TextView) enterprise.findViewById(R.id.toolbar_title);
        waitUntil(() -> "Acme".contentEquals(title.getText()));
        RecyclerView list = (RecyclerView) enterprise.findViewById(R.id.my_enter_rv);
        // The consultant view appears only once the list has been filled, so the test waits for it
        // before tapping.
        waitUntil(() -> list.findViewById(R.id.guwen) != null);
        tap(list.findViewById(R.id.guwen));
        assertEquals(com.cynezo.app.need.activity.NeedWebShareActivity.class.getName(), nextScreen(enterprise));
    }

    /** The rate button of the contract row that the list shows with the contract's name. */
    private static TextView rateButton(RecyclerView list, String contract) {
        android.view.View row = findText(list, contract);
        // The test climbs from the matched text view up to the view whose parent is the
        // RecyclerView, which is the row's root, so btn_pj is looked up in that row alone.
        // findText must find the contract's text, or row is null.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        return (TextView) row.findViewById(R.id.btn_pj);
    }
}
