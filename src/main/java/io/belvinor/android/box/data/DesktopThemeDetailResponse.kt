/*
 * Wraps one non-null DesktopThemeDetailData and a nullable success flag that defaults to null.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class DesktopThemeDetailResponse(val data: DesktopThemeDetailData, val success: Boolean? = null)
