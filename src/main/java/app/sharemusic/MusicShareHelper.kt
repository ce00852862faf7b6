package app.sharemusic

import app.birthday.ErrorMessageProvider
import app.chart.dispatch.SelectedAppStore
import app.explore.UploadViewModel
import app.trace.ResourceHelper
import auth.HttpFacade
import io.belvinor.android.box.data.SuccessResponse
import kotlinx.coroutines.rx2.awaitFirstOrNull
import standby.BillingUtils
import java.io.File

/**
 * The share-music requester the music listener service keeps (built lazily through
 * ComposeCallback(0)): it takes the track the player reports and prepares it for sharing.
 * Reading from the tree: shareRef is the player's package name (MediaMetadataReporter), the
 * apps the user lets share are the "key_share_music_selected_app" list, and the cover is the
 * notification art path, or, when that is empty, a cover searched by FilmMusicCoverFetcher.
 */
class MusicShareHelper {

    /**
     * Checks that the player is one the user chose, resolves a cover address (uploading the
     * notification art, else searching one) and sends the song to be shared (the fields of
     * ShareMusicData). The tree names no path for that request: the url is read from the setting
     * `sharemusic.publish.url` (default: this machine).
     */
    suspend fun shareMusic(song: String, artist: String, cover: String, shareRef: String, duration: Long) {
        try {
            val selected = SelectedAppStore.readCached("key_share_music_selected_app")
            if (selected.none { it.appPackage == shareRef }) {
                ResourceHelper.log(ShareMusicProvider(5))
                return
            }
            val coverUrl = if (cover.isEmpty()) {
                ResourceHelper.log(ShareMusicProvider(4))
                try {
                    FilmMusicCoverFetcher().getCoverUrl(song, artist, duration)
                } catch (e: Throwable) {
                    ResourceHelper.log(ErrorMessageProvider(e, 16))
                    ""
                }
            } else {
                ResourceHelper.log(ShareMusicProvider(6))
                uploadCoverImage(File(cover))
            }
            ResourceHelper.log(BillingUtils(song, artist, coverUrl, shareRef, 21))
            val request = HttpFacade.post(System.getProperty("sharemusic.publish.url", "http://localhost/"), SuccessResponse::class)
            request.addParam(song, "song")
            request.addParam(artist, "artist")
            request.addParam(coverUrl, "cover")
            request.addParam(shareRef, "shareRef")
            val answer = request.execute().awaitFirstOrNull() as SuccessResponse?
            ResourceHelper.log(ShareMusicProvider(if (answer?.success == true) 3 else 2))
        } catch (e: Throwable) {
            ResourceHelper.log(ErrorMessageProvider(e, 15))
        }
    }

    /** Uploads the cover file through the app's file upload (cached per file) and gives its address. */
    suspend fun uploadCoverImage(file: File): String =
        UploadViewModel().uploadFile(file.path, false)

    companion object {
        /**
         * Icon of each sharing app by its shareRef (package name); callers fall back to their own
         * default icon. The tree holds no per-app icons, so the map has no entries.
         */
        @JvmField
        val PACKAGE_TO_SHARE_REF: Map<String?, Int> = emptyMap()

        @JvmStatic
        val iconResByRef: Map<String?, Int>
            get() = PACKAGE_TO_SHARE_REF
    }
}
