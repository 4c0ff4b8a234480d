/*
 * Formats numeric timestamp strings for display in the device's default time zone and locale. The
 * getTime methods read milliseconds. todyiszhouji reads seconds and returns a Sunday-first weekday
 * label.
 */
package com.cynezo.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LouTimeUtil {
	public static String getTime1(String string) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy MM/dd");

		// parseLong throws NumberFormatException for non-digit input. In UTC, "0" formats as 1970
		// 01/01.
		Date date = new Date(Long.parseLong(String.valueOf(string)));

		String week = format.format(date);
		return week;
		}
	public static String getTime2(String string) {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");

		Date date = new Date(Long.parseLong(String.valueOf(string)));

		String time = format.format(date);
		return time;
	}
	
 	public static String getTime3(String string) {
			
			// The pattern's leading space carries into the result, so "0" gives " 01/01 00:00" in
			// UTC.
			SimpleDateFormat format = new SimpleDateFormat(" MM/dd HH:mm");

			Date date = new Date(Long.parseLong(String.valueOf(string)));

			String time = format.format(date);
			return time;
		}
	/***
     * 根据秒级时间戳返回星期几
     * @param dateTime 
     * @return
     */
    public static String todyiszhouji(String dateTime){
	    Date da = null;
	    String[] cal_Date = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Multiplies seconds by 1000 to get milliseconds. Parsing back the formatted text rebuilds
        // the same instant to the second.
        String timeString = sdf.format(new Long(dateTime)*1000L);
        try {
                da = sdf.parse(timeString);
        } catch (ParseException e) {
                e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        
        cal.setTime(da);
     	// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes cal_Date. In
     	// UTC, "0" is a Thursday: 5 - 1 = 4 selects 周四.
     	int week = cal.get(Calendar.DAY_OF_WEEK)-1;
     	String s = cal_Date[week];
     	return s;
    }
    
    

	
}
