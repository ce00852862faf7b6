package app.guide.questionnaire

import kotlinx.coroutines.delay

/**
 * Stores [ready] in the video state's flag and passes the new value to its listener.
 * When [ready] is false, waits 500 ms before doing so.
 */
internal suspend fun syncVideoState(videoState: AssetVideoState, ready: Boolean) {
    val flag = videoState.isReady

    if (!ready) {
        delay(500)
    }

    flag.value = ready
    videoState.listener?.invoke(flag.value)
}
