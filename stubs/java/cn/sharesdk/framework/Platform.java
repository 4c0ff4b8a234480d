/*
 * Stand-in for ShareSDK: a share platform. Sharing has no network here: the platform logs the
 * content and reports the share as done to its listener, with the content it was given.
 */
package cn.sharesdk.framework;

import android.util.Log;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_FILE = 8;
    public static final int SHARE_WXMINIPROGRAM = 11;

    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        HashMap<String, Object> content = params.toMap();
        Log.i("ShareSDK", getName() + " share: " + content);
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, content);
        }
    }

    /**
     * The content of a share, by ShareSDK's field names.
     */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<String, Object>();

        public ShareParams(HashMap<String, Object> params) {
            this.params.putAll(params);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public void setWxUserName(String wxUserName) {
            params.put("wxUserName", wxUserName);
        }

        public void setWxPath(String wxPath) {
            params.put("wxPath", wxPath);
        }

        public HashMap<String, Object> toMap() {
            return new HashMap<String, Object>(params);
        }
    }
}
