/*
 * Stand-in for the PLDroid player: hears that the video could not be opened.
 */
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    int ERROR_CODE_OPEN_FAILED = -2;

    boolean onError(int errorCode);
}
