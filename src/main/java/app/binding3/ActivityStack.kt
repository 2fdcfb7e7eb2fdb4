/*
 * Process-wide holder of an activity list and a weak reference to the current activity. Lookups by
 * class match the exact runtime class, not subclasses, and finishActivity finishes and removes
 * only the first match. hasOtherActivities compares by identity, so a null argument gives true
 * whenever the list is non-empty. The weak reference lets getCurrentActivity return null once that
 * activity has been collected or the reference is unset.
 */
package app.binding3

import android.annotation.SuppressLint
import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The lint suppression covers holding Activity objects in the static fields of this object.
 */
@SuppressLint("StaticFieldLeak")
object ActivityStack {
    // 堆栈管理
    val activities = ArrayList<Activity>()

    /**
     * 弱引用当前Activity
     */
    var currentActivityRef: WeakReference<Activity>? = null

    fun containsActivity(cls: Class<*>): Boolean {
        return activities.any { it::class.java == cls }
    }

    fun finishActivity(cls: Class<*>) {
        val activity = activities.find { it::class.java == cls }
        if (activity != null) {
            activity.finish()
            activities.remove(activity)
        }
    }

    /** Whether an activity other than [activity] is open. */
    fun hasOtherActivities(activity: Activity?): Boolean = activities.any { it !== activity }

    fun getCurrentActivity(): Activity? {
        return currentActivityRef?.get()
    }
}
