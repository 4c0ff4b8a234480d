/* Stand-in for fragmentation swipeback (me.yokeyword.fragmentation_swipeback): a support Fragment whose view can
   be wrapped in a SwipeBackLayout, so a drag from the chosen edge pops it. */
package me.yokeyword.fragmentation_swipeback;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import me.yokeyword.fragmentation.SwipeBackLayout;

public class SwipeBackFragment extends Fragment {
    private SwipeBackLayout mSwipeBackLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSwipeBackLayout = new SwipeBackLayout(getActivity());
    }

    protected View attachToSwipeBack(View view) {
        if (mSwipeBackLayout.getChildCount() > 0) {
            mSwipeBackLayout.removeAllViews();
        }
        mSwipeBackLayout.attachToFragment(this, view);
        return mSwipeBackLayout;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
