/*
 * Player states, each holding an int code from -1 to 5 in the package-private value field.
 */
package com.cynezo.app.JCAudioPlayer;

public enum PLAYSTATE {
    MPS_NOFILE(-1),
    MPS_INVALID(0),
    MPS_PREPARE(1),
    //2表示播放状态
    MPS_PLAYING(2),
    //3表示pause表态
    MPS_PAUSE(3),
    READY(4),
    Completion(5);

    int value;
    PLAYSTATE(int value) {
        this.value=value;
    }
}
