package com.cynezo.app.widget;

import android.widget.ProgressBar;

/**
 * Plays one voice comment at a time and moves the row's progress bar while it plays (the
 * RecordButtonUtils player without an item id). Rows create their own instance; AppContext also
 * holds one that screens share.
 */
public class NewRecordButtonUtil extends RecordButtonUtils {

    /**
     * Plays the path set by setAudioPath; progressBar follows the playback.
     */
    public void startPlay(ProgressBar progressBar) {
        startPlay(null, true, progressBar);
    }
}
