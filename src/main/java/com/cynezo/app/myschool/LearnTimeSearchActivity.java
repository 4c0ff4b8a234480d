/*
 * Shows the activity_learn_time_search layout as a plain AppCompatActivity, outside BaseActivity,
 * with no further setup.
 */
package com.cynezo.app.myschool;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cynezo.app.R;

/**
 * 学习时间搜索界面
 */
public class LearnTimeSearchActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_time_search);

    }
}
