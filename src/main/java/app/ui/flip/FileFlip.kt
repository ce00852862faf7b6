package app.ui.flip

import android.os.Environment
import app.sentry.AppContextHolder
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import java.io.File

/** Saves a copy of [file] into the app's pictures (or, for a video, movies) folder and emits the copy. */
class FileFlip(val file: File, val isVideo: Boolean) : FlowableOnSubscribe<File> {
    override fun subscribe(emitter: FlowableEmitter<File>) {
        try {
            val type = if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
            val dir = AppContextHolder.context.getExternalFilesDir(type) ?: AppContextHolder.context.filesDir
            val output = File(dir, file.name)
            file.copyTo(output, overwrite = true)
            emitter.onNext(output)
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}
