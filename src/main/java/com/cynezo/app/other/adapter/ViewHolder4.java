package com.cynezo.app.other.adapter;

import android.widget.TextView;

/**
 * Same field as SearchSpacerHolder, but it is a distinct, unrelated type.
 */
class ViewHolder4  {
    TextView ans_title;
}
