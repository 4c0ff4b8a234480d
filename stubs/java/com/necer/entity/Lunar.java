/* Stand-in for ncalendar (com.necer.entity): a date of the Chinese lunar calendar, as text. */
package com.necer.entity;

public class Lunar {
    /** The sexagenary name of the lunar year, e.g. 甲辰. */
    public String chineseEra;
    /** e.g. 正月, 闰四月, 腊月. */
    public String lunarMonthStr;
    /** e.g. 初一, 十五, 廿三. */
    public String lunarDayStr;
}
