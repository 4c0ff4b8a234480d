package com.cynezo.app.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynezo.app.AppTestBase;

/** What the ui/origanzition/improve/advance job tests share: a logged-in user and the rows of a list. */
public abstract class AreaJobTest extends AppTestBase {

    /** User 7 ("Li") logs in through the login screen; returns the main screen. */
    protected Activity loginUser() {
        add("users", "id", 7, "userid", 7, "phone", "13800000007", "password", "secret7", "nickname", "Li",
                "groupid", "1", "show_teacher", "0", "is_cmy", "0");
        return loginAs("13800000007", "secret7");
    }

    /** The row at the position of a list, laid out as on a phone screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }
}
