/*
 * A content provider used only for its startup hook. On Android P and above, onCreate gives each
 * process other than the main one its own WebView data directory suffix, because WebView cannot
 * share one data directory across processes. The process name comes from matching the current pid
 * against ActivityManager's running processes. Every data operation returns null or -1 and touches
 * no storage.
 */
package io.belvinor.android.webview

import android.app.ActivityManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Process
import android.webkit.WebView
import l.a.a.b_2

class IfWebContentProvider : ContentProvider() {

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun onCreate(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // When no context is available, setup is skipped and creation still reports success.
            val procName = context?.let { getProcessName(it) } ?: return true
            // Secondary processes need their own WebView data directory
            if (getContext()?.applicationContext?.packageName != procName) {
                try {
                    // This must run before any WebView is created in this process, and a thrown
                    // error is logged so that startup is not interrupted.
                    WebView.setDataDirectorySuffix(procName)
                } catch (e: Throwable) {
                    b_2.logWarning(e)
                }
            }
        }
        return true
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return -1
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return -1
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    private fun getProcessName(context: Context?): String {
        var processName: String? = ""
        if (context != null) {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningApps = activityManager.runningAppProcesses
            if (runningApps != null && runningApps.isNotEmpty()) {
                val myPid = Process.myPid()
                for (procInfo in runningApps) {
                    if (procInfo.pid == myPid && procInfo.processName != null) {
                        processName = procInfo.processName
                        break
                    }
                }
            }
        }
        // The result is empty when the context is null or no running entry matches this pid.
        return processName ?: ""
    }
}
