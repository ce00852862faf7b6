/*
 * Serves several roles chosen by constructor and kind, and all of them rest on the single
 * directory string. As a cache, get, put and delete2 keep one file per key under directory, named
 * by the key's SHA-1 hex. get discards any file whose last write is two days old or more. accepts
 * compares a JSON "crc32" value with directory. apply hands directory to Logger2 as the upload
 * token. info uses it as a log prefix. I/O failures are printed rather than thrown, so callers see
 * only null or missing data.
 */
package app.billing

import android.os.Process
import android.text.TextUtils
import android.util.Log
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Date
import java.util.IllegalFormatException
import java.util.Locale
import app.path.PathSegments
import account.AccountCenter
import params.RequestParams
import billing.BillingResponse
import o0Ooooo0.oO0OOO00
import o0o00.o00000O0
import o0o00.o00000OO_2
import app.eventbus.OooOO0O_2
import io.reactivex.functions.Function
import org.json.JSONException
import org.json.JSONObject

class Symbol : AccountCenter, RequestParams, Function<Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    var directory: String? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun get(key: String?): ByteArray? {
        // A missing file reports lastModified 0, so the expiry test below is true: delete does
        // nothing and get returns null.
        val curFile = File(directory, sha1(key))
        var bytes: ByteArray? = null
        var fi: FileInputStream? = null
        var rc = 0
        try {
            // entries older than two days are dropped
            if (curFile.lastModified() + 172800000L < Date().time) {
                curFile.delete()
                return null
            }
            // The buffer is sized from the current file length and filled by a single read call.
            bytes = ByteArray(curFile.length().toInt())
            fi = SentryFileInputStream.Factory.create(FileInputStream(curFile), curFile)
            rc = fi.read(bytes)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            // Closing happens outside the first try, so the stream is closed even after a read
            // failure.
            if (fi != null) fi.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // rc stays 0 when the read failed or the file was empty, so both cases read as a miss.
        return if (rc == 0) null else bytes
    }

    /**
     * Null keys are ignored. Any other key overwrites its file, and the write also resets the
     * file's age used by get's expiry check.
     */
    override fun put(key: String?, value: ByteArray) {
        if (key == null) {
            return
        }
        val file = File(directory, sha1(key))
        var fo: FileOutputStream? = null
        try {
            fo = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
            fo.write(value)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            if (fo != null) fo.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun delete2(key: String?) {
        // The boolean from delete is ignored, so removing an absent key is silent.
        File(directory, sha1(key)).delete()
    }

    /**
     * A null object is always accepted. A missing "ctx" or "crc32" stops the parse and leaves the
     * rest null, which also means accept. Rejection needs isCurrent, both fields, and directory
     * equal to the decimal crc32. Example: crc32 123456 with directory "123456" and isCurrent
     * gives false.
     */
    override fun accepts(info: BillingResponse, r: JSONObject?): Boolean {
        if (r == null) return true
        var ctx: String? = null
        var checkSum: String? = null
        try {
            ctx = r.getString("ctx")
            checkSum = r.getLong("crc32").toString() + ""
        } catch (_: JSONException) {
        }
        return !(info.isCurrent && ctx != null && checkSum != null && directory == checkSum)
    }

    fun info(preffix: String, vararg args: Object) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatMessage(directory, preffix, *args))
        }
    }

    override fun toString(): String {
        // Only kind 6 wraps directory, passing "<", '>' and the builder to OooOOo. The other kinds
        // use the default string.
        return when (kind) {
            6 -> {
                val builder = StringBuilder("<")
                androidx.compose.foundation.OooO0O0_2.OooOOo('>', directory, builder)
            }
            else -> super.toString()
        }
    }

    constructor(directory: String?, tmp: Int) {
        kind = tmp
        this.directory = directory
    }

    constructor(prefix: String) {
        kind = 2
        // The process uid and pid with their label pieces go to OooO0oo, and prefix is appended.
        // Kind is fixed at 2.
        directory = androidx.appcompat.view.menu.OooO00o_2.OooO0oo(
            Process.myUid(),
            Process.myPid(),
            "UID: [",
            "]  PID: [",
            "] ",
        ) + prefix
    }

    constructor(prefix: PathSegments, tmp: String?) {
        kind = 5
        directory = tmp
    }

    override fun apply(m: Any): Any {
        val url = m as String
        // Throws NullPointerException when directory was never set.
        val token: String = directory!!
        OooOO0O_2.OooO00o(url, "item is null")
        // The Logger2 is built with kind 4, so its prefix is exactly directory. Its apply passes
        // that prefix to UploadSingle for each path it receives.
        val single: oO0OOO00 = o00000OO_2(o00000O0(url, 2), Logger2(token, 4, 0.toByte()), 1)
        return single.OooO0o()
    }

    companion object {
        fun formatMessage(
            prefix: String?,
            format: String,
            vararg args: Object,
        ): String {
            var format: String = format
            if (args.size != 0) {
                try {
                    format = String.format(Locale.US, format, *args)
                } catch (e: IllegalFormatException) {
                    SentryLogcatAdapter.e("PlayCore", "Unable to format $format", e)
                    format = format + " [" + TextUtils.join(", ", args) + "]"
                }
            }
            // Example: prefix "Tag", format "n=%d", args [3] gives "Tag : n=3". A null prefix is
            // written as "null".
            return "$prefix : $format"
        }

        /**
         * Each byte is masked to 0..255 and offset by 0x100, then the leading hex digit is
         * dropped. Byte 0x0a becomes "10a", then "0a", so every byte gives two digits and the
         * result is 40 characters. A null input throws inside the try and returns null. Key bytes
         * use the platform default charset.
         */
        fun sha1(s: String?): String? {
            try {
                val md = MessageDigest.getInstance("SHA-1")
                val digest = md.digest(s!!.toByteArray(Charset.defaultCharset()))
                val sb = StringBuffer()
                for (i in digest.indices) {
                    sb.append(Integer.toString((digest[i].toInt() and 0xff) + 0x100, 16).substring(1))
                }
                return sb.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
