package app.explore3

import java.security.MessageDigest

/** Digests as hex text (ShortcutIntentHandler 6 signs the delivery link's query with it). */
object HashUtils {
    /** The MD5 digest of [bytes] in lower-case hex. */
    @JvmStatic
    fun digestHex(bytes: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
}
