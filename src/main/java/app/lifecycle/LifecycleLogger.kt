/*
 * Logs each activity lifecycle event under one tag and keeps ActivityStack up to date. Created
 * activities are added to ActivityStack.activities and destroyed ones are removed. Each resume
 * replaces the weak reference to the current activity. Every callback except onActivityResumed is
 * final, so subclasses can extend only the resume step.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import app.binding3.ActivityStack
import com.apkfuns.logutils.LogUtils
import java.lang.ref.WeakReference

open class LifecycleLogger : EmptyActivityLifecycleCallbacks() {

    /**
     * enabled is always true, so every callback logs.
     */
    val enabled = true
    val tag = "ActivityLifecycle"

    final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (enabled) LogUtils.tag(tag).d("onActivityCreated:" + activity.javaClass.simpleName, *emptyArray<Any>())
        ActivityStack.activities.add(activity)
    }

    final override fun onActivityDestroyed(activity: Activity) {
        if (enabled) LogUtils.tag(tag).d("onActivityDestroyed:" + activity.javaClass.simpleName, *emptyArray<Any>())
        ActivityStack.activities.remove(activity)
    }

    final override fun onActivityPaused(activity: Activity) {
        if (enabled) LogUtils.tag(tag).d("onActivityPaused:" + activity.javaClass.simpleName, *emptyArray<Any>())
    }

    override fun onActivityResumed(activity: Activity) {
        if (enabled) LogUtils.tag(tag).d("onActivityResumed:" + activity.javaClass.simpleName, *emptyArray<Any>())
        // Holding the activity weakly lets it be garbage-collected after it is destroyed, since
        // onActivityDestroyed never resets this reference.
        ActivityStack.currentActivityRef?.clear()
        ActivityStack.currentActivityRef = WeakReference(activity)
    }

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (enabled) LogUtils.tag(tag).d("onActivitySaveInstanceState:" + activity.javaClass.simpleName + "\nbundle = " + outState, *emptyArray<Any>())
    }

    final override fun onActivityStarted(activity: Activity) {
        if (enabled) LogUtils.tag(tag).d("onActivityStarted:" + activity.javaClass.simpleName, *emptyArray<Any>())
    }

    final override fun onActivityStopped(activity: Activity) {
        if (enabled) LogUtils.tag(tag).d("onActivityStopped:" + activity.javaClass.simpleName, *emptyArray<Any>())
    }
}
