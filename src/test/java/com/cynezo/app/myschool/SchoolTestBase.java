package com.cynezo.app.myschool;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynezo.app.AppContext;
import com.cynezo.app.AppTestBase;
import com.cynezo.app.util.SpUtils;

import java.util.Arrays;

/** What the school job tests share: a logged-in member of a school with two classes, and rows of lists. */
public abstract class SchoolTestBase extends AppTestBase {

    @org.junit.Before
    public void debugLog() { // TEMP
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    @org.junit.After
    public void debugPaths() { // TEMP
        System.out.println("POSTED " + server.postedPaths());
        for (String path : server.postedPaths()) {
            System.out.println("BODY " + path + " " + server.lastBody(path));
            try {
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.apiBaseUrl() + path).openConnection();
                c.setDoOutput(true);
                c.getOutputStream().write(com.alibaba.fastjson.JSON.toJSONString(server.lastBody(path)).getBytes("UTF-8"));
                java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
                System.out.println("ANSWER " + c.getResponseCode() + " " + new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (Exception e) {
                System.out.println("ANSWER " + e);
            }
        }
    }

    /** Logs in user 7, a member of school 5 (classes 11 and 12, contract 9) and school 6 (class 21). */
    protected Activity schoolMember(String identity) {
        add("users", "id", 7, "userid", 7, "phone", "13800000007", "password", "secret7", "nickname", "Li",
                "groupid", "1", "show_teacher", "0", "is_cmy", "0");
        add("classlist", "cmy_id", "5", "cmy_name", "Sunny School", "cmy_logo", "", "cmy_background", "",
                "contract_id", "9", "class_arr", Arrays.asList(rec("class_id", "11", "class_name", "Class One"),
                        rec("class_id", "12", "class_name", "Class Two")));
        add("classlist", "cmy_id", "6", "cmy_name", "Hill School", "cmy_logo", "", "cmy_background", "",
                "contract_id", "10", "class_arr", Arrays.asList(rec("class_id", "21", "class_name", "Hill Class")));
        add("apply_service_mess", "cmy_id", "5", "project", "0", "identity", identity, "tutor_agree", "0",
                "alert", "0", "type", "0");
        add("notice_board", "cmy_id", "5", "admin_id", "0", "is_teacher", "0", "list", new java.util.ArrayList<>());
        // a user who accepted the privacy notice at an earlier start: the app brings the IM up at its start
        SpUtils.saveBoolean(context(), "isShowSecretDialog", false);
        AppContext.getInstance().initMobAndHXin();
        return loginAs("13800000007", "secret7");
    }

    /** The intent that the Me tab (NewMyInfosFragment.on13click) builds for the stored school. */
    protected static Intent homeIntent(String cmyId, String contractId) {
        Intent intent = new Intent(context(), HomeSchoolActivity.class);
        intent.putExtra("cmy_id", cmyId);
        intent.putExtra("id", cmyId);
        intent.putExtra("contract_id", contractId);
        return intent;
    }

    /** The view of an adapter position, laid out as on a phone screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
