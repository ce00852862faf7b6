/*
 * Turns each icon source into a bitmap, through Glide or a drawable export, and writes it as a PNG
 * on Dispatchers.IO. loadIcon picks the path by the kind of StatusSource; loadIcon and both Glide
 * transform methods pass their result to copyToFolder before returning.
 */
package app.folder.coroutine

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.cache.CacheFile
import app.cache.DrawableIcon
import app.cache.LocalPath
import app.cache.StatusSource
import app.explore3.DateFormats
import app.explore3.awaitFutureBitmap
import app.glide.AppRequestManager
import app.image.transform.RoundedCorners2
import app.image.transform.TrimmedRoundedCorners
import app.sentry.AppContextHolder
import files.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object FolderIconLoader {

    /**
     * Built on first use of the object; ensureDir runs inside also, so the directory exists before
     * folderDir is read.
     */
    val folderDir: File = FileUtils.child(DateFormats.cacheDir(), "FolderIcons")
        .also { FileUtils.ensureDir(it) }

    suspend fun loadIcon(status: StatusSource): File {
        return when (status) {
            // A cached file is used as it is, without the copy step below
            is CacheFile -> return status.file
            is DrawableIcon -> saveDrawableToFile(status.drawable)
            is LocalPath -> loadThumbnail(status.path)
        }.let {
            // Reached only for DrawableIcon and LocalPath, since CacheFile returns out of the
            // when; neither helper copies its own file, so the copy happens here.
            withContext(Dispatchers.IO) {
                copyToFolder(it)
            }
        }
    }

    suspend fun saveDrawableToFile(drawable: Drawable): File =
        withContext(Dispatchers.IO) {
            drawable.saveToPng()?.let { path -> File(path) }
        }!!

    suspend fun roundFileImage(file: File, radius: Float): File {
        // The Glide manager is cast to AppRequestManager, and submit starts the RoundedCorners2
        // load, returning a FutureTarget rather than filling a view.
        return (Glide.with(AppContextHolder.context) as AppRequestManager).asBitmap()
            .load(file.path)
            .transform(RoundedCorners2(radius))
            .submit()
            .let {
                withContext(Dispatchers.IO) {
                    // The wait on the FutureTarget runs on Dispatchers.IO, not on the calling
                    // dispatcher.
                    awaitFutureBitmap(it as FutureTarget<Bitmap>)
                }
            }
            .let {
                withContext(Dispatchers.IO) {
                    it.exportPng()?.let { path -> File(path) }
                }!!
            }
            .let {
                withContext(Dispatchers.IO) {
                    copyToFolder(it)
                }
            }
    }

    /**
     * Same steps as roundFileImage, with TrimmedRoundedCorners and saveToPng in place of
     * RoundedCorners2 and exportPng.
     */
    suspend fun transformFileImage(file: File, radius: Float): File {
        return (Glide.with(AppContextHolder.context) as AppRequestManager).asBitmap()
            .load(file.path)
            .transform(TrimmedRoundedCorners(radius))
            .submit()
            .let {
                withContext(Dispatchers.IO) {
                    awaitFutureBitmap(it as FutureTarget<Bitmap>)
                }
            }
            .let {
                withContext(Dispatchers.IO) {
                    it.saveToPng()?.let { path -> File(path) }
                }!!
            }
            .let {
                withContext(Dispatchers.IO) {
                    copyToFolder(it)
                }
            }
    }

    /**
     * Decodes through Glide with a 100 by 100 size override and writes a PNG; the copy is left to
     * loadIcon.
     */
    suspend fun loadThumbnail(path: String): File {
        return (Glide.with(AppContextHolder.context) as AppRequestManager).asBitmap()
            .load(path)
            .override(100, 100)
            .submit()
            .let {
                withContext(Dispatchers.IO) {
                    awaitFutureBitmap(it as FutureTarget<Bitmap>)
                }
            }
            .let {
                withContext(Dispatchers.IO) {
                    File(it.encodePng()!!)
                }
            }
    }
}
