/*
 * Builds a drop-down menu of three text rows in code, each opening an activity, and shows it below
 * an anchor view. Every getPopWindow call builds a new PopupWindow and stores it in the field that
 * the row listeners read.
 */
package com.cynezo.app.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynezo.app.huanxin.groupchat.GroupsActivity;
import com.cynezo.app.other.ContactsActivity;
import com.cynezo.app.other.FriendSearchActivity;

/**
 * The "+" menu of the messages screen: add a friend, open the contacts, open my group chats.
 */
public class MorePopupWindow {

    private Activity activity;
    private PopupWindow popupWindow;

    public MorePopupWindow(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the menu below the anchor.
     */
    public void getPopWindow(View anchor) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.parseColor("#4A4A4A"));
        addItem(content, "添加好友", FriendSearchActivity.class);
        addItem(content, "通讯录", ContactsActivity.class);
        addItem(content, "我的群组", GroupsActivity.class);

        // Focusable and 140dp wide. With a non-null background and outside touch enabled, a tap
        // outside closes it, and the gravity overload of showAsDropDown lines the menu up with the
        // anchor's right edge.
        popupWindow = new PopupWindow(content, dp(140), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor, 0, 0, Gravity.RIGHT);
    }

    private void addItem(LinearLayout content, String text, final Class<?> target) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(dp(16), 0, dp(16), 0);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popupWindow is read at tap time, not when the row is added, so this dismisses
                // the popup from the same getPopWindow call even though addItem runs before the
                // field is set. The menu closes before the target activity starts.
                popupWindow.dismiss();
                activity.startActivity(new Intent(activity, target));
            }
        });
        content.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
