/*
 * Layout callback that takes LayoutCoordinates and copies the measured pixel height into one of
 * two MainViewModel state values, chosen by kind, logging a ContainerHeightText entry each time.
 */
package app.clear

import androidx.compose.ui.layout.LayoutCoordinates
import app.explore.viewmodel.MainViewModel
import util.ResourceHelper

class HeightReporter(
    private val holder: MainViewModel,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val coordinates = o as LayoutCoordinates
        // Kind 0 logs first and then writes retryCount. Any other kind, such as 1 or 7, writes
        // pageIndex first and then logs.
        when (kind) {
            0 -> {
                ResourceHelper.log(
                    null,
                    ContainerHeightText(
                        coordinates,
                        0
                    )
                )
                holder.retryCount.value = coordinates.size.height
            }

            else -> {
                holder.pageIndex.value = coordinates.size.height
                ResourceHelper.log(
                    null,
                    ContainerHeightText(
                        coordinates,
                        1
                    )
                )
            }
        }
        return Unit
    }
}
