/*
 * Adds nothing to classroom.util.CommentChatPrimaryMenuketang; its three constructors pass their
 * arguments straight to the matching super constructors, and the (Context, AttributeSet) one is
 * what layout inflation calls.
 */
package com.cynezo.app.newui.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.cynezo.app.classroom.util.CommentChatPrimaryMenuketang;

/**
 * 评论输入条的文字行（表情开关、输入框、发送），与 classroom.util.CommentChatPrimaryMenuketang 相同
 */
public class CommentChatPrimaryMenu extends CommentChatPrimaryMenuketang {

    public CommentChatPrimaryMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CommentChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentChatPrimaryMenu(Context context) {
        super(context);
    }
}
