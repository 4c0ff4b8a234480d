/*
 * Caches a TextView, a LinearLayout and a RelativeLayout for one list row.
 */
package com.cynezo.app.other.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewHolder3  {
    TextView ans_title;
    LinearLayout none_msg;
    RelativeLayout ans_switch;

}
