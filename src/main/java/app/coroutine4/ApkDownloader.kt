/*
 * Downloads apkUrl into apkFile synchronously when subscribed, reading 1 KB chunks and posting
 * throttled percent progress to the main thread. Type 0 uses MediaDownloader's client and a
 * ProgressListener; any other type uses the DownloadChannels client and an UnreachableIntConsumer.
 * In both branches an IOException while executing the call is thrown as code 8, and any failure
 * while streaming is thrown as code 9. A non-successful response goes to onError as code 7, and a
 * fully read body calls onSuccess.
 */
package app.coroutine4

import app.airpods.error.DownloadFailedException
import app.airpods.error.SwitchableThrowable
import app.airpods.lambda.DownloadChannels
import app.airpods.lambda.ZalbeNiaRenderHelper
import app.airpods.lambda.UnreachableIntConsumer
import app.download.ProgressListener
import app.home.MultiTask
import auth.HttpFacade
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import reactive.DownloadEmitter
import reactive.DownloadSource

class ApkDownloader(val apkUrl: String, val onError: Function1<Any?, Any?>, val apkFile: File, val progressListener: Function1<Any?, Any?>, val onSuccess: Function0<Any?>, val type: Int) :
    DownloadSource {
    public override fun subscribe(emitter: DownloadEmitter) {
        when(type) { 0 -> {
            val file = apkFile
            // The cast runs before any request, so a listener of the wrong type fails with
            // ClassCastException.
            val f = progressListener as ProgressListener
            val request = Request.Builder().url(apkUrl).build()
            var downloaded = 0L
            val buf = ByteArray(1024)
            // execute() blocks the subscribing thread. Only IOException is wrapped here; other
            // exceptions propagate unchanged.
            val response = try {
                MediaDownloader.client.newCall(request).execute()
            } catch (t: IOException) {
                throw(DownloadFailedException(8, t))
            }
            // contentLength() is -1 when the length is unknown, and a missing body gives 0; in
            // both cases total is not positive and percent stays 0.
            val total = response.body?.contentLength() ?: 0L
            val r = try {
                // A non-successful response yields a null stream, which leaves r null and routes
                // to the error callback below.
                val inp = if (response.isSuccessful) response.body?.byteStream() else null
                inp?.use {
                    // FileOutputStream truncates any existing file. Both use blocks close their
                    // streams even when a read or write throws.
                    SentryFileOutputStream.Factory.create(FileOutputStream(file), file).use { out ->
                        var nextReport = System.currentTimeMillis()
                        while (true) {
                            val read = it.read(buf)
                            if (read < 0) break
                            val downloadedNewBytes = read.toLong()
                            out.write(buf, 0, read)
                            downloaded += downloadedNewBytes
                            // The multiplication is done in Long, so large files do not overflow;
                            // for example, 512000 of 1024000 bytes gives 50.
                            val percent = if (total > 0) (100 * downloaded / total).toInt() else 0
                            val time = System.currentTimeMillis()
                            fun reportProgress(percent: Int, time: Long) {
                                HttpFacade.runOnMain(MultiTask(f, percent, 13))
                            }
                            // Report at most every 1.2 s, but always once the download reaches 100 %
                            if (time - nextReport < 1200L && percent < 100) {
                            } else {
                                // The next interval is measured from this report, not from a fixed
                                // schedule.
                                reportProgress(percent, time); nextReport = time
                            }
                        }
                    }
                }
            } catch(t: Throwable) {
                throw(DownloadFailedException(9, t))
            }
            // r is non-null only when the stream was opened and read to its end.
            if(r != null) onSuccess.invoke()
            else {
                response.code
                // Unlike codes 8 and 9, this failure is delivered through the callback instead of
                // being thrown.
                onError.invoke(DownloadFailedException(7, SwitchableThrowable(response.message, 0)))
            }
        } else -> {
            val onError = onError
            val f = progressListener as UnreachableIntConsumer
            val onSuccess = onSuccess
            val file = apkFile
            var downloaded = 0L
            val buf = ByteArray(1024)
            val request = Request.Builder().url(apkUrl).build()
            // The client comes from the download channel's config and is cast to OkHttpClient; the
            // failure handling below matches branch 0.
            val response = try {
                (DownloadChannels.downloadChannel.clientConfig.okClient as OkHttpClient).newCall(request).execute()
            } catch(t : IOException) {
                throw(DownloadFailedException(8, t))
            }
            val total = response.body?.contentLength() ?: 0L
            val r = try {
                val inp = if (response.isSuccessful) response.body?.byteStream() else null
                inp?.use {
                    SentryFileOutputStream.Factory.create(FileOutputStream(file), file).use { out ->
                        var nextReport = System.currentTimeMillis()
                        while (true) {
                            val read = it.read(buf)
                            if (read < 0) break
                            val downloadedNewBytes = read.toLong()
                            out.write(buf, 0, read)
                            downloaded += downloadedNewBytes
                            val percent = if (total > 0) (100 * downloaded / total).toInt() else 0
                            val time = System.currentTimeMillis()
                            fun reportProgress(percent: Int, time: Long) {
                                // Progress is posted through ZalbeNiaRenderHelper instead of
                                // MultiTask; the throttling rule is the same as in branch 0.
                                HttpFacade.runOnMain(ZalbeNiaRenderHelper(f, percent))
                            }
                            if(time - nextReport < 1200L && percent < 100) {
                                // Nothing to do
                            }
                            else {
                                reportProgress(percent, time); nextReport = time
                            }
                        }
                    }
                }
            } catch(t: Throwable) {
                throw(DownloadFailedException(9, t))
            }
            if(r != null) onSuccess.invoke()
            else {
                response.code
                onError.invoke(DownloadFailedException(7, SwitchableThrowable(response.message, 0)))
            }
        }
        }
    }
}
