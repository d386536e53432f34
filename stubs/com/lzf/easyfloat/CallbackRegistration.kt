/*
 * Part of the stand-in for EasyFloat 1.3 (com.lzf.easyfloat), which no Maven repository serves.
 * Written from this project's callers only. This one part is Kotlin because the callers write
 * registerCallback { createResult { ... }; show { ... } } with the FloatCallbacks.Builder as the
 * lambda's receiver, a function type that Java cannot declare. EasyFloat.Builder extends this
 * class: registerCallback runs the block on a new FloatCallbacks.Builder, hands the result to the
 * float being built and returns that builder for chaining.
 */
package com.lzf.easyfloat

import com.lzf.easyfloat.interfaces.FloatCallbacks

abstract class CallbackRegistration {

    fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit): EasyFloat.Builder {
        val callbacks = FloatCallbacks.Builder()
        callbacks.builder()
        onCallbacks(FloatCallbacks(callbacks))
        return this as EasyFloat.Builder
    }

    protected abstract fun onCallbacks(callbacks: FloatCallbacks)
}
