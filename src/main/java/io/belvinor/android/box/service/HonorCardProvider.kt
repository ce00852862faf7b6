/*
 * A content provider that answers every query with a one-row cursor holding a fixed version name
 * in a single versionName column, whatever the URI or arguments; insert, delete and update change
 * nothing.
 */
package io.belvinor.android.box.service

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import io.sentry.android.core.performance.AppStartMetrics

class HonorCardProvider : ContentProvider() {
  override fun onCreate(): Boolean {
    // The pre- and post-create calls bracket creation so Sentry can time this provider as part of
    // app start.
    AppStartMetrics.onContentProviderCreate(this)
    return true.also { AppStartMetrics.onContentProviderPostCreate(this) }
  }

  override fun query(
    uri: Uri,
    projection: Array<String>?,
    selection: String?,
    selectionArgs: Array<String>?,
    sortOrder: String?
  ): Cursor {
    return MatrixCursor(arrayOf("versionName")).apply { addRow(arrayOf("1.27.31")) }
  }

  override fun insert(uri: Uri, values: ContentValues?): Uri? = null
  override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0
  override fun update(
    uri: Uri,
    values: ContentValues?,
    selection: String?,
    selectionArgs: Array<String>?
  ): Int = 0

  override fun getType(uri: Uri): String? = null
}
