/*
 * Maps actionType to a DeathView action: 0 runs onLiveButton, 1 and 2 open the age picker with
 * false and true, and any other value runs onRefuse. Null callbacks are skipped.
 */
package app.ui.flip

import android.view.View
import io.belvinor.android.box.ui.birth.view.DeathView

internal class DeathViewClickHandler(val viewRef: DeathView, val actionType: Int) : (View) -> Unit {

    override fun invoke(it: View) {
        when (actionType) {
            0 -> viewRef.onLiveButton?.invoke()
            1 -> viewRef.showAgePicker(false)
            2 -> viewRef.showAgePicker(true)
            else -> viewRef.onRefuse?.invoke()
        }
    }
}
