/*
 * Abstract base activity: subclasses supply a layout id and two setup hooks, and inherit a
 * reusable progress dialog, a reusable toast, a shared-element transition, intent launch helpers
 * and dp-to-px conversion. onCreate sets the layout, binds views with ButterKnife, then calls
 * initView and then initData. A visibility flag, set in onCreate and cleared in onDestroy, gates
 * the progress dialog. A separate loading indicator runs through static LoadingDialog calls.
 */
package com.cynezo.app.need.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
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

public abstract class BaseToolbarActivity extends AppCompatActivity implements DialogControl {
    /**
     * Built on the first showWaitDialog call with that call's message; later calls reuse it and
     * only swap the message. It is reset to null only after a successful dismiss.
     */
    private ProgressDialog _waitDialog;

    /**
     * Only set false in onDestroy; while false, showWaitDialog returns null and hideWaitDialog
     * does nothing.
     */
    private boolean _isVisible = true;
    Toast mToast;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 skips setContentView. ButterKnife.bind must come after it so the views
        // exist, and before initView, which uses the bound fields.
        if (getLayoutId() != 0) setContentView(getLayoutId());

        //初始化ButterKnife
        ButterKnife.bind(this);
        initView();

        initData();
        _isVisible = true;

    }

    @Override
    protected void onDestroy() {
        // Must run while _isVisible is still true, or hideWaitDialog would skip the dismiss and
        // leave the dialog showing.
        hideWaitDialog();
        _isVisible = false;
        super.onDestroy();
    }

    //转场动画
    protected void setMotion(ImageView img_camera, boolean setMotion) {
        // Does nothing when setMotion is false, or below API 21, where these window transition
        // calls do not exist.
        if (!setMotion) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //变换
            ArcMotion arcMotion = new ArcMotion();
            // Arc path with minimum 50-degree angles; the same transition object serves both the
            // enter and the return.
            arcMotion.setMinimumHorizontalAngle(50f);
            arcMotion.setMinimumVerticalAngle(50f);

            Interpolator interpolator = AnimationUtils.loadInterpolator(this,
                    android.R.interpolator.fast_out_slow_in);

            CustomChangeBounds changeBounds = new CustomChangeBounds();
            changeBounds.setPathMotion(arcMotion);
            changeBounds.setInterpolator(interpolator);
            changeBounds.addTarget(img_camera);
            getWindow().setSharedElementEnterTransition(changeBounds);
            getWindow().setSharedElementReturnTransition(changeBounds);
        }
    }

    private boolean canBack() {
        return true;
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
        // Returns null once the activity is destroyed, so callers must check the result before
        // using it.
        if (_isVisible) {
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
            // If dismiss throws, the error is printed and the field keeps the dialog, so a later
            // call tries to dismiss it again.
            try {
                _waitDialog.dismiss();
                _waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Separate from _waitDialog: close it with stopProgressDialog, because hideWaitDialog does not
     * touch it.
     */
    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(this);
    }

    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(this, msg, true);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    public void startActivity(Class<?> targetActivity) {
        this.startActivity(targetActivity, null);
    }

    public void startActivityForResult(Class<?> targetActivity, int requestcode) {
        this.startActivityForResult(targetActivity, null, requestcode);
    }

    /**
     * A null bundle launches the target with no extras; the same holds for the startActivity
     * overload below.
     */
    public void startActivityForResult(Class<?> targetActivity,
                                       Bundle bundle, int requestcode) {
        Intent intent = new Intent();
        intent.setClass(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestcode);
    }

    public void startActivity(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void ShowToast(String text) {
        // Null or empty text is ignored; otherwise the one reused toast gets the new text and is
        // shown again.
        if (!TextUtils.isEmpty(text)) {
            if (mToast == null) {
                mToast = Toast.makeText(getApplicationContext(), text,
                        Toast.LENGTH_SHORT);
            } else {
                mToast.setText(text);
            }
            mToast.show();
        }
    }

    public int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 7dp at density 1.5 is 10.5, plus 0.5
        // is 11.0, cast to 11, where a plain cast would give 10.
        return (int) (dipValue * scale + 0.5f);
    }

    public void setImgForNet(String url, ImageView imageView) {
        ImageLoaderUtil.SetImaForNet(url, imageView);
    }

}
