/*
 * Groups two car data objects, each built with its no-argument constructor by default.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class CarWidgetData(
    val normelioCarData: NormelioCarData = NormelioCarData(),
    val fawvwCarData: FawVwCarData = FawVwCarData()
)
