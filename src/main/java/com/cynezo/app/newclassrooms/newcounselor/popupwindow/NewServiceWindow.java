/*
 * Shows a list of HonoreBean rows from the "servicesInfo" extra, lets the adapter remove rows, and
 * passes the edited list on. A row tap opens a profile page chosen by the row's groupid. The add
 * button closes this screen and starts ExpertCioTeacher with the list. Dismissing returns the list
 * to the caller with result code 5. The servicesInfo list is shared by the adapter, the removal
 * callback and every exit path, so each of them sees the same edits.
 */
package com.cynezo.app.newclassrooms.newcounselor.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.cynezo.app.newclassrooms.discusscorrelation.bean.HonoreBean;
import com.cynezo.app.newclassrooms.newcounselor.ExpertCioTeacher;
import com.cynezo.app.newclassrooms.newcounselor.adapter.WinAdapter;
import com.cynezo.app.util.UIHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewServiceWindow extends Activity implements View.OnClickListener, WinAdapter.OnItemClickListener {

    private Context context;
    private ListView listview;
    private TextView add_btn;
    private WinAdapter adapter;
    private LinearLayout dismiss_linear;
    /**
     * The empty list is only a starting value: onCreate replaces it with the deserialized extra,
     * and a missing extra leaves this field null.
     */
    private List<HonoreBean> servicesInfo = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_popwindow);
        // The width fills the screen and the height wraps the content, so the popup is only as
        // tall as its rows need.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        listview = (ListView) findViewById(R.id.list_itme);
        add_btn = (TextView) findViewById(R.id.add_btn);
        dismiss_linear = (LinearLayout) findViewById(R.id.dismiss_linear);
        dismiss_linear.setOnClickListener(this);
        servicesInfo = (ArrayList<HonoreBean>) getIntent().getSerializableExtra("servicesInfo");
        adapter = new WinAdapter(this, servicesInfo, this);
        listview.setAdapter(adapter);
        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(NewServiceWindow.this, ExpertCioTeacher.class);
                // The list is sent as it stands, with any rows removed on this screen already
                // gone.
                intent.putExtra("honored", (Serializable) servicesInfo);
                intent.putExtra("Userid", "0");
                startActivity(intent);
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows with groupid "2" open showCommont only when the row's userid differs from
                // the stored user.uid property, so tapping your own row does nothing. Any other
                // groupid opens showExpertDetail. userid must be a decimal integer string, or
                // parseInt throws NumberFormatException.
                if (servicesInfo.get(position).getGroupid().equals("2")) {
                    if (!AppContext.getInstance().getProperty("user.uid").equals(servicesInfo.get(position).getUserid())) {
                        UIHelper.showCommont(NewServiceWindow.this, Integer.parseInt(servicesInfo.get(position).getUserid()));
                    }
                } else {
                    UIHelper.showExpertDetail(NewServiceWindow.this, Integer.parseInt(servicesInfo.get(position).getUserid()));
                }
            }
        });
    }

    /**
     * Runs for touches that no child view consumed. It closes the screen and returns the list just
     * as the dismiss area does.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intent intent = getIntent();
        intent.putExtra("servicesInfo", (Serializable) servicesInfo);
        // Result code 5, with the edited list put back under the same "servicesInfo" key the
        // screen was opened with, so the caller can read the result the same way it sent the data.
        setResult(5, intent);
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dismiss_linear:
                Intent intent = getIntent();
                intent.putExtra("servicesInfo", (Serializable) servicesInfo);
                setResult(5, intent);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // The adapter calls this with a row index. Removing that item from the shared list and
        // then notifying keeps the rows in step with the list. For example, removing index 1 from
        // three rows leaves two, and those two are what either exit path sends.
        servicesInfo.remove(position);
        adapter.notifyDataSetChanged();
    }
}
