/*
 * A playable item only has to expose the URL the player loads.
 */
package com.cynezo.app.JCAudioPlayer;

public interface MusicData {
    /**
     * 获取需要播放音频的url
     */
    String getPlayUrl();

}
