/*
 * Click handler that sends the service a skip-to-next command when kind is 0, and a
 * skip-to-previous command for any other kind value.
 */
package app.island

import android.app.Service
import android.view.View
import app.explore3.DeviceUtils

internal class ClickListener(
    private val service: Service,
    private val kind: Int
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (this.kind) {
            0 -> {
                DeviceUtils.skipToNext(this.service)
            }
            else -> {
                DeviceUtils.skipToPrevious(this.service)
            }
        }
    }
}
