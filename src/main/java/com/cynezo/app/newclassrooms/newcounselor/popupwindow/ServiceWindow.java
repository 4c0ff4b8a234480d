/*
 * Read-only version of the service popup. It lists the service advisers of the single
 * ServiceInfoBean passed in the "serviceInfo" extra, with the add button hidden. A row tap opens a
 * profile page chosen by the adviser's groupid. Any unconsumed touch, or a tap on the dismiss
 * area, finishes the screen without setting a result.
 */
package com.cynezo.app.newclassrooms.newcounselor.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.newcounselor.adapter.WindowAdapter;
import com.cynezo.app.newclassrooms.newcounselor.bean.ServiceInfoBeans;
import com.cynezo.app.util.UIHelper;

public class ServiceWindow extends Activity implements View.OnClickListener {

    private Context context;
    private ListView listview;
    private TextView add_btn;
    private WindowAdapter adapter;
    private LinearLayout dismiss_linear;
    private ServiceInfoBeans.ServiceInfoBean serviceInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_popwindow);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        listview = (ListView) findViewById(R.id.list_itme);
        add_btn = (TextView) findViewById(R.id.add_btn);
        // This shares its layout with the editable popup, so the add button is removed here
        // because nothing can be added or sent on.
        add_btn.setVisibility(View.GONE);
        dismiss_linear = (LinearLayout) findViewById(R.id.dismiss_linear);
        dismiss_linear.setOnClickListener(this);
        serviceInfo = (ServiceInfoBeans.ServiceInfoBean) getIntent().getSerializableExtra("serviceInfo");
        adapter = new WindowAdapter(this, serviceInfo);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index into getService_adviser(), so the adapter must show that list in
                // the same order. Groupid "2" opens showCommont unless the adviser is the stored
                // user.uid, in which case the tap is ignored. Other groupids open
                // showExpertDetail. userid must be numeric for parseInt.
                if (serviceInfo.getService_adviser().get(position).getGroupid().equals("2")) {
                    if (!AppContext.getInstance().getProperty("user.uid").equals(serviceInfo.getService_adviser().get(position).getUserid())) {
                        UIHelper.showCommont(ServiceWindow.this, Integer.parseInt(serviceInfo.getService_adviser().get(position).getUserid()));
                    }
                } else {
                    UIHelper.showExpertDetail(ServiceWindow.this, Integer.parseInt(serviceInfo.getService_adviser().get(position).getUserid()));
                }
            }
        });
    }

    /**
     * Finishes with no setResult, because this screen changes no data.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dismiss_linear:
                finish();
                break;
        }
    }
}
