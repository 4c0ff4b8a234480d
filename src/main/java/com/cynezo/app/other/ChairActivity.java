package com.cynezo.app.other;

/**
 * 讲座管理（管理员，设置页进入），即 AdminLectureActivity
 */
public class ChairActivity extends AdminLectureActivity {
}
