/*
 * Keeps a comment screen's keyboard and emotion panel from fighting over space: tapping the
 * emotion button swaps the soft keyboard for the panel, and tapping the text field or pressing
 * back swaps it back. Callers get an instance from with(), call bindToContent, setEmotionView,
 * bindToEditText and bindToEmotionButton, then call build(). The touch and click listeners and
 * interceptBackPress read mEmotionLayout, mContentView and mEditText at event time, so all three
 * must be bound before the user can tap. Each swap that involves the keyboard runs
 * lockContentHeight, then the swap, then unlockContentHeightDelayed, so the resizing window does
 * not make the content jump. Every keyboard height that is measured is saved in SharedPreferences,
 * so the panel can copy that height later.
 */
package com.cynezo.app.other.UI;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 评论输入框与表情面板的切换：点表情按钮时收起软键盘、显示表情面板（高度取上次软键盘的高度），
 * 再点或点输入框时收起表情面板、弹出软键盘。切换时先锁住内容区高度，免得界面跳动。
 */
public class EmotionInputDetector {

    /**
     * Preferences file and key that hold the last keyboard height measured above zero, in pixels.
     */
    private static final String SHARE_PREFERENCE_NAME = "EmotionKeyboard";
    private static final String SHARE_PREFERENCE_TAG = "soft_input_height";

    private Activity mActivity;
    private InputMethodManager mInputManager;
    private SharedPreferences sp;
    /**
     * Dereferenced without a null check by both listeners and interceptBackPress, so
     * setEmotionView must run before any of them fires.
     */
    private View mEmotionLayout;
    private EditText mEditText;
    private View mContentView;

    /**
     * Private, so instances come only from with(), which fills the activity, input manager and
     * preferences.
     */
    private EmotionInputDetector() {
    }

    public static EmotionInputDetector with(Activity activity) {
        EmotionInputDetector emotionInputDetector = new EmotionInputDetector();
        emotionInputDetector.mActivity = activity;
        emotionInputDetector.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        emotionInputDetector.sp = activity.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return emotionInputDetector;
    }

    public EmotionInputDetector bindToContent(View contentView) {
        mContentView = contentView;
        return this;
    }

    public EmotionInputDetector bindToEditText(EditText editText) {
        mEditText = editText;
        // The field takes focus as soon as it is bound, so the caret is in place before the first
        // tap.
        mEditText.requestFocus();
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on the finger-up of a tap and only while the panel is open: the panel
                // closes and the keyboard is requested, with the content height held for 200 ms
                // across the swap.
                if (event.getAction() == MotionEvent.ACTION_UP && mEmotionLayout.isShown()) {
                    lockContentHeight();
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();
                }
                // Returning false leaves the event to the EditText's own handling, so caret
                // placement and focus still happen.
                return false;
            }
        });
        return this;
    }

    public EmotionInputDetector bindToEmotionButton(View emotionButton) {
        emotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are three cases. If the panel is open, it is hidden and the keyboard comes
                // back. If the keyboard is up, the two are swapped with the height lock. If
                // neither is showing, the panel simply opens and there is no lock, because no
                // keyboard is leaving.
                if (mEmotionLayout.isShown()) {
                    lockContentHeight();
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();
                } else {
                    // Measuring the keyboard here also stores its height as a side effect of
                    // getSupportSoftInputHeight.
                    if (isSoftInputShown()) {
                        lockContentHeight();
                        showEmotionLayout();
                        unlockContentHeightDelayed();
                    } else {
                        showEmotionLayout();
                    }
                }
            }
        });
        return this;
    }

    public EmotionInputDetector setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    public EmotionInputDetector build() {
        // ALWAYS_HIDDEN keeps the keyboard closed when the screen opens. ADJUST_RESIZE shrinks the
        // window when the keyboard appears, and lockContentHeight exists to counter that
        // shrinking.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Does nothing if bindToEditText has not run yet, because hideSoftInput needs the field's
        // window token.
        hideSoftInput();
        return this;
    }

    /**
     * 表情面板打开时，返回键先收起面板并返回 true；否则返回 false，由界面自己处理
     */
    public boolean interceptBackPress() {
        if (mEmotionLayout.isShown()) {
            // Passes false so that back only closes the panel and does not raise the keyboard.
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }

    private void showEmotionLayout() {
        // The height is measured before the keyboard is asked to close, so the reading still
        // includes it. For example, an open keyboard of 830 px gives a panel of 830 px, and that
        // value is stored. If the keyboard is closed, the stored height is used, or 787 if none
        // has been stored.
        int softInputHeight = getSupportSoftInputHeight();
        if (softInputHeight == 0) {
            softInputHeight = sp.getInt(SHARE_PREFERENCE_TAG, 787);
        }
        hideSoftInput();
        // The new height takes effect in the layout pass that the visibility change from GONE to
        // VISIBLE requests.
        mEmotionLayout.getLayoutParams().height = softInputHeight;
        mEmotionLayout.setVisibility(View.VISIBLE);
    }

    public void hideEmotionLayout(boolean showSoftInput) {
        // If the panel is already hidden, nothing happens, so the keyboard is requested only when
        // the panel actually closes.
        if (mEmotionLayout.isShown()) {
            mEmotionLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    /**
     * 把内容区的高度固定为当前高度
     */
    public void lockContentHeight() {
        // In a LinearLayout a nonzero weight would override a fixed height, so the weight is
        // zeroed too. In every case the content is pinned to its current pixel height, for example
        // 1200 px, while the keyboard and panel trade places.
        if (mContentView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
            params.height = mContentView.getHeight();
            params.weight = 0.0F;
        } else {
            mContentView.getLayoutParams().height = mContentView.getHeight();
        }
    }

    /**
     * 软键盘或表情面板到位后（200 毫秒）放开内容区高度
     */
    public void unlockContentHeightDelayed() {
        // The no-argument Handler posts to the calling thread's looper, so this must be called on
        // the UI thread. After 200 ms it sets weight 1 or MATCH_PARENT, whatever the values were
        // before the lock, so the content view is expected to be laid out that way.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mContentView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) mContentView.getLayoutParams()).weight = 1.0F;
                } else {
                    mContentView.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
                }
                // Changing the layout params alone does not relayout the view, so a layout is
                // requested explicitly.
                mContentView.requestLayout();
            }
        }, 200L);
    }

    public void showSoftInput() {
        mEditText.requestFocus();
        // The show call is posted to the view's queue so it runs after the focus request above has
        // been handled.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEditText, 0);
            }
        });
    }

    public void hideSoftInput() {
        if (mEditText != null) {
            mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    private boolean isSoftInputShown() {
        return getSupportSoftInputHeight() != 0;
    }

    /**
     * 软键盘当前的高度（没弹出为 0），弹出时记下来，供表情面板使用
     */
    private int getSupportSoftInputHeight() {
        Rect r = new Rect();
        // r.bottom is the lowest window pixel still visible above the keyboard. For example, a
        // root view 1920 px tall with r.bottom at 1080 and no button bar gives 840 px.
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = mActivity.getWindow().getDecorView().getRootView().getHeight();
        int softInputHeight = screenHeight - r.bottom - getSoftButtonsBarHeight();
        // Clamped so that a button bar counted larger than the gap cannot produce a negative
        // height.
        if (softInputHeight < 0) {
            softInputHeight = 0;
        }
        // Only positive readings are saved, so a closed keyboard never overwrites the last good
        // height.
        if (softInputHeight > 0) {
            sp.edit().putInt(SHARE_PREFERENCE_TAG, softInputHeight).apply();
        }
        return softInputHeight;
    }

    /**
     * 底部虚拟按键栏的高度
     */
    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // getMetrics reports the height without the button bar and getRealMetrics the full screen.
        // For example, 1794 and 1920 give 126 px; equal values give 0.
        int usableHeight = metrics.heightPixels;
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        return realHeight > usableHeight ? realHeight - usableHeight : 0;
    }
}
