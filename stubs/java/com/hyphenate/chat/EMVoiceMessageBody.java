/*
 * Stand-in for the hyphenate IM SDK: a voice message body with its length in seconds.
 */
package com.hyphenate.chat;

import java.io.File;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    public EMVoiceMessageBody(File voiceFile, int duration) {
        super(voiceFile);
        this.length = duration;
    }

    @Override
    public String toString() {
        return "voice:" + fileName + "," + length;
    }
}
