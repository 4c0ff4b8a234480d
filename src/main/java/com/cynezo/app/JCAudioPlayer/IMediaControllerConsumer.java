/*
 * Lets a consumer receive a platform MediaController when one is obtained and be told when it is
 * released.
 */
package com.cynezo.app.JCAudioPlayer;

public interface IMediaControllerConsumer {

    void onObtainMediaController(android.media.session.MediaController mediaController);
    void onReleasedMediaController(android.media.session.MediaController mediaController);
}
