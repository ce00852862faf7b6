/*
 * Fixed log texts; each constant is itself a function returning its text, so it can be passed
 * where a message supplier is taken.
 */
package app.identity

internal enum class DebugMessage(private val content: String) : () -> String {
    MESSAGE_CERT_UPDATED("oaid cert updated"),
    MESSAGE_NULL_ID("identifier null"),
    MESSAGE_ANDROID_ID_FAIL("get android id fail"),
    MESSAGE_MDID_FAIL("mdid init fail");

    override fun invoke(): String = content
}
