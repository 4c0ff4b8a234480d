package com.cynezo.app.other.adapter;

import android.widget.TextView;

/**
 * Only a view cache. The field here is ans_titles, not ans_title.
 */
class ViewHol3  {
    TextView ans_titles;

}
