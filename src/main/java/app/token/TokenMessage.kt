/*
 * Log message chosen by a type code. The companion holds shared instances for codes 0 to 3, and
 * any other code gives the default-init text.
 */
package app.token

class TokenMessage(val type: Int) : () -> Any? {



    override fun invoke(): Any? = when (type) {
        0 -> "token expired!"
        1 -> "token prefs doesn't exist!"
        2 -> "token refresh success"
        3 -> "token refresh failed"
        else -> "token cache init: default"
    }

    companion object {
        val TOKEN_EXPIRED = TokenMessage(0)
        val PREFS_MISSING = TokenMessage(1)
        val REFRESH_SUCCESS = TokenMessage(2)
        val REFRESH_FAILED = TokenMessage(3)
    }
}
