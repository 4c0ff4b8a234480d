/*
 * Base for classroom screens that closes the screen when the toolbar's up arrow is pressed.
 */
package com.cynezo.app.improve.activities.classroom;

public abstract class BaseClassRoomBackActivity extends ClassRoomBaseActivity {
    @Override
    protected void initWindow() {
        super.initWindow();

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }
}
