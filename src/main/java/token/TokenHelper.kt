package token

import image.loader.TokenCache
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Request

/**
 * One api client's token coordinator, shared by its 401 authenticator (CallbackDispatcher mode 16)
 * and its request interceptor over the client's [TokenCache]: [refreshing] marks a token refresh in
 * flight, [lock] serialises the waiting retries, [withToken] puts the cached tokens on a request.
 */
class TokenHelper(val adOwner: TokenCache) {
    val refreshing = AtomicBoolean(false)
    val lock = Any()

    fun withToken(request: Request): Request {
        val builder = request.newBuilder()
        for (header in listOf(adOwner.tokenHeader, adOwner.refreshHeader)) {
            adOwner.tokenMap[header]?.let { builder.header(header, it) }
        }
        return builder.build()
    }
}
