/*
 * OkHttp interceptor that attaches the token to each request and, on a successful response, saves
 * any refresh or access token headers. New values go into the cache's in-memory map first. Both
 * keys are then written synchronously to its shared preferences, with each step logged through
 * IfNetLogger.
 */
package app.token

import app.logging2.IfNetLogger
import image.loader.TokenCache
import token.TokenHelper
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(
    private val tokenHelper: TokenHelper,
    private val tokenCache: TokenCache
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(tokenHelper.withToken(chain.request()))

        with(IfNetLogger) {
            with(tokenCache) {
                if (response.isSuccessful) {
                    var refreshToken = response.headers[refreshHeader] ?: ""
                    var accessToken = response.headers[tokenHeader] ?: ""

                    // When both headers are missing or empty, the response passes through without
                    // touching the cache.
                    if (refreshToken.isEmpty() && accessToken.isEmpty()) {
                        return response
                    }

                    // An empty header keeps the stored value, so only a token that arrived is
                    // replaced.
                    if (refreshToken.isNotEmpty()) {
                        tokenMap[refreshHeader] = refreshToken
                    }

                    if (accessToken.isNotEmpty()) {
                        tokenMap[tokenHeader] = accessToken
                    }

                    info(TokenDumpMessage(this, 2))

                    // commit() writes synchronously and returns success. Both keys come from the
                    // map, and an absent key is written as an empty string.
                    val committed = prefs.edit()
                        .putString(refreshHeader, tokenMap[refreshHeader] ?: "")
                        .putString(tokenHeader, tokenMap[tokenHeader] ?: "")
                        .commit()

                    info(TokenFlushMessage(committed))

                    // The prefs file's existence decides between dumping the stored keys and
                    // logging that prefs are missing.
                    if (file.exists()) {
                        info(TokenDumpMessage(this, 1))
                    } else {
                        info(TokenMessage.PREFS_MISSING)
                    }
                }
            }
            return response
        }
    }

}
