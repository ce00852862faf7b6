/*
 * Persists ERROR and ASSERT log records in a Room database for later upload. On construction it
 * installs a crash handler chained to the previous one, shares its preferences with DimenUtils,
 * and may start an upload. Each println snapshots the current extras into JSON and hands an
 * UploadLog to LogManager. uploadPending launches LogUploader on the IO scope, and flush signals
 * LogManager's channel.
 */
package app.upload3

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import androidx.room.Room
import app.logging.AbstractLogger
import app.logging.LogSink
import app.prefs.DimenUtils
import io.belvinor.android.log.upload.UploadLogDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class AggregateLandingViewModel(context: Application, private val config: UploadLogConfig) :
    AbstractLogger(), LogSink {

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope's other coroutines.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val database =
        Room.databaseBuilder(
            context.applicationContext,
            UploadLogDatabase::class.java,
            "io.belvinor.android.log.upload.db"
        ).addMigrations(UploadLogConfig2.DEFAULT)
            .build()
    private val logUploader = LogUploader(context, scope, config, database.uploadLogDao())
    private val logManager = LogManager(database.uploadLogDao(), config, scope)
    private val extras = ConcurrentHashMap<String, String>()

    init {
        // Chains to the previously installed handler
        val handler = CrashHandler()
        handler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(handler)
        val sp = context.getSharedPreferences("io.belvinor.android.log.upload.log", Context.MODE_PRIVATE)
        DimenUtils.sp = sp
        // A missing flag reads as true, so an upload starts here only when the flag was stored as
        // false. The flag is then set back to true with a synchronous commit before the upload is
        // launched.
        val hasPreviousCrash = sp.getBoolean("has_pre_crash", true)
        if (!hasPreviousCrash) {
            sp.edit(commit = true) { putBoolean("has_pre_crash", true) }
            uploadPending()
        }
    }

    override fun putExtra(key: String, value: String) {
        extras[key] = value
    }

    override fun uploadPending() {
        scope.launch { logUploader.upload() }
    }

    override fun println(priority: Int, tag: String, throwable: Throwable?, message: () -> Any?) {
        // Only ERROR and above are stored for upload
        val needReport = priority >= 6
        if (!needReport) return

        // Any result of the lambda, including null, is converted to its string form.
        val msg = message().toString()
        val level = when (priority) {
            2 -> "VERBOSE"
            3 -> "DEBUG"
            4 -> "INFO"
            5 -> "WARN"
            6 -> "ERROR"
            7 -> "ASSERT"
            else -> "UNKNOWN"
        }
        val json = JSONObject()
        for ((key, value) in extras.toMap(HashMap())) {
            json.put(key, value)
        }
        val log = UploadLog(
            id = 0L,
            content = msg,
            error = throwable?.stackTraceToString(),
            level = level,
            tag = tag,
            ts = System.currentTimeMillis(),
            extras = json.toString()
        )
        logManager.offer(log)
    }

    override fun flush() {
        // trySend never suspends; if the channel cannot take the signal, it is dropped instead of
        // waited on.
        logManager.channel.trySend(Unit)
    }
}
