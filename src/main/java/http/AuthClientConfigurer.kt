/*
 * Adds token handling to an OkHttpClient.Builder when invoked as a function. Each call stores a
 * new TokenCache on tokenHolder. An authenticator and an application interceptor share that cache
 * through one TokenHelper.
 */
package http

import android.content.Context
import app.callback2.CallbackDispatcher
import app.home.AppConfig
import app.token.TokenInterceptor
import http.TokenSource
import image.loader.TokenCache
import okhttp3.OkHttpClient
import token.TokenHelper

class AuthClientConfigurer(
    private val context: Context,
    private val token: TokenSource,
    private val tokenService: AppConfig,
    private val tokenHolder: AccountCenter
) : (OkHttpClient.Builder) -> OkHttpClient.Builder {
    override fun invoke(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val adOwner = TokenCache(
            context = context,
            cfg = token
        )

        tokenHolder.adOwner = adOwner

        val coord = TokenHelper(
            adOwner = adOwner
        )

        // authenticator replaces any earlier authenticator, while addInterceptor appends. Invoking
        // this twice on one builder therefore leaves two TokenInterceptors.
        builder.authenticator(
            CallbackDispatcher(
                tokenParams = token,
                tokenService = tokenService,
                coord = coord
            )
        )
        return builder.addInterceptor(
            TokenInterceptor(
                tokenHelper = coord,
                tokenCache = adOwner
            )
        )
    }
}
