/*
 * A full-screen popup over a darkened background, offering copy and delete actions. The caller's
 * listener receives clicks on both actions, and the popup does not close itself after them. The
 * cancel row dismisses it, and so does a touch released above the pop_layout panel. The
 * constructor inflates the layout and wires the listeners before it sets the size, focus,
 * background and animation.
 */
package com.cynezo.app.huanxin;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cynezo.app.R;

public class MessagePopwindow extends PopupWindow {
    private View view;
    private LinearLayout Copy, Delete;
    private LinearLayout Finlinear;
    private Context mContext;

    public MessagePopwindow(Context context, View.OnClickListener itemOnClick) {
        this.view = LayoutInflater.from(context).inflate(R.layout.dialog_shanchu, null);
        this.Delete = (LinearLayout) this.view.findViewById(R.id.delete);
        this.Copy = (LinearLayout) this.view.findViewById(R.id.copy);
        this.Finlinear = (LinearLayout) this.view.findViewById(R.id.fin_linear);
        //取消按钮
        this.Finlinear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //销毁弹出框
                dismiss();
            }
        });
        //设置按钮监听
        Copy.setOnClickListener(itemOnClick);
        Delete.setOnClickListener(itemOnClick);
        setOutsideTouchable(true);
        //view添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getTop is relative to the popup's root view, the same frame as event.getY. With
                // the panel's top at 900 px, a release at y = 400 dismisses the popup and one at y
                // = 1000 does not.
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Consuming every touch, ACTION_DOWN included, is what lets this listener receive
                // the later ACTION_UP.
                return true;
            }
        });
        this.setContentView(view);
        //设置弹出窗体的宽和高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        // A dark, partly transparent fill around the panel; together with setOutsideTouchable it
        // makes touches outside the content reach the popup.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        this.setAnimationStyle(R.style.take_photo_anim);
    }
}
