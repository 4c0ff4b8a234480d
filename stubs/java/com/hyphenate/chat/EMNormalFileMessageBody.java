/*
 * Stand-in for the hyphenate IM SDK: a file message body.
 */
package com.hyphenate.chat;

import java.io.File;

public class EMNormalFileMessageBody extends EMFileMessageBody {
    private final long fileSize;

    public EMNormalFileMessageBody(File file) {
        super(file);
        this.fileSize = file.length();
    }

    @Override
    public String toString() {
        return "file:" + fileName + "," + fileSize;
    }
}
