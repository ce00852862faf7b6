/*
 * Builds messages and work around one optional prefix string: it is the separator when joining
 * items, the leading part of "PlayCore" log lines, and the extra argument of an upload started for
 * each path given to apply. The constructor sets kind, which decides how prefix is built and
 * whether toString returns it. Every logging method checks Log.isLoggable before calling
 * formatMessage, so disabled levels cost no formatting. The upload Single returned by apply does
 * nothing until something subscribes to it.
 */
package app.billing

import android.os.Process
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import app.upload.UploadSingle
import io.sentry.android.core.SentryLogcatAdapter
import java.io.IOException
import java.util.IllegalFormatException
import java.util.Locale
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Function

class Logger2 : Function<Any?, Any?> {
    /**
     * Constructor tag: 0 has no prefix, 1 takes a CodecInfo label, 3 takes the string as is, and
     * the four-argument constructor stores its tmp argument here. Only 3 changes toString.
     */
    @JvmField
    val kind: Int

    @JvmField
    var prefix: String? = null

    constructor() {
        kind = 0
    }

    constructor(prefix: CodecInfo) {
        kind = 1
        this.prefix = prefix.label
    }

    constructor(prefix: String, tmp: Int) {
        kind = 3
        this.prefix = prefix
    }

    /**
     * With tmp 5, the process uid and pid and the label pieces go to OooO0oo, and prefix is
     * appended to that result. With any other tmp, prefix is kept unchanged. The byte argument is
     * only there to give this constructor a distinct signature.
     */
    constructor(prefix: String, tmp: Int, what: Byte) {
        kind = tmp
        this.prefix = when (tmp) {
            4 -> prefix
            5 -> androidx.appcompat.view.menu.OooO00o_2.OooO0oo(
                Process.myUid(),
                Process.myPid(),
                "UID: [",
                "]  PID: [",
                "] ",
            ) + prefix
            else -> prefix
        }
    }

    override fun apply(topic: Any): Any {
        // A non-String topic throws ClassCastException here, before any Single is built.
        val path = topic as String
        // RxJava's Single operators under their public names (the renamed create / subscribeOn /
        // observeOn / map): the upload runs on the io scheduler, its result is mapped to
        // (path, response) on the main thread.
        val created = Single.create(UploadSingle(path, prefix)).subscribeOn(Schedulers.io())
        val observed = created.observeOn(AndroidSchedulers.mainThread())
        return observed.map(
            CodecInfo(
                path,
                6,
                0.toByte(),
            ),
        )
    }

    override fun toString(): String {
        // With kind 3, a null prefix becomes an empty string. Every other kind falls back to
        // Object's identity string.
        return if (kind != 3) super.toString() else prefix ?: ""
    }

    // Appends the items to the builder, separated by prefix.
    fun appendTo(builder: StringBuilder, iterator: Iterator<*>) {
        // An empty iterator leaves the builder untouched. A null element throws
        // NullPointerException, which leaves the items before it already appended. Elements that
        // are not CharSequence go through toString().
        try {
            if (iterator.hasNext()) {
                val first = iterator.next() ?: throw NullPointerException()
                builder.append(if (first is CharSequence) first else first.toString())
                while (iterator.hasNext()) {
                    builder.append(prefix)
                    val next = iterator.next() ?: throw NullPointerException()
                    builder.append(if (next is CharSequence) next else next.toString())
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    /**
     * Example: prefix ", " with list ["a", 1] gives "a, 1". An empty list gives "".
     */
    fun join(list: List<*>): String {
        val iterator = list.iterator()
        val builder = StringBuilder()
        appendTo(builder, iterator)
        return builder.toString()
    }

    fun debug(preffix: String, vararg args: Object) {
        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
            Log.d("PlayCore", formatMessage(prefix, preffix, *args))
        }
    }

    /** A debug-level message (the integrity service connection logs its unbind steps this way). */
    fun log(preffix: String, vararg args: Object) = debug(preffix, *args)

    /**
     * The RemoteException is passed as the throwable, so its stack trace goes with the message.
     * Level 6 is Log.ERROR.
     */
    fun error(
        format: RemoteException,
        preffix: String,
        vararg args: Object,
    ) {
        if (Log.isLoggable("PlayCore", 6)) {
            SentryLogcatAdapter.e("PlayCore", formatMessage(prefix, preffix, *args), format)
        }
    }

    fun info(preffix: String, vararg args: Object) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatMessage(prefix, preffix, *args))
        }
    }

    companion object {
        /**
         * With no args, format is returned unformatted, so a literal % cannot throw. A bad pattern
         * or argument mismatch is logged, and the raw format plus the comma-joined args are passed
         * to OooOoO instead. Locale.US keeps number formatting independent of the device locale.
         */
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
                    format = androidx.core.text.OooO00o_2.OooOoO(format, " [", TextUtils.join(", ", args), "]")
                }
            }
            return androidx.compose.material3.OooO00o_2.OooOOO(prefix, " : ", format)
        }
    }
}
