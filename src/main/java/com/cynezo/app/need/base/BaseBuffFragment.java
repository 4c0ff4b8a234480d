/*
 * Base fragment that inflates its layout once and keeps the root view for the life of the
 * fragment. It binds views with ButterKnife and then calls initView and initData, in that order.
 * onCreate reads the arguments into mBundle and passes them to initBundle. It also creates a
 * UserDao for the host activity before any view work. The other helpers pass wait dialogs to the
 * host activity when it implements DialogControl, reuse one Toast, convert dip to pixels, load
 * images by URL and set up an arc-shaped shared-element transition.
 */
package com.cynezo.app.need.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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

public abstract class BaseBuffFragment extends Fragment implements BaseFragmentInterface {

    protected View mRoot;
    protected Bundle mBundle;
    protected UserDao userDao;
    Toast mToast;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when no arguments were set, so initBundle overrides must accept a
        // null bundle.
        mBundle = getArguments();
        //初始化参数
        initBundle(mBundle);
        userDao = new UserDao(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates and binds. Later calls return the cached root, so initView
        // and initData run once per fragment instance rather than once per view creation.
        if (mRoot == null) {
            //初始化fragment
            mRoot = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, mRoot);
            //初始化View
            initView(mRoot);
            //初始化数据
            initData();
        } else {
            // A cached root can still be attached to the container it was in before. Adding a view
            // that already has a parent throws IllegalStateException, so it is detached first.
            if (mRoot.getParent() != null) {
                ((ViewGroup) mRoot.getParent()).removeView(mRoot);
            }
        }
        return mRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the cached root and bundle releases the view tree along with the fragment.
        mRoot = null;
        mBundle = null;
    }

    /**
     * 获取bundle数据
     *
     * @param bundle
     */
    protected void initBundle(Bundle bundle) {

    }

    /**
     * 隐藏Dialog
     */
    protected void hideWaitDialog() {

        FragmentActivity activity = getActivity();
        // If the host does not implement DialogControl, nothing is hidden.
        if (activity instanceof DialogControl) {
            ((DialogControl) activity).hideWaitDialog();
        }
    }

    /**
     * 显示Dialog
     */
    protected ProgressDialog showWaitDialog() {
        // Falls back to the loading string resource as the message.
        return showWaitDialog(R.string.loading);
    }

    /**
     * 显示Dialog
     *
     * @param resid
     */
    protected ProgressDialog showWaitDialog(int resid) {
        FragmentActivity activity = getActivity();
        if (activity instanceof DialogControl) {
            return ((DialogControl) activity).showWaitDialog(resid);
        }
        // Callers get null when the host is not a DialogControl, so they must check the result
        // before using the dialog.
        return null;
    }

    /**
     * 显示Dialog
     *
     * @param str
     */
    protected ProgressDialog showWaitDialog(String str) {
        FragmentActivity activity = getActivity();
        if (activity instanceof DialogControl) {
            return ((DialogControl) activity).showWaitDialog(str);
        }
        return null;
    }

    /**
     * 获取Application 全局数据
     */
    public AppContext getAppContext() {
        // Needs the fragment to be attached, and the application must be an AppContext, or the
        // cast fails.
        return (AppContext) getActivity().getApplication();
    }

    /**
     * ToastView
     *
     * @param msg
     */
    public void ShowToast(String msg) {
        // Null or empty messages are ignored. The one Toast is reused, so quick repeated calls
        // replace its text instead of queuing separate toasts.
        if (!TextUtils.isEmpty(msg)) {
            if (mToast == null) {
                mToast = Toast.makeText(getAppContext(), msg, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(msg);
            }
            mToast.show();
        }
    }

    /**
     * dip转为PX
     */
    public int dip2px(Context context, float dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dip at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dipValue * density + 0.5f);
    }

    /* 根据URL加载网络图片
        * */
    public void setImgForNet(String url, ImageView img) {
        ImageLoaderUtil.SetImaForNet(url, img);
    }

    public void refresh() {
    }

    /**
     * 显示进度条
     */
    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(this.getActivity());
    }

    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(this.getActivity(), msg, true);
    }

    /**
     * 关闭进度条
     */
    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    protected abstract int getLayoutId();

    protected void setMotion(ImageView imageView, boolean flag) {
        // When flag is false, the window transitions are left as they are.
        if (!flag) {
            return;
        }
        // ArcMotion and window shared-element transitions need API 21 (Lollipop), so older devices
        // skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ArcMotion arcMotion = new ArcMotion();
            // With 50-degree minimum angles the element moves along a visible curve instead of a
            // near-straight line.
            arcMotion.setMinimumHorizontalAngle(50f);
            arcMotion.setMinimumVerticalAngle(50f);
            Interpolator interpolator = AnimationUtils.loadInterpolator(getActivity(), android.R.interpolator.fast_out_slow_in);
            CustomChangeBounds changeBounds = new CustomChangeBounds();
            changeBounds.setPathMotion(arcMotion);
            changeBounds.setInterpolator(interpolator);
            // Only imageView is animated by this transition.
            changeBounds.addTarget(imageView);
            // The same object is used for enter and return, so the image follows the same kind of
            // arc in both directions.
            getActivity().getWindow().setSharedElementEnterTransition(changeBounds);
            getActivity().getWindow().setSharedElementReturnTransition(changeBounds);
        }

    }

}
