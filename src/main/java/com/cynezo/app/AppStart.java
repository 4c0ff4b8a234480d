/*
 * Splash screen that decides on launch whether to show the bundled splash image or a saved
 * advertisement, then sends the user on to the login or main screen. onCreate picks a path. With
 * no network, or with no ad flag saved, the splash fades in over 800 ms. Otherwise a muted video
 * or a remote image is shown for a stored number of seconds, with a skip box counting down. Each
 * path ends in redirectTo, or in finish after opening the ad page, and the isGo flag stops delayed
 * callbacks from navigating again after a skip or ad tap. The static sending flag lets onDestroy
 * stop the MyThread countdown.
 */
package com.cynezo.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.ui.LoginActivity;
import com.cynezo.app.ui.MainActivity;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoView;

import cz.msebera.android.httpclient.Header;

public class AppStart extends Activity {
    private static final String TAG = AppStart.class.getSimpleName();
    ImageView iv_welcome;
    private LinearLayout shape_jump_100;
    private TextView jump_tv;
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public
    void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the main screen is already alive, this splash closes itself. finish() only schedules
        // the close, so onCreate returns right after it.
        Activity mainActivity = AppManager.getActivity(MainActivity.class);
        if (mainActivity != null && !mainActivity.isFinishing()) {
            finish();
            return;
        }
        setContentView(R.layout.app_start);

        // Sets up the shared ImageLoader each time this screen is created: up to 50 MB and 100
        // files on disk, file names hashed with MD5, and the most recently queued task served
        // first (LIFO).
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder( this )
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .discCacheSize(50 * 1024 * 1024)  // 缓存到文件的最大数据
                .discCacheFileCount(100) // 文件数量
                .writeDebugLogs()
                .build();
        //完成配置
        ImageLoader.getInstance().init(config);
        iv_welcome = (ImageView) findViewById(R.id.iv_welcome);
        //七牛播放器
        videoView = (PLVideoView) findViewById(R.id.video_view);
        shape_jump_100 = (LinearLayout) findViewById(R.id.jump_ll);
        jump_tv = (TextView) findViewById(R.id.jump_tv);
        //诸葛
        ZhuGeUtil.getmInstance().addEvent("启动App");
         // Without a network connection the ad can't be loaded, so the video and skip box are
         // hidden and only the bundled splash is shown; the fade runs 800 ms and its end listener
         // calls redirectTo.
         if(!NetUtil.checkNet(this)){
             videoView.setVisibility(View.GONE);
             shape_jump_100.setVisibility(View.GONE);
             iv_welcome.setImageResource(R.drawable.spalshs);
             AlphaAnimation animation = new AlphaAnimation(1.5f, 1.0f);
             animation.setDuration(800);
             iv_welcome.startAnimation(animation);
             animation.setAnimationListener(new Animation.AnimationListener() {
                 @Override
                 public void onAnimationStart(Animation animation) {
                 }
                 @Override
                 public void onAnimationEnd(Animation animation) {
                     redirectTo();
                 }
                 @Override
                 public void onAnimationRepeat(Animation animation) {
                 }
             });
             Log.d("satrt","noNet");
         }else {
             // The ad flag defaults to "0" when it was never saved, so a first launch with network
             // takes the same plain-splash path as the offline case.
             if (SpUtils.getString(AppStart.this,SpUtils.APPSTART_HAVEAD,"0").equals("0")){
                 videoView.setVisibility(View.GONE);
                 shape_jump_100.setVisibility(View.GONE);
                 iv_welcome.setImageResource(R.drawable.spalshs);
                 AlphaAnimation animation = new AlphaAnimation(1.5f, 1.0f);
                 animation.setDuration(800);
                 iv_welcome.startAnimation(animation);
                 animation.setAnimationListener(new Animation.AnimationListener() {
                     @Override
                     public void onAnimationStart(Animation animation) {
                     }
                     @Override
                     public void onAnimationEnd(Animation animation) {
                         redirectTo();
                     }
                     @Override
                     public void onAnimationRepeat(Animation animation) {
                     }
                 });
             }else {
                 // From here an ad is shown: the skip box is visible, and its click sets isGo
                 // before redirecting so the timed fallbacks below find it set and do nothing.
                 shape_jump_100.setVisibility(View.VISIBLE);
                 shape_jump_100.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         isGo = true;
                         redirectTo();
                     }
                 });
                 // Starts the countdown shown in the skip box; it runs beside the ad timer below
                 // and does not itself navigate anywhere.
                 MyThread myThread = new MyThread();
                 myThread.start();
                   //有广告，倒计时
                     if (SpUtils.getString(AppStart.this,SpUtils.APPSTART_ADTYPE,"-1").equals("3")){
                               //视频
                         videoView.setOnTouchListener(new View.OnTouchListener() {
                             @Override
                             public boolean onTouch(View v, MotionEvent event) {
                                 // Any touch on the video opens the ad page with the stored click
                                 // URL (an empty string when none was saved) and closes the
                                 // splash; isGo keeps the delayed fallback from also redirecting.
                                 Intent intent = new Intent(AppStart.this,AppADActivity.class);
                                 intent.putExtra("url",SpUtils.getString(AppStart.this,
                                         SpUtils.APPSTART_ADCLICKURL,""));
                                 startActivity(intent);
                                 isGo = true;
                                 finish();
                                 return false;
                             }
                         });
                         Log.d("satrt","视频");
                         // Options go on the player before the path is set and playback starts;
                         // the volume is zeroed, and the cache directory sits under external
                         // storage.
                         AVOptions options = new AVOptions();
                         options.setInteger("mediacodec", 2);
                         options.setInteger("fast-open", 1);
                         options.setInteger("open-retry-times", 3);
                         options.setString("cache-dir", Environment.getExternalStorageDirectory().getAbsolutePath() + "/CIOPLDroidPlayer");
                         videoView.setAVOptions(options);
                         videoView.setDisplayAspectRatio(2);
                         videoView.setVolume(0, 0);
                         videoView.setVideoPath(SpUtils.getString(AppStart.this,SpUtils.APPSTART_ADPICVIDEOURL,""));
                         videoView.start();

                         // Fallback after the ad duration: the stored value is in seconds (default
                         // "2" here), so "5" gives a 5000 ms delay, and a non-numeric value makes
                         // Integer.valueOf throw. If the user hasn't skipped or tapped by then,
                         // the video is hidden and the splash fades for 800 ms before redirecting.
                         videoView.postDelayed(new Runnable() {
                             @Override
                             public void run() {
                                if (!isGo){
                                    Log.d("satrt","视频之后");
                                    videoView.setVisibility(View.GONE);
                                    iv_welcome.setImageResource(R.drawable.spalshs);
                                    AlphaAnimation animation = new AlphaAnimation(1.5f, 1.0f);
                                    animation.setDuration(800);
                                    iv_welcome.startAnimation(animation);
                                    animation.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {
                                        }
                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            redirectTo();
                                        }
                                        @Override
                                        public void onAnimationRepeat(Animation animation) {
                                        }
                                    });
                                }
                             }
                         }, Integer.valueOf(SpUtils.getString(AppStart.this,SpUtils.APPSTART_ADTIMELONG,"2"))*1000);
                     }else {
                                   //图片
                         iv_welcome.setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View v) {
                                 // Tapping the ad image opens the ad page and closes the splash,
                                 // the same as the video touch path.
                                 Intent intent = new Intent(AppStart.this,AppADActivity.class);
                                 intent.putExtra("url",SpUtils.getString(AppStart.this,
                                         SpUtils.APPSTART_ADCLICKURL,""));
                                 startActivity(intent);
                                 isGo = true;
                                 finish();
                             }
                         });
                         Log.d("satrt","广告图片");
                         videoView.setVisibility(View.GONE);
                         // Glide loads the stored ad URL into the welcome view, with
                         // DiskCacheStrategy.SOURCE keeping the downloaded original in its disk
                         // cache.
                         Glide.with(AppStart.this).load(
                                 SpUtils.getString(AppStart.this, SpUtils.APPSTART_ADPICVIDEOURL, ""))
                                 .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_welcome);
                         // After the ad duration the bundled splash replaces the ad image, then a
                         // second 800 ms timer redirects; isGo is checked at both steps, since the
                         // user may skip or tap in between.
                         iv_welcome.postDelayed(new Runnable() {
                             @Override
                             public void run() {
                             if (!isGo){
                                 Log.d("satrt","广告图片之后");
                                 iv_welcome.setImageResource(R.drawable.spalshs);
                                 iv_welcome.postDelayed(new Runnable() {
                                     @Override
                                     public void run() {
                                         if (!isGo) {
                                             redirectTo();
                                         }
                                     }
                                 }, 800);

                             }
                             }
                         }, Integer.valueOf(SpUtils.getString(AppStart.this,SpUtils.APPSTART_ADTIMELONG,"2"))*1000);
                     }
             }
         }
        //删除缓存的分类
        if (SpUtils.getBoolean(this, "need_delete_cache", true)){
            // Runs once: the flag defaults to true, so the first launch empties the saved
            // "new_sel_cats" string and then stores false; commit writes synchronously before the
            // flag changes.
            getSharedPreferences("cats",MODE_PRIVATE).edit().putString("new_sel_cats","").commit();
            SpUtils.saveBoolean(this, "need_delete_cache", false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the splash becomes visible, not only on create, so returning to it calls
        // AddPoints again.
        AddPoint();
    }

    private void AddPoint() {
       // Both response handlers are empty, so the outcome of AddPoints never affects the splash
       // flow.
       CyneZoApi.AddPoints(new TextHttpResponseHandler() {
           @Override
           public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

           }

           @Override
           public void onSuccess(int i, Header[] headers, String s) {

           }
       });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void redirectTo() {
        Intent intent;
        // Picks the target from the login state held by AppContext; finish afterwards removes the
        // splash, so Back does not return to it.
        if (!AppContext.getInstance().isLogin()) {
            intent = new Intent(this, LoginActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing sending ends the MyThread loop at its next condition check, up to about a
        // second later; playback is stopped only when the view exists, because the early-exit path
        // in onCreate never looks it up.
        sending = false;
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }
    //倒计时

      public static boolean sending = false;
      /**
       * Set when the user skips or taps the ad; the delayed fallbacks check it so they do not
       * navigate a second time.
       */
      private boolean     isGo      = false;

      private PLVideoView videoView;

    /**
     * Counts down once per second from the stored ad duration (default "1" here) to zero. With
     * "3", the skip box shows 3, 2 and 1 at one-second steps, and the tick for 0 clears sending
     * and hides the box. Each tick reaches the views through runOnUiThread and then jump_tv.post,
     * since this thread can't touch them directly.
     */
    class MyThread extends Thread {
        @Override
        public void run() {
            // sending is static and so shared by every instance; setting it here lets the loop run
            // again after an earlier onDestroy cleared it.
            sending = true;
            for (int i = Integer.valueOf(SpUtils.getString(AppStart.this,SpUtils.APPSTART_ADTIMELONG,"1"));
                 i >= 0 && sending; i--) {
                try {
                    final int finalIndex = i;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            jump_tv.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (finalIndex == 0) {
                                        sending = false;
                                         runOnUiThread(new Runnable() {
                                             @Override
                                             public void run() {
                                                 shape_jump_100.setVisibility(View.GONE);
                                             }
                                         });
                                     }else{
                                        jump_tv.setText(finalIndex+"");}
                                }
                            });
                        }
                    });
                    // An interrupt only prints the stack trace, and the loop goes on to the next
                    // count.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
