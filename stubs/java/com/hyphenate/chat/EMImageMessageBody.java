/*
 * Stand-in for the hyphenate IM SDK: an image message body.
 */
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    private boolean sendOriginalImage;
    private String thumbnailUrl;

    public EMImageMessageBody(File imageFile) {
        super(imageFile);
    }

    public boolean isSendOriginalImage() {
        return sendOriginalImage;
    }

    public void setSendOriginalImage(boolean sendOriginalImage) {
        this.sendOriginalImage = sendOriginalImage;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public String toString() {
        return "image:" + fileName;
    }
}
