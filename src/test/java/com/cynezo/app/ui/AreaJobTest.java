package com.cynezo.app.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.advance.retrofit.RetrofitAPI;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** What the ui/origanzition/improve/advance job tests share: a user who agreed to the privacy terms and logged in. */
public abstract class AreaJobTest extends AppTestBase {

    /** The Retrofit client keeps the base URL of the app's first start; each test is a new start. */
    @Before
    public void newRetrofitClient() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = RetrofitAPI.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** User 7 ("Li"); the privacy consent on the login screen comes first, as on a first run. */
    protected Activity loginUser() {
        add("users", "id", 7, "userid", 7, "phone", "13800000007", "password", "secret7", "nickname", "Li",
                "groupid", "1", "show_teacher", "0", "is_cmy", "0");
        launch(LoginActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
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
