/*
 * Hosts FragmentCio alone in R.id.container under the title set in onCreate. It also keeps a
 * vipService flag, read from the launching intent and exposed through a getter and setter. The
 * back image finishes the activity.
 */
package com.cynezo.app.newclassrooms.newcounselor;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.newcounselor.fragment.FragmentCio;

public class newServicePackgeList extends FragmentActivity implements View.OnClickListener {


    @Bind(R.id.my_diss_back)
    ImageView myDissBack;

    @Bind(R.id.text_title)
    TextView textTitle;
    private String id;

    private boolean vipService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_service_packgelist);
        // Binding must follow setContentView so the views exist, since textTitle is used right
        // after.
        ButterKnife.bind(this);
        textTitle.setText("顾问服务");
        // Defaults to false when the extra is absent.
        vipService=getIntent().getBooleanExtra("vipService",false);
        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the cost that the change may be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,new FragmentCio()).commitAllowingStateLoss();

    }

    public boolean isVipService() {
        return vipService;
    }

    public void setVipService(boolean vipService) {
        this.vipService = vipService;
    }

    @Override
    @OnClick({R.id.my_diss_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_diss_back:
                finish();
                break;
        }
    }

}
