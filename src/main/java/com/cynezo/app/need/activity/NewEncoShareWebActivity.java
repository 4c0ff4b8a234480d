package com.cynezo.app.need.activity;

/**
 * The banner web page with sharing (extras "url", "share_url", "img", "desc", "title") under the
 * name its callers use.
 */
public class NewEncoShareWebActivity extends EncoShareWebActivity {
}
