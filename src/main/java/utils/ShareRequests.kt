package utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import io.reactivex.Single
import java.io.File

/**
 * Builds the system share sheet for local files (reading of the measurement adapter's audio-share
 * case): each file goes out as a content uri of this package's FileProvider
 * ("<packageName>.fileprovider", as the other share/capture sites use), with read access granted.
 */
object ShareRequests {
    @JvmStatic
    fun create(files: List<File>, context: Context): Single<Intent> = Single.fromCallable {
        val authority = context.packageName + ".fileprovider"
        val uris = ArrayList<Uri>(files.map { FileProvider.getUriForFile(context, authority, it) })
        val send = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        send.type = "*/*"
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        Intent.createChooser(send, null)
    }
}
