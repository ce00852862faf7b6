package flags

import io.belvinor.android.box.BuildConfig

/**
 * App-wide switches. Reading from the callers: ProviderLambda kind 14 raises [pending]; UserSession
 * restores a WeChat login only where WeChat sign-in is offered, which is the non-Google-Play build.
 */
object AppFlags {
    @JvmField
    var pending: Boolean = false

    val wechatEnabled: Boolean
        get() = !BuildConfig.RELEASE_GOOGLE_PLAY
}
