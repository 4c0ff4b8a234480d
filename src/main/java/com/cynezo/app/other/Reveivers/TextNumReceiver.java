/*
 * A BroadcastReceiver bound to one badge view. Each broadcast re-reads the stored "MainHasMsg"
 * flag: the badge is shown when the flag is true and hidden otherwise, including when the flag was
 * never saved.
 */
package com.cynezo.app.other.Reveivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.util.SpUtils;

/**
 * 收到 "textnum" 广播（推送到达新消息时 MyGTReceiver 发出）后，按 "MainHasMsg" 标记显示或隐藏消息红点。
 */
public class TextNumReceiver extends BroadcastReceiver {
    private final TextView mNumView;
    private final UserDao mUserDao;

    public TextNumReceiver(TextView numView, UserDao userDao) {
        this.mNumView = numView;
        this.mUserDao = userDao;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SpUtils.getBoolean(context, "MainHasMsg", false)) {
            mNumView.setVisibility(View.VISIBLE);
        } else {
            mNumView.setVisibility(View.GONE);
        }
    }
}
