/*
 * Holds a nullable MaterialData list and an optional loadMoreKey string that defaults to null.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class DesktopThemeResponse(val data: List<MaterialData>?, val loadMoreKey: String? = null)
