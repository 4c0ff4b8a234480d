/*
 * Holds static flags and a title shared by the questionnaire screens, plus a helper that shows a
 * PopupWindow below an anchor view. The flags are plain ints that other classes set and read; for
 * example, TeacherWindow sets isDel to 1 when its dismiss option is tapped.
 */
package com.cynezo.app.myschool.questionnaire.utils;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

public class utils {

    public static String title = "";
    /**
     * 判断个人问卷列表中popuwindow是否打开
     */
    public static int isOpen;
    /**
     * 判断个人问卷中删除会刷新指定数据
     */
    public static int isDel;
    /**
     * 返回要删除的item
     */
    public static int potions;

    public static int isSave;

    public static int isDels;
    public static int isCheck;

    public static int isUdapter;

    public static void showAsDropDown(final PopupWindow popupWindow, View anchor, int xOff, int yOff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 设置最大高度为anchorView到窗口底部的距离
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);// anchorView的左上右下坐标
            // On API 24 and later, the popup height is limited to the space between the anchor's
            // bottom edge and the bottom of the display. For example, a 1920-pixel-tall display
            // with the anchor ending at 400 gives a popup 1520 pixels tall.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        } else {
            // Older versions show the popup at whatever height it already has.
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        }
    }

}
