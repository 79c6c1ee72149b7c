/*
 * As lifecycle callbacks it appends each activity on create and drops it on destroy; the private
 * constructor and lazy companion make one instance, built on first use.
 */
package util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps the live activities, oldest first; [register] remembers the classes the start-up names. */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
    private val classes = mutableSetOf<Class<*>>()
    private val activities = mutableListOf<Activity>()

    companion object {
        val instance by lazy { ActivityTracker() }
    }

    fun register(cls: Class<*>) {
        classes.add(cls)
    }

    /**
     * Matches the exact class, so an instance of a subclass does not count.
     */
    fun isInStack(cls: Class<*>): Boolean = activities.any { it.javaClass == cls }

    /**
     * The newest activity not yet destroyed, which need not be the one in front; null when none is
     * alive.
     */
    fun currentActivity(): Activity? = activities.lastOrNull()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
