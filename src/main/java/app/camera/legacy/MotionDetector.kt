/*
 * Detects motion from accelerometer readings and calls provider once 1.5 seconds pass without a
 * new jump. Each reading is compared with the previous one, and a jump larger than 1.8 sets
 * isMoving. The observer on isMoving then restarts the delayed timeoutTask, so a run of jumps
 * keeps postponing it. When the task runs, it clears isMoving and invokes provider. release
 * unregisters the listener and drops any pending task.
 */
package app.camera.legacy

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import kotlin.math.sqrt
import kotlin.properties.Delegates

class MotionDetector(private val context: Context) : SensorEventListener {
    val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val accelerometer: Sensor?
    var provider: () -> Unit = DefaultProvider
    /**
     * Handler() binds to the looper of the thread that constructs the detector, so timeoutTask
     * runs on that thread.
     */
    val handler: Handler = Handler()
    val timeoutTask = Runnable {
        isMoving = false
        provider()
    }
    /**
     * Delegates.observable runs this block on every assignment, even when the value is unchanged,
     * so each new jump reschedules the timeout.
     */
    var isMoving: Boolean by Delegates.observable(false) { _, _, moving ->
        if (moving) {
            handler.removeCallbacks(timeoutTask)
            handler.postDelayed(timeoutTask, 1500)
        } else {
            handler.removeCallbacks(timeoutTask)
        }
    }

    init {
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /** Stops listening to the accelerometer and drops a pending timeout. */
    fun release() {
        sensorManager.unregisterListener(this)
        handler.removeCallbacks(timeoutTask)
    }

    private var lastData: SensorData? = null

    /**
     * The first reading is only stored. For example, after (0,0,9.8), the reading (1,1,10.8) gives
     * sqrt(3) ≈ 1.73 and is ignored, while (2,0,9.8) gives 2 and marks motion.
     */
    override fun onSensorChanged(event: SensorEvent) {
        val newData = SensorData(event)
        lastData?.let {
            val diffX = newData.x - it.x
            val diffY = newData.y - it.y
            val diffZ = newData.z - it.z
            // Euclidean distance between two consecutive readings
            val distanceA = sqrt(diffX.toDouble() * diffX + diffY * diffY + diffZ * diffZ).toFloat()
            if (distanceA > 1.8) isMoving = true
        }
        lastData = newData
    }
}
