/*
 * Base swipe-back fragment that inflates its layout once and keeps the root view in mRoot, so a
 * recreated view reuses the same view tree instead of inflating again. onCreate reads the
 * arguments into mBundle, passes them to initBundle and opens a UserDao. onCreateView calls
 * initView and initData only on the first inflation, but rebinds ButterKnife on every pass. Wait
 * dialogs are passed to the host activity when it implements DialogControl. The toast, dp
 * conversion, image loading and shared element helpers match the swipe activity base.
 */
package com.cynezo.app.need.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.transition.ArcMotion;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.interf.BaseFragmentInterface;
import com.cynezo.app.newactivity.ui.CustomChangeBounds;
import com.cynezo.app.recruit.widget.LoadingDialog;
import com.cynezo.app.ui.dialog.DialogControl;
import com.cynezo.app.util.ImageLoaderUtil;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public abstract class BaseSwipeFragment extends SwipeBackFragment implements BaseFragmentInterface {

	protected View mRoot;

    protected abstract int getLayoutId();

    protected Bundle mBundle;

    protected UserDao userDao;

    /**
     * Hook for subclasses to read arguments. It is called from onCreate before any view exists,
     * and the bundle is null when no arguments were set.
     */
    protected void initBundle(Bundle bundle) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = getArguments();
        initBundle(mBundle);
        userDao = new UserDao(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A retained root may still be attached to its old parent. It must be detached before it
        // is returned, since a view cannot have two parents.
        if (mRoot != null) {
            ViewGroup parent = (ViewGroup) mRoot.getParent();
            if (parent != null) {
                parent.removeView(mRoot);
            }
            // Views are rebound because onDestroyView unbinds them, but initView and initData are
            // not run again.
            ButterKnife.bind(this, mRoot);
        } else {
            mRoot = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, mRoot);
            initView(mRoot);
            initData();
        }
        // right edge
        getSwipeBackLayout().setEdgeOrientation(2);
        return attachToSwipeBack(mRoot);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The root is dropped here rather than in onDestroyView, which is what lets a view
        // recreated during the fragment's life reuse it.
        mRoot = null;
        mBundle = null;
    }

    protected void hideWaitDialog() {
        FragmentActivity act = getActivity();
        if (act instanceof DialogControl) {
            DialogControl dialogControl = (DialogControl) act;
            dialogControl.hideWaitDialog();
        }
    }

    protected ProgressDialog showWaitDialog() {
        return showWaitDialog(R.string.loading);
    }

    /**
     * Returns null when the host activity does not implement DialogControl, so callers must handle
     * having no dialog.
     */
    protected ProgressDialog showWaitDialog(int resId) {
        FragmentActivity act = getActivity();
        if (act instanceof DialogControl) {
            DialogControl dialogControl = (DialogControl) act;
            return dialogControl.showWaitDialog(resId);
        }
        return null;
    }

    protected ProgressDialog showWaitDialog(String message) {
        FragmentActivity act = getActivity();
        if (act instanceof DialogControl) {
            DialogControl dialogControl = (DialogControl) act;
            return dialogControl.showWaitDialog(message);
        }
        return null;
    }

    protected void refresh() {
    }

    public AppContext getAppContext() {
        // The fragment must be attached, and the application object must be an AppContext, or the
        // cast fails.
        return (AppContext) getActivity().getApplication();

    }

    Toast mToast;

    public void ShowToast(String Message) {
        if (!TextUtils.isEmpty(Message)) {
            if (mToast == null) {
                // The toast is built with the application context, and one instance is reused for
                // every message.
                mToast = Toast.makeText(getAppContext(), Message, Toast.LENGTH_SHORT);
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
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5 is 28.0, giving 28.
        return (int) (dpValue * scale + 0.5f);
    }


    public void setImgForNet(String image, ImageView imageView) {
        ImageLoaderUtil.SetImaForNet(image, imageView);
    }

    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(getActivity());
    }

    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(getActivity(), msg, true);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    protected void setMotion(ImageView imageView, boolean isNeed) {
        if (!isNeed)
            return;
        // Same transition as the activity version, but set on the host activity's window, so the
        // fragment must be attached.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            ArcMotion arcMotion = new ArcMotion();
            arcMotion.setMinimumHorizontalAngle(50f);
            arcMotion.setMinimumVerticalAngle(50f);
            Interpolator interpolator = AnimationUtils.loadInterpolator(getActivity(),
                    android.R.interpolator.fast_out_slow_in);
            CustomChangeBounds changeBounds = new CustomChangeBounds();
            changeBounds.setPathMotion(arcMotion);
            changeBounds.setInterpolator(interpolator);
            changeBounds.addTarget(imageView);
            getActivity().getWindow().setSharedElementEnterTransition(changeBounds);
            getActivity().getWindow().setSharedElementReturnTransition(changeBounds);
        }
    }

}
