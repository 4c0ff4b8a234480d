/* Stand-in for ncalendar (com.necer.utils): converts a solar date to its lunar date with Android's
   android.icu.util.ChineseCalendar. */
package com.necer.utils;

import android.icu.util.ChineseCalendar;

import com.necer.entity.CalendarDate;
import com.necer.entity.Lunar;

import org.joda.time.LocalDate;

public class CalendarUtil {
    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public static CalendarDate getCalendarDate(LocalDate localDate) {
        ChineseCalendar chinese = new ChineseCalendar(localDate.toDate());
        Lunar lunar = new Lunar();
        int cycleYear = chinese.get(ChineseCalendar.YEAR);
        boolean isLeap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        lunar.chineseEra = GAN[(cycleYear - 1) % 10] + ZHI[(cycleYear - 1) % 12];
        lunar.lunarMonthStr = (isLeap ? "闰" : "") + MONTHS[chinese.get(ChineseCalendar.MONTH)] + "月";
        lunar.lunarDayStr = dayText(chinese.get(ChineseCalendar.DAY_OF_MONTH));

        CalendarDate calendarDate = new CalendarDate();
        calendarDate.localDate = localDate;
        calendarDate.lunar = lunar;
        return calendarDate;
    }

    private static String dayText(int day) {
        if (day <= 10) {
            return "初" + DIGITS[day - 1];
        }
        if (day < 20) {
            return "十" + DIGITS[day - 11];
        }
        if (day == 20) {
            return "二十";
        }
        if (day < 30) {
            return "廿" + DIGITS[day - 21];
        }
        return "三十";
    }
}
