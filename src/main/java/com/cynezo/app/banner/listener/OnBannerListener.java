package com.cynezo.app.banner.listener;

/**
 * Told which banner page was tapped (0-based, in the order of the images given).
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
