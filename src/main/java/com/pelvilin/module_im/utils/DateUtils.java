/*
 * Formats timestamps into Chinese display strings for chat lists and messages. Most are relative
 * to the current moment: just now, minutes or hours ago, yesterday, a weekday, or a date with or
 * without the year. Most methods build a new SimpleDateFormat per call, while formatTime shares
 * the static dateTimeFormat. isSameDay and isYesterday rely on getTodayStartAndEndTime and
 * getYesterdayStartAndEndTime, which recompute day bounds from the clock on every call. Results
 * therefore depend on when each method runs.
 */
package com.pelvilin.module_im.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Captured once when the class loads, and used only by parseTimeMillisToStr and
     * parseTimeMillisToMessageStr. Later changes to the device zone or locale do not reach those
     * two methods.
     */
    private static TimeZone currentTimeZone;
    private static Locale currentLocale;
    /**
     * Public and shared, so any caller that changes its pattern or time zone also changes what
     * formatTime returns.
     */
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    static {
        currentTimeZone = TimeZone.getDefault();
        currentLocale = Locale.getDefault();
    }

    public static String formatTime(long time) {
        // DateFormat.format(Object) accepts the boxed long as a Number of epoch milliseconds.
        return dateTimeFormat.format(time);
    }

    public static String chinaDate2UsDate(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        // Reads text shaped like yyyy年MM月dd日 and rewrites it as yyyy-MM-dd; usDate2ChinaDate does
        // the reverse with the two patterns swapped.
        Date strtodate = sdf.parse(pattern, new ParsePosition(0));
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(strtodate);
    }
    public static String usDate2ChinaDate(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date strtodate = sdf.parse(pattern, new ParsePosition(0));
        sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(strtodate);
    }

    public static int getChineseStringDateYear(String time) {
        // Takes the first four characters as the year, so the string must begin with a four-digit
        // year, as the output of usDate2ChinaDate does.
        return Integer.parseInt(time.substring(0, 4));
    }

    public static int getNowDateYear() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR);
    }

    public static String parseTimeMillisToStr(long value) {
        String assemblyMsg;
        // Both calendars use the zone captured at class load, so the field differences below are
        // computed in that zone.
        Calendar resultCal = parseLongToCalendar(value, currentTimeZone);
        Calendar nowCal = Calendar.getInstance(currentTimeZone);
        int year = nowCal.get(Calendar.YEAR) - resultCal.get(Calendar.YEAR);
        int month = nowCal.get(Calendar.MONTH) - resultCal.get(Calendar.MONTH);
        int day = nowCal.get(Calendar.DAY_OF_MONTH) - resultCal.get(Calendar.DAY_OF_MONTH);
        // Year, month and day differences are tested on their own; within the same day the total
        // elapsed minutes are used. For example, 13:50 shown at 14:05 gives "15分钟前".
        if (year < 1 && month < 1 && day < 1) {
            int elapsed = (nowCal.get(Calendar.HOUR_OF_DAY) - resultCal.get(Calendar.HOUR_OF_DAY)) * 60
                    + (nowCal.get(Calendar.MINUTE) - resultCal.get(Calendar.MINUTE));
            // For example, 90 elapsed minutes gives hour 1 and minute 30, shown as " 1小时前". The
            // %2d width pads a single digit with a leading space.
            int hour = elapsed / 60;
            int minute = elapsed % 60;
            if (hour < 1 && minute < 1) {
                assemblyMsg = "刚刚";
            } else if (hour < 1) {
                assemblyMsg = String.format(currentLocale, "%2d分钟前", minute);
            } else {
                assemblyMsg = String.format(currentLocale, "%2d小时前", hour);
            }
        } else {
            // Inside the same calendar year the month-day form with seconds is used, and any
            // earlier year adds the four-digit year. MONTH is zero-based, hence the +1.
            if (year < 1) {
                assemblyMsg = String.format(currentLocale, "%02d月%02d日 %02d:%02d:%02d",
                        (resultCal.get(Calendar.MONTH) + 1),
                        resultCal.get(Calendar.DAY_OF_MONTH),
                        resultCal.get(Calendar.HOUR_OF_DAY),
                        resultCal.get(Calendar.MINUTE),
                        resultCal.get(Calendar.SECOND));
            } else {
                assemblyMsg = String.format(currentLocale, "%4d年%02d月%02d日 %02d:%02d:%02d",
                        resultCal.get(Calendar.YEAR),
                        (resultCal.get(Calendar.MONTH) + 1),
                        resultCal.get(Calendar.DAY_OF_MONTH),
                        resultCal.get(Calendar.HOUR_OF_DAY),
                        resultCal.get(Calendar.MINUTE),
                        resultCal.get(Calendar.SECOND));
            }
        }
        return assemblyMsg;
    }

    /**
     * 解析long值，转换成为Calendar对象
     *
     * @param millisecondValue 精确到毫秒的long值
     * @param newTimeZone      时区
     */
    private static Calendar parseLongToCalendar(long millisecondValue, TimeZone newTimeZone) {
        Calendar calendar = Calendar.getInstance(newTimeZone);
        calendar.setTimeInMillis(millisecondValue);
        return calendar;
    }

    public static String parseTimeMillisToMessageStr(String value) {
        String assemblyMsg = "";
        if (value != null) {
            // The string must hold decimal epoch milliseconds, or Long.parseLong throws
            // NumberFormatException. A null value returns the empty string.
            Calendar resultCal = parseLongToCalendar(Long.parseLong(value), currentTimeZone);
            Calendar nowCal = Calendar.getInstance(currentTimeZone);
            int year = nowCal.get(Calendar.YEAR) - resultCal.get(Calendar.YEAR);
            int month = nowCal.get(Calendar.MONTH) - resultCal.get(Calendar.MONTH);
            int day = nowCal.get(Calendar.DAY_OF_MONTH) - resultCal.get(Calendar.DAY_OF_MONTH);
            // Same relative rules as parseTimeMillisToStr, but the dated forms drop seconds and
            // use dashes, for example MM-dd HH:mm inside the current year.
            int elapsed = (nowCal.get(Calendar.HOUR_OF_DAY) - resultCal.get(Calendar.HOUR_OF_DAY)) * 60
                    + (nowCal.get(Calendar.MINUTE) - resultCal.get(Calendar.MINUTE));
            int hour = elapsed / 60;
            int minute = elapsed % 60;
            if (year < 1 && month < 1 && day < 1) {
                if (hour < 1 && minute < 1) {
                    assemblyMsg = "刚刚";
                } else if (hour < 1) {
                    assemblyMsg = String.format(currentLocale, "%2d分钟前", minute);
                } else {
                    assemblyMsg = String.format(currentLocale, "%2d小时前", hour);
                }
            } else {
                if (year < 1) {
                    assemblyMsg = String.format(currentLocale, "%02d-%02d %02d:%02d",
                            (resultCal.get(Calendar.MONTH) + 1),
                            resultCal.get(Calendar.DAY_OF_MONTH),
                            resultCal.get(Calendar.HOUR_OF_DAY),
                            resultCal.get(Calendar.MINUTE));
                } else {
                    assemblyMsg = String.format(currentLocale, "%4d-%02d-%02d %02d:%02d",
                            resultCal.get(Calendar.YEAR),
                            (resultCal.get(Calendar.MONTH) + 1),
                            resultCal.get(Calendar.DAY_OF_MONTH),
                            resultCal.get(Calendar.HOUR_OF_DAY),
                            resultCal.get(Calendar.MINUTE));
                }
            }
        }
        return assemblyMsg;
    }

    /**
     * Indexed by DAY_OF_WEEK minus one, because Calendar numbers Sunday as 1. Each name ends with
     * a space that separates it from the time.
     */
    static String[] dayNames = {"周日 ", "周一 ", "周二 ", "周三 ", "周四 ", "周五 ", "周六 "};

    /**
     * 时间格式化
     */
    public static String getNewChatTime(long timesamp) {
        // The same calendar day shows HH:mm, and one day back in the same month shows 昨天 plus the
        // time. Two to six days back in the same month and the same WEEK_OF_MONTH shows a weekday
        // name. Anything else in this year shows MM-dd HH:mm, and other years add the year.
        String result;
        Calendar todayCalendar = Calendar.getInstance();
        Calendar otherCalendar = Calendar.getInstance();
        otherCalendar.setTimeInMillis(timesamp);

        int year = todayCalendar.get(Calendar.YEAR);
        boolean isSameYear = year == otherCalendar.get(Calendar.YEAR);
        if (isSameYear) {
            int month = todayCalendar.get(Calendar.MONTH);
            int otherMonth = otherCalendar.get(Calendar.MONTH);
            if (month == otherMonth) {
                int day = todayCalendar.get(Calendar.DATE);
                int otherDay = otherCalendar.get(Calendar.DATE);
                // The difference is taken between day-of-month numbers within one month, so a
                // future day in this month gives a negative value and falls to the default dated
                // form.
                switch (day - otherDay) {
                    case 0:
                        result = getHourAndMin(timesamp);
                        break;
                    case 1:
                        result = "昨天 " + getHourAndMin(timesamp);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // WEEK_OF_MONTH depends on the default locale's first day of the week, so
                        // that setting decides whether a date counts as this week.
                        int weekIndex = otherCalendar.get(Calendar.WEEK_OF_MONTH);
                        int todayIndex = todayCalendar.get(Calendar.WEEK_OF_MONTH);
                        if (weekIndex == todayIndex) {
                            int weekDay = otherCalendar.get(Calendar.DAY_OF_WEEK);
                            // A Sunday (DAY_OF_WEEK 1) never gets a weekday label and falls back
                            // to MM-dd HH:mm.
                            if (weekDay != 1) {
                                result = dayNames[weekDay - 1] + getHourAndMin(timesamp);
                            } else {
                                result = getTime(timesamp, "MM-dd HH:mm");
                            }
                        } else {
                            result = getTime(timesamp, "MM-dd HH:mm");
                        }
                        break;
                    default:
                        result = getTime(timesamp, "MM-dd HH:mm");
                        break;
                }

            } else {
                result = getTime(timesamp, "MM-dd HH:mm");
            }
        } else {
            result = getYearTime(timesamp, "yyyy-MM-dd HH:mm");
        }

        return result;
    }

    /**
     * 时间格式化
     */
    public static String getNewChatTime(String time) {
        // A string that fails to parse leaves timestamp at 0, the epoch, which then reaches the
        // year-bearing branch because its year differs from the current one.
        long timestamp = 0;
        try {
            timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // From here the logic matches getNewChatTime(long) step for step.
        String result;
        Calendar todayCalendar = Calendar.getInstance();
        Calendar otherCalendar = Calendar.getInstance();
        otherCalendar.setTimeInMillis(timestamp);

        int year = todayCalendar.get(Calendar.YEAR);
        boolean isSameYear = year == otherCalendar.get(Calendar.YEAR);
        if (isSameYear) {
            int month = todayCalendar.get(Calendar.MONTH);
            int otherMonth = otherCalendar.get(Calendar.MONTH);
            if (month == otherMonth) {
                int day = todayCalendar.get(Calendar.DATE);
                int otherDay = otherCalendar.get(Calendar.DATE);
                switch (day - otherDay) {
                    case 0:
                        result = getHourAndMin(timestamp);
                        break;
                    case 1:
                        result = "昨天 " + getHourAndMin(timestamp);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        int weekIndex = otherCalendar.get(Calendar.WEEK_OF_MONTH);
                        int todayIndex = todayCalendar.get(Calendar.WEEK_OF_MONTH);
                        if (weekIndex == todayIndex) {
                            int weekDay = otherCalendar.get(Calendar.DAY_OF_WEEK);
                            if (weekDay != 1) {
                                result = dayNames[weekDay - 1] + getHourAndMin(timestamp);
                            } else {
                                result = getTime(timestamp, "MM-dd HH:mm");
                            }
                        } else {
                            result = getTime(timestamp, "MM-dd HH:mm");
                        }
                        break;
                    default:
                        result = getTime(timestamp, "MM-dd HH:mm");
                        break;
                }

            } else {
                result = getTime(timestamp, "MM-dd HH:mm");
            }
        } else {
            result = getYearTime(timestamp, "yyyy-MM-dd HH:mm");
        }

        return result;
    }

    /**
     * 得到时间戳字符串 是 对话内时间戳显示
     */
    public static String getTimestampString(Date date) { // 要显示的时间戳字符串
        String pattern;
        long dateTime = date.getTime();
        // Today's entries use the 12-hour hh clock with a period prefix: 18–23 evening, 0–6 early
        // morning, 12–17 afternoon and 7–11 morning. For example, 15:20 formats as 下午 03:20.
        if (isSameDay(dateTime)) { // 同一天只显示时间戳
            Calendar cal = GregorianCalendar.getInstance();
            cal.setTime(date);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            if (hour > 17) {
                pattern = "晚上 hh:mm";
            } else if (hour >= 0 && hour <= 6) {
                pattern = "凌晨 hh:mm";
            } else if (hour > 11 && hour <= 17) {
                pattern = "下午 hh:mm";
            } else {
                pattern = "上午 hh:mm";
            }

        } else if (isYesterday(dateTime)) {
            pattern = "昨天 HH:mm";
        } else {
            // Older dates show month and day without leading zeros and without a year, even for
            // earlier years.
            pattern = "M月d日 HH:mm";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(date);
    }


    public static String getDatestampString(Date date) { // 要显示的时间戳字符串
        String pattern;
        long dateTime = date.getTime();
        // Uses the same same-day rules as getTimestampString. Yesterday shows only 昨天, and older
        // dates only M月d日 with no time.
        if (isSameDay(dateTime)) { // 同一天只显示时间戳
            Calendar cal = GregorianCalendar.getInstance();
            cal.setTime(date);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            if (hour > 17) {
                pattern = "晚上 hh:mm";
            } else if (hour >= 0 && hour <= 6) {
                pattern = "凌晨 hh:mm";
            } else if (hour > 11 && hour <= 17) {
                pattern = "下午 hh:mm";
            } else {
                pattern = "上午 hh:mm";
            }

        } else if (isYesterday(dateTime)) {
            pattern = "昨天";
        } else {
            pattern = "M月d日";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);

        return format.format(date);
    }

    /**
     * 判断当前时间 是不是今天
     */
    private static boolean isSameDay(long timeMillis) {
        TimeInfo todayTimeInfo = getTodayStartAndEndTime();
        // Both bounds are exclusive, so exactly midnight and the final millisecond of the day are
        // not counted as today.
        return timeMillis > todayTimeInfo.getStartTime() && timeMillis < todayTimeInfo.getEndTime();
    }

    /**
     * 判断当前时间 是不是昨天
     */
    private static boolean isYesterday(long timeMillis) {
        TimeInfo yesterdayTimeInfo = getYesterdayStartAndEndTime();
        return timeMillis > yesterdayTimeInfo.getStartTime() && timeMillis < yesterdayTimeInfo.getEndTime();
    }

    /**
     * 获取 前一天的开始和结束时间
     */
    public static TimeInfo getYesterdayStartAndEndTime() {
        // 获取今天的时间:
        Calendar calendar = Calendar.getInstance();
        // 减去一天, 变成昨日:
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        // The day is moved back before the time fields are zeroed, so Calendar handles month and
        // year rollover. On the first of a month, the start lands on the last day of the previous
        // month.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTime().getTime();

        // 设置结束时间
        Calendar calendar2 = Calendar.getInstance();
        // 减去一天, 变成昨日:
        calendar2.add(Calendar.DAY_OF_MONTH, -1);
        // The end bound is 23:59:59.999 of yesterday in the default zone; isYesterday also
        // excludes this instant.
        calendar2.set(Calendar.HOUR_OF_DAY, 23);
        calendar2.set(Calendar.MINUTE, 59);
        calendar2.set(Calendar.SECOND, 59);
        calendar2.set(Calendar.MILLISECOND, 999);

        long end = calendar2.getTime().getTime();
        TimeInfo timeInfo = new TimeInfo();
        timeInfo.setStartTime(start);
        timeInfo.setEndTime(end);
        return timeInfo;
    }

    /**
     * 获取当天的开始和结束时间
     */
    public static TimeInfo getTodayStartAndEndTime() {
        //开始时间
        Calendar calendar0 = Calendar.getInstance();
        calendar0.set(Calendar.HOUR_OF_DAY, 0);
        calendar0.set(Calendar.MINUTE, 0);
        calendar0.set(Calendar.SECOND, 0);
        calendar0.set(Calendar.MILLISECOND, 0);
        long start = calendar0.getTime().getTime();

        //结束时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss S");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        // The end bound is 23:59:59.999 of the current day in the default time zone.
        long end = calendar.getTime().getTime();
        TimeInfo timeInfo = new TimeInfo();
        timeInfo.setStartTime(start);
        timeInfo.setEndTime(end);
        return timeInfo;
    }

    /**
     * 格式化为 HH:mm 格式
     */
    public static String getHourAndMin(long time) {
        // Uses the default zone and the 24-hour HH pattern, so 9:05 in the evening gives 21:05.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(time));
    }

    /**
     * 返回 指定的 格式
     */
    public static String getTime(long time, String timeFormat) {
        // The pattern is passed straight to SimpleDateFormat, so an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        return format.format(new Date(time));
    }

    /**
     * 带年份的时间格式化
     */
    public static String getYearTime(long time, String timeFormat) {
        // Behaves like getTime; callers pass a pattern that includes the year.
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        return format.format(new Date(time));
    }
}
