package app.widget9

import android.content.Context
import app.system.MemoryInfoKind
import io.belvinor.android.box.BuildConfig

suspend fun releaseChannelCheck(ctx: Context) {
    // Only China builds read the channel flag; other builds do nothing.
    if (MemoryInfoKind.isChinaBuild()) {
        // the flag is read, but nothing depends on it
        val isGooglePlay: Boolean = BuildConfig.RELEASE_GOOGLE_PLAY
    }
}
