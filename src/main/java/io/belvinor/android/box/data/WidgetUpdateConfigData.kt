/*
 * Pairs request data with a refresh date string, and each has a default when omitted.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class WidgetUpdateConfigData(
    val request: WidgetRequestData = WidgetRequestData(),
    val refreshDate: String = ""
)
