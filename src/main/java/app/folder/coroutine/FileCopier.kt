/*
 * Copies a file into FolderIconLoader.folderDir under its own name and returns the destination; an
 * existing destination is replaced, and a directory source is recreated empty.
 */
package app.folder.coroutine

import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import files.FileUtils
import app.io.file.SourceMissingException
import quota.QuotaExceededException

fun copyToFolder(file: File): File {
    val dest = FileUtils.resolveTarget(FolderIconLoader.folderDir, file.name)

    if (!file.exists()) {
        throw SourceMissingException(file, null, "The source file doesn't exist.")
    }

    // Delete fails on a non-empty directory, so such a destination aborts the copy.
    if (dest.exists() && !dest.delete()) {
        throw SourceMissingException(
            file,
            dest,
            "Tried to overwrite the destination, but failed to delete it.",
        )
    }

    if (file.isDirectory) {
        // Only the directory itself is made; its contents are not copied.
        if (!dest.mkdirs()) {
            throw QuotaExceededException(file, dest, "Failed to create target directory.")
        }
        return dest
    }

    // The result is ignored; a missing parent surfaces as FileOutputStream's
    // FileNotFoundException.
    dest.parentFile?.mkdirs()
    SentryFileInputStream.Factory.create(FileInputStream(file), file).use { input ->
        SentryFileOutputStream.Factory.create(FileOutputStream(dest), dest).use { output ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            // read returns -1 at end of stream, which ends the loop.
            while (read >= 0) {
                output.write(buffer, 0, read)
                read = input.read(buffer)
            }
        }
    }

    return dest
}
