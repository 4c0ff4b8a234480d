package com.cynezo.app.advance;

import android.support.v7.app.AppCompatActivity;

/**
 * Main Live view
 */
public class DisMainLiveActivity extends AppCompatActivity {
}
