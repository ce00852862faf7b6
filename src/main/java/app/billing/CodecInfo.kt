/*
 * Packs a request filter, an Rx mapping function and a tagged logger into one object whose
 * behaviour depends on `kind` and `label`. `apply` pairs the label with an incoming JSON object.
 * `log` sends messages to Android Log or Sentry's logcat adapter, using the label as the tag.
 * `accepts` filters JSON content by its crc32 key on deduplicable channels. The companion `parse`
 * reads two header bytes into a codecs-style string and stores it as the label of a kind-1
 * instance.
 */
package app.billing

import android.util.Log
import billing.BillingResponse
import params.RequestParams
import com.google.android.exoplayer2.util.ParsableByteArray
import io.reactivex.functions.Function
import io.sentry.android.core.SentryLogcatAdapter
import org.json.JSONException
import org.json.JSONObject

class CodecInfo : RequestParams, Function<Any?, Any> {
    @JvmField var kind: Int
    @JvmField var label: String?

    override fun apply(obj: Any): Any = Pair(label, obj as JSONObject)

    fun debug(msg: String?) = log(0, msg, null)

    /**
     * Levels 0 to 3 map to verbose, info, warning and error; any other level logs nothing. The
     * label is the tag even when null.
     */
    fun log(
        level: Int,
        msg: String?,
        throwable: Throwable?,
    ) {
        label.run {
            when (level) {
                0 -> Log.v(this, msg, throwable)
                1 -> Log.i(this, msg, throwable)
                2 -> SentryLogcatAdapter.w(this, msg, throwable)
                3 -> SentryLogcatAdapter.e(this, msg, throwable)
            }
        }
    }
    /**
     * Null content is accepted. Otherwise the result is false only when the channel is
     * deduplicable, both keys were read and the label equals crc32 as a decimal string; e.g. label
     * "12345" with {"ctx":"a","crc32":12345} is rejected. In that case a null label throws.
     */
    override fun accepts(channel: BillingResponse, content: JSONObject?): Boolean {
        content ?: return true
        var ctx: String? = null
        var crc32: String? = null
        try {
            ctx = content.getString("ctx")
            // If `ctx` reads but this key is missing or not a number, `ctx` stays set and `crc32`
            // stays null, so the content is accepted.
            crc32 = content.getLong("crc32").toString()
        } catch (e: JSONException) {
            // a missing key leaves the values null
        }
        return !(channel.isDeduplicable() && ctx != null && crc32 != null && label!! == crc32)
    }
    /**
     * Only kind 2 prints the label, and a null label throws here; other kinds use the default
     * object string.
     */
    override fun toString(): String = when (kind) {
        2 -> label!!
        else -> super.toString()
    }

    constructor(label: String?, kind: Int, marker: Byte) {
        this.kind = kind
        this.label = label
    }
    /**
     * Kind is fixed at 2 and the second argument is not stored; the same holds for the
     * single-label and `extra` constructors below.
     */
    constructor(label: String?, ignored: Int) {
        this.kind = 2
        this.label = label
    }
    constructor(kind: Int) {
        this.kind = kind
        // Only kind 2 gets a fixed label; other kinds have a null label.
        this.label = when (kind) { 2 -> "\u6708\u671b" else -> null }
    }
    constructor(label: String?) {
        this.kind = 2
        this.label = label
    }
    constructor(label: String?, extra: Any?) {
        this.kind = 2
        this.label = label
    }

    companion object {
        // Reads the profile and level bytes and builds a codecs string, or null for an unsupported profile.
        @JvmStatic
        fun parse(bit: ParsableByteArray): CodecInfo? {
            bit.skipBytes(2)
            val profileIDC = bit.readUnsignedByte()
            val profileMoreHigh = profileIDC shr 1
            // The level is the top five bits of the second byte, with the first byte's lowest bit
            // as a sixth, high bit. Bytes 0x11, 0x40 give profile 8 and level 8 | 32 = 40.
            val level = (bit.readUnsignedByte() shr 3 and 0x1F) or ((profileIDC and 0x01) shl 5)
            val label = when (profileMoreHigh) {
                4, 7, 5 -> "dvhe"
                8 -> "hev1"
                9 -> "avc3"
                else -> return null
            }
            // The level is padded to two digits and the profile gets a leading 0, so the example
            // above yields "hev1.08.40", and profile 5 with level 6 yields "dvhe.05.06".
            return CodecInfo(
                "$label.0$profileMoreHigh${if (level >= 10) "." else ".0"}$level",
                1,
                0.toByte(),
            )
        }
    }
}
