/*
 * Log message saying whether the token prefs commit succeeded.
 */
package app.token

class TokenFlushMessage(val value: Boolean) : () -> Any? {

    override fun invoke() = "flush token: $value"
}
