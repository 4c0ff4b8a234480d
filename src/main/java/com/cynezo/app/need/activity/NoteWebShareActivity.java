package com.cynezo.app.need.activity;

/**
 * The share web page (extras "url", "title", "desc", "img") under the name its callers use.
 */
public class NoteWebShareActivity extends NeedWebShareActivity {
}
