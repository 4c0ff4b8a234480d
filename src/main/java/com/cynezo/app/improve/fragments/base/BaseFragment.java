/*
 * Runs a fixed set-up order for subclasses: onAttach keeps the Context, onCreate passes the
 * arguments to initBundle, and the first onCreateView inflates getLayoutId, binds ButterKnife,
 * then calls initWidget and initData. getImgLoader lazily creates one Glide RequestManager per
 * fragment, and onDestroy drops it.
 */
package com.cynezo.app.improve.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Base of the newer fragments. The root view of getLayoutId() is inflated once, bound, and
 * handed to initWidget before initData; it is reused when the view is created again.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected View mRoot;
    protected Bundle mBundle;
    protected LayoutInflater mInflater;
    private RequestManager mImgLoader;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when no arguments were set, so initBundle may receive null.
        mBundle = getArguments();
        initBundle(mBundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so the kept root is detached from its old container
        // before it is returned again.
        if (mRoot != null) {
            ViewGroup parent = (ViewGroup) mRoot.getParent();
            if (parent != null)
                parent.removeView(mRoot);
        } else {
            // attachToRoot is false because the caller adds the returned view to container itself.
            mRoot = inflater.inflate(getLayoutId(), container, false);
            mInflater = inflater;
            ButterKnife.bind(this, mRoot);
            initWidget(mRoot);
            initData();
        }
        return mRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mImgLoader = null;
        mBundle = null;
    }

    protected abstract int getLayoutId();

    protected void initBundle(Bundle bundle) {
    }

    protected void initWidget(View root) {
    }

    protected void initData() {
    }

    /**
     * Synchronized so that concurrent first calls cannot build two loaders; Glide.with(this) ties
     * the image loads to this fragment's lifecycle.
     */
    public synchronized RequestManager getImgLoader() {
        if (mImgLoader == null)
            mImgLoader = Glide.with(this);
        return mImgLoader;
    }
}
