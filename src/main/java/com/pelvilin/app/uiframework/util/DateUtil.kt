package com.pelvilin.app.uiframework.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date formatting and parsing in the device's time zone. Every call builds its own formatter, so
 * nothing is shared between threads.
 */
object DateUtil {
    /** Compact stamp with one-second resolution, e.g. 20240131235959. */
    const val PATTERN_yyyyMMddHHmmss = "yyyyMMddHHmmss"

    /** Pattern used where none is given, and the one server times are written in. */
    const val PATTERN_DEFAULT = "yyyy-MM-dd HH:mm:ss"

    /** Day pattern of album titles. */
    const val PATTERN_DAY = "yyyy-MM-dd"

    /** Month pattern of the month keys the media lists group by. */
    const val PATTERN_MONTH = "yyyy-MM"

    /** Pattern of [getFormatTime]. */
    const val PATTERN_MINUTE = "yyyy-MM-dd HH:mm"

    /** Formats epoch milliseconds with [pattern]; a null time gives "". */
    @JvmStatic
    @JvmOverloads
    fun format(time: Long?, pattern: String = PATTERN_DEFAULT): String {
        if (time == null) return ""
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }

    /** The current time written with [pattern]. */
    @JvmStatic
    @JvmOverloads
    fun getNowDate(pattern: String = PATTERN_DEFAULT): String = format(System.currentTimeMillis(), pattern)

    /** Parses [text] with [pattern]; null, blank or text that does not match gives null. */
    @JvmStatic
    fun parseDate(text: String?, pattern: String): Date? {
        if (text.isNullOrBlank()) return null
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(text.trim())
        } catch (e: ParseException) {
            null
        }
    }

    /** Parses a "yyyy-MM-dd" day (an album title); null when it does not parse. */
    @JvmStatic
    fun strToDate(text: String?): Date? = parseDate(text, PATTERN_DAY)

    /**
     * Parses a "yyyy-MM" month key (the first day of that month). Text that does not parse gives
     * the epoch (January 1970), never null, so the result can go straight into a Calendar.
     */
    @JvmStatic
    fun strToDateTemp(text: String?): Date = parseDate(text, PATTERN_MONTH) ?: Date(0)

    /** true when [date] falls on today's calendar day; false for null. */
    @JvmStatic
    fun isSameDay(date: Date?): Boolean {
        if (date == null) return false
        val now = Calendar.getInstance()
        val other = Calendar.getInstance()
        other.time = date
        return now[Calendar.YEAR] == other[Calendar.YEAR] &&
                now[Calendar.DAY_OF_YEAR] == other[Calendar.DAY_OF_YEAR]
    }

    /**
     * Milliseconds from [start] to [end], both written as "yyyy-MM-dd HH:mm:ss" (or as epoch
     * milliseconds). Negative when start is later; 0 when either does not parse.
     */
    @JvmStatic
    fun getSecond(start: String?, end: String?): Long {
        val from = toMillis(start) ?: return 0
        val to = toMillis(end) ?: return 0
        return to - from
    }

    /**
     * A server time shown to the minute ("yyyy-MM-dd HH:mm"). Accepts "yyyy-MM-dd HH:mm:ss" or
     * epoch milliseconds; other text is returned as it is, null as "".
     */
    @JvmStatic
    fun getFormatTime(time: String?): String {
        if (time.isNullOrBlank()) return ""
        val millis = toMillis(time) ?: return time
        return format(millis, PATTERN_MINUTE)
    }

    /** Epoch milliseconds of text holding either a number or a "yyyy-MM-dd HH:mm:ss" time. */
    private fun toMillis(text: String?): Long? {
        if (text.isNullOrBlank()) return null
        val trimmed = text.trim()
        if (trimmed.all { it.isDigit() }) return trimmed.toLongOrNull()
        return parseDate(trimmed, PATTERN_DEFAULT)?.time
    }
}
