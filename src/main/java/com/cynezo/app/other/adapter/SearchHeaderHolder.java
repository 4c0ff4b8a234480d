/*
 * Caches two LinearLayouts, a TextView and a RelativeLayout for a header row.
 */
package com.cynezo.app.other.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SearchHeaderHolder {
    LinearLayout look_all,look_pro;
    TextView title_all;
    RelativeLayout com_rl2;

}
