/* Stand-in for fragmentation swipeback (me.yokeyword.fragmentation_swipeback): an AppCompatActivity whose content
   sits in a SwipeBackLayout, so a drag from the left edge closes it. */
package me.yokeyword.fragmentation_swipeback;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.SwipeBackLayout;

public class SwipeBackActivity extends AppCompatActivity {
    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSwipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mSwipeBackLayout.attachToActivity(this);
    }
}
