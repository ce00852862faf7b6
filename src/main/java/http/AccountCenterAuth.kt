package http

import android.content.Context
import app.home.AppConfig

/**
 * Sets up token auth on the holder's OkHttp builder: the tokens named by [clientKey],
 * [accessKey], [refreshKey] and [refreshApi] are kept in a TokenCache that becomes the holder's
 * adOwner, a 401 refreshes them through [refreshApi] and [tokenService] is told when they expire.
 */
fun AccountCenter.withAuthenticator(
    context: Context,
    sessionHost: Any?,
    tokenService: AppConfig,
    clientKey: String,
    accessKey: String,
    refreshKey: String,
    refreshApi: String
) {
    AuthClientConfigurer(
        context,
        TokenSource(clientKey, accessKey, refreshKey, refreshApi),
        tokenService,
        this
    ).invoke(okBuilder)
}
