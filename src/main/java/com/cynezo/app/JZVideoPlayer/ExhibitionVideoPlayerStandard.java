/*
 * Decides the back button's visibility after every setUp and every control-visibility change, on
 * top of the standard player. Outside full screen it sends back clicks to onViewClickListener
 * instead of the parent's own handling. In full screen the button is always shown and clicks go to
 * the parent. In tiny-window mode its visibility is left as the parent set it.
 */
package com.cynezo.app.JZVideoPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cynezo.app.R;

/**
 * The player of the exhibition pages: its back button also shows outside full screen, unless
 * showBackButton is false, and there it goes to the page through onViewClickListener.
 */
public class ExhibitionVideoPlayerStandard extends JZVideoPlayerStandard {

    /**
     * Read only when updateBackButton runs, so a change takes effect at the next setUp or
     * control-visibility change.
     */
    public boolean showBackButton = true;

    public ExhibitionVideoPlayerStandard(Context context) {
        super(context);
    }

    public ExhibitionVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects);
        updateBackButton();
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
        updateBackButton();
    }

    private void updateBackButton() {
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            backButton.setVisibility(View.VISIBLE);
        } else if (currentScreen != SCREEN_WINDOW_TINY) {
            backButton.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Returning here skips super.onClick, so the parent handles back only in full screen; with
        // no listener set, the click does nothing.
        if (v.getId() == R.id.back && currentScreen != SCREEN_WINDOW_FULLSCREEN) {
            if (onViewClickListener != null) {
                onViewClickListener.OnButtonClick(v.getId());
            }
            return;
        }
        super.onClick(v);
    }
}
