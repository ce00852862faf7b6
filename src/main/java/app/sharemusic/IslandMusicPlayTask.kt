package app.sharemusic

import app.widget9.WidgetManager
import kotlin.coroutines.Continuation

/**
 * The share-music settings page's update step for a widget already on the home screen
 * (ShareMusicWidgetContent hands it to the pager as onUpdate): the page's choices are stored as they
 * are made (the selected apps under key_share_music_selected_app), so the share-music widgets are
 * redrawn to take them. The continuation argument is the slot the Java caller fills with null.
 */
class IslandMusicPlayTask(
    @Suppress("unused") private val viewModel: ShareMusicViewModel3,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        WidgetManager.requestWidgetUpdate("share-music", null)
    }
}
