/*
 * Wraps an ActionDispatcher as a view click callback: the argument must be a View, and the
 * dispatcher fires on each call.
 */
package app.explore.actions

import android.view.View
import app.language.ui.ActionDispatcher

internal class ViewClickAction(
    private val func: ActionDispatcher
) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        param as View
        func.invoke()
        return Unit
    }
}
