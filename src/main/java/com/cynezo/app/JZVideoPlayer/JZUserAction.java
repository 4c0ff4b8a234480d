/*
 * Thirteen integer codes for user actions on a player, numbered 0 to 12 without gaps: starting,
 * pausing, resuming, seeking, completing, changing screen mode and touch seeks.
 */
package com.cynezo.app.JZVideoPlayer;

/**
 * Codes of the user actions on a player.
 */
public interface JZUserAction {

    int ON_CLICK_START_ICON = 0;
    int ON_CLICK_START_ERROR = 1;
    int ON_CLICK_START_AUTO_COMPLETE = 2;

    int ON_CLICK_PAUSE = 3;
    int ON_CLICK_RESUME = 4;
    int ON_SEEK_POSITION = 5;
    int ON_AUTO_COMPLETE = 6;

    int ON_ENTER_FULLSCREEN = 7;
    int ON_QUIT_FULLSCREEN = 8;
    int ON_ENTER_TINYSCREEN = 9;
    int ON_QUIT_TINYSCREEN = 10;

    int ON_TOUCH_SCREEN_SEEK_VOLUME = 11;
    int ON_TOUCH_SCREEN_SEEK_POSITION = 12;
}
