package com.cynezo.app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The address books sort their people by the pinyin that PinyinUtil gives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PinyinUtilTest {

    @Test
    public void chineseNamesTurnIntoUpperCasePinyinWithoutSpaces() {
        assertEquals("ZHANGSAN", PinyinUtil.getPinyin("张 三"));
        assertEquals("LIa1", PinyinUtil.getPinyin("李a1"));
    }
}
