/*
 * Converts between date strings and epoch-millisecond stamps and builds relative display labels
 * from them. The conversions use the system time zone and the "yyyy-MM-dd HH:mm:ss" pattern by
 * default. Both label methods parse their input into a stamp, read the current date from Calendar,
 * and then pick a pattern: yesterday, minutes-ago, today, tomorrow and day-after-tomorrow cases
 * come before the year and month fallbacks. Parsing methods throw ParseException when the text
 * does not match.
 */
package com.pelvilin.app.uiframework.util

import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtil {
    const val TIME_FORMAT_HOUR = "HH:mm"
    const val TIME_FORMAT_MONTH_TIME = "MM-dd HH:mm"
    const val TIME_FORMAT_YEAR_TIME = "yyyy-MM-dd HH:mm"
    const val TIME_FORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss"
    const val TIME_FORMAT_TODAY_HOUR = "HH:mm"
    /**
     * Non-ASCII characters are not pattern letters in SimpleDateFormat, so the prefix is copied
     * into the output as literal text.
     */
    private const val TIME_FORMAT_TODAY_H_M = "今天 HH:mm"
    const val TIME_FORMAT_YESTERDAY_HOUR = "昨天 HH:mm"
    private const val TIME_FORMAT_TOMORROW_H_M = "明天 HH:mm"
    private const val TIME_FORMAT_AFTER_TOMORROW_H_M = "后天 HH:mm"
    const val TIME_FORMAT_YEAR = "yyyy-MM-dd"
    /**
     * One day in milliseconds, which is 86,400,000.
     */
    private const val TIME_HOUR_24 = 24 * 60 * 60 * 1000

    /**
     * 日期转时间戳
     */
    @Throws(ParseException::class)
    fun dateToStamp(time: String): Long {
        return dateToStamp(time, TIME_FORMAT_DEFAULT)
    }

    /**
     * 日期转时间戳
     */
    @Throws(ParseException::class)
    fun dateToStamp(time: String, format: String): Long {
        // A null or empty format falls back to the default pattern. parse throws ParseException
        // when the text cannot be read with the chosen pattern.
        val simpleDateFormat: SimpleDateFormat = if (TextUtils.isEmpty(format)) {
            SimpleDateFormat(TIME_FORMAT_DEFAULT)
        } else {
            SimpleDateFormat(format)
        }
        val date = simpleDateFormat.parse(time)
        return date.time
    }

    @Throws(ParseException::class)
    fun compareDate(time: String): Long {
        // The result is positive when time lies in the future and negative when it lies in the
        // past.
        val selectTime = dateToStamp(time)
        val nowTime = Date().time
        return selectTime - nowTime
    }

    /**
     * 时间戳转日期
     */
    fun stampToDate(time: Long): String {
        return stampToDate(time, TIME_FORMAT_DEFAULT)
    }

    /**
     * 时间戳转日期
     */
    fun stampToDate(time: Long, format: String): String {
        // A null or empty format falls back to the default pattern here as well.
        val simpleDateFormat = if (TextUtils.isEmpty(format)) {
            SimpleDateFormat(TIME_FORMAT_DEFAULT)
        } else {
            SimpleDateFormat(format)
        }
        val date = Date(time)
        return simpleDateFormat.format(date)
    }

    /**
     * 动态圈显示时间
     */
    @Throws(ParseException::class)
    fun formatDynamicTime(stamp: Long): String {
        // Zero or negative stamps give an empty label. The round trip through the
        // seconds-precision string drops any milliseconds before the label is computed.
        if (stamp <= 0) return ""
        val time = stampToDate(stamp)
        return formatDynamicTime(time)
    }

    /**
     * 动态圈显示时间
     */
    @Throws(ParseException::class)
    fun formatDynamicTime(time: String?): String {
        if (TextUtils.isEmpty(time)) return ""
        // The isEmpty check above rules out null, so the !! cannot fail here.
        val stamp = dateToStamp(time!!)
        //获取当前时间
        val calendar = Calendar.getInstance() //获取本地时区日历类
        // Calendar.MONTH is zero-based, which is why the midnight string below adds 1. For
        // example, month index 2 becomes "3", and the default pattern still parses single-digit
        // fields.
        val curYear = calendar[Calendar.YEAR]
        val curMonth = calendar[Calendar.MONTH]
        val curDay = calendar[Calendar.DAY_OF_MONTH]
        /**
         * 昨天时间
         */
        val toDayPoor = dateToStamp((curYear.toString() + "-"
                + (curMonth + 1) + "-" + curDay + " 00:00:00")) - stamp
        // toDayPoor is the start of today minus the stamp. It counts as yesterday when that is
        // above 0 and at most 86,400,000. A stamp at 23:00 yesterday gives 3,600,000. A stamp
        // exactly at midnight today gives 0 and is counted as today.
        val isYesterday = !(0 >= toDayPoor || TIME_HOUR_24 < toDayPoor)
        /**
         * 发表时间
         */
        val date = Date(stamp)
        // Date.year counts from 1900, and Date.month is zero-based like Calendar.MONTH, so these
        // values compare directly with curYear and curMonth.
        val releaseYear = date.year + 1900
        val releaseMonth = date.month
        val releasDay = date.date
        var format = TIME_FORMAT_MONTH_TIME
        // Checks run in order: yesterday, then a different year, then the same day. A same-year
        // stamp on any other day, including tomorrow, keeps the month-day pattern.
        if (isYesterday) {
            format = TIME_FORMAT_YESTERDAY_HOUR
        } else {
            //年份不同
            if (releaseYear != curYear) {
                format = TIME_FORMAT_YEAR_TIME
            } else {
                //同年同月同天
                if (releaseMonth == curMonth && releasDay == curDay) {
                    // A stamp later today gives a negative poor, which is also below 60,000 and so
                    // returns the just-now text.
                    val poor = System.currentTimeMillis() - stamp
                    //一分钟以内
                    if (poor < 1000 * 60) {
                        return "刚刚"
                    }
                    //1小时以内
                    if (poor < 1000 * 60 * 60) {
                        // Integer division truncates, so 150,000 ms shows as 2 minutes.
                        return (poor / (1000 * 60)).toString() + "分钟之前"
                    }
                    format = TIME_FORMAT_HOUR
                }
            }
        }
        val sdf = SimpleDateFormat(format)
        return sdf.format(date)
    }

    /**
     * 列表显示时间
     */
    @Throws(ParseException::class)
    fun formatActionTime(time: String?): String {
        if (TextUtils.isEmpty(time)) return ""
        val stamp = dateToStamp(time!!)
        //获取当前时间
        val calendar = Calendar.getInstance() //获取本地时区日历类
        val curYear = calendar[Calendar.YEAR]
        val curMonth = calendar[Calendar.MONTH]
        val curDay = calendar[Calendar.DAY_OF_MONTH]
        /**
         * 是否是明天
         */
        val isTomorrow: Boolean = afterTodayDays(stampToDate(stamp)) == 1
        /**
         * 是否是后天
         */
        val isAfterTomorrow: Boolean = afterTodayDays(stampToDate(stamp)) == 2
        /**
         * 发表时间
         */
        val date = Date(stamp)
        val releaseYear = date.year + 1900
        val releaseMonth = date.month
        val releasDay = date.date
        val format: String
        // Tomorrow and the day after win first. Otherwise a different year gets the full date, the
        // same day gets the today prefix, and every other day in this year, past or future, gets
        // month-day.
        format = if (isTomorrow) {
            TIME_FORMAT_TOMORROW_H_M
        } else if (isAfterTomorrow) {
            TIME_FORMAT_AFTER_TOMORROW_H_M
        } else {
            if (releaseYear != curYear) {
                TIME_FORMAT_YEAR_TIME
            } else {
                //同年同月同天
                if (releaseMonth == curMonth && releasDay == curDay) {
                    TIME_FORMAT_TODAY_H_M
                } else {
                    TIME_FORMAT_MONTH_TIME
                }
            }
        }
        val sdf = SimpleDateFormat(format)
        return sdf.format(date)
    }

    /**
     * Returns the difference in day-of-year between time and now, but only within the same
     * calendar year; otherwise it returns -1. time must be in the default pattern.
     */
    @Throws(ParseException::class)
    private fun afterTodayDays(time: String?): Int {
        val today = Calendar.getInstance()
        today.time = Date(System.currentTimeMillis())
        val calendarTime = Calendar.getInstance()
        val calendar = SimpleDateFormat(TIME_FORMAT_DEFAULT).parse(time)
        calendarTime.time = calendar
        // If today is day 100 and time falls on day 101, the result is 1. From 31 December to 1
        // January the years differ, so the result is -1.
        return if (calendarTime[Calendar.YEAR] == today[Calendar.YEAR]) {
            calendarTime[Calendar.DAY_OF_YEAR] - today[Calendar.DAY_OF_YEAR]
        } else -1
    }

    /**
     * Unlike the other formatters, this one passes the default locale explicitly.
     */
    fun getDateTimeString(milliseconds: Long, format: String?): String {
        val date = Date(milliseconds)
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        return dateFormat.format(date)
    }

    /**
     * Both stamps are read in the system time zone, so "same day" means the same local calendar
     * date.
     */
    fun isSameDay(time1: Long, time2: Long): Boolean {
        return isSameDay(Date(time1), Date(time2))
    }

    /**
     * Compares the year and the day-of-year, so the same date in different years is not the same
     * day.
     */
    fun isSameDay(date1: Date?, date2: Date?): Boolean {
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar1.time = date1
        calendar2.time = date2
        return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] && calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
    }
}
