/*
 * Holds a single TextView reference for one search list row.
 */
package com.cynezo.app.other.adapter;

import android.widget.TextView;

class SearchSpacerHolder  {
    TextView ans_title;

}
