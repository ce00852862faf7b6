/*
 * Log message listing token keys from the in-memory map (type 0 or unknown) or from prefs (type
 * 1).
 */
package app.token

import image.loader.TokenCache

class TokenDumpMessage(val cache: TokenCache, val type: Int) : () -> Any? {

    override fun invoke(): Any? = when (type) {
        0 -> "tokens: ${cache.tokenMap.keys}"
        1 -> "dump token prefs: ${cache.prefs.all.keys}"
        else -> "tokens: ${cache.tokenMap.keys}"
    }

}
