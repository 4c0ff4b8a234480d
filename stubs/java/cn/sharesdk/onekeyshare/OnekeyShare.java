/*
 * Stand-in for ShareSDK onekeyshare: collects the share content; show() shares it to the platform
 * set with setPlatform, or else lets the user pick one of the platforms not hidden from a list
 * dialog. The content passes the customize callback and goes to the platform, which reports the
 * share as done to the callback.
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
    /**
     * This stub offers only these three platforms, while the onekeyshare library lists the
     * platforms configured for the app.
     */
    private static final String[] PLATFORMS = {Wechat.NAME, WechatMoments.NAME, SinaWeibo.NAME};

    private final HashMap<String, Object> params = new HashMap<String, Object>();
    private final List<String> hiddenPlatforms = new ArrayList<String>();
    private String platform;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setFilePath(String filePath) {
        params.put("filePath", filePath);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void addHiddenPlatform(String platform) {
        hiddenPlatforms.add(platform);
    }

    /**
     * No authorization happens here, so there is nothing to turn off.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback customizeCallback) {
        this.customizeCallback = customizeCallback;
    }

    /**
     * The library's show opens its own share panel and hands the content to the real platform.
     * Here a plain AlertDialog is used, and the share only logs and reports completion without
     * sending anything.
     */
    public void show(Context context) {
        if (platform != null) {
            share(platform);
            return;
        }
        final List<String> shown = new ArrayList<String>();
        for (String name : PLATFORMS) {
            if (!hiddenPlatforms.contains(name)) {
                shown.add(name);
            }
        }
        new AlertDialog.Builder(context)
                .setItems(shown.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        share(shown.get(which));
                    }
                })
                .show();
    }

    private void share(String name) {
        Platform target;
        if (WechatMoments.NAME.equals(name)) {
            target = new WechatMoments();
        } else if (SinaWeibo.NAME.equals(name)) {
            target = new SinaWeibo();
        } else {
            target = new Wechat();
        }
        Platform.ShareParams shareParams = new Platform.ShareParams(params);
        if (!TextUtils.isEmpty((String) params.get("url"))) {
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        } else if (!TextUtils.isEmpty((String) params.get("imageUrl"))) {
            shareParams.setShareType(Platform.SHARE_IMAGE);
        } else {
            shareParams.setShareType(Platform.SHARE_TEXT);
        }
        if (customizeCallback != null) {
            customizeCallback.onShare(target, shareParams);
        }
        target.setPlatformActionListener(callback);
        target.share(shareParams);
    }
}
