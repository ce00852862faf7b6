/*
 * Opens the film-music screen: for the "film-music" type it starts FragHubActivity with
 * FilmMusicFragment2 in its extras, and any other type does nothing.
 */
package app.home

import android.content.Intent
import androidx.core.os.bundleOf
import app.explore3.addNewTaskFlag
import app.music.ui.FilmMusicFragment2
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.main.HomeActivity

fun FilmMusicLauncher(activity: HomeActivity, type: String) {
    val eventMap = EventMaps

    if (type == "film-music") {
        val currentActivity = activity
        val intent = Intent(currentActivity, FragHubActivity::class.java)
        // The fragment is passed as a Class object, which bundleOf stores as a Serializable under
        // "fragment_hub".
        intent.putExtras(bundleOf("fragment_hub" to FilmMusicFragment2::class.java))
        addNewTaskFlag(currentActivity, intent)
        currentActivity.startActivity(intent)
    }

    return
}
