package updater

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads the update APK for DownloadService: [download] fetches [apkUrl] into apkFile on a
 * background thread and reports progress (percent), success (the file) or the error on the main
 * thread; [dispatchError] reports a request that could not start.
 */
object ApkDownloader {

    private const val TAG = "ApkDownloader"
    private val mainHandler = Handler(Looper.getMainLooper())

    fun download(
        apkFile: File,
        apkUrl: String,
        progressListener: (Int) -> Unit,
        onSuccess: (File) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        Thread {
            try {
                val connection = URL(apkUrl).openConnection() as HttpURLConnection
                try {
                    val total = connection.contentLengthLong
                    apkFile.parentFile?.mkdirs()
                    connection.inputStream.use { input ->
                        apkFile.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var done = 0L
                            var lastPercent = -1
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                if (total > 0) {
                                    val percent = (done * 100 / total).toInt()
                                    if (percent != lastPercent) {
                                        lastPercent = percent
                                        mainHandler.post { progressListener(percent) }
                                    }
                                }
                            }
                        }
                    }
                } finally {
                    connection.disconnect()
                }
                mainHandler.post { onSuccess(apkFile) }
            } catch (e: Throwable) {
                Log.e(TAG, "download failed: $apkUrl", e)
                mainHandler.post { onError(e) }
            }
        }.start()
    }

    /** Logs why a download could not start; [message] supplies the text. */
    fun dispatchError(message: () -> Any?) {
        Log.e(TAG, message().toString())
    }
}
