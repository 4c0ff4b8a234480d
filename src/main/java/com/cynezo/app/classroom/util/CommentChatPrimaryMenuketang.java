/*
 * Inflates its own layout in every constructor, then routes three clicks. Send passes non-empty
 * text to the listener and clears the box, tapping the edit box resets the face icon, and the face
 * area flips between two icon states. The listener field comes from EaseChatPrimaryMenuBase and
 * may be null, so each callback is guarded. Emoji input and delete events arrive through the
 * overridden base methods and edit the text at the cursor.
 */
package com.cynezo.app.classroom.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.cynezo.app.R;
import com.hyphenate.easeui.widget.EaseChatPrimaryMenuBase;

/**
 * Text row of the lesson chat input: an emoji toggle, the edit box and a send button. Clicks go to
 * the primary menu listener that CommentChatInputMenuketang sets.
 */
public class CommentChatPrimaryMenuketang extends EaseChatPrimaryMenuBase implements View.OnClickListener {

    private EditText editText;
    private Button buttonSend;
    /**
     * faceNormal and faceChecked are shown one at a time; whichever is visible is the current face
     * icon state.
     */
    private ImageView faceNormal;
    private ImageView faceChecked;

    public CommentChatPrimaryMenuketang(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CommentChatPrimaryMenuketang(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentChatPrimaryMenuketang(Context context) {
        super(context);
        init(context);
    }

    /**
     * Runs in every constructor before any handler can fire, since all handlers use the views
     * found here; the layout must contain all five ids, or findViewById returns null and the
     * setOnClickListener calls throw.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_primary_menu_ketang, this);
        editText = (EditText) findViewById(R.id.et_sendmessage);
        buttonSend = (Button) findViewById(R.id.btn_send);
        faceNormal = (ImageView) findViewById(R.id.iv_face_normal);
        faceChecked = (ImageView) findViewById(R.id.iv_face_checked);
        buttonSend.setOnClickListener(this);
        // The click goes to the rl_face container rather than to either icon, so both icon states
        // toggle through one handler.
        findViewById(R.id.rl_face).setOnClickListener(this);
        editText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send) {
            String s = editText.getText().toString();
            if (listener != null && !TextUtils.isEmpty(s)) {
                // The box is cleared before the callback, so the listener gets the text while the
                // box is already empty; empty text or a null listener leaves the box untouched.
                editText.setText("");
                listener.onSendBtnClicked(s);
            }
        } else if (id == R.id.et_sendmessage) {
            showNormalFaceImage();
            if (listener != null) {
                listener.onEditTextClicked();
            }
        } else if (id == R.id.rl_face) {
            toggleFaceImage();
            if (listener != null) {
                listener.onToggleEmojiconClicked();
            }
        }
    }

    private void toggleFaceImage() {
        // A visible faceNormal switches to faceChecked; any other state goes back to normal, so
        // two taps return to the start.
        if (faceNormal.getVisibility() == View.VISIBLE) {
            faceNormal.setVisibility(View.INVISIBLE);
            faceChecked.setVisibility(View.VISIBLE);
        } else {
            showNormalFaceImage();
        }
    }

    private void showNormalFaceImage() {
        faceNormal.setVisibility(View.VISIBLE);
        faceChecked.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setEditTextHint(String hint) {
        editText.setHint(hint);
    }

    @Override
    public void onEmojiconInputEvent(CharSequence emojiContent) {
        onTextInsert(emojiContent);
    }

    @Override
    public void onEmojiconDeleteEvent() {
        // With an empty box there is nothing to delete, so no key event is sent.
        if (!TextUtils.isEmpty(editText.getText())) {
            // Only a key-down for KEYCODE_DEL is dispatched, so the EditText removes what a delete
            // key press would remove before the cursor.
            KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
            editText.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onExtendMenuContainerHide() {
        // Resets the face icon to normal whenever the extend menu container hides, so the icon
        // matches the closed panel.
        showNormalFaceImage();
    }

    @Override
    public void onTextInsert(CharSequence text) {
        // getSelectionStart returns -1 when the box has no cursor; Math.max turns that into 0, so
        // text goes to the start instead of failing. With "abcdef" and the cursor at 3, the text
        // lands after "abc".
        int start = editText.getSelectionStart();
        Editable editable = editText.getEditableText();
        editable.insert(Math.max(start, 0), text);
    }
}
