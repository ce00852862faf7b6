/*
 * Specializes BaseWidgetResponse with MaoxuanEntryData as its payload type argument.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class MaoxuanResponse : BaseWidgetResponse<MaoxuanEntryData>()
