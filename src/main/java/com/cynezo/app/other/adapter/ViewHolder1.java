package com.cynezo.app.other.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Same fields as SearchHeaderHolder, but the two types are not interchangeable.
 */
class ViewHolder1   {
    LinearLayout look_all,look_pro;
    TextView title_all;
    RelativeLayout com_rl2;
}
