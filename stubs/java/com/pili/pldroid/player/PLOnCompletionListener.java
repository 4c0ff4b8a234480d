/*
 * Stand-in for the PLDroid player: hears that the video played to its end.
 */
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
