/*
 * Saves remote media to local files and loads thumbnails off the main thread. Every suspend
 * download builds a target file from the URL's suffix, then wraps the callback-based downloadFile
 * in an Observable that emits the file's absolute path on success or fails with the callback's
 * message. awaitFirst turns that into a suspend result, so callers get the path or a thrown
 * Exception. The shared client is built once, when the object is first touched.
 */
package app.coroutine4

import android.content.Context
import android.graphics.Bitmap
import app.explore3.isGifUrl

import app.explore3.DateFormats
import app.network.HttpClientProvider
import app.sentry.AppContextHolder
import display.DimenUtils
import files.FileUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import io.belvinor.android.box.R

object MediaDownloader {

    @JvmField
    val tasks = ArrayList<Any>()

    // OkHttp client

    @JvmField
    val client: OkHttpClient =
        HttpClientProvider.createClient(AppContextHolder.context)

    // =========================
    // DOWNLOAD
    // =========================

    fun downloadFile(
        file: File,
        url: String,
        onStart: () -> Any?,
        onSuccess: () -> Any?,
        onError: (String) -> Any?
    ) {
        // The emitter is never used, so this stream never emits; results arrive only through the
        // callbacks passed to downloadToFile. The function returns at once, the work runs on the
        // io scheduler, and the empty subscribe handlers keep errors from going unhandled.
        Observable.create<Unit> { _ ->
            FileDownloadExtension.downloadToFile(
                file = file,
                cid = url,
                onProgress = { _, _ -> },
                onSuccess = { onSuccess() },
                onError = { onError(it) }
            )
        }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { onStart() }
            .doOnError { onError(it.message.orEmpty()) }
            .subscribe({}, {})
    }

    // =========================
    // THUMBNAIL
    // =========================

    suspend fun loadThumbnail(
        context: Context,
        url: String,
        width: Int = DimenUtils.dp2px(context, 329f),
        height: Int = DimenUtils.dp2px(context, 155f),
        fallbackResId: Int = R.drawable.ic_minimized_box
    ): Bitmap? {
        // Switching to the IO dispatcher keeps bitmap loading off the caller's thread. The default
        // size is 329 by 155 dp, converted to pixels for the given context.
        return withContext(Dispatchers.IO) {
            loadGradientIcon(
                context = context,
                model = url,
                fallbackResId = fallbackResId,
                width = width,
                height = height
            )
        }
    }

    // =========================
    // AUDIO
    // =========================

    suspend fun downloadAudio(url: String): String {
        // When the URL has no readable suffix, the file falls back to "mp3".
        val ext = urlExtension(url)
        val file = DateFormats.createAudioFile(ext.ifEmpty { "mp3" })
        // awaitFirst suspends until onSuccess emits the path; an onError message is rethrown here
        // as an Exception.
        return Observable.create<String> { emitter ->
            downloadFile(
                file = file,
                url = url,
                onStart = {},
                onSuccess = {
                    emitter.onNext(file.absolutePath)
                    emitter.onComplete()
                },
                onError = { emitter.onError(Exception(it)) }
            )
        }.awaitFirst()
    }

    /**
     * Follows the same steps as downloadAudio, but creates the file through createMusicFile.
     */
    suspend fun downloadMusic(url: String): String {
        val ext = urlExtension(url)
        val file = DateFormats.createMusicFile(ext.ifEmpty { "mp3" })
        return Observable.create<String> { emitter ->
            downloadFile(
                file = file,
                url = url,
                onStart = {},
                onSuccess = {
                    emitter.onNext(file.absolutePath)
                    emitter.onComplete()
                },
                onError = { emitter.onError(Exception(it)) }
            )
        }.awaitFirst()
    }

    // =========================
    // VIDEO
    // =========================

    suspend fun downloadVideo(url: String): String {
        // Anything after the first '@' is dropped, so "b.jpg@100w" becomes "jpg".
        val ext = urlExtension(url)
            .split("@")[0]

        // Suffixes longer than four characters fall back to "png" unless they pass the GIF check
        val finalExt =
            ext.ifEmpty { "png" }.takeIf { it.length <= 4 || it.isGifUrl() } ?: "png"

        // The timestamp in the name keeps each saved video separate.
        val file = FileUtils.child(
            DateFormats.videoDir(),
            "BoxVideo_${DateFormats.timestamp()}.$finalExt"
        )
        return Observable.create<String> { emitter ->
            downloadFile(
                file = file,
                url = url,
                onStart = {},
                onSuccess = {
                    emitter.onNext(file.absolutePath)
                    emitter.onComplete()
                },
                onError = { emitter.onError(Exception(it)) }
            )
        }.awaitFirst()
    }

    // =========================
    // IMAGE
    // =========================

    suspend fun downloadPicture(url: String): String {
        // Uses the same suffix cleanup as downloadVideo; for example "c.webp@2x" becomes "webp",
        // which passes the four-character check.
        val ext = urlExtension(url)
            .split("@")[0]

        // Suffixes longer than four characters fall back to "png" unless they pass the GIF check
        val finalExt =
            ext.ifEmpty { "png" }.takeIf { it.length <= 4 || it.isGifUrl() } ?: "png"

        // The file goes in the picture directory with a timestamped name.
        val file = FileUtils.child(
            DateFormats.pictureDir(),
            "BoxPicture_${DateFormats.timestamp()}.$finalExt"
        )
        return Observable.create<String> { emitter ->
            downloadFile(
                file = file,
                url = url,
                onStart = {},
                onSuccess = {
                    emitter.onNext(file.absolutePath)
                    emitter.onComplete()
                },
                onError = { emitter.onError(Exception(it)) }
            )
        }.awaitFirst()
    }

    // =========================
    // M4A
    // =========================

    suspend fun downloadM4a(url: String): String {
        // When the URL has no readable suffix, the file falls back to "m4a".
        val ext = urlExtension(url)
        val file = DateFormats.createM4aFile(ext.ifEmpty { "m4a" })
        return Observable.create<String> { emitter ->
            downloadFile(
                file = file,
                url = url,
                onStart = {},
                onSuccess = {
                    emitter.onNext(file.absolutePath)
                    emitter.onComplete()
                },
                onError = { emitter.onError(Exception(it)) }
            )
        }.awaitFirst()
    }

    // =========================
    // CACHED VIDEO
    // =========================

    suspend fun downloadCachedVideo(url: String): String {
        // Unlike downloadVideo, this path neither strips '@' nor limits the suffix length, so the
        // suffix is used as extracted.
        val ext = urlExtension(url)
            .ifEmpty { "m4a" }
        // The file goes in a "VideoCache" folder under the cache directory, which is created
        // before the target file is named.
        val dir = FileUtils.child(DateFormats.cacheDir(), "VideoCache")
        FileUtils.createDir(dir)
        DateFormats.prepareDir(dir)
        val file = FileUtils.child(dir, "BoxVideo_${DateFormats.timestamp()}.$ext")
        return Observable.create<String> { emitter ->
            downloadFile(
                file = file,
                url = url,
                onStart = {},
                onSuccess = {
                    emitter.onNext(file.absolutePath)
                    emitter.onComplete()
                },
                onError = { emitter.onError(Exception(it)) }
            )
        }.awaitFirst()
    }

    private fun urlExtension(url: String): String {
        val ext = url.substring(url.lastIndexOf(".") + 1)
        return if (ext.contains('/') || ext.contains('\\')) "" else ext
    }
}
