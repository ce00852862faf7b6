package app.util3

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

/**
 * The start-up helper a page creates for its host activity (BaseActivity.createWidgetGuide,
 * BaseBindingFragment.createHelper): when it is ready its work runs through
 * DialogHelper.runIfGooglePlay, otherwise the page calls [prepare]; its dialog is shown only while
 * [canShowDialog], where the page was asked for its widget-add guide ([needed]). Subclasses switch
 * it off through [isEnabled].
 */
open class AnalyticsComponent(@JvmField val activity: FragmentActivity) {

    val context: Context
        get() = activity

    /** Set by [prepare]; [reset] clears it. */
    private var prepared = false

    open fun isEnabled(): Boolean = true

    /** Whether the page was opened asking for its widget-add guide; no dialog without it. */
    val needed: Boolean
        get() = activity.intent?.getBooleanExtra("show_widget_add_tutorial_if_need_is_from_miui", false) == true

    /** Ready when enabled and the activity is at least created. */
    val isReady: Boolean
        get() = isEnabled() && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

    /** Whether the work can run now; when it can't, the caller calls [prepare]. */
    fun runIfNeeded(): Boolean = isReady

    /** Marks the helper as set up for a later run. */
    open fun prepare() {
        prepared = true
    }

    open fun reset() {
        prepared = false
    }

    /** A dialog may be shown where it is needed, while the helper is enabled and the activity is neither finishing nor destroyed. */
    fun canShowDialog(): Boolean = needed && isEnabled() && !activity.isFinishing && !activity.isDestroyed
}
