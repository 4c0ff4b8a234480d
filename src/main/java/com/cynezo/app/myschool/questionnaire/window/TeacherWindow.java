/*
 * An activity shown as a full-width, wrap-height panel that offers three options for a
 * questionnaire named by the "id" and "title" intent extras. A touch that no view consumes closes
 * the panel. The dismiss option sets utils.isDel before closing, and the check option opens
 * MultipleSettingActivity with the same id and title. Every click ends by finishing the panel.
 */
package com.cynezo.app.myschool.questionnaire.window;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.questionnaire.teacher.MultipleSettingActivity;
import com.cynezo.app.myschool.questionnaire.utils.utils;

public class TeacherWindow extends Activity implements View.OnClickListener {
    private LinearLayout dismiss_linear, check_linear, fin_linear;
    private String id, title;
    private TextView Title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_window);
        // Overrides the layout's window size so the panel spans the screen width and is only as
        // tall as its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dismiss_linear = (LinearLayout) findViewById(R.id.dismiss_linear);
        fin_linear = (LinearLayout) findViewById(R.id.fin_linear);
        check_linear = (LinearLayout) findViewById(R.id.check_linear);
        Title = (TextView) findViewById(R.id.title);
        dismiss_linear.setOnClickListener(this);
        check_linear.setOnClickListener(this);
        fin_linear.setOnClickListener(this);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        Title.setText(title);
    }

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
                // This assignment still runs after finish(), because finish only schedules the
                // activity to close. The flag is left for other code to read.
                utils.isDel = 1;
                break;
            case R.id.fin_linear:
                finish();
                break;
            case R.id.check_linear:
                Intent intent = new Intent(this, MultipleSettingActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
        }
        // Runs after every branch, including the check option, so the panel also closes once
        // MultipleSettingActivity has been started.
        finish();
    }
}
