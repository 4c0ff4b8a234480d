/*
 * Full-window activity that shows a price taken from the "str" intent extra, with a close button
 * and a pay action. The pay action calls goPay on the open CourseSpecialActivity and then closes
 * this screen.
 */
package com.cynezo.app.newnet.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.newui.activity.CourseSpecialActivity;

public class PriceExplainActivity extends Activity {

    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.wzdl)
    RelativeLayout wzdl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_explain);
        // Must follow setContentView, since the views are looked up in the layout it inflates.
        ButterKnife.bind(this);

        // Makes the window fill the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The extra is placed after the ￥ sign. If the extra is missing, the string concatenation
        // shows "null".
        price.setText("￥ " + getIntent().getStringExtra("str"));
    }

    @OnClick({R.id.close, R.id.wzdl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.wzdl:
                // goPay runs only when CourseSpecialActivity.instance is set. This screen closes
                // in both cases.
                if (CourseSpecialActivity.instance != null) {
                    CourseSpecialActivity.instance.goPay();
                }
                finish();
                break;
        }
    }
}
