/*
 * Hosts StudentTutorFragment in the layout's container view. commitAllowingStateLoss lets the
 * transaction run even after state is saved, at the risk of losing it on restore.
 */
package com.cynezo.app.myschool;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.cynezo.app.R;
import com.cynezo.app.myschool.fragment.StudentTutorFragment;

/*家教服务*/
public class TutorServiceActivity extends FragmentActivity {

    /**
     * Public, static and mutable, so one value is shared by all instances and other classes can
     * change it.
     */
    public static String editType = "expert";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutor_service_layout);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new StudentTutorFragment()).commitAllowingStateLoss();
    }
}
