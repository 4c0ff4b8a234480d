/*
 * Edits a short intro text. The field is prefilled from the "intro" extra, and the soft keyboard
 * is raised a second after the window focus changes. Tapping the right title returns the trimmed
 * text to the caller under the same extra with result code 1000. An empty or whitespace-only entry
 * is refused with a toast and the screen stays open.
 */
package com.cynezo.app.other;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.util.TDevice;

public class ExitActivity extends BaseSwipeActivity {

    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_title_right)
    TextView baseTitleRight;
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;
    @Bind(R.id.et_intrude)
    EditText etIntrude;
    /**
     * Any message focuses the text field and shows the soft keyboard; the message content is
     * ignored.
     */
    private Handler hander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            etIntrude.setFocusable(true);
            etIntrude.setFocusableInTouchMode(true);
            etIntrude.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) etIntrude.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(etIntrude, 0);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.exit_view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        String intro = getIntent().getStringExtra("intro");
        if (!TextUtils.isEmpty(intro)) {
            etIntrude.setText(intro);
            // The cursor is placed after the prefilled text.
            etIntrude.setSelection(etIntrude.getText().length());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // A message is queued on every focus change, gained or lost, and runs one second later.
        hander.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Removing pending messages keeps a delayed message from reaching the text field after the
        // activity is destroyed.
        hander.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @OnClick({R.id.base_back, R.id.base_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_title_right:
                String intro = etIntrude.getText().toString().trim();
                if (TextUtils.isEmpty(intro)) {
                    ShowToast("请至少输入一个字");
                    return;
                }
                TDevice.hideSoftKeyboard(etIntrude);
                Intent intent = new Intent();
                intent.putExtra("intro", intro);
                // The caller receives result code 1000 with the trimmed text under intro; the back
                // icon finishes without setting a result.
                setResult(1000, intent);

                finish();

                break;
        }
    }
}
