/*
 * An activity shown as a full-width popup menu that forwards the "id" and "cmyid" extras it was
 * started with to the next screen. One option opens AddPersonActivity and another opens
 * DialogPopwindow. After starting either screen, the menu finishes itself. Tapping the dismiss
 * area only closes the menu, and touches reaching the activity are consumed.
 */
package com.cynezo.app.newclassrooms.popupwindow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.activity.AddPersonActivity;

public class MemPopwindow extends Activity implements View.OnClickListener {
    LinearLayout imRecord;
    LinearLayout imRecords;
    LinearLayout imText;
    private LinearLayout dismiss_linear;
    String id;
    String cmyid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mem_popwindow);
        // Same window sizing as DialogPopwindow: full width, height wrapping the layout.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        imRecord = (LinearLayout) findViewById(R.id.ll_record);
        imRecords = (LinearLayout) findViewById(R.id.ll_records);
        imText = (LinearLayout) findViewById(R.id.ll_text);
        dismiss_linear = (LinearLayout) findViewById(R.id.dismiss_linear);
        imRecords.setOnClickListener(this);
        imText.setOnClickListener(this);
        dismiss_linear.setOnClickListener(this);
        // Both extras are kept only to be copied into whichever intent onClick builds; absent
        // extras are forwarded as null.
        Intent intent=getIntent();
        id=intent.getStringExtra("id");
        cmyid=intent.getStringExtra("cmyid");
    }

    //消费窗口以外的点击事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public void onClick(View v) {
        // One intent is filled by whichever branch matches. The dismiss branch never uses it.
        Intent intent=new Intent();
        switch (v.getId()){
            case R.id.ll_records:
                intent.setClass(this,AddPersonActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("cmyid",cmyid);
                startActivity(intent);
                // Finishing after startActivity removes the menu, so going back from the next
                // screen does not return to it.
                finish();
                break;
            case R.id.ll_text:
                // DialogPopwindow reads "cmyid" from this intent and sends it with the phone
                // number it collects.
                intent.setClass(this,DialogPopwindow.class);
                intent.putExtra("id",id);
                intent.putExtra("cmyid",cmyid);
                startActivity(intent);
                finish();
                break;
            case R.id.dismiss_linear:
                finish();
                break;

        }
    }
}
