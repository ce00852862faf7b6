package util

import android.app.Activity
import android.content.Context
import common.ContextUtils

/** Activity look-ups for views and dialogs that hold only a context. */
object ActivityUtils {

    /** The activity [context] is, or wraps (through its ContextWrapper chain); null when there is none. */
    @JvmStatic
    fun compatActivity(context: Context?): Activity? = ContextUtils.findActivity(context)
}
