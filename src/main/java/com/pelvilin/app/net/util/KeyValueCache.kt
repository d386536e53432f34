package com.pelvilin.app.net.util

import android.content.Context
import com.pelvilin.app.net.App

/**
 * The login token as the net layer keeps it; NetworkClient sends it with every request.
 */
object KeyValueCache {
    private const val NAME = "key_value_cache"
    private const val TOKEN = "token"

    private fun preferences() = App.getInstance().getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun saveToken(token: String?) {
        preferences().edit().putString(TOKEN, token).apply()
    }

    @JvmStatic
    fun getToken(): String? = preferences().getString(TOKEN, null)
}
