/*
 * Stand-in for the PLDroid player: hears that the video is ready to play.
 */
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
