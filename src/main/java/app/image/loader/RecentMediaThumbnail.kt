/*
 * Serves two roles on one context. It decides which outbound intents and content targets are
 * allowed, and as a single-value source it emits the file path of the most recently added image or
 * video in MediaStore, failing when none exists.
 */
package app.image.loader

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.provider.MediaStore
import android.util.Log

import com.rennotix.condom.OutboundJudge
import com.rennotix.condom.OutboundType

import o0Ooooo0.oO00o00O
import o0Ooooo0.oOo00o0o

import o0o000.o0O0o_2
import o0o000.oo00oO_2

import o0o0000o.o0000OO0_2
import o0o00.o00000_2

class RecentMediaThumbnail(val context: Context) : oOo00o0o<String>, OutboundJudge {

    /**
     * CONTENT access is allowed only for the settings provider, and every other type only for the
     * app's own package. context must be an Application or the cast throws, and each decision is
     * logged.
     */
    override fun shouldAllow(type: OutboundType, intent: Intent?, target: String?): Boolean {
        val application = context as Application
        val bool = when (type) {
            OutboundType.CONTENT -> target == "com.android.providers.settings"
            else -> target == application.packageName
        }
        Log.d(
            "ifpush",
            "intercept from jpush process ${type.name} ${application.packageName} $target"
        )
        return bool
    }

    override fun subscribe(emitter: oO00o00O<String>) {
        val signal = CancellationSignal()
        // Cancels the running query once the subscriber is disposed.
        o0O0o_2.OooO0Oo(emitter as o00000_2<*>, oo00oO_2(o0000OO0_2 {
            signal.cancel()
        }))
        val columns = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DATA,
        )
        // Sorting by DATE_ADDED descending makes the first row the newest image or video. use
        // closes the cursor before returning or throwing.
        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            columns,
            "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE} OR ${MediaStore.Files.FileColumns.MEDIA_TYPE} = ${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}",
            null,
            "${MediaStore.Files.FileColumns.DATE_ADDED} DESC",
            signal,
        )?.use {
            if (it.moveToFirst()) {
                val mediaType = it.getInt(it.getColumnIndexOrThrow(columns[1]))
                val data = it.getString(it.getColumnIndexOrThrow(columns[2]))
                val fullPath = it.getString(it.getColumnIndexOrThrow(columns[3]))
                emitter.onSuccess(
                    when (mediaType) {
                        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> fullPath
                        else -> data
                    }
                )
                return
            }
        }
        // Reached when the query returns null or an empty cursor.
        throw IllegalStateException("not found recent media thumbnail")
    }
}
