/*
 * Listener with one method that receives the large image URL to preview as a String.
 */
package com.cynezo.app.interf;

public interface OnWebViewImageListener {
    public void showImagePreview(String bigImageUrl);
}
