/*
 * Caches a LinearLayout and a TextView for one search row.
 */
package com.cynezo.app.other.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class SearchLectureHolder {
    LinearLayout ll_lecture;
    TextView other_title;
}
