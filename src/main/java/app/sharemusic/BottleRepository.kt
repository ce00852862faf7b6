package app.sharemusic

import kotlin.coroutines.Continuation

/**
 * The share-music settings page's add step (ShareMusicWidgetContent hands it to the pager as
 * onInsert): the latest shared song is fetched, written to the share-music rows and a new widget row
 * is made (loadShareMusic); its id is the answer. The continuation argument is the slot the Java
 * caller fills with null.
 */
class BottleRepository(
    private val viewModel: ShareMusicViewModel3,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Int {

    override suspend fun invoke(): Int = loadShareMusic(viewModel) as Int
}
