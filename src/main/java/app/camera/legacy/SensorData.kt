/*
 * Holds the x, y and z values of one reading, taken from the first three entries of
 * SensorEvent.values.
 */
package app.camera.legacy

import android.hardware.SensorEvent

internal data class SensorData(
    val x: Float,
    val y: Float,
    val z: Float
) {
    constructor(event: SensorEvent) : this(
        event.values[0], event.values[1], event.values[2]
    )
}
