package com.pelvilin.app.net

import android.app.Application

/**
 * Gives the net module the Application; the Application class hands itself in at start.
 */
class App private constructor() {
    private lateinit var application: Application

    fun init(application: Application) {
        this.application = application
    }

    fun getApplication(): Application = application

    companion object {
        private val instance = App()

        @JvmStatic
        fun getInstance(): App = instance
    }
}
