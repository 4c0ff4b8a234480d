/*
 * Builds a bottom sheet entirely in code. builder creates the dialog and its views, addSheetItem
 * only records rows, and show turns the recorded rows into views before displaying the dialog.
 * builder must run before setCancelable, setCanceledOnTouchOutside, show or dismiss, because the
 * dialog field is null until then. Rows sit in a scrollable white panel with the cancel row 8dp
 * below it, and the window is stretched along the bottom edge of the screen.
 */
package com.cynezo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom action sheet: one row per added item and a cancel row.
 * Usage: new ActionSheetDialog(context).builder().addSheetItem(...).show().
 * A row's listener gets the row's number, counted from 1.
 */
public class ActionSheetDialog {

    private Context context;
    private Dialog dialog;
    /**
     * Public and created by builder, so it is null before builder runs; its click listener only
     * dismisses the dialog.
     */
    public TextView txt_cancel;
    private LinearLayout lLayout_content;
    private ScrollView sLayout_content;
    /**
     * Rows in the order they were added; created by the first addSheetItem call and still null if
     * no row was ever added.
     */
    private List<SheetItem> sheetItemList;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        // The root's minimum width is the full screen width in pixels, and its 8dp side and bottom
        // padding leave gaps around the white parts once the window background is made
        // transparent.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(8), 0, dp(8), dp(8));
        root.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);

        sLayout_content = new ScrollView(context);
        lLayout_content = new LinearLayout(context);
        lLayout_content.setOrientation(LinearLayout.VERTICAL);
        // The ScrollView wraps the row container so setSheetItems can cap its height; rows go into
        // lLayout_content, never straight into the ScrollView.
        sLayout_content.addView(lLayout_content, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        panel.addView(sLayout_content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(panel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        txt_cancel = new TextView(context);
        txt_cancel.setText("取消");
        txt_cancel.setGravity(Gravity.CENTER);
        txt_cancel.setTextColor(Color.parseColor(SheetItemColor.Blue.getName()));
        txt_cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        txt_cancel.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams lpCancel = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45));
        lpCancel.topMargin = dp(8);
        root.addView(txt_cancel, lpCancel);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // No title bar, a transparent background, bottom-left gravity, zero offsets and
        // MATCH_PARENT width together make the window sit flush on the bottom edge across the
        // whole width.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * @param strItem  row text
     * @param color    row text colour, Blue when null
     * @param listener called with the row's number (from 1) after the sheet closes
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        // Rows are only collected here and turned into views in show, so items added after a show
        // appear on the next show.
        if (sheetItemList == null) {
            sheetItemList = new ArrayList<SheetItem>();
        }
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    private void setSheetItems() {
        // With no rows the sheet shows only the cancel row.
        if (sheetItemList == null || sheetItemList.size() <= 0) {
            return;
        }
        int size = sheetItemList.size();
        // more than 7 rows scroll inside half of the screen
        if (size >= 7) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sLayout_content.getLayoutParams();
            params.height = context.getResources().getDisplayMetrics().heightPixels / 2;
            sLayout_content.setLayoutParams(params);
        }
        // Clearing first keeps a repeated show from adding the rows twice.
        lLayout_content.removeAllViews();
        // i starts at 1, so the number passed to the listener is the row's position counted from
        // 1, and the list is read at i - 1. With three rows, taps report 1, 2 or 3, and two 1px
        // dividers separate them.
        for (int i = 1; i <= size; i++) {
            final int index = i;
            SheetItem sheetItem = sheetItemList.get(i - 1);
            final OnSheetItemClickListener listener = sheetItem.itemClickListener;

            if (i > 1) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                lLayout_content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }

            TextView textView = new TextView(context);
            textView.setText(sheetItem.name);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setGravity(Gravity.CENTER);
            // A null colour falls back to Blue; each enum value holds a #RRGGBB string for
            // Color.parseColor.
            SheetItemColor color = sheetItem.color == null ? SheetItemColor.Blue : sheetItem.color;
            textView.setTextColor(Color.parseColor(color.getName()));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss is called; with a null listener the tap
                    // only closes the sheet.
                    if (listener != null) {
                        listener.onClick(index);
                    }
                    dialog.dismiss();
                }
            });
            lLayout_content.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));
        }
    }

    public void show() {
        setSheetItems();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Converts dp to pixels and truncates; at density 1.5, dp(45) gives 67 and dp(8) gives 12.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public class SheetItem {
        String name;
        OnSheetItemClickListener itemClickListener;
        SheetItemColor color;

        public SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * Row text colours; getName returns the colour string, not the constant's name.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E"), GRAY("#8F8F8F");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

    }
}
