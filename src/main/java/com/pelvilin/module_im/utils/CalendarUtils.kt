/*
 * Builds the day cells for a calendar grid of one month. Leading placeholder cells pad the first
 * row up to the weekday of the start day. After them comes one cell per day, up to today for the
 * current month or to the month's end for a past month. getMonthDate compares the requested month
 * with the system clock and uses getMonthDays for the month length.
 */
package com.pelvilin.module_im.utils

import com.pelvilin.module_im.chat.entity.DayBean

import java.util.Calendar

class CalendarUtils {
    companion object {
        /**
         * 获取某个月的当前时间到月末（或范围内的天数）的日期
         * @param year 年份
         * @param month 月份
         * @param day 天数
         * @return 天数集合，
         */
        fun getMonthDate(year: Int, month: Int, day: Int): List<DayBean> {
            val list = mutableListOf<DayBean>()
            val lastDay = getMonthDays(year, month)
            val calendar = Calendar.getInstance()
            val today = calendar.get(Calendar.DAY_OF_MONTH)
            // Calendar.MONTH is zero-based, so 1 is added here and subtracted again in set() to
            // match the 1-based month argument.
            val nowMonth = calendar.get(Calendar.MONTH) + 1
            val nowYear = calendar.get(Calendar.YEAR)
            if (nowYear == year && nowMonth == month) {
                calendar.set(year, month - 1, day)
                val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so this adds dayOfWeek - 1
                // placeholders with day 0; a start day falling on a Wednesday (4) gives three.
                for (i in 1..7) {
                    if (i < dayOfWeek) {
                        list.add(DayBean(year, month, 0, true))
                    }
                }
                for (i in day until (today + 1)) {
                    list.add(DayBean(year, month, i, true))
                }
            } else if (year < nowYear || (year == nowYear && month < nowMonth)) {
                calendar.set(year, month - 1, day)
                val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                for (i in 1..7) {
                    if (i < dayOfWeek) {
                        list.add(DayBean(year, month, 0, true))
                    }
                }
                for (i in day until (lastDay + 1)) {
                    list.add(DayBean(year, month, i, true))
                }
            }

            return list
        }

        /**
         * 获取某个月的总天数
         */
        private fun getMonthDays(year: Int, month: Int): Int {
            return when (month) {
                1, 3, 5, 7, 8, 10, 12 -> 31
                4, 6, 9, 11 -> 30
                2 -> if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28
                else -> -1
            }
        }
    }
}
