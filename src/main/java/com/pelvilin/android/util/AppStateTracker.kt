package com.pelvilin.android.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells when the whole app goes to the background (its last started activity stops) and comes
 * back (an activity starts again).
 */
object AppStateTracker {

    interface AppStateChangeListener {
        fun appTurnIntoForeground()
        fun appTurnIntoBackGround()
    }

    private val listeners = CopyOnWriteArrayList<AppStateChangeListener>()
    private var registered = false
    private val startedActivities = HashSet<Activity>()
    private var changingConfiguration = false

    /**
     * Adds listener; the first call starts watching the application's activities.
     */
    @JvmStatic
    fun track(application: Application, listener: AppStateChangeListener) {
        listeners.add(listener)
        if (registered) {
            return
        }
        registered = true
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                val recreated = changingConfiguration
                changingConfiguration = false
                if (startedActivities.add(activity) && startedActivities.size == 1 && !recreated) {
                    listeners.forEach { it.appTurnIntoForeground() }
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // An activity started before tracking began stops without a counted start.
                if (startedActivities.remove(activity) && startedActivities.isEmpty()) {
                    changingConfiguration = activity.isChangingConfigurations
                    if (!changingConfiguration) listeners.forEach { it.appTurnIntoBackGround() }
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            // The activity that was starting when tracking began is counted once it shows.
            override fun onActivityResumed(activity: Activity) {
                startedActivities.add(activity)
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
