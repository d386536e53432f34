package com.pelvilin.android.phoneapp

import android.app.Activity
import android.os.Bundle
import com.pelvilin.app.uiframework.util.ARouterUtils
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager

/**
 * The launcher: logged in with a stored token goes home, anything else to the login screen.
 */
class SplashActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferences = SharedpreferenceManager.getInstance()
        val loggedIn = preferences.isLogin && preferences.getToken().isNotEmpty()
        ARouterUtils.start(this, if (loggedIn) "/home/HomeActivity" else "/login/loginActivity")
        finish()
    }
}
