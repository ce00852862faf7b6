/*
 * Renders a token as a log message picked by kind; kinds 0 to 5 return text, and any other kind
 * instead saves the token and reports it to PushManager, yielding Unit.
 */
package app.logging

import push.core.PushManager

class TokenLogMessage(private val token: String, private val kind: Int) : () -> Any? {
    override fun invoke(): Any {
        return when (kind) {
            0 -> token
            1 -> token
            2 -> "access: $token"
            3 -> "refresh: $token"
            4 -> "access token updating: $token "
            5 -> "refresh token updating: $token "
            else -> {
                PushManager.savePreference("reg_id_jiguang", token)
                PushManager.onRegIdReceived("JPUSH", token)
                Unit
            }
        }
    }
}
