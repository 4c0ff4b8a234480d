/*
 * Caches three TextView references for one list row.
 */
package com.cynezo.app.other.adapter;

import android.widget.TextView;

class ViewHolder2   {
    TextView other_title, other_content, other_time;
}
