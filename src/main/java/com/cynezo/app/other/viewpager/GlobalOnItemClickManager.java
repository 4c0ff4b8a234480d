/*
 * One shared instance, made on first getInstance, holds the EditText set by attachToEditText.
 * Listeners it hands out read that field at tap time, so the latest attach decides which input box
 * receives emotions, and taps before any attach do nothing. The emotionType given when a listener
 * is made is the one used to turn labels into images.
 */
package com.cynezo.app.other.viewpager;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.cynezo.app.util.SpanStringUtils;

/**
 * 表情面板的点击处理（全局一个）：点表情把表情标签插入当前绑定的输入框并显示成图片，点删除键删除光标前的内容。
 */
public class GlobalOnItemClickManager {

    private static GlobalOnItemClickManager instance;
    private EditText mEditText;

    public static GlobalOnItemClickManager getInstance() {
        if (instance == null) {
            instance = new GlobalOnItemClickManager();
        }
        return instance;
    }

    public void attachToEditText(EditText editText) {
        mEditText = editText;
    }

    /**
     * @param emotionType 表情类型（EmotionUtils 的类型），用来把标签换成图片
     */
    public AdapterView.OnItemClickListener getOnItemClickListener(final int emotionType) {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mEditText == null) {
                    return;
                }
                // A null item marks the delete cell; a DEL key-down lets the EditText remove what
                // is before the cursor.
                Object item = parent.getAdapter().getItem(position);
                if (item == null) {
                    // 删除键
                    mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    return;
                }
                String emotionName = (String) item;
                // Inserts the label at the selection start, re-renders the whole text so labels
                // show as images, then moves the cursor past the label; with the cursor at 3 and a
                // 4-character label, it ends at 7.
                int curPosition = mEditText.getSelectionStart();
                // toString drops existing spans, which is why the full text is rebuilt through
                // SpanStringUtils rather than inserted in place.
                StringBuilder sb = new StringBuilder(mEditText.getText().toString());
                sb.insert(curPosition, emotionName);
                mEditText.setText(SpanStringUtils.getEmotionContent(emotionType, mEditText.getContext(), mEditText, sb.toString()));
                mEditText.setSelection(curPosition + emotionName.length());
            }
        };
    }
}
