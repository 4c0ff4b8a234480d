/*
 * Sets activity_org_project_upload_file as its content view when created, and has no further
 * behaviour or state.
 */
package com.cynezo.app.origanzition.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cynezo.app.R;

public class OrgProjectUploadFileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_project_upload_file);
    }
}
