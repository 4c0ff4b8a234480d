/*
 * String checks and formatters for display. Most time methods pass their input through toMillis,
 * which accepts digit strings in seconds or milliseconds and several date texts, and maps anything
 * unreadable to -1. The result then goes to format or friendlyTime, both of which turn -1 into "".
 * The day logic of friendlyTime and convertTimeMdHmNow comes from daysBetween, which compares
 * calendar dates in the default time zone. The rest cover blank, email, mobile and image-URL
 * checks, durations, counts, sizes, investment labels, keyword highlighting and clipboard copy.
 */
package com.cynezo.app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.cynezo.app.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串、时间格式化工具类
 * 服务器的时间是秒级时间戳字符串（如 "1500000000"），也接受毫秒时间戳和 "yyyy-MM-dd HH:mm:ss" 形式的文本。
 * 无法解析的时间格式化为 ""。
 */
public class StringUtils {

    private final static Pattern emailer = Pattern
            .compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more digits.
     */
    private final static Pattern mobiler = Pattern.compile("^1[3-9]\\d{9}$");

    private final static String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 判断给定字符串是否空白串。 空白串是指由空格、制表符、回车符、换行符组成的字符串 若输入字符串为null或空字符串，返回true
     */
    public static boolean isEmpty(String input) {
        if (input == null || "".equals(input))
            return true;

        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Only space, tab, CR and LF count as blank; any other character, including a
            // full-width space, makes the string non-empty.
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是不是一个合法的电子邮件地址
     */
    public static boolean isEmail(String email) {
        if (email == null || email.trim().length() == 0)
            return false;
        return emailer.matcher(email).matches();
    }

    /**
     * 判断是不是一个合法的手机号码
     */
    public static boolean isMobile(String mobile) {
        if (mobile == null)
            return false;
        return mobiler.matcher(mobile.trim()).matches();
    }

    /**
     * 判断是否为图片地址
     */
    public static boolean isImgUrl(String url) {
        if (isEmpty(url))
            return false;
        String lower = url.toLowerCase(Locale.US);
        // The query part is cut off first, so "a.png?w=100" counts as an image.
        int query = lower.indexOf('?');
        if (query >= 0)
            lower = lower.substring(0, query);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".gif") || lower.endsWith(".bmp") || lower.endsWith(".webp");
    }

    /**
     * 时间文本转毫秒：10位及以内的数字按秒，更长的按毫秒，其余按日期文本解析；无法解析返回-1
     */
    private static long toMillis(String time) {
        if (isEmpty(time))
            return -1;
        String t = time.trim();
        // Digit strings go through the long overload, so "1500000000" is read as seconds.
        if (t.matches("\\d+")) {
            return toMillis(Long.parseLong(t));
        }
        // Order matters because parse accepts a matching prefix of the text. With "yyyy-MM-dd"
        // tried first, "2020-01-01 10:20" would parse and lose its time, so the longer patterns
        // come first and each text meets its fullest match.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};
        for (String p : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(p, Locale.CHINA);
                // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                // rolling them over.
                format.setLenient(false);
                return format.parse(t).getTime();
            } catch (ParseException e) {
                // 试下一种格式
            }
        }
        return -1;
    }

    private static long toMillis(long time) {
        // Values below 100000000000 (up to eleven digits) are taken as seconds and multiplied by
        // 1000, so 1500000000 becomes 1500000000000; larger values are treated as milliseconds
        // already.
        return time < 100000000000L ? time * 1000 : time;
    }

    private static String format(long millis, String pattern) {
        // Any negative value, including the -1 that toMillis returns for bad input, formats as "".
        if (millis < 0)
            return "";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 时间戳按给定格式输出，如 timeStamp2Date("1500000000", "MM/dd HH:mm")
     */
    public static String timeStamp2Date(String seconds, String format) {
        return format(toMillis(seconds), format);
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String convertTime(String time) {
        return format(toMillis(time), "yyyy-MM-dd HH:mm:ss");
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String convertTime(long time) {
        return format(toMillis(time), "yyyy-MM-dd HH:mm:ss");
    }

    /** MM-dd HH:mm:ss */
    public static String convertTimeNoYEAR(String time) {
        return format(toMillis(time), "MM-dd HH:mm:ss");
    }

    /** yyyy.MM.dd */
    public static String convertTimeStyle(String time) {
        return format(toMillis(time), "yyyy.MM.dd");
    }

    /** MM.dd HH:mm:ss */
    public static String convertTimeNoYEARStyle(String time) {
        return format(toMillis(time), "MM.dd HH:mm:ss");
    }

    /** MM.dd HH:mm */
    public static String convertTimeNoYEARStyleHas(String time) {
        return format(toMillis(time), "MM.dd HH:mm");
    }

    /** yyyy.MM.dd HH:mm */
    public static String convertTimeHasYEARStyleHas(String time) {
        return format(toMillis(time), "yyyy.MM.dd HH:mm");
    }

    /** yyyy/MM/dd */
    public static String convertTimeXX(String time) {
        return format(toMillis(time), "yyyy/MM/dd");
    }

    /** MM-dd HH:mm */
    public static String convertTimeMdHm(String time) {
        return format(toMillis(time), "MM-dd HH:mm");
    }

    /** MM-dd HH:mm */
    public static String convertTimeMdHm(long time) {
        return format(toMillis(time), "MM-dd HH:mm");
    }

    /** 当天为 HH:mm，其余为 MM-dd HH:mm */
    public static String convertTimeMdHmNow(String time) {
        long millis = toMillis(time);
        // The millis check keeps bad input away from the same-day test; such input then formats as
        // "" in the second branch.
        if (millis >= 0 && isSameDay(millis, System.currentTimeMillis()))
            return format(millis, "HH:mm");
        return format(millis, "MM-dd HH:mm");
    }

    /** HH:mm */
    public static String convertTimeHm(String time) {
        return format(toMillis(time), "HH:mm");
    }

    /** 友好时间，如 "3分钟前" */
    public static String convertTime_cio(String time) {
        return friendlyTime(toMillis(time));
    }

    /** yyyy-MM-dd */
    public static String catlogTime(String time) {
        return format(toMillis(time), "yyyy-MM-dd");
    }

    /**
     * 以友好的方式显示时间（刚刚、几分钟前、几小时前、昨天、前天、几天前，更早或未来的时间为 yyyy-MM-dd）
     */
    public static String friendly_time(String time) {
        return friendlyTime(toMillis(time));
    }

    /** 同 friendly_time，参数为时间戳 */
    public static String getFriendTime(String time) {
        return friendlyTime(toMillis(time));
    }

    public static String getDateString_cio(Date date) {
        return friendlyTime(date == null ? -1 : date.getTime());
    }

    /** yyyy年MM月dd日 */
    public static String getDateString_cio_sign(Date date) {
        return format(date.getTime(), "yyyy年MM月dd日");
    }

    /** dd */
    public static String getDateString_cio_sign1(Date date) {
        return format(date.getTime(), "dd");
    }

    /** yyyy.MM */
    public static String getDateString_cio_sign2(Date date) {
        return format(date.getTime(), "yyyy.MM");
    }

    /**
     * Checks run from the shortest span to the longest. At 00:40, a time of 23:50 reads "50分钟前"
     * even though it was yesterday. At 02:00, a time of 21:00 the previous evening reads "昨天",
     * because it fails the same-day test and daysBetween gives 1. Future times are shown as a
     * date.
     */
    private static String friendlyTime(long millis) {
        if (millis < 0)
            return "";
        long now = System.currentTimeMillis();
        long diff = now - millis;
        if (diff < 0)
            return format(millis, "yyyy-MM-dd");
        if (diff < 60 * 1000L)
            return "刚刚";
        if (diff < 60 * 60 * 1000L)
            return diff / (60 * 1000L) + "分钟前";
        if (isSameDay(millis, now))
            return diff / (60 * 60 * 1000L) + "小时前";
        int days = daysBetween(millis, now);
        if (days == 1)
            return "昨天";
        if (days == 2)
            return "前天";
        if (days <= 10)
            return days + "天前";
        return format(millis, "yyyy-MM-dd");
    }

    private static boolean isSameDay(long a, long b) {
        return daysBetween(a, b) == 0;
    }

    /** 两个时刻相隔的自然天数（按本地时区的日期算） */
    private static int daysBetween(long from, long to) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(from);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(to);
        c1.set(Calendar.HOUR_OF_DAY, 0);
        c1.set(Calendar.MINUTE, 0);
        c1.set(Calendar.SECOND, 0);
        c1.set(Calendar.MILLISECOND, 0);
        c2.set(Calendar.HOUR_OF_DAY, 0);
        c2.set(Calendar.MINUTE, 0);
        c2.set(Calendar.SECOND, 0);
        c2.set(Calendar.MILLISECOND, 0);
        // Rounding absorbs days that are 23 or 25 hours long at daylight-saving changes, where the
        // raw division would not give a whole number.
        return (int) Math.round((c2.getTimeInMillis() - c1.getTimeInMillis()) / (24 * 60 * 60 * 1000.0));
    }

    /**
     * 两个毫秒时间戳之间相隔的天数
     */
    public static String getDistanceDayTime(String first, String current) {
        // Both arguments are parsed directly as millisecond numbers, without the seconds handling
        // of toMillis, and the result is the absolute day count as text.
        long start = Long.parseLong(first);
        long end = Long.parseLong(current);
        return String.valueOf(Math.abs(daysBetween(start, end)));
    }

    /** yyyy-MM-dd HH:mm */
    public static String getCurrentDatatime() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
    }

    /** yyyy-MM-dd */
    public static String getCurrentDatatimeNoHM() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /** MM月dd日 星期X */
    public static String getCurrentDataWeek() {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes WEEKS,
        // which starts on Sunday.
        return format(calendar.getTimeInMillis(), "MM月dd日") + " " + WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** 当前毫秒时间戳 */
    public static String getCurTimeLong() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 秒数转播放时长 mm:ss，超过一小时为 HH:mm:ss
     */
    public static String cal(int second) {
        // For example, 3725 seconds gives "01:02:05" and 125 gives "02:05".
        int h = second / 3600;
        int m = (second % 3600) / 60;
        int s = second % 60;
        if (h > 0)
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /**
     * 人数显示：一万及以上显示为 "1.2万"
     */
    public static String calnum(String num) {
        return getNumberPoint(num);
    }

    /**
     * 一万及以上显示为 "1.2万"，其余原样返回
     */
    public static String getNumberPoint(String num) {
        if (isEmpty(num))
            return "0";
        try {
            long n = Long.parseLong(num.trim());
            if (n >= 10000) {
                // The "0.#" pattern keeps at most one decimal and drops a zero one: 12345 gives
                // "1.2万" and 10000 gives "1万". Blank input gives "0", and non-numeric text is
                // returned unchanged.
                return new DecimalFormat("0.#").format(n / 10000.0) + "万";
            }
            return String.valueOf(n);
        } catch (NumberFormatException e) {
            return num;
        }
    }

    /**
     * 文件大小：B、KB、MB、GB
     */
    public static String getPrintSize(long size) {
        if (size < 1024)
            return size + "B";
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024 * 1024)
            return df.format(size / 1024.0) + "KB";
        if (size < 1024 * 1024 * 1024)
            return df.format(size / (1024.0 * 1024)) + "MB";
        // Unlike FileUtil.formatFileSize, the largest unit here is written "GB"; 1536 bytes gives
        // "1.50KB".
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * 融资轮次编号转名称，顺序同创建项目页的 PLANETS_FINANCING
     */
    public static String getInvestType(String type) {
        String[] financing = {"种子轮", "天使轮", "Pre-A轮", "A轮", "A+轮", "B轮", "B+轮", "C轮", "C+轮", "D轮", "D+轮",
                "E轮", "F轮-上市前", "IPO上市", "IPO上市后", "新三板", "战略投资", "不明确", "其他"};
        try {
            // A null or non-numeric type throws inside the try and gives "", as does an index
            // outside 0 to 18.
            int index = Integer.parseInt(type.trim());
            if (index >= 0 && index < financing.length)
                return financing[index];
        } catch (Exception e) {
            // 非编号
        }
        return "";
    }

    /**
     * 评级对应的分数段，如 "B" 为 "70-80分"
     */
    public static String getInvestPoint(String rank) {
        // Ranks are matched case-sensitively; anything other than A to F gives "".
        String point = "";
        if (rank == null)
            return point;
        switch (rank) {
            case "A":
                point = "80-100分";
                break;
            case "B":
                point = "70-80分";
                break;
            case "C":
                point = "60-70分";
                break;
            case "D":
                point = "50-60分";
                break;
            case "E":
                point = "30-50分";
                break;
            case "F":
                point = "0-30分";
                break;
        }
        return point;
    }

    /**
     * 把 text 中出现的每一处 key 标成高亮色
     */
    public static SpannableString highlight(Context context, String key, String text) {
        return highlight(key, text, ContextCompat.getColor(context, R.color.blue));
    }

    public static SpannableString highlight(String key, String text) {
        // Uses a fixed opaque ARGB colour instead of the R.color.blue resource, so no Context is
        // needed.
        return highlight(key, text, 0xFF2196F3);
    }

    private static SpannableString highlight(String key, String text, int color) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        // A blank key returns the text unstyled. An empty key would otherwise loop forever, since
        // indexOf would keep matching at the same position.
        if (isEmpty(key) || text == null)
            return span;
        int start = text.indexOf(key);
        while (start >= 0) {
            span.setSpan(new ForegroundColorSpan(color), start, start + key.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of each match, so matches never overlap: the key
            // "aa" in "aaaa" marks two spans.
            start = text.indexOf(key, start + key.length());
        }
        return span;
    }

    /**
     * 复制到剪贴板，并居中提示
     */
    public static void copyToClipBoardCenter(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        ToastUtils.showToastCenter(context, "已复制到剪贴板");
    }
}
