/*
 * Plays a live stream full screen and rotated. initView configures the player from intent extras
 * and starts the url, and the lifecycle methods tie playback to visibility: onResume starts it
 * again and reapplies the fullscreen flag, onPause pauses it, and onDestroy stops it. The back
 * image finishes the activity.
 */
package com.cynezo.app.classroom;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class LiveFitActivity extends BaseActivity {

    private ImageView back_iv;
    private PLVideoTextureView mVideoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_fit;
    }

    @Override
    public void initView() {
        back_iv = (ImageView) findViewById(R.id.back_iv);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mVideoView = (PLVideoTextureView) findViewById(R.id.VideoView);

        AVOptions options = new AVOptions();

        // the unit of timeout is ms
        options.setInteger("timeout", 10 * 1000);
        // Some optimization with buffering mechanism when be set to 1
        options.setInteger("live-streaming", 1);

        // 1 -> hw codec enable, 0 -> disable [recommended]
        options.setInteger("mediacodec", 0);

        // The disable-log extra defaults to false, so without it log-level is 0; when it is set to
        // true the value is 5.
        options.setInteger("log-level", getIntent().getBooleanExtra("disable-log", false) ? 5 : 0);

        mVideoView.setAVOptions(options);

        //翻转90度，填充父布局（实现横屏）
        mVideoView.setDisplayOrientation(270);
        mVideoView.setDisplayAspectRatio(2);

        // The stream address comes from the url extra and must be set before start.
        mVideoView.setVideoPath(getIntent().getStringExtra("url"));
        mVideoView.start();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each touch sets the fullscreen flag again before the normal touch handling.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        // onResume follows creation, so start also runs right after the start in initView when the
        // screen first appears.
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();

        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mVideoView.stopPlayback();
    }

    /**
     * There is nothing to load here; all setup is in initView.
     */
    @Override
    public void initData() {

    }
}
