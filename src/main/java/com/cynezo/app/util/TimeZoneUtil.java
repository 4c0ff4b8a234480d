/*
 * Static helpers for time zones and for converting between "yyyy-MM-dd HH:mm" text, epoch
 * milliseconds and a display format. Parsing and formatting use the device's default zone.
 */
package com.cynezo.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeZoneUtil {


    /**
     * 是否是东八区
     * @return 结果
     */
    public static boolean isInEasternEightZones() {

        boolean defaultVaule = true;

        // Compares raw offsets only, so daylight saving is ignored, and any zone whose standard
        // offset is +8 hours (28,800,000 ms) returns true.
        if(TimeZone.getDefault().getRawOffset() == TimeZone.getTimeZone("GMT+08").getRawOffset()) {
            defaultVaule = true;
        } else {
            defaultVaule = false;
        }

        return defaultVaule;
    }

    /**
     * 根据不同时区，转换时间
     * @param time
     * @param formTimeZone
     * @param toTimeZone
     * @return
     */
    public static Date transformTime(Date time, TimeZone formTimeZone, TimeZone toTimeZone) {
        Date finalTime = null;
        if (time != null) {
            // Both offsets are taken at the same instant and include daylight saving. For example,
            // from GMT+08 (28,800,000) to GMT (0), timeOffset is 28,800,000 and the result is 8
            // hours earlier.
            int timeOffset = formTimeZone.getOffset(time.getTime())
                    - toTimeZone.getOffset(time.getTime());
            finalTime = new Date(time.getTime() - timeOffset);
        }
        return finalTime;
    }

    public static String getTime(String user_time){
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d;
        try{
            // Returns the epoch milliseconds as a decimal string. Text that cannot be parsed
            // prints its stack trace and gives null.
            d = sdf.parse(user_time);
            long l = d.getTime();
            String str = String.valueOf(l);
            re_time = str;
        }catch (ParseException e){
            e.printStackTrace();
        }
        return re_time;
    }
    //将时间戳转为字符串
    public static String getStrTime(String cc_time) {
        String re_StrTime = null;
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        // A null or non-numeric string makes Long.valueOf throw NumberFormatException, which is
        // not caught here.
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time));
        return re_StrTime;
    }
}
