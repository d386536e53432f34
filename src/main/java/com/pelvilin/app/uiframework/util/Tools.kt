package com.pelvilin.app.uiframework.util

import android.app.Application
import android.content.Context

/**
 * Holder of the global Application, set once by the Application class at start.
 */
object Tools {
    private lateinit var application: Application

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    @JvmStatic
    fun getApplication(): Application = application

    @JvmStatic
    fun getContext(): Context = application.applicationContext
}
