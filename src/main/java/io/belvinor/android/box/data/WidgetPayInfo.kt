/*
 * Pairs a Channel2 provider with prepay data typed as Any, so callers must cast it before use.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep
import app.links.Channel2

@Keep
class WidgetPayInfo(
    val provider: Channel2,
    val prepayData: Any
)
