package app.coroutine4

import java.io.File
import okhttp3.Request

/** Downloads a URL into a file with the shared media client, reporting progress as it goes. */
object FileDownloadExtension {

    /**
     * Runs on the calling thread. onProgress gets the bytes written so far and the total (-1 when
     * unknown); a failed response or any exception is reported to onError with its message.
     */
    fun downloadToFile(
        file: File,
        cid: String,
        onProgress: (Long, Long) -> Unit,
        onSuccess: (File) -> Unit,
        onError: (String) -> Unit
    ) {
        try {
            MediaDownloader.client.newCall(Request.Builder().url(cid).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    onError("HTTP ${response.code}")
                    return
                }
                val body = response.body ?: run {
                    onError("empty body")
                    return
                }
                val total = body.contentLength()
                file.parentFile?.mkdirs()
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var written = 0L
                        while (true) {
                            val count = input.read(buffer)
                            if (count < 0) break
                            output.write(buffer, 0, count)
                            written += count
                            onProgress(written, total)
                        }
                    }
                }
                onSuccess(file)
            }
        } catch (e: Exception) {
            onError(e.message.orEmpty())
        }
    }
}
