/*
 * Shows one of several placeholder states over a content area: network error, loading spinner, no
 * data, not logged in, or network unavailable with a refresh label. It can also hide itself.
 * setErrorType switches images, text and label visibility, and decides whether a tap on the layout
 * reaches the listener set by setOnLayoutClickListener. Clicks are enabled for the error,
 * no-login, clickable no-data and refresh states and disabled for loading and plain no-data. The
 * layout starts hidden until the owner picks a state.
 */
package com.cynezo.app.ui.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cynezo.app.R;

/**
 * 网络错误、加载中、无数据时显示的布局
 */
public class EmptyLayout extends LinearLayout implements View.OnClickListener {

    /**
     * State codes passed to setErrorType; any other value only makes the layout visible and
     * records the code.
     */
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA_ENABLE_CLICK = 5;
    public static final int NO_LOGIN = 6;
    public static final int NETWORK_FRESHEN = 7;

    private ProgressBar animProgress;
    private ImageView img;
    private TextView tv;
    /**
     * Shown only in the NETWORK_FRESHEN state and hidden in every other state that sets views.
     */
    public TextView tvFreshen;

    /**
     * Gates the listener: onClick forwards taps only while this is true.
     */
    private boolean clickEnable = true;
    /**
     * The last code passed to setErrorType, recorded even for unknown codes.
     */
    private int mErrorState;
    private View.OnClickListener listener;

    public EmptyLayout(Context context) {
        super(context);
        init();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(getContext()).inflate(R.layout.view_error_layout, this, true);
        animProgress = (ProgressBar) findViewById(R.id.animProgress);
        img = (ImageView) findViewById(R.id.img_error_layout);
        tv = (TextView) findViewById(R.id.tv_error_layout);
        tvFreshen = (TextView) findViewById(R.id.tv_error_freshen);
        // The whole layout takes the click, so a tap anywhere on the placeholder can reach the
        // listener.
        setOnClickListener(this);
        // 显示与否由使用者设置
        setErrorType(HIDE_LAYOUT);
    }

    @Override
    public void onClick(View v) {
        if (clickEnable && listener != null) {
            listener.onClick(v);
        }
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setErrorType(int i) {
        // Visibility is set first so every state shows the layout, and HIDE_LAYOUT then turns it
        // GONE. HIDE_LAYOUT keeps the previous clickEnable value.
        setVisibility(View.VISIBLE);
        mErrorState = i;
        switch (i) {
            case NETWORK_ERROR:
                showImage(R.drawable.page_icon_network, R.string.error_view_network_error_click_to_refresh);
                tvFreshen.setVisibility(View.GONE);
                clickEnable = true;
                break;
            case NETWORK_LOADING:
                // Loading swaps the image for the progress bar; showImage reverses this for the
                // other states.
                animProgress.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                tv.setText(R.string.error_view_loading);
                tvFreshen.setVisibility(View.GONE);
                clickEnable = false;
                break;
            case NODATA:
                showImage(R.drawable.page_icon_empty, R.string.error_view_no_data);
                tvFreshen.setVisibility(View.GONE);
                clickEnable = false;
                break;
            case HIDE_LAYOUT:
                setVisibility(View.GONE);
                break;
            case NODATA_ENABLE_CLICK:
                showImage(R.drawable.page_icon_empty, R.string.error_view_no_data);
                tvFreshen.setVisibility(View.GONE);
                clickEnable = true;
                break;
            case NO_LOGIN:
                showImage(R.drawable.page_icon_empty, R.string.error_view_no_login);
                tvFreshen.setVisibility(View.GONE);
                clickEnable = true;
                break;
            case NETWORK_FRESHEN:
                showImage(R.drawable.page_icon_network, R.string.error_view_network_unavailable);
                tvFreshen.setVisibility(View.VISIBLE);
                clickEnable = true;
                break;
            default:
                break;
        }
    }

    private void showImage(int imageRes, int textRes) {
        // Hides the spinner so that a previous loading state does not stay visible under the
        // image.
        animProgress.setVisibility(View.GONE);
        img.setVisibility(View.VISIBLE);
        img.setImageResource(imageRes);
        tv.setText(textRes);
    }
}
