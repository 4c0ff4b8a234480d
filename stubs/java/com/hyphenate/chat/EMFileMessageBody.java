/*
 * Stand-in for the hyphenate IM SDK: a message body that carries a file, by local path and remote
 * URL.
 */
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {
    protected String fileName;
    protected String localUrl;
    protected String remoteUrl;

    protected EMFileMessageBody(File file) {
        this.localUrl = file.getPath();
        this.fileName = file.getName();
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }
}
