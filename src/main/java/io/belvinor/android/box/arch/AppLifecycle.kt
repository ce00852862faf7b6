/*
 * Tracks the app's activities and its foreground state in one process-wide object. Creating an
 * activity pushes it onto a stack. Destroying it, or pausing it while finishing, removes it. The
 * observed ON_START, ON_STOP and ON_DESTROY events switch a background flag and notify the
 * registered listeners. Each notifying callback walks a snapshot of the listener set and catches
 * exceptions per listener, so one failing listener does not stop the rest. Other code reads the
 * stack to find the newest BaseActivity that can still be used.
 */
package io.belvinor.android.box.arch

import app.util2.ResourceHelper

import android.app.Activity
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.lifecycle.ActivityLifecycleListener
import app.lifecycle.LifecycleLogger

import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.i18n.LanguageSettingActivity
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.main.HomeActivity
import io.belvinor.android.box.main.SplashActivity
import io.belvinor.android.box.standby.StandbyActivity
import io.belvinor.android.box.ui.charging.ChargingAnimationWhenLockedActivity
import io.belvinor.android.box.ui.guide.FeatureGalleryActivity
import io.belvinor.android.box.ui.guide.GuideQuestionnaireActivity

import java.util.Stack

import callback.ActivityCallbacks

object AppLifecycle : ActivityCallbacks, LifecycleObserver {

    /**
     * Ordered oldest to newest by creation time, so the last element is the most recently created
     * activity still alive.
     */
    val activityStack = Stack<Activity>()
    private val callbacks = hashSetOf<ActivityLifecycleListener>()

    /**
     * Starts true, so the app counts as background until the first ON_START arrives.
     */
    private var isInBackground = true

    val isAppBackground: Boolean
        get() = isInBackground

    /** The most recently created activity still on the stack, or null when there is none. */
    val currentOrNullActivity: Activity?
        get() = activityStack.lastOrNull()

    /**
     * False for the listed screen classes. BaseActivity.onPause uses this to decide whether any
     * page is left to return to.
     */
    fun isTrackableActivity(activity: Activity): Boolean = activity !is HomeActivity &&
        activity !is LanguageSettingActivity &&
        activity !is FeatureGalleryActivity &&
        activity !is AgreementActivity &&
        activity !is SplashActivity &&
        activity !is StandbyActivity &&
        activity !is GuideQuestionnaireActivity &&
        activity !is ChargingAnimationWhenLockedActivity

    /**
     * Depth 1 starts the search at the very top of the stack.
     */
    fun getTopActivity(): BaseActivity? = findVisibleActivity(activityStack, 1)

    /** True while the app has a started activity. */
    val isForeground: Boolean get() = !isInBackground

    /** True while no activity of the app is started. */
    val isBackground: Boolean get() = isInBackground

    // 从栈顶往下第 deep 个开始查找仍可用的页面
    fun findVisibleActivity(stack: Stack<Activity>, deep: Int): BaseActivity? {
        // Example: with 3 activities and deep 2, the loop checks index 1 and then index 0,
        // skipping the newest. If deep exceeds the size, it returns null at once. The i < size
        // check only matters for deep 0, where the start index equals the size.
        val size = stack.size
        if (size >= deep) {
            for (i in size - deep downTo 0) {
                if (i < size) {
                    val activity = stack[i]
                    if (activity is BaseActivity && !activity.isFinishing && !activity.isDestroyed && activity.isCreated) {
                        return activity
                    }
                }
            }
        }
        return null
    }

    /**
     * Listeners are kept in a HashSet, so adding the same instance twice has no effect and the
     * notification order is not fixed.
     */
    fun registerCallbacks(callback: ActivityLifecycleListener) {
        callbacks.add(callback)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        activityStack.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        // toList copies the set first, so a listener that registers another listener during the
        // loop cannot cause a ConcurrentModificationException.
        callbacks.toList().forEach {
            try {
                it.onActivityStarted(activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        ResourceHelper.log(null, LifecycleLogger(activity, 0))
        callbacks.toList().forEach {
            try {
                it.onActivityResumed(activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        ResourceHelper.log(null, LifecycleLogger(activity, 1))
        callbacks.toList().forEach {
            try {
                it.onActivityPaused(activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Dropping a finishing activity here, before it is destroyed, means stack searches and
        // BaseActivity's empty-stack check no longer count it during that gap.
        if (activityStack.contains(activity) && activity.isFinishing) {
            activityStack.remove(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
        callbacks.toList().forEach {
            try {
                it.onActivityStopped(activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // This also covers activities destroyed without finishing, such as on a configuration
        // change. remove does nothing if the activity already left the stack at pause.
        activityStack.remove(activity)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        // The flag is cleared before notifying, so listeners already see the app as foreground.
        isInBackground = false
        callbacks.toList().forEach {
            try {
                it.onAppForeground()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        callbacks.toList().forEach {
            try {
                it.onAppBackground()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The flag is set only after notifying, so onAppBackground listeners still see the app as
        // foreground.
        isInBackground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppDestroyed() {
        callbacks.toList().forEach {
            try {
                it.onAppDestroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
