/*
 * Base activity with swipe-back support that hides the action bar, sets the subclass layout, binds
 * views and then calls initView before initData. It keeps one reusable wait dialog and one
 * reusable toast. The _isVisible flag gates the wait dialog so it is neither shown nor dismissed
 * after onDestroy. It also gives shortcuts for starting activities by class with optional extras,
 * dp-to-pixel conversion, network image loading and an arc-shaped shared element transition on
 * Lollipop and later.
 */
package com.cynezo.app.need.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.transition.ArcMotion;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.newactivity.ui.CustomChangeBounds;
import com.cynezo.app.recruit.widget.LoadingDialog;
import com.cynezo.app.ui.dialog.DialogControl;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ImageLoaderUtil;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

public abstract class BaseSwipeActivity extends SwipeBackActivity implements DialogControl {

    /**
     * Created lazily by the first showWaitDialog and cleared by a successful hideWaitDialog, so
     * the next show builds a fresh dialog.
     */
    private ProgressDialog _waitDialog;

    private boolean _isVisible = true;
    Toast mToast;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // A zero layout id skips setContentView, but ButterKnife.bind still runs against whatever
        // content the window has.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        ButterKnife.bind(this);
        initView();
        initData();
        _isVisible = true;
    }

    @Override
    protected void onDestroy() {
        hideWaitDialog();
        // The dialog is dismissed before _isVisible is cleared, because hideWaitDialog does
        // nothing once the flag is false.
        _isVisible = false;
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    public ProgressDialog showWaitDialog() {
        return showWaitDialog(R.string.loading);
    }

    @Override
    public ProgressDialog showWaitDialog(int resid) {
        return showWaitDialog(getString(resid));
    }

    @Override
    public ProgressDialog showWaitDialog(String message) {
        if (_isVisible) {
            // The dialog is reused across calls and only its message is replaced. The method
            // returns null once the activity has been destroyed.
            if (_waitDialog == null) {
                _waitDialog = DialogHelp.getWaitDialog(this, message);
            }
            if (_waitDialog != null) {
                _waitDialog.setMessage(message);
                _waitDialog.show();
            }

            return _waitDialog;
        }
        return null;
    }

    @Override
    public void hideWaitDialog() {
        if (_isVisible && _waitDialog != null) {
            // A failed dismiss is only logged and leaves _waitDialog set, so the next show reuses
            // it.
            try {
                _waitDialog.dismiss();
                _waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(this);
    }

    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(this, msg, true);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void ShowToast(String Message) {
        if (!TextUtils.isEmpty(Message)) {
            // One toast is reused, so a new message replaces the current text instead of creating
            // another toast. Null or empty messages are ignored.
            if (mToast == null) {
                mToast = Toast.makeText(getApplicationContext(), Message, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(Message);
            }
            mToast.show();
        }
    }

    /**
     * 此方法用来将dp转换为像素
     * @param context 上下文对象
     * @param dpValue dp值
     * @return px值
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // plus 0.5 is 5.0, giving 5 rather than the truncated 4.
        return (int) (dpValue * scale + 0.5f);
    }


    public void setImgForNet(String image, ImageView imageView) {
        ImageLoaderUtil.SetImaForNet(image, imageView);
    }

    protected void setMotion(ImageView imageView, boolean isNeed) {
        if (!isNeed)
            return;
        // On older SDKs the method does nothing. On Lollipop and later, the image moves along an
        // arc with minimum angles of 50 degrees both horizontally and vertically, for both the
        // enter and return transitions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            ArcMotion arcMotion = new ArcMotion();
            arcMotion.setMinimumHorizontalAngle(50f);
            arcMotion.setMinimumVerticalAngle(50f);
            Interpolator interpolator = AnimationUtils.loadInterpolator(this,
                    android.R.interpolator.fast_out_slow_in);
            CustomChangeBounds changeBounds = new CustomChangeBounds();
            changeBounds.setPathMotion(arcMotion);
            changeBounds.setInterpolator(interpolator);
            changeBounds.addTarget(imageView);
            getWindow().setSharedElementEnterTransition(changeBounds);
            getWindow().setSharedElementReturnTransition(changeBounds);
        }
    }
}
