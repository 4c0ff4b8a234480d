package com.cynezo.app.widget;

/**
 * Plays one voice recording at a time (a local file or a url) and tells the listener when
 * playback starts and stops (the RecordButtonUtils player without a progress bar). One instance
 * is shared app-wide through AppContext.
 */
public class RecordButtonUtil extends RecordButtonUtils {

    /**
     * Plays the path set by setAudioPath. A clip that is already playing is stopped first.
     */
    public void startPlay() {
        startPlay(null, false, null);
    }
}
