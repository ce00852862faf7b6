package failure

/**
 * The merged message suppliers of the update download's failures, in their (kind, capture) form.
 * Kind 6 is DownloadService's: the service was started without the APK file or the download URL,
 * which ApkDownloader.dispatchError logs.
 */
class ActivityInfo2(private val kind: Int, private val capture: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        6 -> "DownloadService: extra_apk_file or extra_download_url missing, nothing downloads"
        else -> "download failure $kind: $capture"
    }
}
