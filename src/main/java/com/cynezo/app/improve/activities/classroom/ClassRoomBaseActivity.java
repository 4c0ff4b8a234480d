package com.cynezo.app.improve.activities.classroom;

import com.cynezo.app.improve.activities.BaseActivity;

/**
 * Base of the classroom screens.
 */
public abstract class ClassRoomBaseActivity extends BaseActivity {
}
