/*
 * Stand-in for ShareSDK onekeyshare: lets the app change the content per platform before sharing.
 */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
