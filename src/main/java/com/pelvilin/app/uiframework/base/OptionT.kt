package com.pelvilin.app.uiframework.base

/**
 * Carries a response's data through RxJava 2, which allows no null items.
 */
class OptionT<T>(private val value: T?) {
    @Suppress("UNCHECKED_CAST")
    fun getIncludeNull(): T = value as T
}
