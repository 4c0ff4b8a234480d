/*
 * Display contract for an item: a music title and an integer music id.
 */
package com.cynezo.app.JCAudioPlayer;

public interface ShowModelI {

    public String getMusicTitle();

    /**
     * 获取音乐id
     */
    public int getMusicId();

}
