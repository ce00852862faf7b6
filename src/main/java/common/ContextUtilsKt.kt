package common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.explore3.addNewTaskFlag

/** Activity starts with extras. */
object ContextUtilsKt {
    /**
     * Puts the extras on intent, marks flagIntent for a new task when the context is no activity and
     * starts startIntent (the callers pass the same intent three times).
     */
    @JvmStatic
    fun startWithExtras(intent: Intent, extras: Bundle, flagIntent: Intent, context: Context, startIntent: Intent) {
        intent.putExtras(extras)
        addNewTaskFlag(context, flagIntent)
        context.startActivity(startIntent)
    }
}
