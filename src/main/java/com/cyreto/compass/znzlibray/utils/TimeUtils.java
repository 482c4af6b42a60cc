package com.cyreto.compass.znzlibray.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers for the server's "yyyy-MM-dd HH:mm:ss" strings.
 */
public class TimeUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") time into outPattern; "" when the time
     * cannot be read.
     */
    public static String getFormatTime(String time, String outPattern) {
        // The full pattern must be tried first. SimpleDateFormat.parse ignores trailing text, so
        // the date-only pattern would also accept a full time and drop the clock part.
        Date date = parse(time, DEFAULT_PATTERN);
        if (date == null) {
            date = parse(time, DATE_PATTERN);
        }
        return date == null ? "" : format(date, outPattern);
    }

    /**
     * Reformats a time given in inPattern into outPattern; "" when the time cannot be read.
     */
    public static String getFormatTime(String time, String inPattern, String outPattern) {
        Date date = parse(time, inPattern);
        return date == null ? "" : format(date, outPattern);
    }

    /**
     * Whether a "yyyy-MM-dd HH:mm:ss" time falls on the current day.
     */
    public static boolean isToday(String time) throws ParseException {
        // Unlike the other helpers, this throws ParseException on unreadable text instead of
        // returning a default.
        Date date = new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(time);
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        // Compares calendar year and day-of-year in the device time zone, not a 24-hour window.
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    public static String getNowTimeString(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * "刚刚" within a minute, "N分钟前" within an hour, "今天 HH:mm", "昨天 HH:mm", otherwise
     * "yyyy-MM-dd"; a time in the future gives "yyyy-MM-dd HH:mm". "" when the time cannot be
     * read.
     */
    public static String getFriendlyTimeSpanByNow(String time) {
        Date date = parse(time, DEFAULT_PATTERN);
        if (date == null) {
            return "";
        }
        long millis = date.getTime();
        long now = System.currentTimeMillis();
        long span = now - millis;
        // Future times, for example from a clock ahead of the device, get the full date and
        // minute.
        if (span < 0) {
            return format(date, "yyyy-MM-dd HH:mm");
        }
        if (span < 60 * 1000L) {
            return "刚刚";
        }
        if (span < 60 * 60 * 1000L) {
            // Whole minutes, truncated: 59 min 59 s gives "59分钟前". This is checked before the day
            // tests, so 30 minutes ago across midnight still reads as minutes.
            return span / (60 * 1000L) + "分钟前";
        }
        Calendar calendar = Calendar.getInstance();
        // Midnight at the start of today in the device time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long todayStart = calendar.getTimeInMillis();
        if (millis >= todayStart) {
            return "今天 " + format(date, "HH:mm");
        }
        // Yesterday is a fixed 24 hours back from today's midnight.
        if (millis >= todayStart - 24 * 60 * 60 * 1000L) {
            return "昨天 " + format(date, "HH:mm");
        }
        return format(date, DATE_PATTERN);
    }

    /**
     * Epoch milliseconds of a "yyyy-MM-dd HH:mm:ss" time, -1 when it cannot be read.
     */
    public static long string2Millis(String time) {
        Date date = parse(time, DEFAULT_PATTERN);
        // -1 means unreadable, so callers must check for it before comparing or subtracting.
        return date == null ? -1 : date.getTime();
    }

    private static Date parse(String time, String pattern) {
        if (time == null) {
            return null;
        }
        try {
            // A new SimpleDateFormat is made for each call because instances are not thread-safe.
            // Parsing is lenient and ignores trailing text.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
