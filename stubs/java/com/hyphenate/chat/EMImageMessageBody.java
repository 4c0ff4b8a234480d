/*
 * Stand-in for the hyphenate IM SDK: an image message body.
 */
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    private boolean sendOriginalImage;

    public EMImageMessageBody(File imageFile) {
        super(imageFile);
    }

    public void setSendOriginalImage(boolean sendOriginalImage) {
        this.sendOriginalImage = sendOriginalImage;
    }

    @Override
    public String toString() {
        return "image:" + fileName;
    }
}
