package app.billing

import android.content.Context
import app.source.CompressItem
import compress.CompressHandlerTask

/**
 * Background task of the picture picker. Kind 20: compress one picked picture ([item]) for the
 * compression run [task] (the picker's compress engine queues one per picture on a serial
 * executor); [focusAlpha] keeps the alpha channel of pictures that have one.
 */
class MeasurementTask(
    @JvmField val kind: Int,
    @JvmField val task: CompressHandlerTask,
    @JvmField val context: Context?,
    @JvmField val item: CompressItem,
    @JvmField val focusAlpha: Boolean,
) : Runnable {
    override fun run() {
        when (kind) {
            20 -> task.run(context!!, item, focusAlpha)
            else -> throw IllegalArgumentException("MeasurementTask has no case $kind")
        }
    }
}
