package common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity behind a context. */
object ContextUtils {
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
