/*
 * Extends SuccessResponse and carries a list of category strings, empty by default.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class WallpaperCategoriesSuccessResponse(val data: List<String> = emptyList()) : SuccessResponse()
