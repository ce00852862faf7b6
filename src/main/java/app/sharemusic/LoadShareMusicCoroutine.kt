/*
 * Runs LoadShareMusicCoroutine2 for the view model on the IO dispatcher and returns its result.
 */
package app.sharemusic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadShareMusic(viewModel: ShareMusicViewModel3) =
    withContext(Dispatchers.IO) {
        LoadShareMusicCoroutine2(viewModel)
    }
