/*
 * Turns millisecond timestamps into short Chinese relative-time labels, parses date strings to
 * milliseconds, compares two date strings and formats durations as clock text. Both relative-time
 * methods compare the calendar fields of the timestamp and of now, read in a time zone captured at
 * class load, rather than measuring elapsed time. As a result, the label shown depends on year,
 * month and day boundaries. parseTimeMillisToMessageStr feeds a numeric string into the first of
 * them.
 */
package com.pelvilin.module_im.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
    private static String FORMAT_DATE = "yyyy-MM-dd HH:mm";

    private static String zeroTimeZone = "GMT";//first timezone

    /**
     * Read once when the class loads, so later changes to the default time zone or locale do not
     * reach the methods that use these fields.
     */
    private static TimeZone currentTimeZone = TimeZone.getDefault();

    private static Locale currentLocale = Locale.getDefault();

    /**
     * 将毫秒时间戳解析为文字描述
     *
     * @param millis 毫秒时间戳
     * @return 文字描述
     */
    public static String parseTimeMillisToStr(long millis) {
        String timeStr = "";
        Calendar source = parseLongToCalendar(millis, currentTimeZone);
        Calendar now = Calendar.getInstance(currentTimeZone);
        // Differences are per calendar field, not elapsed time. For example, 23:50 on the last day
        // of a year, seen at 00:10 the next day, has a year difference of 1 and is shown as a full
        // date.
        int yearDifference = now.get(Calendar.YEAR) - source.get(Calendar.YEAR);
        int monthDifference = now.get(Calendar.MONTH) - source.get(Calendar.MONTH);
        int dayDifference = now.get(Calendar.DAY_OF_MONTH) - source.get(Calendar.DAY_OF_MONTH);
        // Enters this branch only when the year, month and day differences are all below 1. Within
        // it the total elapsed minutes are used, so 10:50 compared at 11:05 gives "15分钟前".
        if (yearDifference < 1 && monthDifference < 1 && dayDifference < 1) {
            // Multiplying the hour difference before adding the minute difference handles borrows:
            // at 11:05 a source of 09:50 gives 2·60 − 45 = 75, so hourDifference is 1 and the
            // label reads " 1小时前".
            int elapsed = (now.get(Calendar.HOUR_OF_DAY) - source.get(Calendar.HOUR_OF_DAY)) * 60
                    + (now.get(Calendar.MINUTE) - source.get(Calendar.MINUTE));
            int hourDifference = elapsed / 60;
            int minuteDifference = elapsed % 60;
            // A negative elapsed value, from a timestamp later today than now, also lands here and
            // reads 刚刚.
            if (hourDifference < 1 && minuteDifference < 1) {
                timeStr = "刚刚";
            } else if (hourDifference < 1) {
                // %2d pads single digits with a space, so 5 minutes reads " 5分钟前".
                timeStr = String.format(currentLocale, "%2d分钟前", minuteDifference);
            } else {
                timeStr = String.format(currentLocale, "%2d小时前", hourDifference);
            }
        } else if (yearDifference < 1 && monthDifference < 1) {
            // Same month, earlier day. Any earlier month of the same year falls through to the
            // month-and-day branch instead.
            timeStr = String.format(currentLocale, "%2d天前", dayDifference);
        } else if (yearDifference < 1) {
            timeStr = String.format(currentLocale, "%02d月%02d日", source.get(Calendar.MONTH) + 1, source.get(Calendar.DAY_OF_MONTH));
        } else {
            timeStr = String.format(currentLocale, "%4d年%02d月%02d日", source.get(Calendar.YEAR), source.get(Calendar.MONTH) + 1, source.get(Calendar.DAY_OF_MONTH));
        }
        return timeStr;
    }

    /**
     * Uses the same field comparisons as parseTimeMillisToStr, with three differences. Minutes are
     * unpadded and there is no 刚刚, so 0 gives "0分钟前". Only a source exactly one day back in the
     * same month reads 昨天. Two or more days back already shows month and day.
     */
    public static String parseCafeTimeMillsToStr(long millis) {
        String timeStr = "";
        Calendar source = parseLongToCalendar(millis, currentTimeZone);
        Calendar now = Calendar.getInstance(currentTimeZone);
        int yearDifference = now.get(Calendar.YEAR) - source.get(Calendar.YEAR);
        int monthDifference = now.get(Calendar.MONTH) - source.get(Calendar.MONTH);
        int dayDifference = now.get(Calendar.DAY_OF_MONTH) - source.get(Calendar.DAY_OF_MONTH);
        if (yearDifference < 1 && monthDifference < 1 && dayDifference < 1) {
            int elapsed = (now.get(Calendar.HOUR_OF_DAY) - source.get(Calendar.HOUR_OF_DAY)) * 60
                    + (now.get(Calendar.MINUTE) - source.get(Calendar.MINUTE));
            int hourDifference = elapsed / 60;
            if (hourDifference == 0) {
                timeStr = String.format(currentLocale, "%d分钟前", elapsed);
            } else {
                timeStr = String.format(currentLocale, "%2d小时前", hourDifference);
            }
        } else if (yearDifference < 1 && monthDifference < 1 && dayDifference == 1) {
            timeStr = "昨天";
        } else if (yearDifference < 1) {
            timeStr = String.format(currentLocale, "%02d月%02d日", source.get(Calendar.MONTH) + 1, source.get(Calendar.DAY_OF_MONTH));
        } else {
            timeStr = String.format(currentLocale, "%4d年%02d月%02d日", source.get(Calendar.YEAR), source.get(Calendar.MONTH) + 1, source.get(Calendar.DAY_OF_MONTH));
        }
        return timeStr;
    }


    public static String parseTimeMillisToMessageStr(String
                                                             time) {
        // Null or empty input returns an empty string. Any other text must be a decimal long,
        // because Long.parseLong throws NumberFormatException otherwise.
        if (!TextUtils.isEmpty(time)) {
            long millis = Long.parseLong(time);
            return parseTimeMillisToStr(millis);
        }
        return "";
    }

    /**
     * 获取当前的毫秒时间戳
     *
     * @return 当前的毫秒时间戳
     */
    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }


    private static Calendar parseLongToCalendar(long millis, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * format the String pattern to parse the string src and return long ms
     *
     * @param str 需要转换的文本
     * @return 文本转换后的毫秒值
     */
    public static long defaultFormatStringToLong(String str) {
        return formatStringToLong(FORMAT_DATE, str);
    }

    /**
     * 将text按照format转换为毫秒值
     *
     * @param format 参数的格式
     * @param text   需要转换的文本
     * @return 文本转换后的毫秒值
     */
    public static long formatStringToLong(String format, String text) {
        // Uses the default locale and time zone. On a ParseException the method returns the
        // current time, so the caller cannot tell unparseable text apart from now.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            Date date = sdf.parse(text);
            return date.getTime();
        } catch (ParseException e) {
            return new Date().getTime();
        }
    }

    /**
     * 比较到i两个时间字符串的大小
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return 前放的时间是否在后面的时间之前
     */
    public static boolean compareTwoDate(String startTime, String endTime) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
        Date dt1 = null;
        Date dt2 = null;
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // The ParsePosition overload returns null on failure instead of throwing, and it
            // advances the index past what it read, so the index is reset before the second parse.
            // The result is false only when both strings parse and the start is strictly after the
            // end. Equal days, empty input and unparseable input all give true.
            ParsePosition pos = new ParsePosition(0);
            dt1 = df.parse(startTime, pos);
            pos.setIndex(0);
            dt2 = df.parse(endTime, pos);
            if (dt1 != null && dt2 != null && dt1.after(dt2)) {
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * 格式化时间戳显示为  00:00:00 的格式
     */
    public static String formatTimeMills(long timeMills) {
        // Milliseconds are truncated to whole seconds, and anything from one day up is capped at
        // 24:00:00. Under an hour the hours field is dropped: 3,725,000 ms gives 01:02:05, and
        // 59,999 ms gives 00:59.
        long second = timeMills / 1000L;
        if (second >= 24 * 60 * 60) {
            return "24:00:00";
        } else if (second >= 60 * 60) {
            return String.format(Locale.getDefault(), "%1$02d:%2$02d:%3$02d",
                    second / 3600L, (second % 3600L) / 60L, second % 60L);
        } else {
            return String.format(Locale.getDefault(), "%1$02d:%2$02d",
                    (second % 3600L) / 60L, second % 60L);
        }
    }

    /**
     * 格式化时间秒显示为  00:00:00 的格式
     */
    public static String formatTimeSecond(long second) {
        // Follows the same rules as formatTimeMills but takes seconds directly: 3600 gives
        // 01:00:00 and 3599 gives 59:59.
        if (second >= 24 * 60 * 60) {
            return "24:00:00";
        } else if (second >= 60 * 60) {
            return String.format(Locale.getDefault(), "%1$02d:%2$02d:%3$02d",
                    second / 3600L, (second % 3600L) / 60L, second % 60L);
        } else {
            return String.format(Locale.getDefault(), "%1$02d:%2$02d",
                    (second % 3600L) / 60L, second % 60L);
        }
    }
}
