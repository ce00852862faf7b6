package app.memory

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.widget.TextView
import io.reactivex.disposables.Disposable
import java.text.DecimalFormat

/**
 * The memory meter of the HiBoard debug panel: on each tick of the panel's interval it shows how
 * much memory the app's process ([packageName]) uses, its total PSS in MB through [decimalFormat].
 * [subscription] is the running interval, disposed when the panel is hidden.
 */
class TransformerHelper {
    lateinit var textView: TextView
    lateinit var context: Context
    lateinit var activityManager: ActivityManager
    lateinit var packageName: String
    lateinit var decimalFormat: DecimalFormat
    var subscription: Disposable? = null

    fun update() {
        // The app's own process is the one named after the package; without it, this process.
        val pid = activityManager.runningAppProcesses
            ?.firstOrNull { it.processName == packageName }?.pid ?: Process.myPid()
        val info = activityManager.getProcessMemoryInfo(intArrayOf(pid)).firstOrNull() ?: return
        textView.text = decimalFormat.format(info.totalPss / 1024.0)
    }
}
