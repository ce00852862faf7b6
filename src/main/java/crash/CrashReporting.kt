package crash

import android.app.Application
import android.content.Context
import app.logging.CompositeLogger
import app.upload3.AggregateLandingViewModel
import app.upload3.UploadLogConfig

/**
 * Starts the crash and error-log reporting: error logs and crashes are stored and later uploaded
 * to the default api client's server. Only the first call has effect.
 */
object CrashReporting {
    private var started = false

    @JvmStatic
    @Synchronized
    fun initCrashReporting(app: Application) {
        if (started) return
        started = true
        CompositeLogger.loggers.add(AggregateLandingViewModel(app, UploadLogConfig(path = "/app_logs.upload")))
    }

    @JvmStatic
    fun init(context: Context) = initCrashReporting(context.applicationContext as Application)
}
