/*
 * Holds one shared instance that builds and shows a full-screen share popup from the
 * share_commen_popup layout. Each call to showPopupFileBottom rebuilds the CommonPopupWindow
 * through initPopup, applies the AnimBottom style and shows it at the bottom of the given view's
 * window. The view holder binds the share rows from the popup's content view.
 */
package com.cynezo.app.newservice.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SharePopupWindows {
    private static SharePopupWindows instance;
    private CommonPopupWindow window;

    public static SharePopupWindows getInstance() {
        // The check and the creation run under the class lock, so concurrent first calls still
        // create only one instance.
        synchronized (SharePopupWindows.class) {
            if (instance == null) {
                instance = new SharePopupWindows();
            }
        }

        return instance;
    }

    public void initPopup(final Context context) {

        // A new popup is built on every call and replaces whatever window held before. Both
        // dimensions are MATCH_PARENT.
        window = new CommonPopupWindow(context, R.layout.share_commen_popup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                ViewHolder holder = new ViewHolder(view);
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                final PopupWindow popupWindow = getPopupWindow();
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The field is cleared only if it still refers to this popup. Otherwise an
                        // older popup closing late would null out a newer one.
                        if (window != null && window.getPopupWindow() == popupWindow) {
                            window = null;
                        }
                    }
                });
            }

            @Override
            protected void initEvent() {

            }
        };
    }

    public void showPopupFileBottom(View view, Context context) {
        // initPopup always assigns window, so the following getPopupWindow call has a fresh
        // instance to work on.
        initPopup(context);
        PopupWindow popupWindow = window.getPopupWindow();
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    public class ViewHolder {
        @Bind(R.id.ll_service)
        LinearLayout llService;
        @Bind(R.id.ll_school)
        LinearLayout llSchool;
        @Bind(R.id.ll_ex)
        LinearLayout llEx;
        @Bind(R.id.ll_wxfriend)
        LinearLayout llWxfriend;
        @Bind(R.id.ll_xinlang)
        LinearLayout llXinlang;
        @Bind(R.id.btn_cancel)
        Button btnCancel;

        /**
         * The generated ViewHolder binder fills the six fields from the given view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
