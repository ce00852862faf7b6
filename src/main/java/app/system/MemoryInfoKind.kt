package app.system

import io.belvinor.android.box.BuildConfig

/**
 * The release channel check ReleaseChannelCheck reads: the China build is the one not made for
 * Google Play (BuildConfig.RELEASE_GOOGLE_PLAY false), as AppFlags.wechatEnabled reads it.
 */
object MemoryInfoKind {
    @JvmStatic
    fun isChinaBuild(): Boolean = !BuildConfig.RELEASE_GOOGLE_PLAY
}
