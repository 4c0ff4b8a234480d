/*
 * Holds one TextView reference for a search list row.
 */
package com.cynezo.app.other.adapter;

import android.widget.TextView;

class SearchAnswerHolder  {
    TextView ans_titles;

}
