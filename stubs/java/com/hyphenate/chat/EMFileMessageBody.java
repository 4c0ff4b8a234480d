/*
 * Stand-in for the hyphenate IM SDK: a message body that carries a file, by its name and remote
 * URL.
 */
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {
    protected String fileName;
    protected String remoteUrl;

    protected EMFileMessageBody(File file) {
        this.fileName = file.getName();
    }

    public String getFileName() {
        return fileName;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }
}
