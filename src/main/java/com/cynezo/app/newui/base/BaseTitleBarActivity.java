/*
 * onCreate inflates a shared frame, finds the title bar views and puts the subclass layout into
 * its content area. It then wires the two title bar clicks to overridable hooks. Every instance is
 * registered with AppManager while it lives. The wait dialog and the toast are kept in fields and
 * reused, and the keyboard helpers wrap InputMethodManager.
 */
package com.cynezo.app.newui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cynezo.app.AppManager;
import com.cynezo.app.R;
import com.cynezo.app.util.DialogHelp;

/**
 * Screen with a title bar (back arrow, title, optional right text and a divider line) above the
 * layout getLayoutId() gives. onCreate builds both, binds views and calls initView; initData runs
 * once onCreate is through (onPostCreate), after what a subclass's onCreate reads after super.onCreate.
 */
public abstract class BaseTitleBarActivity extends AppCompatActivity {

    protected Context mContext;
    protected ImageView mHeadBack;
    protected TextView mHeadTitle;
    protected TextView mHeadRightText;
    protected View mHeadLine;
    protected View mHeadLayout;
    /**
     * Spinner view from the shared frame, switched on and off by showNativeLoading and
     * hideNativeLoading.
     */
    private View mNativeLoading;
    /**
     * Created on first use and dropped by HideWaitDialog, so the next show builds a new one.
     */
    private ProgressDialog mWaitDialog;
    /**
     * One toast is reused for every message, so new text replaces the shown text instead of
     * queuing behind it.
     */
    private Toast mToast;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Paired with the removal in onDestroy.
        AppManager.getAppManager().addActivity(this);
        // The frame brings its own title bar, so the support action bar is hidden.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.base_title_bar_activity);
        mHeadBack = (ImageView) findViewById(R.id.base_title_back);
        mHeadTitle = (TextView) findViewById(R.id.base_title_name);
        mHeadRightText = (TextView) findViewById(R.id.base_title_right);
        mHeadLine = findViewById(R.id.base_title_line);
        mHeadLayout = findViewById(R.id.base_title_head);
        mNativeLoading = findViewById(R.id.base_title_loading);
        FrameLayout content = (FrameLayout) findViewById(R.id.base_title_content);
        // A layout id of 0 leaves the content area empty; otherwise the layout is attached to it.
        if (getLayoutId() != 0) {
            LayoutInflater.from(this).inflate(getLayoutId(), content, true);
        }
        mHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHeadLeftButtonClick(v);
            }
        });
        mHeadRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightTextViewClick(v);
            }
        });
        // Bound after the subclass layout is inflated so its views are found, and before initView
        // so initView can use them.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the whole onCreate chain, so fields a subclass sets after super.onCreate are
        // ready here.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public void setTitle(String title) {
        mHeadTitle.setText(title);
    }

    public void setmHeadRightText(String text) {
        mHeadRightText.setText(text);
        // Null or empty text hides the right text view.
        mHeadRightText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Called when the back arrow of the title bar is tapped; it closes the screen.
     */
    public void onHeadLeftButtonClick(View v) {
        onBackPressed();
    }

    /**
     * Called when the right text of the title bar is tapped.
     */
    public void onRightTextViewClick(View view) {
    }

    /**
     * Shows or hides the whole title bar with its line (View.VISIBLE / GONE).
     */
    protected void setHeadVisibility(int visibility) {
        mHeadLayout.setVisibility(visibility);
        mHeadLine.setVisibility(visibility);
    }

    /**
     * A progress spinner over the content, without a dialog.
     */
    protected void showNativeLoading() {
        mNativeLoading.setVisibility(View.VISIBLE);
    }

    protected void hideNativeLoading() {
        mNativeLoading.setVisibility(View.GONE);
    }

    protected void ShowWaitDialog(String message) {
        if (mWaitDialog == null) {
            mWaitDialog = DialogHelp.getWaitDialog(this, message);
        }
        // A reused dialog still gets the new message before it is shown.
        if (mWaitDialog != null) {
            mWaitDialog.setMessage(message);
            mWaitDialog.show();
        }
    }

    protected void HideWaitDialog() {
        if (mWaitDialog != null) {
            // A failed dismiss is only logged, and the reference is cleared either way.
            try {
                mWaitDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWaitDialog = null;
        }
    }

    protected void hideSoftKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the input service is unavailable or the field is null.
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    protected void showSoftKeyBoard(EditText editText) {
        // Focus is requested first, so the field must not be null.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    protected void showLine(boolean show) {
        mHeadLine.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void ShowToast(String text) {
        // Empty or null text shows nothing. The application context keeps the toast from holding
        // this screen.
        if (!TextUtils.isEmpty(text)) {
            if (mToast == null) {
                mToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(text);
            }
            mToast.show();
        }
    }
}
