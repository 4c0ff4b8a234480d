/*
 * Static, stateless helpers that turn playback times into clock-style strings; generateTime and
 * getTime read milliseconds, and getTimed reads seconds.
 */
package com.cynezo.app.JCAudioPlayer;

import java.util.Locale;

/**
 * 播放时间格式化
 */
public class MediaController {

    /**
     * Zero or negative input gives "00:00"; the hours field appears only from one hour up, so
     * minutes wrap at 60, e.g. 3725000 ms gives "01:02:05" and 125000 ms gives "02:05".
     */
    public static String generateTime(long time) {
        if (time <= 0) {
            return "00:00";
        }
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device locale is.
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
        }

    }
    /**
     * The parameter holds milliseconds, as the divisors show; hours are always printed, unpadded,
     * e.g. 3725000 gives "1:02:05".
     */
    public static String getTime(int seconds) {
        int hour = seconds / 3600000;
        int minutes = seconds / 60000 - hour * 60;
        int second = seconds / 1000 - hour * 60 * 60 - minutes * 60;
        if (minutes < 10 && second < 10) {
            return hour + ":0" + minutes + ":0" + second;
        } else if (minutes < 10) {
            return hour + ":0" + minutes + ":" + second;
        } else if (second < 10) {
            return hour + ":" + minutes + ":0" + second;
        } else {
            return hour + ":" + minutes + ":" + second;
        }
    }

    /**
     * Uses the same layout as getTime but reads whole seconds, e.g. 125 gives "0:02:05".
     */
    public static String getTimed(int seconds) {
        int hour = seconds / 3600;
        int minutes = seconds / 60 - hour * 60;
        int sec = seconds - hour * 60 * 60 - minutes * 60;
        if (minutes < 10 && sec < 10) {
            return hour + ":0" + minutes + ":0" + sec;
        } else if (minutes < 10) {
            return hour + ":0" + minutes + ":" + sec;
        } else if (sec < 10) {
            return hour + ":" + minutes + ":0" + sec;
        } else {
            return hour + ":" + minutes + ":" + sec;
        }
    }


}
