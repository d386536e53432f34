package com.pelvilin.app.uiframework.util

/**
 * String checks and defaults.
 */
object StringUtil {
    /** true for null, "" and text of whitespace only. */
    @JvmStatic
    fun isNullOrWhiteSpace(value: String?): Boolean = value == null || value.isBlank()

    /** true for null, "" and the literal "null" that some server fields carry. */
    @JvmStatic
    fun isEmptyValue(value: String?): Boolean = value.isNullOrEmpty() || value == "null"

    @JvmStatic
    fun emptyOrDefault(value: String?, default: String): String = if (isNullOrWhiteSpace(value)) default else value!!
}
