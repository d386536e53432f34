/*
 * Implements IAppService for the phone app: only logout does work, clearing stored login state,
 * closing every tracked activity and routing to the login screen, while the other callbacks do
 * nothing or return false.
 */
package com.pelvilin.android.phoneapp.service

import android.app.Activity
import android.content.Context

import com.pelvilin.app.net.manager.ActivityManager
import com.pelvilin.app.net.util.router.ARouterUtils
import com.pelvilin.app.uiframework.service.IAppService
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager

class AppService : IAppService{
    override fun openWebActivity(context: Context?, url: String?, title: String?) {
    }

    override fun inSignedActivity(activity: Activity?): Boolean{
        return false;
    }

    override fun logoutAndClearHistory(activity: Activity?, logout: Boolean) {
        SharedpreferenceManager.getInstance().loginOut()
        ActivityManager.getInstance().finishAllActivity()
        // Routing happens after finishAllActivity, so the login screen opened here is not among
        // the activities that call finishes.
        ARouterUtils.start(activity, "/login/loginActivity");
    }

    override fun onCreate() {
    }

}
