/*
 * Holds the current music info, read from AppPrefs when the object is built and again on each
 * loadMusicInfo call.
 */
package device.state

import android.content.Context
import app.explore3.AppPrefs
import kotlinx.coroutines.CoroutineScope

class MusicNotificationState(
    val context: Context,
    val coroutineScope: CoroutineScope) : MutableStateHolder(
    MusicUiData(
    "",
    "",
    "",
    0
)) {
    init {
        loadMusicInfo()
    }

    fun loadMusicInfo() {
        // The timestamp is the load time, so two loads of the same prefs still differ as
        // data-class values.
        val data = MusicUiData(
            AppPrefs.getPref("", "key_notification_music_name") as String,
            AppPrefs.getPref("", "key_notification_music_singer") as String,
            AppPrefs.getPref("", "key_notification_music_image_path") as String,
            System.currentTimeMillis()
        )
        update(data)
    }
}
