/*
 * Runs one of four background jobs as a Callable, chosen by the type code, and casts the untyped
 * data argument to suit that job. Code 0 passes a byte-array stream to BaseWidget.decodeStream,
 * and code 1 builds a GsonHolder from the data. Code 2 deletes a Firebase installation on the
 * server and records the new local state. Any other code downloads an emoji font, checks its MD5
 * and builds an emoji2 MetadataRepo from it. Failures reach the caller as thrown exceptions.
 */
package app.image.loader

import android.graphics.Typeface
import android.net.TrafficStats
import androidx.emoji2.text.MetadataRepo
import app.dispatch3.ComposeCallback
import actions.LargeRenderContinuation
import app.installations.InstallationsApi
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.instrumentation.file.SentryFileInputStream
import java.io.ByteArrayInputStream
import java.io.FileInputStream
import java.io.IOException
import java.net.URL
import java.security.NoSuchAlgorithmException
import java.util.concurrent.Callable
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import app.emoji.EmojiRepoLoader
import files.FileUtils

internal class BackgroundTask(private val data: Any, private val type: Int) : Callable<Any?> {
    /**
     * Lists the checked exceptions for Java callers; ComposeCallback is thrown by the installation
     * branch.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class, ComposeCallback::class)
    override fun call(): Any? {
        return when (type) {
            0 -> {
                BaseWidget.decodeStream(data as ByteArrayInputStream, null)
            }

            1 -> {
                val file=(data as ClickListener)
                GsonHolder(file)
            }

            2 -> {
                val mBuilder=(data as LargeRenderContinuation)

                // Drop the cached token before deleting the installation.
                synchronized(mBuilder) { mBuilder.tokenCache = null }
                val fidEntity = mBuilder.readState()
                // Only status 4 sends a DELETE to the server; any other status is rewritten
                // locally to 2 without any network call.
                if (fidEntity.status == 4) {
                    val instance1 = mBuilder.installationsApi
                    val instance2 = mBuilder.accountCenter
                    // accountCenter is refreshed before each options read, so projectName and
                    // projectId both come from freshly refreshed options.
                    instance2.refresh()
                    val projectName = instance2.options.projectName
                    val installationId = fidEntity.installationId
                    val instance3 = mBuilder.accountCenter
                    instance3.refresh()
                    val projectId = instance3.options.projectId
                    val authToken = fidEntity.authToken
                    val installId: URL = InstallationsApi.buildUrl("projects/$projectId/installations/$installationId")
                    var i = 0
                    // At most two attempts are made, with i taking 0 and then 1.
                    while (i <= 1) {
                        // The thread traffic tag is set for each attempt and cleared in finally,
                        // so it does not stay on the thread after the attempt.
                        TrafficStats.setThreadStatsTag(32770)
                        val webactivity = instance1.openConnection(installId, projectName)
                        // deleted stays false when the request throws an IOException, which is
                        // swallowed, so the loop tries again.
                        var deleted = false
                        try {
                            webactivity.requestMethod = "DELETE"
                            webactivity.addRequestProperty("Authorization", "FIS_v2 $authToken")
                            val responseCode = webactivity.responseCode
                            // 200, 401 and 404 all count as deleted.
                            if (responseCode == 200 || responseCode == 401 || responseCode == 404) {
                                deleted = true
                            } else {
                                InstallationsApi.checkResponse(webactivity, null, projectName, projectId)
                                // 429 and 5xx codes fall through to another attempt; any other
                                // failing code is logged as a configuration error and aborts at
                                // once.
                                if (responseCode != 429 && (responseCode < 500 || responseCode >= 600)) {
                                    SentryLogcatAdapter.e(
                                        "Firebase-Installations",
                                        "Firebase Installations can not communicate with Firebase server APIs due to invalid configuration. Please update your Firebase initialization process and set valid Firebase options (API key, Project ID, Application ID) when initializing Firebase."
                                    )
                                    throw ComposeCallback("Bad config while trying to delete FID")
                                }
                            }
                        } catch (_: IOException) {
                        } finally {
                            webactivity.disconnect()
                            TrafficStats.clearThreadStatsTag()
                        }
                        // Example: a 503 followed by a 200 writes status 2 and returns null, while
                        // two 503s or two IOExceptions end in the unavailable exception.
                        if (deleted) {
                            val fidToken = fidEntity.toBuilder().apply {
                                status = 2
                            }.build()
                            mBuilder.updateResult(fidToken)
                            return null
                        }
                        ++i
                    }
                    throw ComposeCallback("Firebase Installations Service is unavailable. Please try again later.")
                } else {
                    val installation = fidEntity.toBuilder().apply {
                        status = 2
                    }.build()
                    mBuilder.updateResult(installation)
                    return null
                }
            }

            else -> {
                val appContext=data as EmojiRepoLoader
                val emojiFile = appContext.emojiFile
                    val url = emojiFile.url
                    val md5 = emojiFile.md5
                    // The font is cached as emoji.ttf in the app's files directory and reused
                    // across calls.
                    val targetFile = FileUtils.resolveChild(appContext.context.filesDir, "emoji.ttf")
                    // return@check leaves only this block and skips the download when an existing
                    // regular file already matches the expected MD5; a directory or a mismatched
                    // file at that path is deleted first.
                    run check@{
                        if (targetFile.exists()) {
                            if (!targetFile.isFile) {
                                targetFile.delete()
                            } else {
                                if (EmojiRepoLoader.computeMd5(targetFile) == md5) {
                                    return@check
                                } else {
                                    targetFile.delete()
                                }
                            }
                        }
                        // A new OkHttpClient is built for each download.
                        val res = OkHttpClient.Builder()
                            .build()
                            .newCall(
                                Request.Builder()
                                    .url(url)
                                    .get()
                                    .build()
                            ).execute()
                        // use closes the response on every path, including the throws below.
                        res.use { _ ->
                        if (!res.isSuccessful) {
                            throw IllegalStateException("http request failed: ${res.code}")
                        } else {
                            val body = res.body ?: throw IllegalStateException("null response body")
                            targetFile.sink().buffer().use {
                                it.writeAll(body.source())
                            }
                            // A file that fails the check stays on disk; the next call finds the
                            // mismatch, deletes the file and downloads it again.
                            if (EmojiRepoLoader.computeMd5(targetFile) != md5) {
                                throw IllegalStateException("md5 check fail")
                            }
                        }
                        }
                    }
                    // The Typeface and the Sentry-instrumented metadata stream are both read from
                    // the checked file, and the stream is closed once MetadataRepo.create returns.
                    SentryFileInputStream.Factory.create(FileInputStream(targetFile), targetFile).use { stream ->
                        MetadataRepo.create(
                            Typeface.createFromFile(targetFile),
                            stream
                        )
                    }
            }
        }
    }
}
