/*
 * Builds the app's storage locations and timestamped file names: the private cache and files
 * directories of the app context, and Box subfolders of the shared Music, Pictures and Movies
 * directories. Private folders are created on demand and given a .nomedia marker so media scanners
 * skip them, while the shared ones are only created. getPersistentPicPath and getVideoCachePath
 * copy a source file into storage unless a file with the same MD5 is already there. The short
 * aliases near the end forward to these helpers, some as @JvmStatic so Java callers can reach
 * them.
 */
package app.explore3

import android.os.Environment
import app.sentry.AppContextHolder
import app.viewability.copyFile
import kotlin.io.resolve as childFile
import app.widget.util.mkdirsIfNeeded
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

internal object DateFormats {
    /**
     * This one instance serves every createTimestamp call, and SimpleDateFormat is not
     * thread-safe. Locale.US keeps the digits ASCII on any device, and two names made in the same
     * millisecond come out identical.
     */
    private val timestampFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)

    fun createTimestamp() = timestampFormat.format(System.currentTimeMillis())

    fun ensureNoMediaFile(directory: File) {
        if (directory.isDirectory) {
            // This does nothing until the directory exists, so the .also chains create the folder
            // before calling it. An existing .nomedia file is left alone.
            File(directory, ".nomedia").apply { if (!exists()) { createNewFile() } }
        }
    }

    /**
     * When external storage is not mounted, externalCacheDir is null and the internal cache is
     * used instead.
     */
    fun getExternalCacheDirectory(): File = AppContextHolder.getContext().let { context -> context.externalCacheDir ?: context.cacheDir }

    fun getExternalFilesDirectory(): File {
        // Unlike the cache directory there is no internal fallback, so a null external files
        // directory throws.
        return AppContextHolder.getContext().getExternalFilesDir(null)?.also { ensureNoMediaFile(it) } ?: throw RuntimeException("Share storage is not currently available.")
    }

    fun getSharedMusicAudioFile(storageExtension: String): File {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)?.let { musicRoot -> musicRoot.childFile("Box") }
            ?.also { it.mkdirsIfNeeded() }
            ?.let { audioDirectory ->
                val effectiveExtension = if (storageExtension == "mp4" || storageExtension == "mp4a") "m4a" else storageExtension
                audioDirectory.childFile("BoxAudio_${createTimestamp()}.$effectiveExtension")
            }
            ?: throw RuntimeException("Share storage is not currently available.")
    }

    fun getPersistentPicPath(sourcePath: String): String {
        // The extension is the text after the last dot, e.g. "/a/b.png" gives "png". A file name with
        // no dot makes the whole file name the extension.
        val fileExtension = sourcePath.substringAfterLast('/').substringAfterLast('.')

        // This call sits outside the try, so missing external storage reaches the caller as an
        // exception instead of being swallowed.
        val persistentDirectory = getPersistentPicDirectory()
        try {
            val sourceFile = File(sourcePath)
            // A file over 300 MiB (314,572,800 bytes) is not copied, and its own path is returned
            // unchanged.
            if (sourceFile.length() > (300 * 1024 * 1024)) {
                return sourcePath
            }
            val sourceHash = DeviceUtils.md5OfFile(sourceFile)
            // Every file already stored is hashed, so the cost grows with the folder, and the
            // first match is reused instead of making a new copy.
            for (existingFile in persistentDirectory.listFiles().orEmpty()) {
                if (DeviceUtils.md5OfFile(existingFile) == sourceHash) {
                    return existingFile.absolutePath
                }
            }
        } catch (e: Throwable) {}

        // Any failure in the size check or the hashing falls through to here, and a fresh copy is
        // made.
        val outputPath = getPersistentPicDirectory().childFile("BoxCreate_${createTimestamp()}.$fileExtension").absolutePath
        copyFile(sourcePath, outputPath)
        return outputPath
    }

    fun getVideoCachePath(sourcePath: String): String {
        val fileExtension = sourcePath.substringAfterLast('/').substringAfterLast('.')

        val moviesDirectory = getMoviesDirectory()
        try {
            val sourceFile = File(sourcePath)
            if (sourceFile.length() > (300 * 1024 * 1024)) {
                return sourcePath
            }
            val sourceHash = DeviceUtils.md5OfFile(sourceFile)
            for (mediaFile in moviesDirectory.listFiles().orEmpty()) {
                if (DeviceUtils.md5OfFile(mediaFile) == sourceHash) {
                    return mediaFile.absolutePath
                }
            }
        } catch (e: Throwable) {}

        // A new file in the shared Movies/Box folder is preferred. If its parent is not writable,
        // a videoStorage folder with a .nomedia marker under the external files directory is used
        // instead.
        val outputPath = getMoviesVideoFile(fileExtension).let { moviesVideoFile ->
            moviesVideoFile.takeIf { it.parentFile?.canWrite() == true }?.absolutePath ?: run {
                getExternalFilesDirectory().childFile("videoStorage").also { it.mkdirsIfNeeded() }.also { ensureNoMediaFile(it) }
                    .let { fallbackDirectory ->
                        fallbackDirectory.childFile("BoxVideo_${createTimestamp()}.$fileExtension").absolutePath
                    }
            }
        }

        copyFile(sourcePath, outputPath)
        return outputPath
    }

    /**
     * Cache subfolders sit under getExternalCacheDirectory, so they work even when external
     * storage is not mounted.
     */
    fun getPicCacheDirectory() = getExternalCacheDirectory().childFile("Pic").also { it.mkdirsIfNeeded() }.also { ensureNoMediaFile(it) }

    fun getGifToVideoDirectory() = getExternalCacheDirectory().childFile("GifToVideo").also { it.mkdirsIfNeeded() }.also { ensureNoMediaFile(it) }

    fun getPersistentPicDirectory() = getExternalFilesDirectory().childFile("Persistence_Pic").also { it.mkdirsIfNeeded() }.also { ensureNoMediaFile(it) }

    fun getSharedPicturesDirectory(): File {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)?.let { picturesRoot -> picturesRoot.childFile("Box") }
            ?.also { it.mkdirsIfNeeded() }
            ?: throw RuntimeException("Share storage is not currently available.")
    }

    /**
     * getExternalStoragePublicDirectory is deprecated from API 29.
     */
    @Suppress("DEPRECATION")
    fun getMoviesDirectory(): File {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.let { it.childFile("Box") }?.also { it.mkdirsIfNeeded() }
            ?: throw RuntimeException("Share storage is not currently available.")
    }

    /**
     * This only names the file and creates nothing. getMoviesDirectory throws when shared storage
     * is unavailable.
     */
    fun getMoviesVideoFile(fileExtension: String) = getMoviesDirectory().childFile("BoxVideo_${createTimestamp()}.$fileExtension")

    fun getAudioCacheFile(fileExtension: String): File {
        // The folder is created and marked, but the returned file itself is not created.
        return getExternalCacheDirectory().childFile("AudioCache").also { it.mkdirsIfNeeded() }.also { ensureNoMediaFile(it) }
            .let { it.childFile("BoxAudio_${createTimestamp()}.$fileExtension") }
    }

    fun timestamp() = createTimestamp()

    fun cacheDir() = getExternalCacheDirectory()

    fun tempDir() = getExternalCacheDirectory()

    fun prepareDir(directory: File) = ensureNoMediaFile(directory)

    fun videoDir() = getMoviesDirectory()

    fun pictureDir() = getSharedPicturesDirectory()

    fun imageCacheDir() = getPicCacheDirectory()

    fun photoDir() = getPicCacheDirectory()

    fun createAudioFile(fileExtension: String) = getAudioCacheFile(fileExtension)

    fun createMusicFile(fileExtension: String) = getSharedMusicAudioFile(fileExtension)

    fun createM4aFile(fileExtension: String) = getAudioCacheFile(fileExtension)

    fun newFile(fileExtension: String) = getAudioCacheFile(fileExtension)

    /** The audio cache directory, where trimmed clips are written. */
    fun outputDir() = getExternalCacheDirectory().childFile("AudioCache").also { it.mkdirsIfNeeded() }.also { ensureNoMediaFile(it) }

    fun toVideoPath(sourcePath: String) = getVideoCachePath(sourcePath)

    fun toImagePath(sourcePath: String) = getPersistentPicPath(sourcePath)

    /**
     * The audio-photo edit page keeps its picked file as photoName and shows it once persisted
     * (VelroZaWidgetFragment.refreshPhotoName); read as the persistent copy getPersistentPicPath makes
     * of any file, so the widget keeps the file after the picker's cache goes.
     */
    fun formatName(sourcePath: String) = getPersistentPicPath(sourcePath)

    /**
     * format and formatName both end in getPersistentPicPath, so each call may copy the file.
     */
    fun format(sourcePath: String) = formatName(sourcePath)

    // The Java callers' static names (notification cover savers, MessageProvider's cache log).
    /** Where the notification music covers are saved as PIC_*.jpeg (as MediaSessionCallback does: the Pic cache). */
    @JvmStatic
    fun getPictureDir() = getPicCacheDirectory()

    @JvmStatic
    fun getCacheDir(): File = getExternalCacheDirectory()

    @JvmStatic
    fun getFilesDir() = getExternalFilesDirectory()

    /**
     * This is the same Persistence_Pic folder that getPersistentPicPath copies into and searches
     * for duplicates.
     */
    @JvmStatic
    fun getPictureStorageDir() = getPersistentPicDirectory()

    /** Bytes held by the Pic cache directory. */
    @JvmStatic
    fun getPictureCacheSize(): Long = scanDir(getPicCacheDirectory())

    /** Reading: walks [directory] and returns the bytes of the files under it (the cache log reports it). */
    @JvmStatic
    fun scanDir(directory: File): Long = directory.walkTopDown().filter { it.isFile }.sumOf { it.length() }
}
