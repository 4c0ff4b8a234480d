/*
 * Stand-in for the hyphenate EaseUI kit: the base of a chat input bar (text field, send, voice and
 * emoji toggles). Subclasses lay out the bar and report to the listener.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

public abstract class EaseChatPrimaryMenuBase extends RelativeLayout {
    protected EaseChatPrimaryMenuListener listener;
    protected InputMethodManager inputManager;

    public EaseChatPrimaryMenuBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public EaseChatPrimaryMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EaseChatPrimaryMenuBase(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void setChatPrimaryMenuListener(EaseChatPrimaryMenuListener listener) {
        this.listener = listener;
    }

    public void hideKeyboard() {
        inputManager.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public abstract void setEditTextHint(String hint);

    /**
     * An emoji was picked: put its text into the text field.
     */
    public abstract void onEmojiconInputEvent(CharSequence emojiContent);

    /**
     * The emoji menu's delete key: delete the character before the cursor.
     */
    public abstract void onEmojiconDeleteEvent();

    public abstract void onExtendMenuContainerHide();

    public abstract void onTextInsert(CharSequence text);

    public interface EaseChatPrimaryMenuListener {
        void onSendBtnClicked(String content);

        void onToggleVoiceBtnClicked();

        void onToggleExtendClicked();

        void onToggleEmojiconClicked();

        void onEditTextClicked();

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
    }
}
